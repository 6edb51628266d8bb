package stub;

import com.iot.game.pooh.server.entity.json.AbstractResponse;
import com.iot.game.pooh.server.entity.json.GetStatusRequest;
import com.iot.game.pooh.server.entity.json.GetStatusResponse;
import com.iot.game.pooh.server.entity.json.MoveControlRequest;
import com.iot.game.pooh.server.entity.json.MoveControlResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;
import com.iot.game.pooh.server.entity.json.announce.GatewayPoohStatusMessage;
import com.iot.game.pooh.server.entity.json.announce.LotteryDrawAnnounceMessage;
import com.iot.game.pooh.server.entity.json.app.AppInRoomRequest;
import com.iot.game.pooh.server.entity.json.app.AppInRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomRequest;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppPingRequest;
import com.iot.game.pooh.server.entity.json.app.AppPingResponse;
import com.iot.game.pooh.server.entity.json.enums.PoohAbnormalStatus;
import com.iot.game.pooh.server.entity.json.enums.PoohNormalStatus;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;
import com.iot.game.pooh.server.entity.json.enums.StatusType;
import com.zalrodor.netty.handler.ObjectMessageDecoder;
import com.zalrodor.netty.handler.ObjectMessageEncoder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A STAND-IN for the game server, for trying and testing the client library on this machine. It
 * is not the real server: it keeps rooms in memory, answers the client's requests with the
 * project's own message classes and codec, and pushes announces typed on its standard input.
 */
public final class GameServerStub {

    /** Every request received, in order, for whoever watches the stand-in. */
    public final BlockingQueue<ObjectMessage> received = new LinkedBlockingQueue<>();
    /** Users by room; only the one event loop thread touches it. */
    private final Map<String, Set<String>> rooms = new HashMap<>();
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final Channel server;

    public GameServerStub(int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        clients.add(ch);
                        ch.pipeline().addLast(new ObjectMessageDecoder(), new ObjectMessageEncoder(), new Answerer());
                    }
                }).bind("127.0.0.1", port).sync().channel();
    }

    /** Closes the clients' connections and the port. */
    public void stop() {
        clients.close().awaitUninterruptibly();
        server.close().awaitUninterruptibly();
        group.shutdownGracefully().awaitUninterruptibly();
    }

    /**
     * Pushes an announce to every client: "free", "nodata", "err F1" to "err F9" or "lottery".
     * Returns false for any other line.
     */
    public boolean announce(String line) {
        String[] words = line.trim().split("\\s+");
        ObjectMessage message;
        if (words[0].equals("lottery")) {
            message = new LotteryDrawAnnounceMessage();
        } else {
            GatewayPoohStatusMessage status = new GatewayPoohStatusMessage();
            if (words[0].equals("free")) {
                status.setPoohNormalStatus(PoohNormalStatus.FREE);
            } else if (words[0].equals("nodata")) {
                status.setPoohNormalStatus(PoohNormalStatus.NO_DATA_RETURN);
            } else if (words[0].equals("err") && words.length == 2 && words[1].matches("F[1-9]")) {
                status.setPoohAbnormalStatus(PoohAbnormalStatus.valueOf(words[1]));
            } else {
                return false;
            }
            message = status;
        }
        clients.writeAndFlush(message);
        return true;
    }

    private final class Answerer extends SimpleChannelInboundHandler<ObjectMessage> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ObjectMessage msg) {
            received.add(msg);
            String sessionId = msg.getSessionId();
            AbstractResponse response;
            if (msg instanceof AppPingRequest) {
                response = new AppPingResponse(sessionId, sessionId == null ? ReturnCode.SESSION_INVALID : ReturnCode.SUCCESS, msg.getSeq());
            } else if (msg instanceof AppInRoomRequest) {
                AppInRoomRequest request = (AppInRoomRequest) msg;
                Set<String> users = rooms.computeIfAbsent(request.getRoomId(), k -> new LinkedHashSet<>());
                AppInRoomResponse inRoom = new AppInRoomResponse(sessionId, ReturnCode.SUCCESS, msg.getSeq());
                inRoom.setFree(users.isEmpty());
                users.add(request.getUserId());
                inRoom.setAllUserInRoom(String.join(",", users));
                response = inRoom;
            } else if (msg instanceof AppOutRoomRequest) {
                AppOutRoomRequest request = (AppOutRoomRequest) msg;
                rooms.getOrDefault(request.getRoomId(), new HashSet<>()).remove(request.getUserId());
                response = new AppOutRoomResponse(sessionId, ReturnCode.SUCCESS, msg.getSeq());
            } else if (msg instanceof MoveControlRequest) {
                MoveControlResponse move = new MoveControlResponse(sessionId, ReturnCode.SUCCESS, msg.getSeq());
                move.setMoveType(((MoveControlRequest) msg).getMoveType());
                response = move;
            } else if (msg instanceof GetStatusRequest) {
                String userId = ((GetStatusRequest) msg).getUserId();
                GetStatusResponse status = new GetStatusResponse(sessionId, ReturnCode.SUCCESS, msg.getSeq());
                status.setStatusType(StatusType.ROOM);
                rooms.forEach((roomId, users) -> {
                    if (users.contains(userId)) {
                        status.setRoomId(roomId);
                        status.setStatus(String.join(",", users));
                        status.setFree(users.size() == 1);
                    }
                });
                response = status;
            } else {
                return;
            }
            ctx.writeAndFlush(response);
        }
    }

    /** The port that the library's resources name. */
    static int resourcePort() throws Exception {
        NodeList integers = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/server.xml")).getElementsByTagName("integer");
        for (int i = 0; i < integers.getLength(); i++) {
            Element element = (Element) integers.item(i);
            if (element.getAttribute("name").equals("server_port")) {
                return Integer.parseInt(element.getTextContent().trim());
            }
        }
        throw new IllegalStateException("no server_port in src/main/res/values/server.xml");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : resourcePort();
        GameServerStub stub = new GameServerStub(port);
        System.out.println("stand-in game server on 127.0.0.1:" + port
                + "; type free, nodata, err F1..F9 or lottery to announce, Ctrl-D to stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(stub.announce(line) ? "announced: " + line : "unknown: " + line);
            }
        }
        stub.stop();
    }
}

/*
 * Owns the single client connection: connect builds a pipeline of codec, reply handlers and
 * ClientStarter, connects to the host and port read from Resources, and publishes the channel on
 * success. setResources must come before run or connect. A failed connect has ClientStarter
 * schedule a retry on the event loop; when a live connection drops, the same shared starter
 * schedules one from channelInactive.
 */
package com.zalrodor.netty;

import android.content.Context;
import android.content.res.Resources;

import com.zalrodor.netty.handler.AppInRoomResponseHandler;
import com.zalrodor.netty.handler.AppOutRoomResponseHandler;
import com.zalrodor.netty.handler.AppPingResponseHandler;
import com.zalrodor.netty.handler.ClientStarter;
import com.zalrodor.netty.handler.GatewayStatusHandler;
import com.zalrodor.netty.handler.GetStatusResponseHandler;
import com.zalrodor.netty.handler.LotteryDrawAnnounceHandler;
import com.zalrodor.netty.handler.MoveControlResponseHandler;
import com.zalrodor.netty.handler.ObjectMessageDecoder;
import com.zalrodor.netty.handler.ObjectMessageEncoder;
import com.zalrodor.netty.utils.Utils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * 客户端: connects to the game server that the library's resources name.
 */
public class AppClient {

    /**
     * Process-wide single instance, reached through getInstance by SendManager and the tests.
     */
    private static final AppClient instance = new AppClient();

    /**
     * One event-loop thread runs every connect attempt, the channel's I/O and the scheduled
     * reconnects.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final ClientStarter starter = new ClientStarter(this);
    private Context context;
    private Resources resources;
    /**
     * Volatile because the event loop writes it and app threads read it through SendManager; it
     * keeps the last channel after that closes, so readers also check isActive.
     */
    private volatile Channel channel;

    public static AppClient getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Channel getChannel() {
        return channel;
    }

    public void run() {
        connect(new Bootstrap());
    }

    public void connect(Bootstrap bootstrap) {
        String host = resources.getString(R.string.server_host);
        int port = resources.getInteger(R.integer.server_port);
        bootstrap.group(group).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                // Decoder first, so the inbound handlers get ObjectMessages; starter last, so it
                // sees channelInactive after the others. Codec and handlers are new per channel,
                // while starter is one shared instance.
                ch.pipeline().addLast(new ObjectMessageDecoder(), new ObjectMessageEncoder(),
                        new AppPingResponseHandler(), new AppInRoomResponseHandler(),
                        new AppOutRoomResponseHandler(), new MoveControlResponseHandler(),
                        new GetStatusResponseHandler(), new GatewayStatusHandler(),
                        new LotteryDrawAnnounceHandler(), starter);
            }
        });
        bootstrap.connect(host, port).addListener((ChannelFuture future) -> {
            if (future.isSuccess()) {
                channel = future.channel();
            } else {
                Utils.showErrorLog("AppClient--", "connect " + host + ":" + port + " failed");
                starter.schedule(future.channel().eventLoop());
            }
        });
    }
}

/*
 * Runs each client job end to end against a GameServerStub on the configured port: @Before makes
 * sure a connection is up and clears stale events and received messages, each test calls
 * NettyUtils and waits on what the stub received or what the observer listener queued, and @After
 * stops the heartbeat. Stub, listener and connection outlive single tests, because AppClient and
 * HandlerObserver are process-wide and listeners cannot be removed.
 */
package com.zalrodor.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.iot.game.pooh.server.entity.json.GetStatusResponse;
import com.iot.game.pooh.server.entity.json.MoveControlResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;
import com.iot.game.pooh.server.entity.json.announce.GatewayPoohStatusMessage;
import com.iot.game.pooh.server.entity.json.announce.LotteryDrawAnnounceMessage;
import com.iot.game.pooh.server.entity.json.app.AppInRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppPingRequest;
import com.iot.game.pooh.server.entity.json.enums.MoveType;
import com.iot.game.pooh.server.entity.json.enums.PoohAbnormalStatus;
import com.iot.game.pooh.server.entity.json.enums.PoohNormalStatus;
import com.zalrodor.netty.global.AppGlobal;
import com.zalrodor.netty.handler.ClientStarter;
import com.zalrodor.netty.observer.HandlerObserver;
import com.zalrodor.netty.session.AppSession;
import com.zalrodor.netty.session.SessionRegistry;
import com.zalrodor.netty.utils.NettyUtils;

import io.netty.channel.Channel;

import java.net.InetSocketAddress;
import java.util.AbstractMap.SimpleEntry;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.GameServerStub;

/** Each job as an app runs it: through NettyUtils and AppClient, against the stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    static GameServerStub stub;
    /**
     * Every observer event as key and data, in arrival order.
     */
    static final BlockingQueue<Map.Entry<String, Object>> events = new LinkedBlockingQueue<>();

    /**
     * The stub listens on the same port that the client reads from resources.
     */
    static int port() {
        return RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.server_port);
    }

    static void user(String sessionId, String roomId) {
        UserInfo userInfo = new UserInfo();
        userInfo.setSessionId(sessionId);
        userInfo.setUserId("u1");
        userInfo.setRoomid(roomId);
        AppGlobal.getInstance().setUserInfo(userInfo);
    }

    static Channel awaitConnected(long seconds) throws InterruptedException {
        // Sleeps 50 ms between checks until the deadline and returns only an active channel, so a
        // closed one kept by AppClient does not count.
        for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Channel channel = AppClient.getInstance().getChannel();
            if (channel != null && channel.isActive()) {
                return channel;
            }
        }
        throw new AssertionError("not connected");
    }

    /** The data of the next event under this key; events under other keys are passed over. */
    static Object await(String key) throws InterruptedException {
        // Each poll waits up to 5 s and events under other keys are discarded, so a test must
        // await events in the order they come; the wait fails only after 5 s with no event at all.
        for (Map.Entry<String, Object> e; (e = events.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (e.getKey().equals(key)) {
                return e.getValue();
            }
        }
        throw new AssertionError("no " + key);
    }

    @Before
    public void connect() throws Exception {
        // First test only: one listener and one stub for the whole class.
        if (stub == null) {
            HandlerObserver.getInstance().addListener((key, data) -> events.add(new SimpleEntry<>(key, data)));
            stub = new GameServerStub(port());
        }
        user("s1", "r1");
        NettyUtils.registerAppManager();
        // Connects only when no channel was ever set; after a drop, ClientStarter reconnects by
        // itself.
        if (AppClient.getInstance().getChannel() == null) {
            Application app = RuntimeEnvironment.getApplication();
            NettyUtils.socketConnect(app.getResources(), app);
        }
        awaitConnected(10);
        // Cleared after connecting, so pings and events from earlier tests or from the connect are
        // not taken as this test's.
        events.clear();
        stub.received.clear();
    }

    @After
    public void stopHeart() {
        if (NettyUtils.sendHeartTask != null) {
            NettyUtils.sendHeartTask.stopTask();
        }
        // Resets the heartbeat interval that some tests shorten.
        NettyUtils.intervalTime = 60000L;
    }

    @Test
    public void connectsToTheHostAndPortThatTheResourcesName() throws Exception {
        InetSocketAddress remote = (InetSocketAddress) awaitConnected(1).remoteAddress();
        assertEquals(port(), remote.getPort());
        // getHostAddress gives the numeric form, so the resource must hold a literal IP.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_host), remote.getAddress().getHostAddress());
    }

    @Test
    public void reconnectsAfterTheServerDropsAndWhileItIsDown() throws Exception {
        Channel before = awaitConnected(1);
        stub.stop();
        // Waits for the client to see the close, which schedules the first reconnect.
        before.closeFuture().await(5, TimeUnit.SECONDS);
        // Down for longer than one delay, so at least one connect fails and is retried.
        Thread.sleep(ClientStarter.RECONNECT_DELAY * 1000 + 1500);
        stub = new GameServerStub(port());
        // Allows 3 × 2 + 2 = 8 s for the retries and compares identity, so a fresh channel is
        // required.
        assertTrue(awaitConnected(3 * ClientStarter.RECONNECT_DELAY + 2) != before);
    }

    @Test
    public void heartbeatPingsAtOnceThenEveryIntervalFromOneTask() throws Exception {
        NettyUtils.intervalTime = 300L;
        NettyUtils.sendHeart();
        // A second call must not start a second task.
        NettyUtils.sendHeart();
        // The first ping must arrive within 250 ms, before the first 300 ms interval ends.
        assertTrue(stub.received.poll(250, TimeUnit.MILLISECONDS) instanceof AppPingRequest);
        Thread.sleep(1450);
        int pings = stub.received.size();
        // Over the next 1450 ms pings fall near 300, 600, 900 and 1200 ms, so about 4, with slack
        // up to 6; a second task would roughly double that.
        assertTrue("pings: " + pings, pings >= 4 && pings <= 6);
    }

    @Test
    public void pingNeedsAUserAndLeavesOutAnEmptySessionId() throws Exception {
        AppGlobal.getInstance().setUserInfo(null);
        // With no user nothing is sent; with an empty session id the ping goes out with sessionId
        // null, and the last poll shows that exactly one ping arrived.
        NettyUtils.pingRequest();
        user("", "r1");
        NettyUtils.pingRequest();
        ObjectMessage ping = stub.received.poll(2, TimeUnit.SECONDS);
        assertTrue(ping instanceof AppPingRequest);
        assertNull(ping.getSessionId());
        assertNull(stub.received.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void pingSuccessAddsThenRefreshesTheSession() throws Exception {
        user("s4", "r1");
        NettyUtils.pingRequest();
        assertEquals(NettyUtils.NULL, await("ping_success"));
        AppSession session = SessionRegistry.getInstance().getSession("s4");
        // A success reply adds a session under the user's session id with an 80000 ms time-out;
        // the second success must keep that same object.
        assertEquals(80000L, session.getTimeOut());
        NettyUtils.pingRequest();
        await("ping_success");
        assertSame(session, SessionRegistry.getInstance().getSession("s4"));
    }

    @Test
    public void sessionInvalidStopsTheHeartbeatAndEndsTheSession() throws Exception {
        user("", "r1");
        // Seeds a session under the empty id the user holds, so the heartbeat's ping meets it.
        SessionRegistry.getInstance().addSession("", 80000);
        NettyUtils.intervalTime = 200L;
        NettyUtils.sendHeart();
        assertEquals(NettyUtils.NULL, await("session_invalid"));
        assertNull(SessionRegistry.getInstance().getSession(""));
        // After 100 ms for a ping in flight, none may come for 600 ms, three 200 ms intervals,
        // which shows the heartbeat stopped.
        Thread.sleep(100);
        stub.received.clear();
        assertNull(stub.received.poll(600, TimeUnit.MILLISECONDS));
    }

    @Test
    public void entersTheRoom() throws Exception {
        user("s1", "r5");
        NettyUtils.sendRoomInCmd();
        AppInRoomResponse response = (AppInRoomResponse) await("room_in_response");
        // In a fresh room the stub lists only u1 and reports the room free.
        assertEquals("u1", response.getAllUserInRoom());
        assertTrue(response.getFree());
    }

    @Test
    public void leavesTheRoom() throws Exception {
        user("s1", "r6");
        NettyUtils.sendRoomInCmd();
        await("room_in_response");
        NettyUtils.sendRoomOutCmd();
        assertTrue(await("room_out_response") instanceof AppOutRoomResponse);
        NettyUtils.sendRoomInCmd();
        // Entering again after leaving finds the room free.
        assertTrue(((AppInRoomResponse) await("room_in_response")).getFree());
    }

    @Test
    public void movesTheClaw() throws Exception {
        // Room r1 comes from @Before, because this test sets no user.
        String text = NettyUtils.sendCtrlCmd(MoveType.CATCH);
        assertTrue(text, text.contains("moveType=CATCH") && text.contains("roomId=r1"));
        assertEquals(MoveType.CATCH, ((MoveControlResponse) await("move_response")).getMoveType());
    }

    @Test
    public void asksTheMachineStatusOfTheUsersRoom() throws Exception {
        user("s1", "r8");
        NettyUtils.sendRoomInCmd();
        await("room_in_response");
        NettyUtils.sendGetDeviceStatesCmd();
        GetStatusResponse status = (GetStatusResponse) await("get_status_sucess");
        assertEquals("r8", status.getRoomId());
        assertEquals("s1", status.getSessionId());
    }

    @Test
    public void handsOnMachineAnnounces() throws Exception {
        // Each stub command yields its own key: err F7 gives the abnormal status itself, free
        // gives the whole status message.
        stub.announce("err F7");
        assertEquals(PoohAbnormalStatus.F7, await("device_err"));
        stub.announce("free");
        assertEquals(PoohNormalStatus.FREE, ((GatewayPoohStatusMessage) await("device_free")).getPoohNormalStatus());
        stub.announce("nodata");
        assertNotNull(await("device_no_data"));
    }

    @Test
    public void handsOnLotteryAnnounces() throws Exception {
        stub.announce("lottery");
        assertTrue(await("LOTTERY_DRAW_ANNOUNCE") instanceof LotteryDrawAnnounceMessage);
    }
}

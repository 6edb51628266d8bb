/*
 * Feeds hand-built messages into the reply and status handlers on an EmbeddedChannel, with no
 * network, and checks which key=data strings reach HandlerObserver. The listener is added once per
 * run, since observer listeners cannot be removed, and the recorded calls are cleared before each
 * test.
 */
package com.zalrodor.netty.handler;

import static org.junit.Assert.assertEquals;

import com.iot.game.pooh.server.entity.json.AbstractResponse;
import com.iot.game.pooh.server.entity.json.GetStatusResponse;
import com.iot.game.pooh.server.entity.json.MoveControlResponse;
import com.iot.game.pooh.server.entity.json.announce.GatewayPoohStatusMessage;
import com.iot.game.pooh.server.entity.json.app.AppInRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppPingResponse;
import com.iot.game.pooh.server.entity.json.enums.PoohAbnormalStatus;
import com.iot.game.pooh.server.entity.json.enums.PoohNormalStatus;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;
import com.zalrodor.netty.observer.HandlerObserver;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerBranchTest {

    /**
     * Entries as key=data, using each value's toString.
     */
    static final List<String> calls = new CopyOnWriteArrayList<>();
    static boolean listening;

    @Before
    public void listen() {
        if (!listening) {
            listening = true;
            HandlerObserver.getInstance().addListener((key, data) -> calls.add(key + "=" + data));
        }
        calls.clear();
    }

    @Test
    public void aReplyThatIsNotSuccessReachesNoObserver() {
        // One reply for each handler, each with a non-success code and a distinct sequence number.
        AbstractResponse[] replies = {new AppPingResponse(null, ReturnCode.FAILURE, 1L),
                new AppInRoomResponse("s1", ReturnCode.GATEWAY_IN_USING, 2L),
                new AppOutRoomResponse("s1", ReturnCode.FAILURE, 3L),
                new MoveControlResponse("s1", ReturnCode.GATEWAY_NOT_EXIST, 4L),
                new GetStatusResponse("s1", ReturnCode.SESSION_INVALID, 5L)};
        EmbeddedChannel channel = new EmbeddedChannel(new AppPingResponseHandler(), new AppInRoomResponseHandler(),
                new AppOutRoomResponseHandler(), new MoveControlResponseHandler(), new GetStatusResponseHandler());
        for (AbstractResponse reply : replies) {
            channel.writeInbound(reply);
        }
        // An empty list means no handler reported any of the five failures.
        assertEquals(List.of(), calls);
    }

    @Test
    public void anAbnormalStatusWinsOverANormalOne() {
        GatewayPoohStatusMessage status = new GatewayPoohStatusMessage();
        status.setPoohNormalStatus(PoohNormalStatus.FREE);
        status.setPoohAbnormalStatus(PoohAbnormalStatus.F1);
        // writeInbound runs the handler on the test thread, so calls is filled before the
        // assertion.
        new EmbeddedChannel(new GatewayStatusHandler()).writeInbound(status);
        // Only the abnormal status is reported, and F1's toString forms the entry; the FREE that
        // is also set yields nothing.
        assertEquals(List.of("device_err=F1"), calls);
    }
}

/*
 * Drives one manual game round against GameServerStub through NettyUtils and prints every observed
 * event: connect, heartbeat, enter the room, three moves, a status query, a window for typed
 * announces, then leave.
 */
package com.zalrodor.netty;

import android.app.Application;

import com.iot.game.pooh.server.entity.json.enums.MoveType;
import com.zalrodor.netty.global.AppGlobal;
import com.zalrodor.netty.observer.HandlerObserver;
import com.zalrodor.netty.utils.NettyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's part, run against the stand-in game server (see README): not one of the tests, so
 * `mvn test` leaves it out; run it with `mvn -q test -Dtest=ClawExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class ClawExample {

    @Test
    public void playOneRound() throws Exception {
        UserInfo userInfo = new UserInfo();
        userInfo.setSessionId("session-1");
        userInfo.setUserId("user-1");
        userInfo.setRoomid("room-1");
        // User info goes in before connecting, because the requests take their ids from it.
        AppGlobal.getInstance().setUserInfo(userInfo);
        HandlerObserver.getInstance().addListener((key, data) -> System.out.println("[" + key + "] " + data));
        NettyUtils.registerAppManager();
        Application app = RuntimeEnvironment.getApplication();
        NettyUtils.socketConnect(app.getResources(), app);
        // AppClient sets the channel only in its connect listener on success, so this waits for
        // the first connection.
        while (AppClient.getInstance().getChannel() == null) {
            Thread.sleep(100);
        }
        NettyUtils.sendHeart();

        NettyUtils.sendRoomInCmd();
        for (MoveType moveType : new MoveType[] {MoveType.FRONT, MoveType.LEFT, MoveType.CATCH}) {
            // Half a second between moves; sendCtrlCmd returns the text of the request it sent.
            Thread.sleep(500);
            System.out.println("sendCtrlCmd(" + moveType + ") returned " + NettyUtils.sendCtrlCmd(moveType));
        }
        NettyUtils.sendGetDeviceStatesCmd();
        System.out.println("type free, nodata, err F1 or lottery into the stand-in in the next 20 s");
        Thread.sleep(20000);
        NettyUtils.sendRoomOutCmd();
        Thread.sleep(500);
        // Without this the heartbeat task keeps pinging.
        NettyUtils.sendHeartTask.stopTask();
    }
}

/*
 * Single entry point for outgoing messages: takes the current channel from AppClient and writes
 * through its pipeline, where ObjectMessageEncoder frames the message.
 */
package com.zalrodor.netty.manager;

import com.zalrodor.netty.AppClient;
import com.zalrodor.netty.utils.Utils;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.Channel;

/**
 * 发送管理: writes each message to the connected channel.
 */
public class SendManager {

    private static final SendManager instance = new SendManager();

    public static SendManager getInstance() {
        return instance;
    }

    /**
     * With no connected channel the message is logged and dropped.
     */
    public void sendMessage(ObjectMessage message) {
        Channel channel = AppClient.getInstance().getChannel();
        // Covers both never connected and a kept channel that has since closed, as during a
        // reconnect.
        if (channel == null || !channel.isActive()) {
            Utils.showErrorLog("SendManager--", "no connection, dropped: " + message);
            return;
        }
        channel.writeAndFlush(message);
    }
}

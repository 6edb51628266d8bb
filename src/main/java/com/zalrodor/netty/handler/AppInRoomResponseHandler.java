/*
 * Handles room-entry responses: other ObjectMessage types go on down the Netty pipeline unchanged,
 * and only a response whose return code is SUCCESS reaches HandlerObserver, under the key
 * room_in_response.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.observer.HandlerObserver;
import com.iot.game.pooh.server.entity.json.app.AppInRoomResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class AppInRoomResponseHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx,
			ObjectMessage msg) {
		if (!(msg instanceof AppInRoomResponse)) {
			ctx.fireChannelRead(msg);
			return;
		}
		final AppInRoomResponse appInRoomResponse = (AppInRoomResponse) msg;
		switch (appInRoomResponse.getReturnCode()) {
		case SUCCESS:
			
			HandlerObserver.getInstance().call("room_in_response", appInRoomResponse);
			break;

		// Any other return code is dropped here, without notifying observers or forwarding the
		// message.
		default:
			break;
		}
	}

}

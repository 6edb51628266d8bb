/*
 * Handles room-exit responses: messages of any other ObjectMessage type are forwarded along the
 * pipeline untouched, and a SUCCESS response is passed to HandlerObserver under the key
 * room_out_response.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.observer.HandlerObserver;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class AppOutRoomResponseHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		// A message that is not an ObjectMessage makes this cast throw ClassCastException before
		// any type check runs.
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx, ObjectMessage msg) {
		if (!(msg instanceof AppOutRoomResponse)) {
			ctx.fireChannelRead(msg);
			return;
		}
		final AppOutRoomResponse appOutRoomResponse = (AppOutRoomResponse) msg;
		switch (appOutRoomResponse.getReturnCode()) {
		case SUCCESS:
			HandlerObserver.getInstance().call("room_out_response", appOutRoomResponse);
			break;
		default:
			break;
		}
	}

}

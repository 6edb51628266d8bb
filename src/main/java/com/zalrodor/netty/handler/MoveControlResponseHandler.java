/*
 * Handles movement-control responses: messages of other ObjectMessage types continue down the
 * pipeline, and a SUCCESS response is passed to HandlerObserver under the key move_response.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.observer.HandlerObserver;
import com.iot.game.pooh.server.entity.json.MoveControlResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class MoveControlResponseHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx,
			ObjectMessage msg) {
		if (!(msg instanceof MoveControlResponse)) {
			ctx.fireChannelRead(msg);
			return;
		}
		final MoveControlResponse move_ctrl_res = (MoveControlResponse) msg;
		switch (move_ctrl_res.getReturnCode()) {
		case SUCCESS:
			HandlerObserver.getInstance().call("move_response", move_ctrl_res);
			break;

		// Any other return code is dropped here, so observers never hear of a failed move.
		default:
			break;
		}
	}

}

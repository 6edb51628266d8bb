/*
 * Handles status-query responses: other ObjectMessage types are forwarded on the pipeline, and a
 * SUCCESS response is given to HandlerObserver under the key get_status_sucess.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.observer.HandlerObserver;
import com.iot.game.pooh.server.entity.json.GetStatusResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class GetStatusResponseHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx,
			ObjectMessage msg) {
		if (!(msg instanceof GetStatusResponse)) {
			ctx.fireChannelRead(msg);
			return;
		}
		final GetStatusResponse get_status_res = (GetStatusResponse) msg;
		switch (get_status_res.getReturnCode()) {
		case SUCCESS:
			HandlerObserver.getInstance().call("get_status_sucess", get_status_res);
			break;
		// Non-SUCCESS return codes end here, with no event and no forwarding.
		default:
			break;
		}
		
	}

}

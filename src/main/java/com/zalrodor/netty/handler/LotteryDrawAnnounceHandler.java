/*
 * Handles lottery-draw announcements; other ObjectMessage types are forwarded down the pipeline.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.observer.HandlerObserver;
import com.zalrodor.netty.utils.Utils;
import com.iot.game.pooh.server.entity.json.announce.LotteryDrawAnnounceMessage;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class LotteryDrawAnnounceHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx, ObjectMessage msg) {
		if (!(msg instanceof LotteryDrawAnnounceMessage)) {
			ctx.fireChannelRead(msg);
			return;
		}
		
		final LotteryDrawAnnounceMessage lottery_draw_announce = (LotteryDrawAnnounceMessage) msg;
		// Every announcement is logged through the error log and then passed to HandlerObserver
		// under LOTTERY_DRAW_ANNOUNCE; unlike the response handlers, no return code is checked, so
		// none is filtered out.
		Utils.showErrorLog("ClientLotteryDrawAnnounceHandler---", lottery_draw_announce.toString());
		HandlerObserver.getInstance().call("LOTTERY_DRAW_ANNOUNCE", lottery_draw_announce);
	}

}

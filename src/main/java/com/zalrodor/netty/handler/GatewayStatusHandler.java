/*
 * Handles gateway device-status announcements, logging each one and turning it into an observer
 * event: device_err for an abnormal status, otherwise device_free or device_no_data for the
 * matching normal status.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.observer.HandlerObserver;
import com.zalrodor.netty.utils.Utils;
import com.iot.game.pooh.server.entity.json.announce.GatewayPoohStatusMessage;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class GatewayStatusHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx,
			ObjectMessage msg) {
		if (!(msg instanceof GatewayPoohStatusMessage)) {
			ctx.fireChannelRead(msg);
			return;
		}
		final GatewayPoohStatusMessage poohStatusMsg = (GatewayPoohStatusMessage) msg;
		Utils.showErrorLog("ClientGatewayPoohStatusAnnounceHandler---", poohStatusMsg.toString());
		// An abnormal status takes precedence: once it is reported, the normal status is not
		// examined.
		if (null != poohStatusMsg.getPoohAbnormalStatus()) {			
			HandlerObserver.getInstance().call("device_err", poohStatusMsg.getPoohAbnormalStatus());
			return;
		}
		switch (poohStatusMsg.getPoohNormalStatus()) {
		case FREE:
			HandlerObserver.getInstance().call("device_free", poohStatusMsg);
			break;
		case NO_DATA_RETURN:
			HandlerObserver.getInstance().call("device_no_data", poohStatusMsg);
			break;
		// Normal statuses other than FREE and NO_DATA_RETURN raise no event.
		default:
			break;
		}
		
	}

}

/*
 * Handles ping responses that keep the client's session alive. On SUCCESS it refreshes the session
 * registered under the current user's session id, or registers one if none exists, then signals
 * ping_success. On SESSION_INVALID it stops the heartbeat task, invalidates that session and
 * signals session_invalid.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.global.AppGlobal;
import com.zalrodor.netty.observer.HandlerObserver;
import com.zalrodor.netty.session.AppSession;
import com.zalrodor.netty.session.SessionRegistry;
import com.zalrodor.netty.utils.NettyUtils;
import com.iot.game.pooh.server.entity.json.app.AppPingResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;

public final class AppPingResponseHandler extends BaseResponseHandler {

	@Override
	protected final void channelRead0(ChannelHandlerContext ctx, Object msg) {
		handleMessage(ctx, (ObjectMessage) msg);
	}

	@Override
	protected final void handleMessage(ChannelHandlerContext ctx, ObjectMessage msg) {
		if (!(msg instanceof AppPingResponse)) {
			ctx.fireChannelRead(msg);
			return;
		}
		AppSession session = null;
		// The message's own session id only gates the lookup; the key used is the one held in
		// AppGlobal's user info. A null id here leaves session null, so SUCCESS takes the add
		// branch.
		if(null != msg.getSessionId()) {
			session = SessionRegistry.getInstance().getSession(AppGlobal.getInstance().getUserInfo().getSessionId());
		}
		final AppPingResponse ping_response = (AppPingResponse) msg;
		switch (ping_response.getReturnCode()) {
		case SUCCESS:
			if (session != null) {// 正常的session
				session.refresh();
			}else {
				// No session is registered under the user's id yet, so one is added with
				// NettyUtils.timeOut instead of refreshed.
				SessionRegistry.getInstance().addSession(AppGlobal.getInstance().getUserInfo().getSessionId(), NettyUtils.timeOut);
			}
			HandlerObserver.getInstance().call("ping_success", NettyUtils.NULL);
			break;
		case SESSION_INVALID:
			if(null != NettyUtils.sendHeartTask) {
				NettyUtils.sendHeartTask.stopTask();
			}
			//使session失效
			session = SessionRegistry.getInstance().getSession(AppGlobal.getInstance().getUserInfo().getSessionId());
			if (session != null) {
				session.invalidate();
			}
			HandlerObserver.getInstance().call("session_invalid", NettyUtils.NULL);
			break;
		default:
			break;
		}
	}

}

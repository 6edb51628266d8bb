/*
 * Schedules reconnects from two places, AppClient's failed-connect listener and channelInactive
 * here; both run on the single thread of AppClient's group.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.AppClient;
import com.zalrodor.netty.utils.Utils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.EventLoop;

import java.util.concurrent.TimeUnit;

/**
 * Last in the client's pipeline: when the connection drops, or a connect fails, it schedules a
 * ClientConnectTask after a short delay. One instance serves each connection in turn.
 */
@ChannelHandler.Sharable
public final class ClientStarter extends ChannelInboundHandlerAdapter {

	/** 重连间隔(秒) */
	public static final long RECONNECT_DELAY = 2L;

	/**
	 * The client that each scheduled ClientConnectTask is given.
	 */
	final AppClient client;

	public ClientStarter(final AppClient client) {
		this.client = client;
	}

	public void schedule(EventLoop loop) {
		Utils.showErrorLog("ClientStarter---", "reconnect in " + RECONNECT_DELAY + "s");
		loop.schedule(new ClientConnectTask(this, client), RECONNECT_DELAY, TimeUnit.SECONDS);
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		// Each drop yields one retry RECONNECT_DELAY seconds later; ClientJobsTest relies on this
		// when its server stops.
		schedule(ctx.channel().eventLoop());
		super.channelInactive(ctx);
	}
}

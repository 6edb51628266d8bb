/*
 * Typed on Object rather than ObjectMessage, so a single pipeline of these handlers can be fed
 * every decoded message in turn.
 */
package com.zalrodor.netty.handler;

import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Base of the client's reply and announce handlers: each takes its own message class and passes
 * the rest on.
 */
public abstract class BaseResponseHandler extends SimpleChannelInboundHandler<Object> {

	protected abstract void handleMessage(ChannelHandlerContext ctx, ObjectMessage msg);
}

/*
 * Outbound codec: MessageToByteEncoder hands each ObjectMessage and a fresh buffer to the
 * message's own encodeAsByteBuf, which writes head and body.
 */
package com.zalrodor.netty.handler;

import com.iot.game.pooh.server.entity.json.ObjectMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Writes each message as its frame: the head, then the JSON body.
 */
public final class ObjectMessageEncoder extends MessageToByteEncoder<ObjectMessage> {

	@Override
	protected void encode(ChannelHandlerContext ctx, ObjectMessage msg, ByteBuf out) {
		msg.encodeAsByteBuf(out);
	}
}

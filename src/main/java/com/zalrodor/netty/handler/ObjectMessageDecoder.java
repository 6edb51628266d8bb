/*
 * Inbound codec of the client: ByteToMessageDecoder gathers bytes and calls decode again while it
 * produces output, and decode cuts one frame at a time, finds the class for the frame's type value
 * and binds the JSON body to it with Jackson. An incomplete frame stays in the buffer for the next
 * read.
 */
package com.zalrodor.netty.handler;

import com.iot.game.pooh.server.entity.json.GetStatusRequest;
import com.iot.game.pooh.server.entity.json.GetStatusResponse;
import com.iot.game.pooh.server.entity.json.MoveControlRequest;
import com.iot.game.pooh.server.entity.json.MoveControlResponse;
import com.iot.game.pooh.server.entity.json.ObjectMessage;
import com.iot.game.pooh.server.entity.json.announce.GatewayAnnounceMessage;
import com.iot.game.pooh.server.entity.json.announce.GatewayPoohStatusMessage;
import com.iot.game.pooh.server.entity.json.announce.LotteryDrawAnnounceMessage;
import com.iot.game.pooh.server.entity.json.app.AppConnectRequest;
import com.iot.game.pooh.server.entity.json.app.AppConnectResponse;
import com.iot.game.pooh.server.entity.json.app.AppInRoomRequest;
import com.iot.game.pooh.server.entity.json.app.AppInRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomRequest;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomResponse;
import com.iot.game.pooh.server.entity.json.app.AppPingRequest;
import com.iot.game.pooh.server.entity.json.app.AppPingResponse;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns each frame (type value and body length, each a 4-byte int, then the JSON body) back into
 * the class of its type. A frame of a type with no class is dropped.
 */
public final class ObjectMessageDecoder extends ByteToMessageDecoder {

	private static final Logger logger = LoggerFactory.getLogger(ObjectMessageDecoder.class);

	/**
	 * Filled once in the static block; request types are listed too, so frames the client itself
	 * sends could also be read back.
	 */
	private static final Map<ObjectMessageType, Class<? extends ObjectMessage>> CLASSES = new EnumMap<>(ObjectMessageType.class);

	static {
		CLASSES.put(ObjectMessageType.APP_PING_REQUEST, AppPingRequest.class);
		CLASSES.put(ObjectMessageType.APP_PING_RESPONSE, AppPingResponse.class);
		CLASSES.put(ObjectMessageType.APP_CONNECT_REQUEST, AppConnectRequest.class);
		CLASSES.put(ObjectMessageType.APP_CONNECT_RESPONSE, AppConnectResponse.class);
		CLASSES.put(ObjectMessageType.MOVE_CONTROL_REQUEST, MoveControlRequest.class);
		CLASSES.put(ObjectMessageType.MOVE_CONTROL_RESPONSE, MoveControlResponse.class);
		CLASSES.put(ObjectMessageType.GET_STATUS_REQUEST, GetStatusRequest.class);
		CLASSES.put(ObjectMessageType.GET_STATUS_RESPONSE, GetStatusResponse.class);
		CLASSES.put(ObjectMessageType.APP_IN_ROOM_REQUEST, AppInRoomRequest.class);
		CLASSES.put(ObjectMessageType.APP_IN_ROOM_RESPONSE, AppInRoomResponse.class);
		CLASSES.put(ObjectMessageType.APP_OUT_ROOM_REQUEST, AppOutRoomRequest.class);
		CLASSES.put(ObjectMessageType.APP_OUT_ROOM_RESPONSE, AppOutRoomResponse.class);
		CLASSES.put(ObjectMessageType.GATEWAY_STATUS_ANNOUNCE_MESSAGE, GatewayAnnounceMessage.class);
		CLASSES.put(ObjectMessageType.GATEWAY_POOH_STATUS_ANNOUNCE_MESSAGE, GatewayPoohStatusMessage.class);
		CLASSES.put(ObjectMessageType.LOTTERY_DRAW_ANNOUNCE_MESSAGE, LotteryDrawAnnounceMessage.class);
	}

	/**
	 * One mapper per decoder; AppClient makes a decoder per channel, because a
	 * ByteToMessageDecoder cannot be shared.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
		// Fewer than 8 bytes means the head is incomplete; returning without reading lets the base
		// class wait for more.
		if (in.readableBytes() < 8) {
			return;
		}
		int start = in.readerIndex();
		// getInt peeks without moving the reader index, so an early return below leaves the frame
		// whole.
		int typeValue = in.getInt(start);
		int length = in.getInt(start + 4);
		// Waits for the whole body too: with length 20 and 15 bytes buffered, 15 < 28, so nothing
		// is consumed yet.
		if (in.readableBytes() < 8 + length) {
			return;
		}
		in.skipBytes(8);
		byte[] body = new byte[length];
		in.readBytes(body);
		// The body is read before the type is checked, so an unknown frame is still consumed and
		// the next frame starts at the right byte. If the enum lookup yields null, EnumMap.get
		// returns null and that case also lands below.
		Class<? extends ObjectMessage> cls = CLASSES.get(ObjectMessageType.getObjectMessageType(typeValue));
		if (cls == null) {
			logger.error("未知消息类型: {}", typeValue);
			return;
		}
		// A body Jackson cannot bind throws here; the base class wraps it in a DecoderException,
		// and the frame's bytes are already consumed.
		out.add(mapper.readValue(body, cls));
	}
}

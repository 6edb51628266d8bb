/*
 * Checks the frame layout and the decoder's buffering by driving ObjectMessageEncoder and
 * ObjectMessageDecoder through EmbeddedChannels, so frames are made and read in memory with no
 * socket. encode() is shared by every test and hands back the one buffer the encoder wrote. The
 * round-trip test pushes every frame through a single decoder and then re-encodes what comes out,
 * so a lost field or a leftover byte shows up as a mismatch. The other tests tie the length field
 * to UTF-8 bytes, and show that a partial frame or a frame of an unmapped type yields nothing.
 */
package com.zalrodor.netty.handler;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.iot.game.pooh.server.entity.json.enums.MoveType;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.PoohAbnormalStatus;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

/** The frame: the type's value and the body's byte length, each a 4-byte int, then the JSON body. */
public class WireFormatTest {

    /**
     * Relies on the encoder writing exactly one buffer per message, because readOutbound returns
     * only the first outbound item.
     */
    static ByteBuf encode(ObjectMessage message) {
        EmbeddedChannel channel = new EmbeddedChannel(new ObjectMessageEncoder());
        channel.writeOutbound(message);
        return channel.readOutbound();
    }

    @Test
    public void everyMessageClassRoundTripsThroughItsFrame() {
        // These two messages get enum fields set, so the round trip also covers fields that are
        // not left at their defaults.
        MoveControlRequest move = new MoveControlRequest();
        move.setMoveType(MoveType.LEFT);
        move.setRoomId("r1");
        GatewayPoohStatusMessage status = new GatewayPoohStatusMessage();
        status.setPoohAbnormalStatus(PoohAbnormalStatus.F2);
        ObjectMessage[] messages = {new AppPingRequest("s1"), new AppPingResponse("s1", ReturnCode.SESSION_INVALID, 2L),
                new AppConnectRequest(), new AppConnectResponse("s1", ReturnCode.SUCCESS, 3L), move,
                new MoveControlResponse("s1", ReturnCode.FAILURE, 4L), new GetStatusRequest(),
                new GetStatusResponse("s1", ReturnCode.SUCCESS, 5L), new AppInRoomRequest(),
                new AppInRoomResponse("s1", ReturnCode.SUCCESS, 6L), new AppOutRoomRequest(),
                new AppOutRoomResponse("s1", ReturnCode.SUCCESS, 7L), new GatewayAnnounceMessage(), status,
                new LotteryDrawAnnounceMessage()};
        // One decoder serves every message, so any byte left over from one frame would shift the
        // header of the next frame and break its assertions.
        EmbeddedChannel decoder = new EmbeddedChannel(new ObjectMessageDecoder());
        for (ObjectMessage message : messages) {
            ByteBuf frame = encode(message);
            assertEquals(message.getObjectMessageType().getValue(), frame.getInt(0));
            // The header is 8 bytes, so the length field must equal everything after it.
            assertEquals(frame.readableBytes() - 8, frame.getInt(4));
            // The frame is copied before the decoder sees it, so the comparison below does not
            // depend on what decoding does to that buffer.
            byte[] bytes = ByteBufUtil.getBytes(frame);
            decoder.writeInbound(frame);
            ObjectMessage decoded = decoder.readInbound();
            assertEquals(message.getClass(), decoded.getClass());
            // Encoding the decoded object again must give the same bytes, so every field has to
            // survive the trip unchanged.
            assertEquals(new String(bytes, UTF_8), new String(ByteBufUtil.getBytes(encode(decoded)), UTF_8));
        }
    }

    @Test
    public void theHeadCountsBytesNotCharacters() {
        AppOutRoomResponse response = new AppOutRoomResponse("s1", ReturnCode.SUCCESS, 1L);
        response.setNickName("娃娃机");
        ByteBuf frame = encode(response);
        String body = frame.toString(8, frame.readableBytes() - 8, UTF_8);
        assertEquals(body.getBytes(UTF_8).length, frame.getInt(4));
        // "娃娃机" is 3 characters but 9 UTF-8 bytes, so if the rest of the body is ASCII the byte
        // count exceeds the character count by 6.
        assertEquals(body.length() + 6, frame.getInt(4));
    }

    @Test
    public void decoderWaitsForAWholeFrameAndDropsTypesWithNoClass() {
        EmbeddedChannel decoder = new EmbeddedChannel(new ObjectMessageDecoder());
        // GATEWAY_PING_REQUEST has no message class here, so this well-formed frame with a 2-byte
        // "{}" body must be consumed and dropped.
        ByteBuf unknown = Unpooled.buffer().writeInt(ObjectMessageType.GATEWAY_PING_REQUEST.getValue()).writeInt(2);
        decoder.writeInbound(unknown.writeBytes("{}".getBytes(UTF_8)));
        ByteBuf frame = encode(new AppPingRequest("s1"));
        // Ten bytes is the 8-byte head plus 2 body bytes, and the body holds at least the quoted
        // "s1", so the frame is incomplete. The slice is retained so that releasing it does not
        // free the rest of the frame, which is written next.
        decoder.writeInbound(frame.readRetainedSlice(10));
        assertNull(decoder.readInbound());
        decoder.writeInbound(frame);
        AppPingRequest ping = decoder.readInbound();
        assertEquals("s1", ping.getSessionId());
        // If the dropped frame had produced anything, it would still be queued here.
        assertTrue(decoder.inboundMessages().isEmpty());
    }
}

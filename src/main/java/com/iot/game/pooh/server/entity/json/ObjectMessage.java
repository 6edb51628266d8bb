/*
 * Base of every wire message: a subclass sets the type, serializes itself in encodeAsByteBuf, and
 * calls encodeHeadAsByteBuf first so the 8-byte head comes before the body.
 */
package com.iot.game.pooh.server.entity.json;

import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 消息基类: a frame is the head (type value, body length, each a 4-byte int) and the JSON body.
 */
@Data
public abstract class ObjectMessage {

  // 消息类型
  protected ObjectMessageType objectMessageType;
  // 会话ID
  private String sessionId;
  // 序列号
  private Long seq;

  /**
   * Writes the head: the type's value, then the byte length of the body that follows.
   */
  public void encodeHeadAsByteBuf(ByteBuf out, int length) {
    // objectMessageType must be set before encoding, as subclass constructors do, or this
    // dereference throws.
    out.writeInt(objectMessageType.getValue());
    out.writeInt(length);
  }

  public abstract void encodeAsByteBuf(ByteBuf out);
}

/*
 * Server announce of a lottery draw, bound from JSON by ObjectMessageDecoder and written back as a
 * frame when encoded.
 */
package com.iot.game.pooh.server.entity.json.announce;

import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 中奖消息
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LotteryDrawAnnounceMessage extends AbstractAnnounceMessage implements Serializable {

  private static final Logger logger = LoggerFactory.getLogger(LotteryDrawAnnounceMessage.class);

  public LotteryDrawAnnounceMessage() {
    super();
    // The constructor fixes the type, so the head that encodeAsByteBuf writes carries the lottery
    // type.
    this.objectMessageType = ObjectMessageType.LOTTERY_DRAW_ANNOUNCE_MESSAGE;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // Serializing comes before the head is written, so a failure leaves the buffer untouched.
      // The length is the byte count, not the char count, because the decoder reads that many
      // bytes; a 20-byte body makes a 28-byte frame.
      String json = objectMapper.writeValueAsString(this);
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }

}

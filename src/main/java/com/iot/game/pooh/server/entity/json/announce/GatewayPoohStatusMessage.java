/*
 * Holds a gateway's status report made of a normal status, an abnormal status and a count field,
 * tagged with the gateway status-report message type. encodeAsByteBuf writes it as a JSON body
 * after a head that records the body's byte length, into the buffer the caller passes.
 */
package com.iot.game.pooh.server.entity.json.announce;

import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.PoohAbnormalStatus;
import com.iot.game.pooh.server.entity.json.enums.PoohNormalStatus;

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
 * 网关上报的Pooh状态
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GatewayPoohStatusMessage extends AbstractAnnounceMessage implements Serializable {
  private static final long serialVersionUID = -5502428653583890237L;

  private static final Logger logger = LoggerFactory.getLogger(GatewayPoohStatusMessage.class);

  // 正常状态
  private PoohNormalStatus poohNormalStatus;
  // 异常状态
  private PoohAbnormalStatus poohAbnormalStatus;
  /**
   * Boxed, so it may be null, and without a NON_NULL inclusion a null is written as a JSON null
   * rather than dropped.
   */
  private Integer gifinumber;

  public GatewayPoohStatusMessage() {
    super();
    this.objectMessageType = ObjectMessageType.GATEWAY_POOH_STATUS_ANNOUNCE_MESSAGE;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      String json = objectMapper.writeValueAsString(this);
      // The length is counted in bytes of the platform default charset, not in characters. Under
      // UTF-8 a two-character Chinese value takes six bytes, so json.length() would give two where
      // the body holds six.
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      // The error is logged and not rethrown, so the caller gets no signal and cannot assume a
      // full frame was written.
      logger.error("JSON转换异常: {}", e);
    }
  }


}

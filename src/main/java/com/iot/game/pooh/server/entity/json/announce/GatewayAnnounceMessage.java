/*
 * Carries a gateway connection-status announcement: a connect status, a device IP and an app
 * session id. The constructor tags it with the gateway-status message type. encodeAsByteBuf turns
 * the whole object into JSON and writes a head, which records the JSON byte length, followed by
 * that JSON into the caller's buffer.
 */
package com.iot.game.pooh.server.entity.json.announce;

import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.alvinor.iot.fish.server.entity.json.enums.ConnectStatus;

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
 * 网关连接状态通知
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GatewayAnnounceMessage extends AbstractAnnounceMessage implements Serializable {
  private static final long serialVersionUID = -5502428653583890237L;

  private static final Logger logger = LoggerFactory.getLogger(GatewayAnnounceMessage.class);
  // 连接状态
  private ConnectStatus connectStatus;
  // Saber设备Ip
  private String saberIp;
  // App端Session
  private String localSessionId;

  public GatewayAnnounceMessage() {
    super();
    // Each new instance starts tagged with this type, including one built through the no-arg
    // constructor.
    this.objectMessageType = ObjectMessageType.GATEWAY_STATUS_ANNOUNCE_MESSAGE;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // The JSON must exist before the head is written, because the head needs its length. This
      // class has no NON_NULL setting, so unset fields go out as JSON null.
      String json = objectMapper.writeValueAsString(this);
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }



}

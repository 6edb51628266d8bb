/*
 * Represents the server's reply to an app connect, carrying a heartbeat interval and a timeout on
 * top of the inherited reply fields. Either constructor tags it with the app-connect response
 * type. encodeAsByteBuf serializes it, dropping null fields, and writes a byte-length head
 * followed by the JSON.
 */
package com.iot.game.pooh.server.entity.json.app;

import com.iot.game.pooh.server.entity.json.AbstractResponse;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * App 连接请求 返回包
 */
@Data
@JsonSerialize(include = Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper = false)
public class AppConnectResponse extends AbstractResponse implements Serializable {
  private static final Logger logger = LoggerFactory.getLogger(AppConnectResponse.class);

  // 心跳間隔
  private long intervalTime;
  // 超時中斷間隔
  private long timeout;

  public AppConnectResponse() {
    super();
    this.objectMessageType = ObjectMessageType.APP_CONNECT_RESPONSE;
  }

  /**
   * Hands the return code to the parent constructor, then sets the caller's session id and
   * sequence number. The type is set last, after the parent has run.
   */
  public AppConnectResponse(String sessionId, ReturnCode returnCode, Long seq) {
    super(returnCode);
    super.setSessionId(sessionId);
    super.setSeq(seq);
    this.objectMessageType = ObjectMessageType.APP_CONNECT_RESPONSE;
  }

  /**
   * reflectionToString also walks inherited fields, but equals ignores them because callSuper is
   * false. Two replies with equal intervalTime and timeout compare equal whatever their session or
   * return code.
   */
  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // Serialization goes through the Lombok getters, and the head length is taken from this
      // JSON's default-charset bytes.
      String json = objectMapper.writeValueAsString(this);
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }

}

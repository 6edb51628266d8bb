/*
 * Represents an app's request to leave a room. It has no fields of its own, so its JSON carries
 * only the non-null inherited fields. encodeAsByteBuf writes that JSON after a head holding its
 * byte length.
 */
package com.iot.game.pooh.server.entity.json.app;

import com.iot.game.pooh.server.entity.json.AbstractRequest;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;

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
 * App 出房间
 */
@Data
@JsonSerialize(include = Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper = false)
public class AppOutRoomRequest extends AbstractRequest implements Serializable {
  private static final Logger logger = LoggerFactory.getLogger(AppOutRoomRequest.class);

  public AppOutRoomRequest() {
    super();
    this.objectMessageType = ObjectMessageType.APP_OUT_ROOM_REQUEST;
  }

  /**
   * The printout shows inherited fields. Because callSuper is false and there are no own fields,
   * any two instances are equal.
   */
  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // Serialization must come before the head so that the body's byte length is known. A failure
      // is only logged.
      String json = objectMapper.writeValueAsString(this);
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }

}

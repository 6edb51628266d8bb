/*
 * Represents an app's request to enter a room. It declares no fields of its own, so its JSON holds
 * only the non-null inherited fields. encodeAsByteBuf writes that JSON behind a head recording its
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
 * App 进房间
 */
@Data
@JsonSerialize(include = Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper = false)
public class AppInRoomRequest extends AbstractRequest implements Serializable {
  private static final Logger logger = LoggerFactory.getLogger(AppInRoomRequest.class);

  public AppInRoomRequest() {
    super();
    this.objectMessageType = ObjectMessageType.APP_IN_ROOM_REQUEST;
  }

  /**
   * The printout includes inherited fields. With no own fields and callSuper false, however, any
   * two instances are equal and share one hash code.
   */
  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // The JSON string comes first so that its byte length is known when the head is written.
      String json = objectMapper.writeValueAsString(this);
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }

}

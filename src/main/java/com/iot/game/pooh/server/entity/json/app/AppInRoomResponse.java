/*
 * Represents the reply to an app entering a room, carrying a user list string, a nickname and a
 * free flag on top of the inherited reply fields. Both constructors tag it with the in-room
 * response type. encodeAsByteBuf writes a byte-length head and then the JSON, leaving null fields
 * out.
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
 * App 进房间 返回包
 */
@Data
@JsonSerialize(include = Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper = false)
public class AppInRoomResponse extends AbstractResponse implements Serializable {
  private static final Logger logger = LoggerFactory.getLogger(AppInRoomResponse.class);

  // 房间内所有用户
  private String allUserInRoom;
  // 房间内用户昵称
  private String nickName;
  // 判断房间可否进入
  private Boolean free;

  public AppInRoomResponse() {
    super();
    this.objectMessageType = ObjectMessageType.APP_IN_ROOM_RESPONSE;
  }

  /**
   * The return code goes to the parent constructor first, then the session id and sequence number
   * are set. The type is assigned after the parent has run.
   */
  public AppInRoomResponse(String sessionId, ReturnCode returnCode, Long seq) {
    super(returnCode);
    super.setSessionId(sessionId);
    super.setSeq(seq);
    this.objectMessageType = ObjectMessageType.APP_IN_ROOM_RESPONSE;
  }

  /**
   * equals ignores inherited fields such as the session id and return code, so replies are
   * compared only on allUserInRoom, nickName and free.
   */
  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  @Override
  public void encodeAsByteBuf(ByteBuf content) {
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // The head length is the default-charset byte count, so multi-byte nicknames lengthen it
      // beyond the character count.
      String json = objectMapper.writeValueAsString(this);
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }

}

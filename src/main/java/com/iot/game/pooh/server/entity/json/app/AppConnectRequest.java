/*
 * Represents an app's connect request carrying a nickname, device type and login type, tagged with
 * the app-connect request type. Because of the NON_NULL inclusion, null fields are left out of the
 * JSON. encodeAsByteBuf writes that JSON after a head recording its byte length.
 */
package com.iot.game.pooh.server.entity.json.app;

import com.iot.game.pooh.server.entity.json.AbstractRequest;
import com.iot.game.pooh.server.entity.json.enums.DeviceType;
import com.iot.game.pooh.server.entity.json.enums.LoginType;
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
 * App 连接请求
 */
@Data
@JsonSerialize(include = Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper = false)
public class AppConnectRequest extends AbstractRequest implements Serializable {
  private static final Logger logger = LoggerFactory.getLogger(AppConnectRequest.class);

  // 用户昵称
  private String nickName;
  /**
   * When unset, the key is absent from the JSON rather than null. equals and hashCode use only
   * this class's three fields, so requests differing only in inherited fields compare equal.
   */
  private DeviceType deviceType;
  private LoginType loginType;

  public AppConnectRequest() {
    super();
    this.objectMessageType = ObjectMessageType.APP_CONNECT_REQUEST;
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
      this.encodeHeadAsByteBuf(content, json.getBytes().length);
      // getBytes() runs twice with the same default charset, so the length in the head matches the
      // bytes written here.
      content.writeBytes(json.getBytes());
    } catch (Exception e) {
      logger.error("JSON转换异常: {}", e);
    }
  }

}

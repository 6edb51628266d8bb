package com.iot.game.pooh.server.entity.json;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 请求基类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public abstract class AbstractRequest extends ObjectMessage {

  // 用户ID
  private String userId;
  // 房间ID
  private String roomId;
}

/*
 * Base for server replies: ObjectMessage's fields plus a ReturnCode, set through the constructor
 * or, with the no-arg one, by setter or JSON binding.
 */
package com.iot.game.pooh.server.entity.json;

import com.iot.game.pooh.server.entity.json.enums.ReturnCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 应答基类
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public abstract class AbstractResponse extends ObjectMessage {

  // 返回码
  private ReturnCode returnCode;

  public AbstractResponse(ReturnCode returnCode) {
    this.returnCode = returnCode;
  }
}

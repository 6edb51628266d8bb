package com.iot.game.pooh.server.entity.json.announce;

import com.iot.game.pooh.server.entity.json.ObjectMessage;

/**
 * 通知基类: announces come from the server unasked.
 */
public abstract class AbstractAnnounceMessage extends ObjectMessage {
}

/*
 * The server's answer to an app connect, adding a heartbeat interval and an inactivity timeout to
 * the inherited response fields. It can be created bare or bound to a session, return code and
 * sequence number, and it is written to a Netty buffer as JSON. A head carrying the JSON byte
 * length comes first, then the bytes.
 */
package com.alvinor.iot.fish.server.entity.json.app;

import com.alvinor.iot.fish.server.entity.json.BaseResponse;
import com.alvinor.iot.fish.server.entity.json.enums.ObjectMessageType;
import com.alvinor.iot.fish.server.entity.json.enums.ReturnCode;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application端连接返回参数
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper=false)
public class AppConnectResponse extends BaseResponse implements Serializable {
    
    private static final Logger logger = LoggerFactory.getLogger(AppConnectResponse.class);

    // 心跳时间间隔
    private long intervalTime;

    // 服务端主动断开的超时时间
    private long timeout;

    /**
     * Only sets the type tag. The return code, session and sequence are left to setters.
     */
    public AppConnectResponse() {
        this.objectMessageType = ObjectMessageType.APP_CONNECT_RESPONSE;
    }

    /**
     * Hands the return code to the parent constructor first, then copies in the session ID and
     * sequence number, and finally sets the type tag. intervalTime and timeout are primitive
     * longs, so they stay 0 until set. NON_NULL never drops them, so an unset reply still sends
     * "intervalTime":0 and "timeout":0.
     */
    public AppConnectResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        this.objectMessageType = ObjectMessageType.APP_CONNECT_RESPONSE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf body) {
        ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // If serialization throws, nothing has been written yet. The length is counted in
            // encoded bytes, which matches what the next lines append.
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            // The error is logged and not rethrown, so callers can't tell that nothing was sent.
            logger.error("JSON转换异常: {}", e);
        }
    }

    /**
     * 获取时间间隔
     *
     * @return 希望心跳间隔
     */
    public long getIntervalTime() {
        return intervalTime;
    }
    
    /**
     * 超时时间
     *
     * @return 连接未在此时间内活动，服务端将关闭
     */
    public long getTimeout() {
        return timeout;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

}

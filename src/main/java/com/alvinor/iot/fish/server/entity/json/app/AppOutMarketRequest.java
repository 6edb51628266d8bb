/*
 * Carries the ID and name of the market an app is leaving. It has the same fields as the
 * enter-market request but a different type tag, which is what tells the two apart. It serializes
 * to JSON with null fields omitted and writes a byte-length head followed by the JSON bytes into a
 * Netty buffer.
 */
package com.alvinor.iot.fish.server.entity.json.app;

import com.alvinor.iot.fish.server.entity.json.BaseRequest;
import com.alvinor.iot.fish.server.entity.json.enums.ObjectMessageType;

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
 * Application端退出市场请求
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper=false)
public class AppOutMarketRequest extends BaseRequest implements Serializable {
	
	/**
	 * Static, so both the reflective toString and the Lombok equality skip it. Equality uses only
	 * the two market fields.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AppOutMarketRequest.class);
	
	// 市场ID
	private String marketId;
	
	// 市场名称
	private String marketName;
    
    /**
     * Applies the exit-market request tag. The market fields remain null, and absent from the
     * JSON, until set.
     */
    public AppOutMarketRequest() {
        this.objectMessageType = ObjectMessageType.APP_OUTMARKET_REQUEST;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf body) {
        ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // The JSON is complete before the head is written, so a serialization error leaves the
            // buffer empty. The head length is in bytes of the default charset.
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            // Logged only. The caller gets no exception.
            logger.error("JSON转换异常: {}", e);
        }
    }

	public String getMarketId() {
		return marketId;
	}

	public String getMarketName() {
		return marketName;
	}

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

}

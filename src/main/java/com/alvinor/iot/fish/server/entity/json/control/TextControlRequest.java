/*
 * Carries a text value aimed at one device address and writes itself onto a Netty buffer as a
 * header followed by a JSON body. Both constructors tag the message as TEXT_CONTROL_REQUEST, so
 * the type is fixed before any setter runs. encodeAsByteBuf then serializes whatever the fields
 * hold at that moment and leaves out any that are null. Equality and hashing use only the four
 * fields declared here.
 */
package com.alvinor.iot.fish.server.entity.json.control;

import com.alvinor.iot.fish.server.entity.json.BaseRequest;
import com.alvinor.iot.fish.server.entity.json.enums.FromType;
import com.alvinor.iot.fish.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文本控制请求包
 * 
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class TextControlRequest extends BaseRequest implements Serializable
{
    private static final Logger logger = LoggerFactory.getLogger(TextControlRequest.class);
    
    private String addr;                 // 目标设备设备地址
    private String desc;                 // 目标设备设备地址备注
    private FromType from;               // 请求来源(1：app，2：云，3：网关)
    private String value;                // 文本值
    
    public TextControlRequest()
    {
        super();
        // Set after super(), so this type replaces anything the base constructor assigned.
        this.objectMessageType = ObjectMessageType.TEXT_CONTROL_REQUEST;
    }
    
    public TextControlRequest(String sessionId)
    {
        super();
        this.objectMessageType = ObjectMessageType.TEXT_CONTROL_REQUEST;
        // Unlike the no-argument form, this one also stores the session id through the inherited
        // setter.
        this.setSessionId(sessionId);
    }
    
    @Override
    public String toString()
    {
        // Reflection lists the non-static fields, inherited ones included, after the short class
        // name.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
    
    @Override
    public void encodeAsByteBuf(ByteBuf resp)
    {
        // The class-level NON_NULL setting means unset fields, such as a missing desc, are left
        // out of the JSON.
        ObjectMapper objectMapper = new ObjectMapper();
        try
        {
            String jsonData = objectMapper.writeValueAsString(this);
            // The header must be written before the body and carries the body length in bytes, not
            // characters. With a UTF-8 default charset, a two-character Chinese value adds 6
            // bytes.
            this.encodeHeadAsByteBuf(resp, jsonData.getBytes().length);
            resp.writeBytes(jsonData.getBytes());
        }
        catch (Exception e)
        {
            // If JSON conversion throws, neither header nor body reaches the buffer, and the error
            // is only logged, so the caller sees no exception.
            logger.error("JSON转换异常: {}", e);
        }
    }
    
    public String getAddr()
    {
        return addr;
    }
    
    public String getDesc()
    {
        return desc;
    }
    
    public FromType getFrom()
    {
        return from;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setAddr(String addr)
    {
        this.addr = addr;
    }
    
    public void setDesc(String desc)
    {
        this.desc = desc;
    }
    
    public void setFrom(FromType from)
    {
        this.from = from;
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        // instanceof also rejects null.
        if (!(o instanceof TextControlRequest)) return false;
        TextControlRequest other = (TextControlRequest) o;
        // canEqual lets a subclass refuse equality, which keeps the check symmetric.
        if (!other.canEqual(this)) return false;
        // Fields are compared pairwise, and null equals only null. Inherited state such as the
        // session id is not compared.
        Object thisAddr = this.getAddr(), otherAddr = other.getAddr();
        if (thisAddr == null ? otherAddr != null : !thisAddr.equals(otherAddr)) return false;
        Object thisDesc = this.getDesc(), otherDesc = other.getDesc();
        if (thisDesc == null ? otherDesc != null : !thisDesc.equals(otherDesc)) return false;
        Object thisFrom = this.getFrom(), otherFrom = other.getFrom();
        if (thisFrom == null ? otherFrom != null : !thisFrom.equals(otherFrom)) return false;
        Object thisValue = this.getValue(), otherValue = other.getValue();
        if (thisValue == null ? otherValue != null : !thisValue.equals(otherValue)) return false;
        return true;
    }
    
    @Override
    protected boolean canEqual(Object other)
    {
        return other instanceof TextControlRequest;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the same four fields as equals, so equal requests hash alike. Nulls add 0, so a
        // request with all four fields null hashes to 59^4 = 12117361.
        final int PRIME = 59;
        int result = 1;
        Object addr = this.getAddr();
        result = result * PRIME + (addr == null ? 0 : addr.hashCode());
        Object desc = this.getDesc();
        result = result * PRIME + (desc == null ? 0 : desc.hashCode());
        Object from = this.getFrom();
        result = result * PRIME + (from == null ? 0 : from.hashCode());
        Object value = this.getValue();
        result = result * PRIME + (value == null ? 0 : value.hashCode());
        return result;
    }
}

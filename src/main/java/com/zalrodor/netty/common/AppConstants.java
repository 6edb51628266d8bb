package com.zalrodor.netty.common;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 公共常量
 */
public class AppConstants {

    /** 请求序列号, shared by every request type */
    public static final AtomicLong SEQ = new AtomicLong();
}

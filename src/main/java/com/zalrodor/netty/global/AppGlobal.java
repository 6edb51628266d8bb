/*
 * Process-wide holder of the current UserInfo and of the heartbeat interval and time-out in
 * milliseconds. The fields are plain and unsynchronized, and start null or zero until set.
 */
package com.zalrodor.netty.global;

import android.content.res.Resources;

import com.zalrodor.netty.UserInfo;

/**
 * 全局数据
 */
public class AppGlobal {

    private static final AppGlobal instance = new AppGlobal();

    /**
     * May be null; ClientJobsTest sets it to null and expects no ping to be sent.
     */
    private UserInfo userInfo;
    private Resources resources;
    /** 心跳间隔(毫秒) */
    private long intervalTime;
    /** 超时时间(毫秒) */
    private long timeOut;

    public static AppGlobal getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }
}

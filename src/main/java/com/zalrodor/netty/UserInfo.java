/*
 * Plain holder of the session id, user id and room id that AppGlobal keeps for building requests;
 * a field may stay null or be empty, as the tests use.
 */
package com.zalrodor.netty;

/**
 * 用户信息: filled by the app before it connects.
 */
public class UserInfo {

    private String sessionId;
    private String userId;
    private String roomid;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}

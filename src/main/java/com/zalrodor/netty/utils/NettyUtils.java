/*
 * Static entry points for the client connection. socketConnect hands the Android context and
 * resources to the AppClient singleton and starts it. sendHeart restarts the periodic ping. The
 * send methods build request objects from the user info in AppGlobal and pass them to SendManager.
 * Requests draw their seq from the shared AppConstants.SEQ counter. All but sendCtrlCmd send
 * nothing while AppGlobal holds no user info.
 */
package com.zalrodor.netty.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.zalrodor.netty.AppClient;
import com.zalrodor.netty.UserInfo;
import com.zalrodor.netty.common.AppConstants;
import com.zalrodor.netty.global.AppGlobal;
import com.zalrodor.netty.manager.SendManager;
import com.zalrodor.netty.session.AppSessionFactory;
import com.zalrodor.netty.session.SessionRegistry;
import com.zalrodor.netty.task.SendHeartTask;
import com.iot.game.pooh.server.entity.json.GetStatusRequest;
import com.iot.game.pooh.server.entity.json.MoveControlRequest;
import com.iot.game.pooh.server.entity.json.app.AppInRoomRequest;
import com.iot.game.pooh.server.entity.json.app.AppOutRoomRequest;
import com.iot.game.pooh.server.entity.json.app.AppPingRequest;
import com.iot.game.pooh.server.entity.json.enums.MoveType;
import com.iot.game.pooh.server.entity.json.enums.StatusType;

/**
 * Netty通信工具类
 */
public class NettyUtils {
    public static boolean socketTag = false;
    public static final String TAG = "NettyUtils--";

    /** 超时时间 */
    public static long timeOut = 80000L;

    /** 心跳间隔 */
    public static long intervalTime = 60000L;

    public static String NULL = "null";
    
    public static boolean isGetOut = false;
    
    public static final String LOGIN_TYPE_TENCENT = "LOGIN_TYPE_TENCENT";
    public static final String LOGIN_TYPE_PHONE = "LOGIN_TYPE_PHONE";

    /** 保持心跳线程 */
    public static SendHeartTask sendHeartTask;

    /**
     * Resources go to both AppClient and AppGlobal, and the client gets its context and resources
     * before run() is called.
     */
    public static void socketConnect(Resources res, Context context ) {
        AppGlobal appGlobal = AppGlobal.getInstance();
        AppClient appClient = AppClient.getInstance();
        appClient.setContext(context);
        appClient.setResources(res);
        appGlobal.setResources(res);
        appClient.run();
    }

    /**
     * 保持心跳
     */
    public static void sendHeart() {
        // Stops any earlier heartbeat first, so repeated calls leave one schedule running. A
        // stopped SendHeartTask cannot be restarted, hence the new instance.
        if (sendHeartTask != null) {
            sendHeartTask.stopTask();
        }
        // These must precede init(), which reads the period from AppGlobal. With the defaults, the
        // first ping goes out at once and then every 60000 ms.
        AppGlobal.getInstance().setIntervalTime(intervalTime);
        AppGlobal.getInstance().setTimeOut(timeOut);
        Utils.showErrorLog(TAG, "启动心跳任务.......");
        sendHeartTask = new SendHeartTask();
        sendHeartTask.init();
    }

    /**
     * Runs on the heartbeat thread. It sends nothing until user info exists, and a null or empty
     * session id is left unset rather than sent.
     */
    public static void pingRequest() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if(userInfo != null) {
            String sessionId = userInfo.getSessionId();
            AppPingRequest appPingRequest = new AppPingRequest();
            if(!TextUtils.isEmpty(sessionId)) {
                appPingRequest.setSessionId(sessionId);
            }
            appPingRequest.setSeq(AppConstants.SEQ.incrementAndGet());
            Utils.showErrorLog(TAG, "@pingRequest------");
            SendManager.getInstance().sendMessage(appPingRequest);
        }
    }


    
    /**
     * 发送移动控制请求
     * @param moveType  方向
     * @return 请求内容
     */
    public static String sendCtrlCmd(MoveType moveType) {
		// If no user info is set, setHead leaves the header fields unset and the request is still
		// sent. The returned string is the request's toString().
		MoveControlRequest request = new MoveControlRequest();
    	setHead(request);
    	request.setMoveType(moveType);
		SendManager.getInstance().sendMessage(request);
		return request.toString();
	}
    
    /**
     * 发送获取设备状态指令
     */
    public static void sendGetDeviceStatesCmd() {
    	// Asks for ROOM-type status, tagged with the current session and user ids.
    	GetStatusRequest request = new GetStatusRequest();
    	UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
    	if(userInfo != null) {
    		request.setStatusType(StatusType.ROOM);
    		request.setSeq(AppConstants.SEQ.incrementAndGet());
    		request.setSessionId(userInfo.getSessionId());
    		request.setUserId(userInfo.getUserId());
    		SendManager.getInstance().sendMessage(request);
    	}
    }




    
    /**
     * Joins the room whose id is stored in the user info, with the same seq, session and user
     * header as the other requests.
     */
    public static void sendRoomInCmd() {
    	AppInRoomRequest request = new AppInRoomRequest();
    	UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
    	if(userInfo != null) {
    		request.setSeq(AppConstants.SEQ.incrementAndGet());
    		request.setSessionId(userInfo.getSessionId());
    		request.setUserId(userInfo.getUserId());
    		request.setRoomId(userInfo.getRoomid());
    		Utils.showErrorLog(TAG, "@sendRoomInCmd------");
    		SendManager.getInstance().sendMessage(request);
    	}
    }
    
    /**
     * Same as sendRoomInCmd, but builds an out-of-room request and writes no log line.
     */
    public static void sendRoomOutCmd() {
    	AppOutRoomRequest request = new AppOutRoomRequest();
    	UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
    	if(userInfo != null) {
    		request.setSeq(AppConstants.SEQ.incrementAndGet());
    		request.setSessionId(userInfo.getSessionId());
    		request.setUserId(userInfo.getUserId());
    		request.setRoomId(userInfo.getRoomid());
    		SendManager.getInstance().sendMessage(request);
    	}
    }

    
    /**
     * Fills seq, room, session and user ids only when user info exists. Each filled header
     * advances the shared seq counter by one.
     */
    private static void setHead(MoveControlRequest request) {
    	UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
    	if(userInfo != null) {
    		request.setSeq(AppConstants.SEQ.incrementAndGet());
    		request.setRoomId(userInfo.getRoomid());
    		request.setSessionId(userInfo.getSessionId());
    		request.setUserId(userInfo.getUserId());
    	}
    }
    
    /**
     * 注册Session处理工厂
     */
    public static void registerAppManager() {
    	// Registers the AppSessionFactory singleton with the SessionRegistry singleton.
    	SessionRegistry.getInstance().register(AppSessionFactory.getInstance());
    }
}

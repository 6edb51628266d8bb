/*
 * Calls NettyUtils.pingRequest on a single-thread scheduler, once at once and then every AppGlobal
 * interval. init starts the schedule; stopTask shuts the executor down, after which this object
 * cannot be restarted.
 */
package com.zalrodor.netty.task;

import com.zalrodor.netty.global.AppGlobal;
import com.zalrodor.netty.utils.NettyUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SendHeartTask {

    /** 发送心跳任务 */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    private AppGlobal appGlobal = AppGlobal.getInstance();
    boolean stop = false;

    public void init() {

        Runnable task = new RunTask();
        try {
            // --启动定时器
            scheduledExecutorService.scheduleAtFixedRate(
                    // --任务操作
                    task,
                    // --首次不等待
                    0L,
                    // --每隔intervalTime执行一次
                    appGlobal.getIntervalTime(),
                    // --单位：毫秒
                    TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // An interval of zero or less makes scheduleAtFixedRate throw, so no heartbeat is
            // scheduled and the error is only printed.
            e.printStackTrace();
        }
    }



    // --定时任务
    private class RunTask implements Runnable {

        @Override
        public void run() {
            // If the flag is already set when a run starts, that run shuts the executor down
            // instead of pinging.
            if(stop) {
                try {
                    scheduledExecutorService.shutdownNow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Catching here matters: an exception escaping a fixed-rate task would cancel all its
            // later runs.
            try {
                NettyUtils.pingRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public void stopTask() {
        stop = true;
        scheduledExecutorService.shutdownNow();
    }
}

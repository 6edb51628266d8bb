/*
 * Logs at error level through Android's Log with the given tag.
 */
package com.zalrodor.netty.utils;

import android.util.Log;

/**
 * 工具类
 */
public class Utils {

    public static void showErrorLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}

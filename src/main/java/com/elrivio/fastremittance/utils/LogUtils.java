/*
 * Writes a debug-level log line; String.valueOf prints a null message as "null".
 */
package com.elrivio.fastremittance.utils;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

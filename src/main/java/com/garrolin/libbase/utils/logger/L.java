/*
 * Logs through android.util.Log; e logs a Throwable's message with its stack trace, otherwise
 * String.valueOf(msg).
 */
package com.garrolin.libbase.utils.logger;

import android.util.Log;

public class L {
    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

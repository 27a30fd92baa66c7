/*
 * Static helpers that write debug, info and error messages to the Android log under the one tag
 * "MiliLog", which the tests read back.
 */
package com.pritatec.sdk;

import android.util.Log;

public class MiliLog {
    private static final String TAG = "MiliLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}

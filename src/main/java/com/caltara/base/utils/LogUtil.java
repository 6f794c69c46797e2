package com.caltara.base.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtil {
    private static final String TAG = "firefighting";

    public static void i(String msg) {
        // String.valueOf turns a null message into "null" instead of passing null to Log.
        Log.i(TAG, String.valueOf(msg));
    }
}

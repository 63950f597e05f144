/*
 * Stand-in for the analytics SDK's setup: it logs. The served com.umeng.umsdk:common fails the
 * JVM's bytecode verifier, and its init needs Umeng's native library and servers.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + context.getPackageName() + " deviceType=" + deviceType);
    }
}

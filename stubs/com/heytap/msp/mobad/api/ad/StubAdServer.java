/*
 * Part of the ad SDK stand-in (the ad service is not rebuilt): ads answer on the main looper as a
 * real SDK does, and one switch makes every load answer no fill.
 */
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

public final class StubAdServer {
    static final int CODE_NO_FILL = 40001;
    static final String MSG_NO_FILL = "no fill";

    public static boolean noFill = false;

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

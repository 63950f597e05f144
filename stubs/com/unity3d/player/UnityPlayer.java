/*
 * Stand-in for the Unity player's message bridge (the engine is not rebuilt): it logs what the
 * game object would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}

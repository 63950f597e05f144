/*
 * Stand-in for the game center SDK's result callback (sign-in and billing are not rebuilt).
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String msg);

    void onFailure(String msg, int code);
}

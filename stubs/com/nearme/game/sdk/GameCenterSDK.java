/*
 * Stand-in for the game center SDK (sign-in and billing services are not rebuilt). Login makes a
 * token and ssoid; asking for them before a login fails. Billing answers unpaid; only code among
 * the tests sets paid. Exit confirms at once; more games only logs.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final int CODE_NOT_LOGGED_IN = 1010;
    private static final int CODE_UNPAID = 1004;

    private static GameCenterSDK instance;
    static boolean paid = false;

    private String token;
    private String ssoid;

    public static synchronized void init(String appSecret, Context context) {
        Log.i(TAG, "init " + context.getPackageName());
        getInstance();
    }

    public static synchronized GameCenterSDK getInstance() {
        if (instance == null) {
            instance = new GameCenterSDK();
        }
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        token = UUID.randomUUID().toString();
        ssoid = String.valueOf(Math.abs(token.hashCode()));
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", CODE_NOT_LOGGED_IN);
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("token", token).put("ssoid", ssoid).toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), CODE_NOT_LOGGED_IN);
        }
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        Log.i(TAG, "pay " + payInfo);
        if (paid) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("unpaid", CODE_UNPAID);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
    }
}

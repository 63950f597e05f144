/*
 * Entry Activity that initialises the game center SDK with itself and starts a login. It then
 * opens HGSplashPortrait whether the login succeeds or fails, and finishes itself so it leaves the
 * back stack. A successful login also triggers a token and ssoid request, and the JSON reply is
 * parsed.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrolio.until.ad.HGSplashPortrait;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class HGLogin extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameCenterSDK.init("YOUR_OPPO_APP_SECRET", HGLogin.this);
        login();
    }
    private void tiaozhuan(){
        Intent intent = new Intent();
        intent.setClass(HGLogin.this, HGSplashPortrait.class);
        startActivity(intent);
        finish();
    }
    /**
     * 登陆接口
     */
    public void login() {
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                // The token request is asynchronous, so tiaozhuan runs at once and does not wait
                // for its reply.
                doGetTokenAndSsoid();
                tiaozhuan();
            }

            @Override
            public void onFailure(String msg, int code) {
                tiaozhuan();
            }
        });
    }

    /**
     * 获取Token和Ssoid接口
     */
    public void doGetTokenAndSsoid() {
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // getString throws JSONException if either key is absent, and the catch below
                    // only prints the trace.
                    String token_ssoid = jsonObject.getString("token");
                    String ssoid_login = jsonObject.getString("ssoid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });

    }

}

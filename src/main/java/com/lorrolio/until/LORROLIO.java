/*
 * Static facade the game calls for SDK setup, lifecycle hooks, exit and single-item payment.
 * onInit starts analytics with the Application. sdkCreate initialises the game center SDK with an
 * Activity and logs in at once, and a successful login then fetches the token and ssoid. sdkExit
 * and sdkPay store the caller's callback in a public static field that the SDK's later
 * asynchronous reply invokes, so only the latest callback of each kind is kept. Payment runs
 * sdkPay, then OppoPay, then createOrderInfo, and the chosen goods travel through the static
 * goodsInfo.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.app.Application;

import com.lorrolio.constan.HGGoods;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LORROLIO {
    /**
     * Set by OppoPay just before createOrderInfo reads it, so createOrderInfo depends on being
     * called in that order.
     */
    private static HGGoods goodsInfo;
    /**
     * Replaced on every sdkExit call, so an earlier exit request that is still pending reports to
     * the newer callback.
     */
    public static HGExitCallback sdkExitCallBack;
    public static HGPayCallback sdkPayCallBack;
    /**
     * 初始化
     */
    public static void onInit(Application mainApp) {
        //初始化U+统计
        UMConfigure.init(mainApp,1,null);
    }
    /**
     * 游戏初始化
     */
    public static void sdkCreate(Activity activity) {
        GameCenterSDK.init("YOUR_OPPO_APP_SECRET", activity);
        login(activity);
    }

    /**
     * 退出时请调用此方法，勿调用activity的finish等方法
     */
    public static void sdkExit(Activity activity, HGExitCallback callback) {
        sdkExitCallBack = callback;
        //调用oppo退出接口
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            // Reads the static field at callback time rather than the parameter, so the exit is
            // reported to whatever sdkExit stored last.
            @Override
            public void exitGame() {
                //结束退出
                sdkExitCallBack.onExitSuccess();
            }
        });
    }

    /**
     * 此方法请放到onResume中
     */
    public static void sdkResume(Activity activity) {
        UMGameAgent.onResume(activity);
    }

    /**
     * 此方法请放到onPause中
     */
    public static void sdkPause(Activity activity) {
        UMGameAgent.onPause(activity);
    }

    public static void login(Activity activity){
        //oppo登录
        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                doGetTokenAndSsoid();
            }

            // A failed login is dropped here: neither a callback nor a retry follows it.
            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    public static void doGetTokenAndSsoid() {
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    // getString throws JSONException unless both keys are present, and the catch
                    // only prints the trace.
                    JSONObject jsonObject = new JSONObject(msg);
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

    /**
     * 具体支付实现
     */
    public static void sdkPay(Activity activity, int payIndex, HGPayCallback payCallBack) {
        // The callback is stored before the payment starts so that the SDK reply can find it
        // later.
        sdkPayCallBack = payCallBack;
        OppoPay(activity, payIndex);
    }

    private static void OppoPay(Activity activity, int _payId){
        // Must be assigned before createOrderInfo runs, because createOrderInfo takes the price
        // and name from goodsInfo rather than from _payId.
        goodsInfo = new HGGoods(_payId);
       GameCenterSDK.getInstance().doSinglePay(activity, createOrderInfo(_payId), new SinglePayCallback() {
            // The empty carrier handler means only onSuccess and onFailure reach the game's
            // callback.
            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean b) {
            }

            @Override
            public void onSuccess(String msg) {
                sdkPayCallBack.onPaySuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                sdkPayCallBack.onPayFail();
            }
        });
    }
    private static PayInfo createOrderInfo(int _payId) {
        //随机订单号
        int number = new Random().nextInt(1000);
        // The order number is the current time in milliseconds plus a random 0 to 999, so 1000000
        // ms plus a draw of 42 gives "1000042".
        long orderNumber = System.currentTimeMillis() + number;
        PayInfo payInfo = new PayInfo(orderNumber + "", "", goodsInfo.getGoodsPrice());
        payInfo.setProductDesc("立即获得" + goodsInfo.getGoodsName());//商品描述
        payInfo.setProductName(goodsInfo.getGoodsName());//商品名称
        payInfo.setCallbackUrl("");
        return payInfo;
    }
}

/*
 * Tests the HGLogin screen and LORROLIO.sdkPay through GameCenterSDK. Login must hand off to the
 * splash and leave a token and an ssoid available through doGetTokenAndSsoid. A payment fails
 * while GameCenterSDK.paid is false and succeeds once it is set; the static flag is cleared after
 * each test. The second order's logged line is compared with HGGoods for the same index.
 */
package com.nearme.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorrolio.constan.HGGoods;
import com.lorrolio.until.HGLogin;
import com.lorrolio.until.HGPayCallback;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.until.ad.HGSplashPortrait;
import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** In the stand-in's package, as only code among the tests may set the billing to paid. */
@RunWith(RobolectricTestRunner.class)
public class LoginPayTest {
    private final List<String> calls = new ArrayList<>();

    private final HGPayCallback pay = new HGPayCallback() {
        @Override
        public void onPaySuccess() {
            calls.add("success");
        }

        @Override
        public void onPayFail() {
            calls.add("fail");
        }
    };

    @After
    public void unpaid() {
        GameCenterSDK.paid = false;
    }

    @Test
    public void loginScreenLogsInThenOpensSplash() throws Exception {
        HGLogin login = Robolectric.setupActivity(HGLogin.class);
        assertEquals(HGSplashPortrait.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        String[] answer = new String[1];
        // answer[0] is read right after the call, so the reply must come synchronously; otherwise
        // parsing fails.
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                answer[0] = msg;
            }

            @Override
            public void onFailure(String msg, int code) {
                answer[0] = "failure " + code;
            }
        });
        JSONObject json = new JSONObject(answer[0]);
        assertTrue(json.getString("token").length() > 0);
        assertTrue(json.getString("ssoid").length() > 0);
    }

    @Test
    public void payOrdersTheGoodsAndAnswersUnpaidUnlessPaid() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Index 1 is ordered while unpaid and fails; index 2, ordered after paid is set, succeeds.
        LORROLIO.sdkPay(activity, 1, pay);
        GameCenterSDK.paid = true;
        LORROLIO.sdkPay(activity, 2, pay);
        assertEquals(List.of("fail", "success"), calls);

        HGGoods goods = new HGGoods(2);
        // get(1) relies on the tag's second message being the order for index 2.
        String order = ShadowLog.getLogsForTag("GameCenterSDK").get(1).msg;
        // Passing order as the message shows the logged line if the check fails. The price is the
        // fen value from HGGoods; index 2 gives 3000.
        assertTrue(order, order.contains(" amount=" + goods.getGoodsPrice() + " name=" + goods.getGoodsName()
                + " desc=立即获得" + goods.getGoodsName()));
    }
}

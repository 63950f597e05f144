/*
 * Stand-in for the game center SDK's single pay callback.
 */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback extends ApiCallback {
    void onCallCarrierPay(PayInfo payInfo, boolean isCarrierPay);
}

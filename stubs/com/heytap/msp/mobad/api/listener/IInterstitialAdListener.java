/*
 * Stand-in for the ad SDK's interstitial listener.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdFailed(int errCode, String errMsg);

    void onAdClick();

    void onAdClose();

    void onAdReady();
}

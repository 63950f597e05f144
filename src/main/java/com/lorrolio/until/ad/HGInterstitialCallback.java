/*
 * Interstitial ad events: load failure, readiness, display, click and closing.
 */
package com.lorrolio.until.ad;

/**
 * 插屏回调
 */
public interface HGInterstitialCallback {
    void onAdFailed();
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onAdClosed();
}

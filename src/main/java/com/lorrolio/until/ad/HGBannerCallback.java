/*
 * Banner ad events, each passed to the listener without arguments.
 */
package com.lorrolio.until.ad;

/**
 * Banner回调
 */
public interface HGBannerCallback {
    void onAdClosed();
    void onAdShow();
    void onAdFailed();
    void onAdClick();
    void onAdReady();
}

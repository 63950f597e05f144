/*
 * Creates one interstitial ad for an Activity and relays its listener events to an
 * HGInterstitialCallback, logging each failure. Callers run init and then load. When the ad
 * reports ready, the listener shows it straight away, so a load leads directly to display with no
 * separate show call. destroy releases the ad.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class HGInterstitial {

    private Activity                        activity;
    private HGInterstitialCallback hGInterstitialCallback;
    private InterstitialAd                  mInterstitialAd;

    public void init(Activity activity, HGInterstitialCallback hGInterstitialCallback) {
        this.activity = activity;
        this.hGInterstitialCallback = hGInterstitialCallback;
        // 创建插屏广告
        mInterstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_POS_ID");
        // 配置广告监听
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {

            @Override
            public void onAdClose() {
                // Calls the callback passed to this init, captured from the parameter rather than
                // read from the field.
                hGInterstitialCallback.onAdClosed();
            }

            @Override
            public void onAdShow() {
                hGInterstitialCallback.onAdShow();
            }

            @Override
            public void onAdFailed(String msg) {
                // Both failure overloads notify the callback first and then log. Only the
                // two-argument form includes the error code.
                hGInterstitialCallback.onAdFailed();
                Log.e("-----insert", "onAdFailed:" + msg);
            }

            @Override
            public void onAdFailed(int errCode, String msg) {
                hGInterstitialCallback.onAdFailed();
                Log.e("-----insert", errCode + " -- onAdFailed:" + msg);
            }

            @Override
            public void onAdClick() {
                hGInterstitialCallback.onAdClick();
            }

            /**
             * 广告渲染成功时，可展示插屏广告
             */
            @Override
            public void onAdReady() {
                // The callback hears onAdReady before showAd is called on the same object.
                hGInterstitialCallback.onAdReady();
                // 在广告加载准备好时可使用 AD 对象进行插屏广告展示
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd();
                }

            }

        });
    }

    /**
     * destroy and load both dereference mInterstitialAd, which is only set in init.
     */
    public void destroy() {
        // 销毁广告位
        mInterstitialAd.destroyAd();
    }

    public void load() {
        // 拉取广告
        mInterstitialAd.loadAd();
    }

}

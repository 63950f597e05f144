/*
 * Creates one banner ad for an Activity, forwards each listener event to an HGBannerCallback and
 * attaches the banner view to the Activity's content. init builds the ad only once per instance.
 * load, destroy, show and close then act on that single ad, and show and close only toggle the
 * view's visibility without reloading.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class HGBanner {

    private Activity                activity;
    private HGBannerCallback hGBannerCallback;
    private BannerAd                mBannerAd;
    private View                    adView;

    public void init(Activity activity, HGBannerCallback hGBannerCallback) {
        this.activity = activity;
        // A repeated init returns here after updating only activity, so the first callback and
        // view stay in place.
        if (mBannerAd != null) {
            return;
        }
        this.hGBannerCallback = hGBannerCallback;

        // 创建 Banner 对象，包含 1.activity 2.广告位 id
        mBannerAd = new BannerAd(activity, "");

        // 设置 Banner 广告事件监听
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdClose() {
                // The listener captures the init parameter rather than the field, so events go to
                // the callback that was given when the ad was built.
                hGBannerCallback.onAdClosed();
            }

            @Override
            public void onAdShow() {
                hGBannerCallback.onAdShow();
            }

            @Override
            public void onAdFailed(String errMsg) {
                // Both failure overloads map to the same no-argument onAdFailed, so the message
                // and the code are not passed on.
                hGBannerCallback.onAdFailed();
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                hGBannerCallback.onAdFailed();
            }

            /**
             * 广告点击后触发
             */
            @Override
            public void onAdClick() {
                hGBannerCallback.onAdClick();
            }

            @Override
            public void onAdReady() {
                hGBannerCallback.onAdReady();
            }

        });

        // The view is fetched right after the listener is set. If it is null, nothing is added and
        // show and close do nothing.
        adView = mBannerAd.getAdView();

        // 将获取到的广告 View 加入主屏幕中显示
        if (adView != null) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Full width, height wrapped to the banner, with TOP gravity.
            params.gravity = Gravity.TOP;
            // 配置 Banner 的位置
            this.activity.addContentView(adView, params);
        }

    }

    /**
     * load and destroy need init to have run first, because mBannerAd stays null until then.
     */
    public void load() {
        mBannerAd.loadAd();
    }

    public void destroy() {
        mBannerAd.destroyAd();
    }

    public void show() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }

    }

    public void close() {
        if (adView != null) {
            // GONE rather than INVISIBLE also releases the banner's space in the layout.
            adView.setVisibility(View.GONE);
        }
    }

}

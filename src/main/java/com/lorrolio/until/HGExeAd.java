/*
 * Wraps one interstitial ad for a host Activity. init stores the Activity and builds the
 * interstitial with a callback whose handlers are all empty, and loadInter then asks it to fetch
 * an ad. init has to run first, because loadInter dereferences the object that init creates.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.content.Context;

import com.lorrolio.until.ad.HGInterstitial;
import com.lorrolio.until.ad.HGInterstitialCallback;

import java.util.Random;

public class HGExeAd {
    private Activity activity;
    private HGInterstitial hgInterstitial;


    private int[] timeBanner = {60, 60, 60, 60, 60, 60};

    private int[] bannerSpinTime = {50, 50, 50, 50, 50, 50};

    public int[] time2Min = {120, 45, 45, 45, 45, 45};

    public int[] raAdTask = {100, 100, 100, 100, 100, 100};

    private int deid = 0;

    private boolean isBannerShowing = false;
    private boolean isBannerLoaded = false;

    private void initAD() {
        // oppo插屏
        hgInterstitial = new HGInterstitial();
        // With every handler empty, no result is passed on from here; HGInterstitial shows the ad
        // by itself once it reports ready.
        hgInterstitial.init(activity, new HGInterstitialCallback() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public void init(Activity activity, int deid) {
        this.activity = activity;
        this.deid = deid;
        this.deid = 5;
        initAD();
    }

    public void loadInter() {
        // 预加载插屏广告
        hgInterstitial.load();
    }

    public void loadNative(int[] indexs) {
    }

    public void loadNativeBannerAd() {
    }

    public void showBanner() {
    }

    public void closeBanner() {
    }

    /**
     * Draws from 0 to 99 and returns true when the draw is at most ra. For ra = 50 that is 51 of
     * the 100 outcomes, and any ra of 99 or more always returns true.
     */
    private boolean getRa(int ra) {
        Random random = new Random();
        int num = random.nextInt(100);
        if (num <= ra) {
            return true;
        }
        return false;
    }

    public void onDestroy() {
    }

    /**
     * 是否是oppo经典异形屏手机
     *
     * @param context 上下文
     * @return 是否是oppo下经典异形屏手机
     */
    public static boolean hasNotchAtOPPO(Context context) {
        // Only asks the package manager whether the device declares this feature name, so no app
        // state affects the result.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}

/*
 * Stand-in for the ad SDK's interstitial (the ad service is not rebuilt): a load is ready unless
 * StubAdServer.noFill is set; showing reports the show.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private IInterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubAdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (StubAdServer.noFill) {
                    listener.onAdFailed(StubAdServer.CODE_NO_FILL, StubAdServer.MSG_NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StubAdServer.answer(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "show");
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        loaded = false;
    }
}

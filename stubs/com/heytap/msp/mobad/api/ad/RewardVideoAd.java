/*
 * Stand-in for the ad SDK's rewarded video (the ad service is not rebuilt): a load fills unless
 * StubAdServer.noFill is set; showing reports start, reward, completion and close.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final IRewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        StubAdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (StubAdServer.noFill) {
                    listener.onAdFailed(StubAdServer.CODE_NO_FILL, StubAdServer.MSG_NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdSuccess();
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
                long start = System.currentTimeMillis();
                listener.onVideoPlayStart();
                listener.onReward();
                listener.onVideoPlayComplete();
                listener.onVideoPlayClose(System.currentTimeMillis() - start);
            }
        });
    }

    public void destroyAd() {
        loaded = false;
    }
}

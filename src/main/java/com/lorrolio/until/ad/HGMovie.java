/*
 * Creates a rewarded video ad for an Activity and relays its events to an HGMovieCallback. create
 * builds the ad and starts a load at once. A successful load makes the listener call show, so one
 * create leads straight to playback. The callback's onAdSuccess is driven by the reward event, not
 * by the load result. Load failures instead fire onAdFailed, log the error and show a long toast.
 * loadAd can be called again to fetch another video.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class HGMovie {

    private Activity          activity;
    private HGMovieCallback hGMovieCallback;

    private AlertDialog       mAlertDialog;

    private RewardVideoAd mRewardVideoAd;

    public void create(Activity activity, HGMovieCallback hGVideoCallback) {
        this.activity = activity;
        this.hGMovieCallback = hGVideoCallback;

        mRewardVideoAd = new RewardVideoAd(activity, "YOUR_REWARD_VIDEO_POS_ID", new IRewardVideoAdListener() {

            @Override
            public void onVideoPlayStart() {
                hGMovieCallback.onVideoPlayStart();
            }

            @Override
            public void onVideoPlayError(String msg) {
                hGMovieCallback.onVideoPlayError();
            }

            @Override
            public void onVideoPlayComplete() {
                hGMovieCallback.onVideoPlayComplete();
            }

            @Override
            public void onVideoPlayClose(long playTime) {
                hGMovieCallback.onVideoPlayClose();
            }

            @Override
            public void onLandingPageOpen() {
                hGMovieCallback.onLandingPageOpen();
            }

            @Override
            public void onLandingPageClose() {
                hGMovieCallback.onLandingPageClose();
            }

            @Override
            public void onAdSuccess() {
                // A successful load plays the video immediately and tells the callback nothing at
                // this point.
                HGMovie.this.show();
            }

            @Override
            public void onAdFailed(String errMsg) {
                hGMovieCallback.onAdFailed();
                Log.e("-----video", "arg0:"+errMsg);
                // Both failure overloads behave the same way: notify the callback, log, then toast
                // the same message.
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onAdFailed(int i, String s) {
                hGMovieCallback.onAdFailed();
                Log.e("-----video", "s:"+s+"   i:"+i);
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onAdClick(long clickTime) {
                hGMovieCallback.onAdClick();
            }

            @Override
            public void onReward(Object... objects) {
                // The callback hears onAdSuccess only when the reward is granted, not when the ad
                // finishes loading.
                hGMovieCallback.onAdSuccess();
            }

        });
        loadAd();
    }

    public void show() {
        // Unlike loadAd and destroy, this has no null check, so it needs create to have run.
        mRewardVideoAd.showAd();
    }

    public void loadAd() {
        if (mRewardVideoAd != null) {
            // Each load builds fresh parameters with a fetch timeout of 3000.
            RewardVideoAdParams videoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
            mRewardVideoAd.loadAd(videoAdParams);
        }
    }

    public void destroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
    }

    private void printStatusMsg(String msg) {
        // A null message shows no toast. The toast uses the activity saved in create as its
        // context.
        if (msg == null)
            return;
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

}

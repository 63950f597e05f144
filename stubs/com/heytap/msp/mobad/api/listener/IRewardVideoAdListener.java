/*
 * Stand-in for the ad SDK's rewarded video listener.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errMsg);

    void onAdFailed(int errCode, String errMsg);

    void onAdClick(long clickTime);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playTime);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... objects);
}

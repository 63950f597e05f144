/*
 * Rewarded video events: ad loading, video playback from start to close, and the landing page
 * opening and closing.
 */
package com.lorrolio.until.ad;

/**
 * 激励视频回调
 */
public interface HGMovieCallback {
    void onAdSuccess();
    void onAdFailed();
    void onAdClick();
    void onVideoPlayError();
    void onVideoPlayStart();
    void onVideoPlayComplete();
    void onVideoPlayClose();
    void onLandingPageOpen();
    void onLandingPageClose();
}

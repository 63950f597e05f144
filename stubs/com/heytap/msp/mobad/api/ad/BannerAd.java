/*
 * Stand-in for the ad SDK's banner (the ad service is not rebuilt): its view is a plain
 * placeholder; a load is ready and shown unless StubAdServer.noFill is set.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        adView.setBackgroundColor(Color.rgb(255, 193, 7));
        adView.setTextColor(Color.BLACK);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        StubAdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (StubAdServer.noFill) {
                    listener.onAdFailed(StubAdServer.CODE_NO_FILL, StubAdServer.MSG_NO_FILL);
                } else {
                    listener.onAdReady();
                    listener.onAdShow();
                }
            }
        });
    }

    public void destroyAd() {
        adView.setVisibility(View.GONE);
    }
}

/*
 * Stand-in for the ad SDK's native ad (the ad service is not rebuilt): a load gives one ad unless
 * StubAdServer.noFill is set. Its image is a local placeholder put in AQuery's file cache under
 * the image URL, so nothing is fetched from a network.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.androidquery.util.AQUtility;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class NativeAd {
    private static final String TAG = "NativeAd";
    private static final String IMAGE_URL = "http://localhost/native_ad_placeholder.png";

    private final Activity activity;
    private final INativeAdListener listener;
    private boolean destroyed;

    public NativeAd(Activity activity, String posId, INativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StubAdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (StubAdServer.noFill) {
                    listener.onAdFailed(new NativeAdError(StubAdServer.CODE_NO_FILL, StubAdServer.MSG_NO_FILL));
                    return;
                }
                try (InputStream in = NativeAd.class.getResourceAsStream("native_ad_placeholder.png")) {
                    AQUtility.store(AQUtility.getCacheFile(AQUtility.getCacheDir(activity), IMAGE_URL), in.readAllBytes());
                } catch (IOException e) {
                    listener.onAdError(new NativeAdError(StubAdServer.CODE_NO_FILL, e.getMessage()), null);
                    return;
                }
                listener.onAdSuccess(Collections.singletonList(new AdData()));
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }

    private class AdData implements INativeAdData {
        @Override
        public boolean isAdValid() {
            return !destroyed;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.<INativeAdFile>singletonList(new INativeAdFile() {
                @Override
                public String getUrl() {
                    return IMAGE_URL;
                }
            });
        }

        @Override
        public String getTitle() {
            return "示例广告";
        }

        @Override
        public String getDesc() {
            return "这是一条原生广告的占位内容";
        }

        @Override
        public void onAdClick(View view) {
            Log.i(TAG, "click");
        }

        @Override
        public void onAdShow(View view) {
            Log.i(TAG, "show");
        }
    }
}

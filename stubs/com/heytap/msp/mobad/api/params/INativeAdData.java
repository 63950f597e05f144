/*
 * Stand-in for the ad SDK's native ad content.
 */
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    boolean isAdValid();

    List<INativeAdFile> getImgFiles();

    String getTitle();

    String getDesc();

    void onAdClick(View view);

    void onAdShow(View view);
}

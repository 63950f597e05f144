/*
 * Renders one native ad into an inflated full-screen overlay. create builds the ad with this
 * object as its listener, inflates the layout by resource name, adds the layout hidden to the
 * Activity's content and keeps the click-area view. loadAd requests ads. onAdSuccess keeps the
 * first item and calls show, which fills the poster, title and description, wires the close and
 * click handlers and reports the impression. Resource ids are looked up at run time by name and
 * type, so a name absent from the package yields id 0.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public class HGNative implements INativeAdListener {

    private boolean         ifWd       = false;
    private int             deid       = 0;
    private Activity        activity   = null;
    private HGNativeCallback hGNativeCallback = null;

    private FrameLayout     adFrame;

    /**
     * Selects a view by id and then sets its image, text or click listener. Only show uses it.
     */
    protected AQuery        mAQuery;
    ViewGroup               mainview;
    String                  packageName;
    Resources               res;

    private NativeAd        mNativeAd;
    private INativeAdData    mINativeAdData;

    private View            adInsertView;

    public void create(Activity activity, HGNativeCallback hGNativeCallback, boolean ifWd, int adid) {
        this.activity = activity;
        this.hGNativeCallback = hGNativeCallback;
        this.ifWd = ifWd;
        this.deid = adid;
        
        mNativeAd = new NativeAd(activity, "", this);

        mainview = (ViewGroup) activity.getWindow().getDecorView();
        mAQuery = new AQuery(activity);
        // res and packageName must be set before the getId calls below, because getId reads both.
        res = this.activity.getResources();
        packageName = this.activity.getPackageName();

        LayoutInflater el = LayoutInflater.from(this.activity);
        // Inflated with no parent, so the layout root's own parameters are not applied and the
        // MATCH_PARENT parameters below take effect.
        adFrame = (FrameLayout) el.inflate(getId("lorrolio_native_ad_new1", "layout"), null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.activity.addContentView(adFrame, params);
        // Stays hidden until show finds valid ad data.
        adFrame.setVisibility(View.GONE);
        // Kept for the onAdShow call at the end of show, which reports the impression against this
        // view.
        adInsertView = adFrame.findViewById(getId("hg_insert_click", "id")); // view节点自己定义，仅供识别广告区域
    }

    public void show() {
        // With no data, or with data the SDK reports as invalid, show returns early and the
        // overlay stays hidden.
        if (mINativeAdData == null) {
            return;
        }
        if (!mINativeAdData.isAdValid()) {
            return;
        }
        adFrame.setVisibility(View.VISIBLE);

        // Only the first image file is used, and it is loaded into the poster view from its URL.
        if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
            List<INativeAdFile> list = mINativeAdData.getImgFiles();
            INativeAdFile pic = list.get(0);
            mAQuery.id(getId("hg_insert_poster", "id")).image(pic.getUrl(), false, true);
        }

        // A null title or description becomes an empty string, so text left from an earlier ad is
        // replaced.
        mAQuery.id(getId("hg_insert_title", "id")).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
        mAQuery.id(getId("hg_insert_desc", "id")).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
        // Both click listeners are set again on every show, replacing the earlier ones.
        mAQuery.id(getId("hg_insert_close", "id")).clicked(new View.OnClickListener() {
                   public void onClick(View v) {
                       adFrame.setVisibility(View.GONE);
                       hGNativeCallback.close_click();
                   }
               });
        mAQuery.id(getId("hg_insert_click", "id")).clicked(new View.OnClickListener() {
                   public void onClick(View v) {
                       // The SDK is told about the click before the callback, and the overlay is
                       // hidden afterwards.
                       mINativeAdData.onAdClick(v);
                       hGNativeCallback.ad_click();
                       adFrame.setVisibility(View.GONE);
                   }
               });

        mINativeAdData.onAdShow(adInsertView);
    }

    // 异步加载广告
    public void loadAd() {
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    public void destroy() {
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
    }

    @Override
    public void onAdSuccess(List list) {
        // A null or empty list leaves the earlier mINativeAdData unchanged and shows nothing.
        if (list == null || list.size() <= 0) {
        } else {
            // Only the first item is kept, and it is cast to INativeAdData.
            mINativeAdData = (INativeAdData) list.get(0);
            show();
        }
    }

    @Override
    public void onAdError(NativeAdError error, INativeAdData adData) {
        // Both error paths report ad_fail without passing on the error details.
        hGNativeCallback.ad_fail();
    }

    @Override
    public void onAdFailed(NativeAdError adError) {
        hGNativeCallback.ad_fail();
    }

    private int getId(String name, String type) {
        // getIdentifier returns 0 when this package has no resource of that name and type.
        return res.getIdentifier(name, type, packageName);
    }

}

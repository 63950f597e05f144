/*
 * Runs HGBanner and HGNative on a bare Activity, recording each callback as a string so the whole
 * sequence can be compared. The banner's view is taken as the last child of the content frame, and
 * close and show toggle its visibility. The native ad frame, reached as the parent of its click
 * view, stays gone until content loads and is hidden again by its close button or by a click.
 * Setting StubAdServer.noFill makes the next load fail; @After restores it.
 */
package com.lorrolio.until.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.StubAdServer;
import com.szyy.ddddnearme.gamecenter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerNativeTest {
    /**
     * JUnit builds a new instance for each test, so the list and the activity start fresh every
     * time.
     */
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private final HGBannerCallback banner = new HGBannerCallback() {
        public void onAdClosed() { calls.add("closed"); }
        public void onAdShow() { calls.add("show"); }
        public void onAdFailed() { calls.add("failed"); }
        public void onAdClick() { calls.add("click"); }
        public void onAdReady() { calls.add("ready"); }
    };

    private final HGNativeCallback nativeAd = new HGNativeCallback() {
        public void close_click() { calls.add("close_click"); }
        public void ad_click() { calls.add("ad_click"); }
        public void ad_fail() { calls.add("ad_fail"); }
    };

    @After
    public void fill() {
        StubAdServer.noFill = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsShowsClosesAndFails() {
        HGBanner hgBanner = new HGBanner();
        hgBanner.init(activity, banner);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The view is taken right after init, before any load, so init itself must add it.
        View adView = content.getChildAt(content.getChildCount() - 1);
        hgBanner.load();
        idle();
        // A successful load reports ready before show.
        assertEquals(List.of("ready", "show"), calls);

        hgBanner.close();
        assertEquals(View.GONE, adView.getVisibility());
        hgBanner.show();
        assertEquals(View.VISIBLE, adView.getVisibility());
        // Clicking the banner view records click, which lands between show and the later failed.
        adView.performClick();

        // With no fill, the reload only adds failed.
        StubAdServer.noFill = true;
        hgBanner.load();
        idle();
        assertEquals(List.of("ready", "show", "click", "failed"), calls);
    }

    @Test
    public void nativeAdShowsItsContentAndCloses() throws InterruptedException {
        HGNative hgNative = new HGNative();
        hgNative.create(activity, nativeAd, false, 0);
        View adFrame = (View) activity.findViewById(R.id.hg_insert_click).getParent();
        assertEquals(View.GONE, adFrame.getVisibility());

        hgNative.loadAd();
        ImageView poster = activity.findViewById(R.id.hg_insert_poster);
        // The poster arrives asynchronously, so the loop alternates idling and a short sleep for
        // up to 500 rounds of 10 ms, about 5 seconds, until a drawable appears.
        for (int i = 0; i < 500 && poster.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, adFrame.getVisibility());
        assertNotNull(poster.getDrawable());
        assertEquals("示例广告", ((TextView) activity.findViewById(R.id.hg_insert_title)).getText().toString());
        assertEquals("这是一条原生广告的占位内容", ((TextView) activity.findViewById(R.id.hg_insert_desc)).getText().toString());

        // The close button hides the frame and records close_click.
        activity.findViewById(R.id.hg_insert_close).performClick();
        assertEquals(View.GONE, adFrame.getVisibility());
        hgNative.loadAd();
        idle();
        // Clicking the ad also hides the frame and records ad_click.
        activity.findViewById(R.id.hg_insert_click).performClick();
        assertEquals(View.GONE, adFrame.getVisibility());

        StubAdServer.noFill = true;
        hgNative.loadAd();
        idle();
        // HGNativeCallback has no success event, so successful loads add nothing and only these
        // three entries appear.
        assertEquals(List.of("close_click", "ad_click", "ad_fail"), calls);
    }
}

/*
 * Robolectric checks of the splash hand-off, lifecycle reporting by MainActivity, and how
 * ReceiveUnityMsg keys map to rewarded video, an interstitial, the terms and privacy pages and the
 * game-center jump, plus the back-key exit. Outcomes are read from messages captured under log
 * tags, from started intents and from toasts. StubAdServer.noFill is static, so the @After method
 * clears it for the tests that follow.
 */
package com.lorrolio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.heytap.msp.mobad.api.ad.StubAdServer;
import com.lorrolio.ExitTrap;
import com.lorrolio.protocol.PrivacyPolicyActivity;
import com.lorrolio.protocol.TermsActivity;
import com.lorrolio.until.ad.HGSplashPortrait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keeps only the message text for one tag, in logging order, so assertions compare plain
     * string lists.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void fill() {
        StubAdServer.noFill = false;
    }

    @Test
    public void splashOpensMainActivityAndFinishes() {
        HGSplashPortrait splash = Robolectric.setupActivity(HGSplashPortrait.class);
        // Advancing the paused main looper by one second runs the splash's delayed switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameStartLogsInAndReportsResumeAndPause() {
        // The manifest's application class is in use, and exactly one UMConfigure message shows
        // its setup ran once.
        assertTrue(RuntimeEnvironment.getApplication() instanceof myapplication);
        assertEquals(1, logs("UMConfigure").size());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logs("GameCenterSDK").contains("init " + controller.get().getPackageName()));
        // setup stops at resume, so a single resume event comes before the explicit pause.
        assertEquals(List.of("onResume MainActivity"), logs("UMGameAgent"));
        controller.pause();
        assertEquals(List.of("onResume MainActivity", "onPause MainActivity"), logs("UMGameAgent"));
    }

    @Test
    public void videoKeysAreAnsweredBackOnCompletion() {
        Robolectric.setupActivity(MainActivity.class);
        // ReceiveUnityMsg is static and acts on the running activity; the unknown key produces
        // nothing, so only ad_revive is answered back to Unity once its video completes.
        MainActivity.ReceiveUnityMsg("ad_revive", "");
        MainActivity.ReceiveUnityMsg("unknown", "");
        // Idling lets posted ad work finish before the log is read.
        idle();
        assertEquals(List.of("AndroidSdk.ReceiveAndroidMsg(ad_revive)"), logs("UnityPlayer"));
    }

    @Test
    public void noFillShowsTheToastAndAnswersNothing() {
        Robolectric.setupActivity(MainActivity.class);
        // With no fill there is no reward, so the player sees the toast and Unity receives no
        // message.
        StubAdServer.noFill = true;
        MainActivity.ReceiveUnityMsg("ad_divine", "");
        idle();
        assertEquals("暂无可用广告可以播放，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("UnityPlayer").isEmpty());
    }

    @Test
    public void showPropLoadsAndShowsAnInterstitial() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.ReceiveUnityMsg("show_prop", "");
        idle();
        assertEquals(List.of("show"), logs("InterstitialAd"));
    }

    @Test
    public void moregameAndPagesAreOpened() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivity.ReceiveUnityMsg("moregame", "");
        idle();
        assertTrue(logs("GameCenterSDK").contains("jumpLeisureSubject"));

        MainActivity.ReceiveUnityMsg("privacy", "");
        // privacy and agreement start their pages with no idle needed; each getNextStartedActivity
        // call consumes one intent.
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MainActivity.ReceiveUnityMsg("agreement", "");
        assertEquals(TermsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyExitsThroughTheGameCenter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(activity.isFinishing());
        // The back key reaches System.exit(0); ExitTrap turns it into a SecurityException so the
        // status can be checked, and the finally block removes the trap so later tests behave
        // normally.
        ExitTrap.install();
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            ExitTrap.remove();
        }
        // The activity was finished before the process exit was attempted.
        assertTrue(activity.isFinishing());
    }
}

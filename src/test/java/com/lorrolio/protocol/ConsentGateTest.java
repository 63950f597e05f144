/*
 * Covers the first-launch consent gate: HGPreActivity shows HGPreDlg unless agreement is already
 * stored. Agreeing stores the flag through SharedInfoService, requests permissions and, once they
 * are answered, opens HGSplashPortrait; exiting ends the process without storing agreement. The
 * dialog text carries two clickable links to the terms and privacy pages, whose titles and text
 * are checked as well.
 */
package com.lorrolio.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorrolio.ExitTrap;
import com.lorrolio.until.ad.HGSplashPortrait;
import com.szyy.ddddnearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentGateTest {

    /** Answers the permission request that HGPermissionUtil made, as the system does. */
    static void answerPermissions(Activity activity, int result) {
        // The permission request shows up in Robolectric as an intent started for a result; that
        // same intent is passed back so the answer reaches the request that made it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested name gets the same result; for example, two names answered with
        // PERMISSION_DENIED give {-1, -1}.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Runs whatever the answer posts on the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The array hands the activity back to the caller; the cast fails if the latest dialog is of
     * another type.
     */
    private static HGPreDlg launch(HGPreActivity[] out) {
        out[0] = Robolectric.setupActivity(HGPreActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return (HGPreDlg) ShadowDialog.getLatestDialog();
    }

    @Test
    public void okStoresAgreementAsksPermissionAndOpensSplash() {
        HGPreActivity[] activity = new HGPreActivity[1];
        HGPreDlg dialog = launch(activity);
        assertTrue(dialog.isShowing());
        // The app name comes from the resource rather than a literal, so renaming the app does not
        // break the check.
        assertTrue(dialog.txtContent.getText().toString().contains("《" + activity[0].getString(R.string.app_name) + "》"));

        dialog.btnOk.performClick();
        // Agreement is stored on OK, before the permission answer arrives.
        assertTrue(SharedInfoService.getInstance(activity[0]).getIsAgreeProtocol());
        assertFalse(dialog.isShowing());
        // Even a denied answer leads on to the splash, so consent does not depend on the
        // permissions being granted.
        answerPermissions(activity[0], PackageManager.PERMISSION_DENIED);

        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(HGSplashPortrait.class.getName(), next.getComponent().getClassName());
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void exitEndsTheProcess() {
        HGPreActivity[] activity = new HGPreActivity[1];
        HGPreDlg dialog = launch(activity);
        // The exit button must reach System.exit(0); the trap turns that into a catchable
        // exception.
        ExitTrap.install();
        try {
            dialog.btnExit.performClick();
            throw new AssertionError("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            ExitTrap.remove();
        }
        assertTrue(activity[0].isFinishing());
        // Exiting leaves nothing stored, so the next launch shows the dialog again.
        assertFalse(SharedInfoService.getInstance(activity[0]).getIsAgreeProtocol());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        HGPreActivity first = Robolectric.setupActivity(HGPreActivity.class);
        // The flag is written through the first activity; SharedInfoService reads through the
        // application context, so the later activity sees the same value.
        SharedInfoService.getInstance(first).setIsAgreeProtocol(true);
        // Clears the first launch's dialog, so getLatestDialog reflects only the later launch.
        ShadowDialog.reset();

        HGPreActivity later = Robolectric.setupActivity(HGPreActivity.class);
        // With agreement stored, no dialog is created and the splash is started straight away.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HGSplashPortrait.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void linksOpenTermsAndPrivacyPages() {
        HGPreActivity[] activity = new HGPreActivity[1];
        HGPreDlg dialog = launch(activity);
        Spanned text = (Spanned) dialog.txtContent.getText();
        // The order is asserted: index 0 must cover the terms title and index 1 the privacy title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私保护指引》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Calling a span's onClick runs its handler without touch dispatch; each click should
        // start one page.
        links[0].onClick(dialog.txtContent);
        Intent terms = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        links[1].onClick(dialog.txtContent);
        Intent privacy = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());

        // The started intents are reused to build the pages, so each opens exactly as its link
        // asked.
        Activity termsPage = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        assertEquals("《用户服务协议》", ((TextView) termsPage.findViewById(R.id.pageTitle)).getText().toString());
        // The terms body is a format string filled with the app name; only a phrase from the body
        // is checked.
        assertTrue(((TextView) termsPage.findViewById(R.id.pageText)).getText().toString().contains("休闲游戏"));
        Activity privacyPage = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertEquals("《隐私保护指引》", ((TextView) privacyPage.findViewById(R.id.pageTitle)).getText().toString());
    }
}

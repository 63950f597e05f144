/*
 * Checks how HGPermissionUtil maps a system answer onto its callback, recording each call with its
 * names as a string. A request appears as an intent started for a result, and answer feeds a names
 * array with matching result codes back through that same intent. The cases are a grant in the
 * answer or held beforehand, a partial grant, an empty answer, and a denial with a rationale.
 */
package com.lorrolio.until.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HGPermissionUtilTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA = Manifest.permission.CAMERA;

    private final List<String> calls = new ArrayList<>();
    /**
     * A bare Activity that holds no permission until a test grants one.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private final HGPermissionResultCallBack record = new HGPermissionResultCallBack() {
        @Override
        public void onPermissionGranted() {
            calls.add("granted");
        }

        @Override
        public void onPermissionGranted(String... names) {
            calls.add("granted " + Arrays.toString(names));
        }

        @Override
        public void onPermissionDenied(String... names) {
            calls.add("denied " + Arrays.toString(names));
        }

        @Override
        public void onRationalShow(String... names) {
            calls.add("rational " + Arrays.toString(names));
        }
    };

    /**
     * Assumes a request is pending; with none, the request lookup is null and the call fails. The
     * names and results may differ from what was asked, because the util matches them by name.
     */
    private void answer(String[] names, int[] results) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedBeforeOrInTheAnswerReachesOnPermissionGranted() {
        // With nothing held yet, the util must start a request, which the answer then grants.
        HGPermissionUtil.getInstance().request(activity, new String[]{STORAGE}, record);
        answer(new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("granted"), calls);

        calls.clear();
        // Once the application holds the permission, request answers at once, so no answer call is
        // needed.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        HGPermissionUtil.getInstance().request(activity, new String[]{STORAGE}, record);
        assertEquals(Arrays.asList("granted"), calls);
    }

    @Test
    public void deniedNamesTheGrantedPartThenTheDenied() {
        HGPermissionUtil.getInstance().request(activity, new String[]{STORAGE, CAMERA}, record);
        // STORAGE is granted and CAMERA denied with no rationale: the partial grant is reported
        // first, then the denial.
        answer(new String[]{STORAGE, CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("granted [" + STORAGE + "]", "denied [" + CAMERA + "]"), calls);

        // A cancelled request answers with no names: everything asked for is denied.
        calls.clear();
        HGPermissionUtil.getInstance().request(activity, new String[]{STORAGE}, record);
        // With no names the lookup finds nothing, so STORAGE lands in denied and no partial grant
        // is reported.
        answer(new String[0], new int[0]);
        assertEquals(Arrays.asList("denied [" + STORAGE + "]"), calls);
    }

    @Test
    public void deniedWithRationaleReachesOnRationalShow() {
        // This makes the rationale check true for STORAGE, so its denial goes to onRationalShow
        // alone.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        HGPermissionUtil.getInstance().request(activity, new String[]{STORAGE}, record);
        answer(new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("rational [" + STORAGE + "]"), calls);
    }
}

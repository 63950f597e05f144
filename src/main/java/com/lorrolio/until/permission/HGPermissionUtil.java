/*
 * Requests runtime permissions for an activity through a headless fragment, so the system's answer
 * reaches this util even though the activity does not override onRequestPermissionsResult. Each
 * request ends in exactly one of onPermissionGranted(), onRationalShow or onPermissionDenied;
 * onPermissionGranted(String...) only comes before one of the last two, naming the granted part.
 */
package com.lorrolio.until.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HGPermissionUtil {
    private static final String FRAGMENT_TAG = "hg_permission_fragment";
    private static final int REQUEST_CODE = 1001;

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still build one
     * object.
     */
    private static HGPermissionUtil instance;

    public static synchronized HGPermissionUtil getInstance() {
        if (instance == null) {
            instance = new HGPermissionUtil();
        }
        return instance;
    }

    /**
     * Each requested permission is checked first; if all are already held, the callback fires
     * synchronously with no fragment and no system dialog. An empty array counts as all granted.
     */
    public void request(Activity activity, String[] permissions, HGPermissionResultCallBack callBack) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callBack.onPermissionGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callBack = callBack;
        // commitNow attaches the fragment before requestPermissions runs, because
        // requestPermissions on a fragment with no host throws; swapping these two steps would
        // break every request.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * A headless fragment is added for each request and holds its own permissions and callback; it
     * removes itself once the answer arrives.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        HGPermissionResultCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            // Ignores other request codes and any second delivery, since callBack is cleared after
            // the first answer.
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            // Results are matched by name rather than by position, so an answer in another order,
            // or one shorter than the request, still maps each permission correctly.
            List<String> answered = Arrays.asList(names);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> rational = new ArrayList<>();
            for (String permission : permissions) {
                // A permission the answer leaves out, as when the request is cancelled, is denied.
                int index = answered.indexOf(permission);
                if (index >= 0 && index < grantResults.length
                        && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else if (shouldShowRequestPermissionRationale(permission)) {
                    rational.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // The callback is copied and the field nulled before anything is reported, so a
            // repeated result cannot report twice.
            HGPermissionResultCallBack result = callBack;
            callBack = null;
            // commitAllowingStateLoss lets the removal go ahead even after the activity has saved
            // its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty() && rational.isEmpty()) {
                result.onPermissionGranted();
                return;
            }
            // A partial grant is reported first; then rational wins over denied. With one
            // permission of each, only onRationalShow fires and the denied name is never reported.
            if (!granted.isEmpty()) {
                result.onPermissionGranted(granted.toArray(new String[0]));
            }
            if (!rational.isEmpty()) {
                result.onRationalShow(rational.toArray(new String[0]));
            } else {
                result.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}

/*
 * Finds the launcher activity by class name from the package's launch intent, runs it through its
 * full startup lifecycle, then prints the visible text of the dialog window if one is showing,
 * otherwise of the activity window. Nothing is asserted, so the test fails only on an exception,
 * such as a missing launch intent.
 */
package com.lorrolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here: the manifest's application, then the activity
 * of its MAIN/LAUNCHER intent; prints the showing screen and its text.
 * Run with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once if the launcher component is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main-looper tasks already due, so work posted during startup is on screen
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        // The latest dialog may already be dismissed, so isShowing decides which window is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = activity.getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            screen = dialog.getWindow().getDecorView();
        }
        print(screen);
    }

    /**
     * Walks the tree depth first. Buttons extend TextView, so their labels print too; visibility
     * is checked for each view alone, so text inside a hidden parent still prints.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * A plain splash screen showing the app name; it then opens MainActivity and finishes.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorrolio.main.MainActivity;
import com.szyy.ddddnearme.gamecenter.R;

public class HGSplashPortrait extends Activity {
    /**
     * Delay in milliseconds before leaving the splash; the splash test advances the main looper by
     * one second to reach it.
     */
    private static final long SPLASH_TIME = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_layout_splash);
        // Posting to the main looper keeps the switch on the UI thread after the layout is set;
        // nothing cancels the post, so it still runs if the activity closes first.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                tiaozhuan();
            }
        }, SPLASH_TIME);
    }

    private void tiaozhuan() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so back from MainActivity does not return
        // here.
        finish();
    }
}

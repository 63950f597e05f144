/*
 * Runs LORROLIO.onInit once when the application process starts, before any activity is created.
 */
package com.lorrolio.main;

import android.app.Application;

import com.lorrolio.until.LORROLIO;

public class myapplication extends Application {
    private static final String TAG = "PayDemoApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        /**初始化应用信息，不可删除*/
        LORROLIO.onInit(this);
    }
}

/*
 * Keeps the consent flag in the app's SharedPreferences, so it outlives the process. The setter
 * and the getter share one key.
 */
package com.lorrolio.protocol;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedInfoService {
    private static final String PREFS_NAME = "hg_shared_info";
    private static final String KEY_AGREE_PROTOCOL = "is_agree_protocol";

    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The system already keeps one SharedPreferences per name, so each call wraps it afresh.
     */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}

/*
 * Shows the user service agreement in a scrolling page; back returns to the caller.
 */
package com.lorrolio.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.szyy.ddddnearme.gamecenter.R;

public class TermsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_layout_page);
        ((TextView) findViewById(R.id.pageTitle)).setText(R.string.terms_title);
        ((TextView) findViewById(R.id.pageText)).setText(getString(R.string.terms_text, getString(R.string.app_name)));
    }
}

/*
 * Acts as a launch gate ahead of the splash screen. If SharedInfoService has no stored agreement,
 * the consent dialog is shown. Pressing OK there requests external-storage write permission and
 * then moves on to HGSplashPortrait, while Exit ends the process. With an agreement already
 * stored, the activity goes straight to the splash. Every permission outcome except the
 * named-granted variant leads to the same navigation, so a denial never blocks the game.
 */
package com.lorrolio.protocol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrolio.until.ad.HGSplashPortrait;
import com.lorrolio.until.permission.HGPermissionResultCallBack;
import com.lorrolio.until.permission.HGPermissionUtil;

public class HGPreActivity extends Activity {

    /**
     * Kept as a field because the dialog's own callback must dismiss it.
     */
    HGPreDlg hgPreDlg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDlg();
    }

    private void initDlg(){
        // The agreement flag is written by HGPreDlg's OK button, so after one acceptance later
        // launches skip the dialog.
        if (!SharedInfoService.getInstance(this).getIsAgreeProtocol()) {
            hgPreDlg = new HGPreDlg(HGPreActivity.this, new HGXieyiCallback() {
                @Override
                public void onOk() {
                    hgPreDlg.dismiss();
                    quanxian();
                }

                @Override
                public void onBtnExit() {
                    finish();
                    System.exit(0);
                }
            });
            hgPreDlg.show();
        } else {
            tiaozhuan();
        }
    }

    private void tiaozhuan(){
        Intent intent = new Intent();
        intent.setClass(this, HGSplashPortrait.class);
        startActivity(intent);
        // Finishing here keeps this gate out of the back stack, so leaving the splash screen does
        // not return to it.
        HGPreActivity.this.finish();
    }

    private void quanxian(){
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The callbacks only navigate or collect names; none of them re-requests the permission.
        HGPermissionUtil.getInstance().request(HGPreActivity.this, permissions,
                new HGPermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        tiaozhuan();
                    }
                    @Override
                    public void onPermissionGranted(String... names) {
                        StringBuilder sb = new StringBuilder();
                        for (String str : names) {
                            // The text after the last dot is kept, e.g.
                            // android.permission.WRITE_EXTERNAL_STORAGE gives
                            // WRITE_EXTERNAL_STORAGE; a name with no dot is kept whole, because
                            // lastIndexOf returns -1.
                            String simpleName = str.substring(str.lastIndexOf(".") + 1);
                            sb.append(simpleName).append(" ");
                        }
                    }
                    @Override
                    public void onPermissionDenied(String... names) {
                        StringBuilder sb = new StringBuilder();
                        for (String str : names) {
                            String simpleName = str.substring(str.lastIndexOf(".") + 1);
                            sb.append(simpleName).append(" ");
                        }
                        // Denial still proceeds to the splash, so the app runs without the
                        // permission.
                        tiaozhuan();
                    }

                    @Override
                    public void onRationalShow(String... names) {
                        StringBuilder sb = new StringBuilder();
                        for (String str : names) {
                            String simpleName = str.substring(str.lastIndexOf(".") + 1);
                            sb.append(simpleName).append(" ");
                        }
                        tiaozhuan();
                    }
                });
    }

    private void initQX(){
    }
}

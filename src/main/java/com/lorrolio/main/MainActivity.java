/*
 * Hosts the Unity player and bridges it to LORROLIO. Lifecycle events are forwarded to LORROLIO, and the
 * back key is routed through LORROLIO's exit flow. The static ReceiveUnityMsg turns string commands
 * into rewarded videos, interstitials, the consent pages or a hand-off to GameCenterSDK. The
 * static context and exeAd fields are set in onCreate and shared by all the static methods, so
 * those methods need an activity to have been created first. A rewarded video reports back only
 * when it plays to completion, by sending its own key through sendUnityMessage.
 */
package com.lorrolio.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.lorrolio.protocol.PrivacyPolicyActivity;
import com.lorrolio.protocol.TermsActivity;
import com.lorrolio.until.HGExeAd;
import com.lorrolio.until.HGExitCallback;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.until.ad.HGMovie;
import com.lorrolio.until.ad.HGMovieCallback;
import com.nearme.game.sdk.GameCenterSDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    private static final String connecterName = "AndroidSdk";
    private static final String methodName = "ReceiveAndroidMsg";
    /**
     * Assigned in onCreate and read by every static method. It holds the most recently created
     * instance, so a command arriving before onCreate would find it null.
     */
    private static Activity context;


    /**
     * Created and initialised in onCreate on the activity's thread; the show_prop and show_result
     * commands use it.
     */
    static HGExeAd exeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LORROLIO.sdkCreate(this);
        exeAd = new HGExeAd();
        exeAd.init(this, 5);

    }


    @Override
    protected void onResume() {
        super.onResume();
        LORROLIO.sdkResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LORROLIO.sdkPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default handling never finishes the activity;
        // LORROLIO's exit flow decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("------", "exit");
            LORROLIO.sdkExit(context, new HGExitCallback() {
                @Override
                public void onExitSuccess() {
                    // On a confirmed exit the activity is finished and System.exit(0) ends the
                    // whole process, Unity player included.
                    context.finish();
                    System.exit(0);
                }

                // A failed or declined exit does nothing, so the game simply keeps running.
                @Override
                public void onExitFail() {

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches on exact, case-sensitive matches; message must be non-null, and an unrecognised
     * message is ignored. The five ad_ keys all start a rewarded video. For example, ad_revive
     * plays a video, and once it completes, ad_revive is sent to AndroidSdk.ReceiveAndroidMsg.
     */
    public static void ReceiveUnityMsg(final String message, final String param) {
        if (message.equals("ad_divine")) {
            doVideo(message);
        } else if (message.equals("ad_change")) {
            doVideo(message);
        } else if (message.equals("ad_anther")) {
            doVideo(message);
        } else if (message.equals("ad_getall")) {
            doVideo(message);
        } else if (message.equals("ad_revive")) {
            doVideo(message);
        } else if (message.equals("privacy")) {
            // privacy and agreement open the same two pages that HGPreDlg links from its consent
            // text.
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            context.startActivity(intent);
        } else if (message.equals("agreement")) {
            Intent intent = new Intent(context, TermsActivity.class);
            context.startActivity(intent);
        } else if (message.equals("show_prop")) {
            // show_prop and show_result behave identically: each posts exeAd.loadInter to the UI
            // thread, as the video and moregame commands also do.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exeAd.loadInter();
                }
            });
        } else if (message.equals("show_result")) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exeAd.loadInter();
                }
            });
        } else if (message.equals("show_adicon")) {
            // no action
        } else if (message.equals("hide_adicon")) {
            // no action
        } else if(message.equals("moregame")) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameCenterSDK.getInstance().jumpLeisureSubject();
                }
            });
        }
    }

    /**
     * A fresh HGMovie is built on the UI thread for every request, so each video has its own
     * callback that captures the key it was started with.
     */
    private static void doVideo(final String key) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HGMovie movie = new HGMovie();
                movie.create(context, new HGMovieCallback() {
                    @Override
                    public void onAdSuccess() {

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onVideoPlayError() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    // Only completion produces a reply. Load failure, play error, click or close
                    // without completion send nothing, so the Unity side hears nothing in those
                    // cases.
                    @Override
                    public void onVideoPlayComplete() {
                        // Each of the five ad keys is echoed back unchanged as the message
                        // payload.
                        switch (key) {
                            case "ad_divine":
                                sendUnityMessage(connecterName, methodName, key);
                                break;
                            case "ad_revive":
                                sendUnityMessage(connecterName, methodName, key);
                                break;
                            case "ad_getall":
                                sendUnityMessage(connecterName, methodName, key);
                                break;
                            case "ad_change":
                                sendUnityMessage(connecterName, methodName, key);
                                break;
                            case "ad_anther":
                                sendUnityMessage(connecterName, methodName, key);
                                break;
                        }
                    }

                    @Override
                    public void onVideoPlayClose() {

                    }

                    @Override
                    public void onLandingPageOpen() {

                    }

                    @Override
                    public void onLandingPageClose() {

                    }
                });
            }
        });
    }

    private static void sendUnityMessage(String gameObject, String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}

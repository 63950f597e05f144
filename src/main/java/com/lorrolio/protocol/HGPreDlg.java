/*
 * Shows a full-screen consent dialog that cannot be dismissed by the back key or by touching
 * outside, so the user must press one of its two buttons. Its text names the app and contains two
 * titles, styled as links, that open TermsActivity and PrivacyPolicyActivity. OK first stores the
 * agreement in SharedInfoService and then calls the callback's onOk; Exit only calls onBtnExit.
 * The two-argument constructor is the one that sets the callback the buttons call.
 */
package com.lorrolio.protocol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.szyy.ddddnearme.gamecenter.R;

public class HGPreDlg extends Dialog {

    /**
     * An Activity rather than a plain Context, because it is used both to start the linked pages
     * and to read the app name.
     */
    private Activity context;

    private HGXieyiCallback hgXieyiCallback;

    Button btnOk;
    Button btnExit;
    TextView txtContent;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyevent) {
        // Consuming back for both key down and key up stops the dialog from being cancelled this
        // way; together with setCanceledOnTouchOutside(false), only the buttons can close it.
        if(keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK ){
            return true;
        }
        return super.dispatchKeyEvent(keyevent);
    }

    public HGPreDlg(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public HGPreDlg(Activity context, HGXieyiCallback hgXieyiCallback) {
        super(context, R.style.dialog);
        this.context = context;
        this.hgXieyiCallback = hgXieyiCallback;
    }
    public interface OnClickListener{
        void onOkClick(Dialog dialog);
        void onExitClick(Dialog dialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        setContentView(R.layout.hg_layout_pre_new);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the callback runs, so it is stored even though the
                // callback dismisses the dialog and moves on.
                exeSaveAgree();
                hgXieyiCallback.onOk();
            }
        });
        btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hgXieyiCallback.onBtnExit();
            }
        });
        txtContent = findViewById(R.id.txtContent);
        // Both bracketed titles below appear in this literal, so the indexOf searches always find
        // them.
        String str = "欢迎您进入《" + context.getString(R.string.app_name) + "》，我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，请仔细阅读我们的《用户服务协议》和《隐私保护指引》。通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。点击\"确定\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。";
        int termsStart = str.indexOf("《用户服务协议》");
        // Each bracketed title is 8 characters, brackets included, so start + 8 is the exclusive
        // end just past the closing bracket. For example, a title found at index 60 gives a span
        // from 60 to 68.
        int termsEnd = termsStart + 8;
        int privacyStart = str.indexOf("《隐私保护指引》");
        int privacyEnd = privacyStart + 8;
        SpannableString spannableString = new SpannableString(str);
        // The colour and click spans share the same ranges; SPAN_EXCLUSIVE_INCLUSIVE would stretch
        // a span over text inserted at its end, but not at its start.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2a90d8"));
        spannableString.setSpan(foregroundColorSpan,termsStart,termsEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#2a90d8"));
        spannableString.setSpan(foregroundColorSpan1,privacyStart,privacyEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The first title opens the terms page and the second opens the privacy page, both from
        // the hosting activity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, TermsActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Clearing the underline leaves the link marked only by the colour span.
                ds.setUnderlineText(false);
            }
        }, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //把高亮颜色去除
        txtContent.setHighlightColor(Color.TRANSPARENT);
        //把超链接的点击事件加进去
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setText(spannableString);
    }

    private void exeSaveAgree(){
        // This is the flag HGPreActivity checks to decide whether to show the dialog at all.
        SharedInfoService.getInstance(context).setIsAgreeProtocol(true);
    }

    //##################################隐藏安卓虚拟按键##################################
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // Hides both the status and navigation bars, and lets the layout extend underneath them.
        // IMMERSIVE_STICKY lets the bars reappear briefly on an edge swipe and then hide again on
        // their own.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }
    //#################################################################################
}

/*
 * Builds its consent layout in code rather than from a layout resource: a title, a message whose
 * two bracketed names can be tapped as links, and agree and decline buttons. Each link opens
 * UserPrivacyPolicyActivity with the document address as the "url" extra, so the user can read the
 * terms and then return to this screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

/**
 * First-run screen: asks for consent to the user agreement and privacy policy (both readable in
 * UserPrivacyPolicyActivity). Agreeing stores authorityInt 1 and isDialog false, the flags
 * MyApplication reads at start, runs the deferred initApp() and opens MainActivity2. Declining
 * (or pressing back) closes the app and keeps firstEnter true, so the next start asks again.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp, so their visual size varies with screen
        // density.
        root.setPadding(60, 60, 60, 60);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("用户协议和隐私政策");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        appendLink(text, "《用户协议》", WebViewInterface.user_agreement_url);
        text.append("和");
        appendLink(text, "《隐私政策》", WebViewInterface.user_hide_protocol_url);
        text.append("后开始使用。");
        TextView message = new TextView(this);
        message.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would never receive
        // taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(0, 40, 0, 40);
        root.addView(message);

        Button agree = new Button(this);
        agree.setText("同意");
        agree.setOnClickListener(v -> agree());
        root.addView(agree);
        Button disagree = new Button(this);
        disagree.setText("不同意");
        // Declining goes through onBackPressed, so both ways out store the same flag.
        disagree.setOnClickListener(v -> onBackPressed());
        root.addView(disagree);
        setContentView(root);
    }

    private void appendLink(SpannableStringBuilder text, String label, final String url) {
        // The span starts at the length taken before appending, so it covers exactly the label;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(GuideActivity.this, UserPrivacyPolicyActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBackPressed() {
        SPUtils.saveBoolean(this, "firstEnter", true);
        finish();
    }

    private void agree() {
        SPUtils.saveInt(this, "authorityInt", 1);
        SPUtils.saveBoolean(this, "isDialog", false);
        // The flags are written before initApp runs and before MainActivity2 starts; finish
        // removes this screen, so pressing back on the main screen does not return here.
        MyApplication.getInstance().initApp();
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}

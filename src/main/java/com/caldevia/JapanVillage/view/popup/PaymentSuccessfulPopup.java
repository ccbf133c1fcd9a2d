/*
 * Bottom sheet that invites the user to follow an official account. The copy button closes the
 * sheet, copies the account id to the clipboard and opens WeChat, toasting if WeChat is missing;
 * the close icon only closes. The body text is built from HTML so that part of it renders in red.
 * The copy-and-launch steps match OpenClassPopup's, apart from the string passed.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;

import es.dmoral.toasty.Toasty;

/**
 *@action 自定义提示弹窗
 */
public class PaymentSuccessfulPopup extends BottomPopupView {
    private Context context;
    private String userId;


    public PaymentSuccessfulPopup(Context context,String userId) {
        super(context);
        this.context=context;
        this.userId=userId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_close = findViewById(R.id.iv_close);
        Button btn_copy = findViewById(R.id.btn_copy);
        ImageView iv_qr_code = findViewById(R.id.iv_qr_code);
        TextView tv_content = findViewById(R.id.tv_content);

        // The button label and the string passed to getWechatApi carry the same account id, so
        // change them together.
        btn_copy.setText("复制公众号：sampleaccount");

        // Html.fromHtml turns the font tag into a color span, so only the phrase inside the tag is
        // drawn in #FF434E and the text on either side keeps the view's color.
        tv_content.setText(Html.fromHtml( "关注公众号，加入日语知识互动社群<font color='"+"#FF434E'>外教课、学习资料大礼包</font>"+"等你来拿！"));

        btn_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the copy and launch, which rely only on the stored
                // context.
                dismiss();
                getWechatApi("sampleaccount");
            }
        });


        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }



    /*
             获取WeChat公众号
         */
    private void getWechatApi(String WechatName) {
        try {
            // A null context returns before anything happens, skipping both the clipboard copy and
            // the launch.
            if (context == null) { return; }
            copy(WechatName);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // This explicit component needs NEW_TASK when the context is not an Activity. A
            // missing WeChat install surfaces as ActivityNotFoundException, which becomes the
            // not-installed toast.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasty.normal(context, "检查到您手机没有安装微信，请安装后使用该功能").show();
        }
    }


    /*
            复制微信
         */
    private void copy(String copyStr) {
        // Errors here are printed and swallowed, so the launch in getWechatApi still runs after a
        // failed copy.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //返回一个可本地存储的数据结构
            //使用 setPrimaryClip 方法进行复制
            ClipData tData = ClipData.newPlainText("Label", copyStr);
            clipboardManager.setPrimaryClip(tData);
            Toasty.normal(context,"公众号复制成功，快去关注吧！").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_payment_successful;
    }
}

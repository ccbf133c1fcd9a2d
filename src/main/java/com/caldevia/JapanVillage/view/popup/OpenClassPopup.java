/*
 * Bottom sheet that points the user to a WeChat official account and offers three ways out. The
 * copy button closes the sheet, puts the account name on the clipboard, and then tries to open
 * WeChat, showing a toast if it is missing. The reminders text stores a per-user marker in the
 * ACache store named "OpenClassPopup" before closing. The close icon only closes. The title is a
 * spannable string in which the quoted account name is colored.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.ACache;

import es.dmoral.toasty.Toasty;

public class OpenClassPopup extends BottomPopupView {
    private Context context;
    /**
     * Key for the reminder marker, so each user id gets its own cache entry.
     */
    private String userId;

    public OpenClassPopup(Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
    }



    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_close = findViewById(R.id.iv_close);
        Button btn_copy=findViewById(R.id.btn_copy);
        TextView tv_reminders=findViewById(R.id.tv_reminders);
        TextView tv_title=findViewById(R.id.tv_title);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span set below uses end-exclusive offsets 5 to 11. In this text they cover the six
        // characters inside the quotes, so the quote marks themselves keep the default color;
        // editing the text means recounting these offsets.
        spannableStringBuilder.append("微信搜索“示例学习平台”，关注公众号");
        // 高亮引号中的公众号名称
        spannableStringBuilder.setSpan(new ClickableSpan() {
            // ClickableSpan is used only for its drawing hook. Its click does nothing, and
            // updateDrawState swaps the color and drops the underline that link spans draw by
            // default.
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_FD5656));
                ds.setUnderlineText(false);
            }
        }, 5, 11, 0);

        // LinkMovementMethod lets the TextView route touches to its ClickableSpans. SPANNABLE
        // keeps the span attached when the text is set.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_title.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first. getWechatApi then works only with the
                // constructor's context, not with this popup's views.
                dismiss();
                getWechatApi("示例学习平台");
            }
        });

        tv_reminders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping again simply overwrites the same entry with the same marker string.
                ACache.get(getContext(),"OpenClassPopup").put(userId, "OpenClass");
                dismiss();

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
        // The null check sits inside the try, and returning there skips both the clipboard copy
        // and the launch.
        try {
            if (context == null) {
                return;
            }
            copy(WechatName);
            // This explicit intent targets WeChat's launcher activity. NEW_TASK is needed because
            // the context may not be an Activity. If that activity is absent, startActivity throws
            // ActivityNotFoundException, which triggers the not-installed toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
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
        // Any failure while copying is printed and swallowed. The caller then still goes on to
        // launch WeChat even though nothing was copied.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //返回一个可本地存储的数据结构
            //使用 setPrimaryClip 方法进行复制
            ClipData tData = ClipData.newPlainText("Label", copyStr);
            clipboardManager.setPrimaryClip(tData);
            Toasty.normal(context, "公众号复制成功，快去关注吧！").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.open_class_popup;
    }
}

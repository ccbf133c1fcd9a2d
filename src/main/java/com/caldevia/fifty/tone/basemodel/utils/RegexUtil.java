/*
 * Static input checks, plus a dialog that sends the user to this app's system settings page after
 * a permission is refused. The checks keep no state, and the dialog's button listener holds the
 * given Context until it is clicked.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 校验与权限引导
 */
public class RegexUtil {

    /**
     * 是否含有中文
     */
    public static boolean checkChinese(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The range covers the basic CJK ideograph block; find() is true as soon as one character
        // falls in it, e.g. for "abc中".
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /**
     * 邮箱格式
     */
    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email.trim());
    }

    /**
     * 权限被拒后提示去设置里打开。A null context, or an Activity that is finishing, shows nothing.
     */
    public static void showPermissionGuideDialog(final Context context, String msg) {
        // Showing a dialog on a finishing Activity can throw, so that case returns early.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(msg + "，请在设置中打开")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        // Starting an activity from a context that is not an Activity, such as the
                        // Application, requires FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}

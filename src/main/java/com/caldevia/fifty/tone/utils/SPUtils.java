/*
 * Reads and writes config values in the private "config" preferences file, and shows a dialog
 * holding a QR code for requesting permission. Every getter returns the default for a null
 * context, and every save does nothing then. Saves use apply, so they are written asynchronously.
 * getPermission reads from SharedPreferencesUtil's share_data file instead.
 */
package com.caldevia.fifty.tone.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;

/**
 * 配置数据（Experience、AccountCount 等），与 App 的 SPUtils 同一个 config 文件
 */
public class SPUtils {

    public static final String FILE_NAME = "config";

    /**
     * Called on each access. Android returns the same SharedPreferences instance for a given file
     * name.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context != null) {
            getSp(context).edit().putBoolean(key, value).apply();
        }
    }

    public static int getInt(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return getSp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        if (context != null) {
            getSp(context).edit().putInt(key, value).apply();
        }
    }

    /**
     * 仓鼠模式等的使用权限，"1" 为有权限；与 App 的 Tool.getPermission 读同一个值
     */
    public static String getPermission(Context context) {
        // Reads the share_data file, not this class's config file, and returns "0" when the key is
        // missing.
        return SharedPreferencesUtil.getString(context, "permission", "0");
    }

    /**
     * 弹出申请权限的二维码（type 1：扫码添加老师开通）。
     * A null context, a finishing Activity or an empty url shows nothing.
     */
    public static void popCodeDialog(Context context, int type, String qrCodeUrl) {
        // Showing a Dialog on a finishing Activity can throw a window token error, so the method
        // returns before building anything.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (qrCodeUrl == null || qrCodeUrl.length() == 0) {
            return;
        }
        // The dialog content is built in code: a white vertical column padded by 20 dp that holds
        // the hint text above a 200 dp square image.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = SystemUtils.dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xFFFFFFFF);

        TextView title = new TextView(context);
        title.setText("长按识别二维码，添加老师开通");
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        ImageView code = new ImageView(context);
        int size = SystemUtils.dip2px(context, 200);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.topMargin = SystemUtils.dip2px(context, 12);
        layout.addView(code, params);
        // Glide loads the QR image asynchronously, so the dialog can appear before the image does.
        Glide.with(context).load(qrCodeUrl).into(code);

        Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        // WRAP_CONTENT lets the dialog size itself to the column rather than to the window.
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}

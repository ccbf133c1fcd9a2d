/*
 * Builds loading dialogs from the loading_dialog layout. Each factory inflates it, finds the
 * container, image and message views, sets the message, and puts the container into a Dialog that
 * the back key can cancel but a touch outside cannot. They differ in how the image moves and how
 * the dialog is styled. create and createGray load an animated asset through Glide, while create2
 * runs a view animation instead. createGray also uses white text and another dialog style. None
 * calls show(), so the caller decides when to display and dismiss the dialog.
 */
package com.caldevia.word.scene.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.word.scene.R;

/**
 * Each factory builds a new dialog and returns it; none is kept here, so a dialog does not outlive
 * the caller that holds it.
 */
public class ProgressDialogUtil {

    public static Dialog create(Context context, String msg) {
        // 得到LayoutInflater用于前面定义的Layout
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with a null root, so the XML root's layout params are not applied; the
        // MATCH_PARENT params passed to setContentView below take their place.
        View tipDialog = li.inflate(R.layout.loading_dialog, null);

        LinearLayout layout = tipDialog.findViewById(R.id.dialog_view);
        ImageView img = tipDialog.findViewById(R.id.img);
        TextView tipText = tipDialog.findViewById(R.id.tipTextView);

        if(context != null) {
            // The placeholder is drawn until the GIF asset has loaded, and centerCrop scales it to
            // fill the image view.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.jiazai_tuzi);

            Glide.with(context).load("file:///android_asset/ep/tuzipao.gif").apply(options).into(img);
        }

        tipText.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        // The two flags split the cases: the back key cancels the dialog, but taps outside it do
        // not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // 定义Dialog布局和参数
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        return loadingDialog;
    }

    public static Dialog create2(Context context, String msg) {
        // 得到LayoutInflater用于前面定义的Layout
        LayoutInflater li = LayoutInflater.from(context);
        View tipDialog = li.inflate(R.layout.loading_dialog, null);

        LinearLayout layout = tipDialog.findViewById(R.id.dialog_view);
        ImageView img = tipDialog.findViewById(R.id.img);
        TextView tipText = tipDialog.findViewById(R.id.tipTextView);

        // Unlike create, no Glide load happens: the image keeps the drawable the layout gives it,
        // and the animation resource moves it.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anima);

        img.startAnimation(hyperspaceJumpAnimation);

        tipText.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // 定义Dialog布局和参数
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        return loadingDialog;
    }

    public static Dialog createGray(Context context, String msg) {
        try {
            // 得到LayoutInflater用于前面定义的Layout
            LayoutInflater li = LayoutInflater.from(context);
            View tipDialog = li.inflate(R.layout.loading_dialog, null);

            LinearLayout layout = tipDialog.findViewById(R.id.dialog_view);
            ImageView img = tipDialog.findViewById(R.id.img);
            TextView tipText = tipDialog.findViewById(R.id.tipTextView);
            // Only this factory recolours the message, here to white.
            tipText.setTextColor(Color.parseColor("#ffffff"));

            if(context != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.jiazai_tuzi);

                Glide.with(context).load("file:///android_asset/ep/tuzipao.gif").apply(options).into(img);
            }

            tipText.setText(msg);

            // Uses style_dialog instead of the loading_dialog style the other two factories use.
            Dialog loadingDialog = new Dialog(context, R.style.style_dialog);

            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);

            // 定义Dialog布局和参数
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return loadingDialog;
        }catch (Exception e){
            // Any exception during inflation, view lookup or dialog setup is swallowed and null is
            // returned, so callers must check for null before calling show().
            return null;
        }
    }
}

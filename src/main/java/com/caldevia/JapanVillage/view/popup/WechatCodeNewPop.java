/*
 * Shows a centered popup that loads an image from a URL into the QR ImageView. default_headpic is
 * used as both the placeholder and the error image. A long press on the image calls the caller's
 * callback with the value 1. The onShow and onDismiss overrides only call the superclass.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

public class WechatCodeNewPop extends CenterPopupView {

    private Context activity;
    private String imgUrl ;
    private OnclickCallBack onclickInterface;

    public WechatCodeNewPop(Context context, String ImgUrl, OnclickCallBack onClickInterface) {
        super(context);
        activity = context;
        imgUrl = ImgUrl;
        onclickInterface = onClickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView ivQr = findViewById(R.id.img_qr);
        // Loading runs through the app's Glide helper, so the image appears on its own after the
        // popup is shown.
        GlideLoadUtil.getInstance().glideLoad(activity, imgUrl, ivQr
                , R.mipmap.default_headpic, R.mipmap.default_headpic);
        ivQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onclickInterface.onClick(1);

                // Returning true consumes the long press, so no normal click is delivered after
                // it.
                return true;
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.pop_code_wechat_r_n;
    }

}

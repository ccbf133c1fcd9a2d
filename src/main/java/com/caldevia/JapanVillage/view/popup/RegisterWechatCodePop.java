/*
 * Centered popup that shows a QR image loaded from a URL, with a close icon and a contact button.
 * The contact button reports 1 through the OnclickCallBack given at construction, then dismisses.
 * The image is loaded in onCreate, so the URL passed to the constructor is the one shown.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

/**
 * @action 联系客服微信
 */
public class RegisterWechatCodePop extends CenterPopupView {

    /**
     * Despite its name, this holds any Context; it is handed to the image loader.
     */
    private Context activity;

    private String imgUrl;

    private OnclickCallBack onclickInterface;

    public RegisterWechatCodePop(Context activity, String imgUrl, OnclickCallBack onclickInterface) {
        super(activity);
        this.activity = activity;
        this.imgUrl = imgUrl;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ptc_close = findViewById(R.id.ptc_close);
        ImageView imgQr = findViewById(R.id.img_qr);
        // The same default_headpic resource is passed for both trailing arguments of the loader
        // call.
        GlideLoadUtil.getInstance().glideLoad(activity, imgUrl, imgQr, R.mipmap.default_headpic, R.mipmap.default_headpic);
        ptc_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The contact button is looked up inline rather than held in a local, since only its
        // listener is needed.
        findViewById(R.id.btn_contact).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 1 is the only value sent; it goes out before dismiss.
                onclickInterface.onClick(1);
                dismiss();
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
        return R.layout.pop_code_wechat_r;
    }
}

/*
 * Shows a bottom popup with a group QR code image loaded from groupQRCode, a close icon and an add
 * button. The add button passes code 1 and the appletsPath field to the caller's callback, then
 * dismisses the popup.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

public class FamousTeacDetailPopup extends BottomPopupView {
    private Context context;
    private String appletsPath;
    private String groupQRCode;                      //二维码
    private OnclickInterface onclickInterface;



    public FamousTeacDetailPopup(Context context, String groupQRCode, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.appletsPath=appletsPath;
        this.groupQRCode=groupQRCode;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        //找控件
        ImageView pods_img=findViewById(R.id.pods_img);                 //二维码
        ImageView iv_close=findViewById(R.id.iv_close);                 //关闭
        TextView pods_add=findViewById(R.id.pods_add);

        // The QR code is loaded with the context given at construction, and the same colour
        // resource is passed for both trailing arguments.
        GlideLoadUtil.getInstance().glideLoad(context,groupQRCode,pods_img,R.color.color_d2d1d5,R.color.color_d2d1d5);

        //点击关闭弹框
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //去添加到小程序
        pods_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and is called without a null check, so the
                // caller must supply one.
                onclickInterface.onClick(1,appletsPath);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_order_detail_success;
    }

    public interface OnclickInterface {
        void onClick(int position,String pagepath);

    }
}

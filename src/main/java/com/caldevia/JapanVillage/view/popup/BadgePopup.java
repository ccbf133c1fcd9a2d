/*
 * Shows one badge's details in a centered popup: the lesson count it needs, its image, and a
 * button whose look and action depend on whether the badge is already earned. For an earned badge
 * the button reports 1 to the caller and closes the popup. Otherwise the button does nothing, and
 * only the close icon dismisses the popup.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.BadgeBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

public class BadgePopup extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private Activity activity;
    private BadgeBean.DataBean.BadgesBean badgesBean;
    public BadgePopup(Activity activity, BadgeBean.DataBean.BadgesBean badgesBean, OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
        this.onclickInterface=onclickInterface;
        this.badgesBean=badgesBean;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Without an activity there is no context for loading the image, so the content is left
        // unset.
        if (activity==null)return;
        ImageView pbImg=findViewById(R.id.pb_img);
        TextView pbRemark=findViewById(R.id.pb_remark);
        TextView pbBtn=findViewById(R.id.pb_btn);
        ImageView pbClose=findViewById(R.id.pb_close);
        // The consumed lesson count is wrapped in a font tag, so Html.fromHtml colours just that
        // number within the sentence.
        pbRemark.setText(Html.fromHtml("累计学习消耗"+
                "<font color='#FD5656'>"+badgesBean.getConsumeLesson()+"</font>" +"VIP学点可获得此徽章"));
        // Any exception from image loading is caught and printed, so the text and button below are
        // still filled.
        try {
            GlideLoadUtil.getInstance().glideLoad(activity,badgesBean.getBadgeImgUrl(),
                    pbImg,R.drawable.bg_badge_grey,R.drawable.bg_badge_grey);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The earned flag is read once and reused by the button listener, so later changes to the
        // bean do not change what the button does.
        boolean isGeted = badgesBean.isIsGeted();
       if (isGeted){
           pbBtn.setBackgroundResource(R.drawable.fd5656_bg_red);
           pbBtn.setText("晒一晒");
       }else {
           pbBtn.setBackgroundResource(R.drawable.d2d1d5_bg_grey);
           pbBtn.setText("未获得");
       }



        pbClose.setOnClickListener(view -> {
            dismiss();
        });
        pbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an unearned badge are ignored. For an earned one the caller is notified
                // before the popup is dismissed.
                if (isGeted){
                    onclickInterface.onClick(1);
                    dismiss();
                }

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
        return R.layout.pop_badge;
    }

    public interface OnclickInterface {
        void onClick(int position);
    }



}

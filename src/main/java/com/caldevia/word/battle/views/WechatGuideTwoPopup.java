/*
 * Shows a centered XPopup dialog whose description and three icon-and-label slots are chosen by
 * the type string given to the constructor, with a close button and an add button. onCreate
 * inflates popup_wechat_guide_two from the comm module's R, fills the slots in one switch on type,
 * and then wires both buttons. Close dismisses the dialog and stores the current time in
 * SharedPreferencesUtil under "WechatGuide_Time". Add passes the same type string back to the
 * caller's OnclickInterface and then dismisses.
 */
package com.caldevia.word.battle.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.comm.module.R;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;

public class WechatGuideTwoPopup extends CenterPopupView {
    private Context context;
    /**
     * Package-private and read in onCreate and in the add handler. It must not be null, because a
     * Java switch on a null String throws NullPointerException.
     */
    String type;

    public WechatGuideTwoPopup(Context context, String type, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.type = type;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wechat_guide_two;
    }

    /**
     * Declared after the constructor that assigns it. Only the add button uses it, so a null here
     * fails only when that button is tapped.
     */
    private OnclickInterface onclickInterface;

    public interface OnclickInterface {
        public void onClick(String type);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Resource ids resolve against com.caldevia.comm.module.R, not the app's own R. The layout
        // must come from that module for these lookups to succeed.
        TextView tvRemark = findViewById(R.id.tv_remark);
        ImageView posImg1 = findViewById(R.id.pos_img1);
        ImageView posImg2 = findViewById(R.id.pos_img2);
        ImageView posImg3 = findViewById(R.id.pos_img3);
        TextView tvDes = findViewById(R.id.tv_des);
        TextView posIconTv1 = findViewById(R.id.pos_icon_tv1);
        TextView posIconTv2 = findViewById(R.id.pos_icon_tv2);
        TextView posIconTv3 = findViewById(R.id.pos_icon_tv3);
        LinearLayout layCenter = findViewById(R.id.lay_center);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvAdd = findViewById(R.id.tv_add);

        // Matching uses String.equals, and there is no default case. An unknown type leaves the
        // description and all three slots as the layout defines them. Several cases give the same
        // result: POP_BATTLE and POP_TEST match, and so do POP_DAYLY, POP_OPEN_COURSE and
        // QUESTION_BANK. POP_FIFTY and POP_SUJI differ only in the description text. Editing one
        // case does not change its twin.
        switch (type){
            case "POP_BATTLE":
                tvDes.setText("获得免费1v1真人外教测评机会和海量学习资料");
                // Slot three is set the same way in every case (bc_icon_discount with the same
                // label). Slot one also repeats, except under POP_AI.
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_test_pop);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("1v1测评");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_DAYLY":
                tvDes.setText("获得每日题目打卡机会和海量学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_sign);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("打卡社群");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_FIFTY":
                tvDes.setText("获得1v1日语诊断机会和海量免费学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_study_pop);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("学习社群");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_AI":
                tvDes.setText("获得真人纠音机会");
                // POP_AI is the only case that replaces the first slot's icon and label.
                posImg1.setImageResource(R.mipmap.icon_tone);
                posImg2.setImageResource(R.mipmap.icon_group_pop);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("外教纠音");
                posIconTv2.setText("纠音社群");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_SUJI":
                tvDes.setText("获得每日题目打卡机会和海量学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_study_pop);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("学习社群");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_TEST":
                tvDes.setText("获得免费1v1真人外教测评机会和海量学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_test_pop);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("1v1测评");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_OPEN_COURSE":
                tvDes.setText("获得每日题目打卡机会和海量学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_sign);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("打卡社群");
                posIconTv3.setText("优惠活动");
                break;
            case "QUESTION_BANK":
                tvDes.setText("获得每日题目打卡机会和海量学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.icon_sign);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("打卡社群");
                posIconTv3.setText("优惠活动");
                break;
            case "POP_APPOINTMENT":
                tvDes.setText("获得专属上课提醒服务和海量学习资料");
                posImg1.setImageResource(R.mipmap.bc_icon_study);
                posImg2.setImageResource(R.mipmap.bc_icon_remind);
                posImg3.setImageResource(R.mipmap.bc_icon_discount);
                posIconTv1.setText("学习资料");
                posIconTv2.setText("上课提醒");
                posIconTv3.setText("优惠活动");
                break;
        }
        //点击关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only the close path records the time, as epoch milliseconds from
                // System.currentTimeMillis(). Any code that reads it back must use the same key
                // string.
                SharedPreferencesUtil.putLong(context, "WechatGuide_Time", System.currentTimeMillis());
            }
        });

        //添加助教
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike close, the callback runs before dismiss() and no timestamp is written.
                // The type is passed back unchanged, even a value the switch did not match.
                onclickInterface.onClick(type);
                dismiss();

            }
        });
    }
}

/*
 * Shows a bottom sheet that guides the user to add a teacher on WeChat. Its text and icons depend
 * on the type given to the constructor. onCreate reads type once and fills in the remark, the
 * three icon slots with captions, and the visibility of some sections. tv_add and tv_wechat both
 * pass that same type back to the callback and then close the popup. iv_close and btn_chat only
 * close it. A type outside 0 to 7 matches no case, so the layout's own defaults stay on screen,
 * but the buttons still report that type.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.myview.SuperButton;

public class WechatGuidePopup extends BottomPopupView {

    private Context context;
    private OnclickInterface onclickInterface;
    /**
     * The default 0 is always replaced by the constructor argument before onCreate reads it.
     */
    int type = 0;

    public WechatGuidePopup(Context context, int type, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.type = type;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView pos_img1 = findViewById(R.id.pos_img1);
        ImageView pos_img2 = findViewById(R.id.pos_img2);
        ImageView pos_img3 = findViewById(R.id.pos_img3);
        LinearLayout lay_green = findViewById(R.id.lay_green);

        SuperButton btn_chat= findViewById(R.id.btn_chat);
        TextView  tv_wechat = findViewById(R.id.tv_wechat);
        TextView  tv_remark = findViewById(R.id.pos_remark);
        TextView  tv_icon1 = findViewById(R.id.pos_icon_tv1);
        TextView  tv_icon2 = findViewById(R.id.pos_icon_tv2);
        TextView  tv_icon3 = findViewById(R.id.pos_icon_tv3);
        LinearLayout lay_center = findViewById(R.id.lay_center);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_add = findViewById(R.id.tv_add);

        // Each case fills only the views it uses, and anything not set keeps its value from
        // popup_wechat_guide. Cases 1, 2 and 5 hide the middle slot, so they never set pos_img2 or
        // tv_icon2.
        switch (type){
            case 0:
                tv_remark.setText("添加顾问老师微信，定制个性套餐。");
                pos_img1.setImageResource(R.mipmap.bc_icon_study);
                pos_img2.setImageResource(R.mipmap.pic_onetoone);
                pos_img3.setImageResource(R.mipmap.bc_icon_discount);

                tv_icon1.setText("学习资料领取");
                tv_icon2.setText("1v1体验课");
                tv_icon3.setText("参与优惠活动");

                tv_add.setText("去添加老师微信");
                break;
            // With lay_center gone, only the first and third icon slots show, so just those images
            // and captions are set.
            case 1:
                tv_remark.setText("加老师微信，定制学习方案。");

                pos_img1.setImageResource(R.mipmap.pic_study);
                lay_center.setVisibility(View.GONE);
                pos_img3.setImageResource(R.mipmap.pic_onetoone);

                tv_icon1.setText("专属学习方案");
                tv_icon3.setText("1v1体验课");

                tv_add.setText("去添加老师微信");

                break;
            case 2:
                tv_remark.setText("添加顾问老师微信，免等待。");

                pos_img1.setImageResource(R.mipmap.pic_date);
                lay_center.setVisibility(View.GONE);
                pos_img3.setImageResource(R.mipmap.bc_icon_study);

                tv_icon1.setText("优先排课服务");
                tv_icon3.setText("学习资料领取");

                tv_add.setText("去添加老师微信");
                break;
            // Cases 3, 5 and 6 show lay_green and hide tv_wechat, so tv_wechat cannot be tapped
            // there. The tv_add listener still passes the type to the callback.
            case 3:
                tv_remark.setText("联系顾问老师，定制个性套餐");

                pos_img1.setImageResource(R.mipmap.pic_study);
                pos_img2.setImageResource(R.mipmap.pic_price);
                pos_img3.setImageResource(R.mipmap.bc_icon_discount);

                tv_icon1.setText("定制专属方案");
                tv_icon2.setText("课程询价");
                tv_icon3.setText("参与优惠活动");

                lay_green.setVisibility(View.VISIBLE);
                tv_wechat.setVisibility(View.GONE);
                tv_add.setText("去添加老师微信");
                break;
            case 4:
                tv_remark.setText("添加顾问老师微信，定制个性套餐。");

                pos_img1.setImageResource(R.mipmap.pic_system);
                pos_img2.setImageResource(R.mipmap.pic_onetoone);
                pos_img3.setImageResource(R.mipmap.pic_study);

                tv_icon1.setText("了解课程体系");
                tv_icon2.setText("1v1体验课");
                tv_icon3.setText("专属学习方案");

                tv_add.setText("去添加老师微信");
                break;
            case 5 :
                tv_remark.setText("课程已预约，联系顾问老师，可优先排课");

                pos_img1.setImageResource(R.mipmap.pic_date);
                lay_center.setVisibility(View.GONE);
                pos_img3.setImageResource(R.mipmap.bc_icon_study);

                tv_icon1.setText("优先排课服务");
                tv_icon3.setText("学习资料领取");
                lay_green.setVisibility(View.VISIBLE);
                tv_wechat.setVisibility(View.GONE);
                tv_add.setText("去添加老师微信");

                break;
            case 6:
                tv_remark.setText("联系顾问老师，定制个性套餐");

                pos_img1.setImageResource(R.mipmap.pic_study);
                pos_img2.setImageResource(R.mipmap.pic_price);
                pos_img3.setImageResource(R.mipmap.bc_icon_discount);

                tv_icon1.setText("专属学习方案");
                tv_icon2.setText("课程询价");
                lay_green.setVisibility(View.VISIBLE);
                tv_wechat.setVisibility(View.GONE);
                tv_icon3.setText("参与优惠活动");

                tv_add.setText("去添加老师微信");
                break;
            // The last case needs no break because nothing follows it in the switch.
            case 7:
                tv_remark.setText("添加老师微信，获取更多学习资料及专属服务。");
                // Passing a null typeface with NORMAL sets the default typeface in normal style,
                // replacing whatever style the layout gave the remark.
                tv_remark.setTypeface(null,  Typeface.NORMAL);
                tv_remark.invalidate();
                tv_remark.setGravity(Gravity.LEFT);

                // Hides the whole icon row, so none of the icon images or captions are set for
                // this case.
                findViewById(R.id.lay_pic).setVisibility(GONE);
                tv_add.setText("去添加老师微信");
        }

        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the same type that chose the layout, so the caller can tell
                // which variant was tapped. It runs before dismiss.
                onclickInterface.onClick(type);
                dismiss();
            }
        });

        // Does the same as tv_add, so either view leads to the callback while tv_wechat is
        // visible.
        tv_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(type);
                dismiss();
            }
        });

        // Only closes the popup and never calls the callback.
        btn_chat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the type the popup was built with when the user taps tv_add or tv_wechat.
     */
    public interface OnclickInterface {
        void onClick(int type);
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.popup_wechat_guide;
    }
}

/*
 * Shows a bottom sheet offering a gift bag. Its height, background and visible sections depend on
 * a UserPoolType integer read through SPUtils, which is 1 when unset. onCreate first pushes the
 * second close icon below the system bars. It then sizes the panel, fills the coloured rich-text
 * titles and wires five tap targets. No listener dismisses the popup; each only reports a code, so
 * the callback decides what happens next.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;

public class GiftBagPopup extends BottomPopupView {

    private Context context;
    private OnclickInterface onclickInterface;
    private RelativeLayout rl_top;
    private LinearLayout ll_two;

    public GiftBagPopup(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        int UserPoolType = SPUtils.getInt(context, "UserPoolType", 1);

        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_receive = findViewById(R.id.tv_receive);

        TextView tv_title1 = findViewById(R.id.tv_title1);
        TextView tv_title2 = findViewById(R.id.tv_title2);
        TextView tv_title_type1 = findViewById(R.id.tv_title_type1);
        TextView tv_title_type2 = findViewById(R.id.tv_title_type2);
        TextView tv_two_title = findViewById(R.id.tv_two_title);
        LinearLayout ll_pop_bg = findViewById(R.id.ll_pop_bg);
        RelativeLayout rl_top = findViewById(R.id.rl_top);
        ImageView iv_close_popup = findViewById(R.id.iv_close_popup);
        LinearLayout ll_type_one = findViewById(R.id.ll_type_one);
        LinearLayout ll_type_two = findViewById(R.id.ll_type_two);
        ImageView iv_gift = findViewById(R.id.iv_gift);

        // Both parameter objects are edited in place and then set back on their views, so the new
        // values take effect.
        ViewGroup.LayoutParams params = ll_pop_bg.getLayoutParams();

        // The cast holds only while iv_close_popup sits directly in a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iv_close_popup.getLayoutParams();

        int navigationBarHeight = SystemUtils.getNavigationBarHeight(context);

        // The top margin is the status bar height plus an offset. The offset is the navigation bar
        // height when that bar is visible, a fixed 20 pixels when isEdgeToEdgeEnabled returns 2,
        // and nothing when the bar is hidden. For example, a 60 px status bar and a visible 120 px
        // bar outside mode 2 give 180.
        if (SystemUtils.isNavBarVisible(context)) {
            if (SystemUtils.isEdgeToEdgeEnabled(getContext()) == 2) {
                params1.topMargin = StatusBarUtils.getStatusBarHeight(context) + 20;
            }else {
                params1.topMargin = StatusBarUtils.getStatusBarHeight(context) + navigationBarHeight;
            }
        }else {
            params1.topMargin = StatusBarUtils.getStatusBarHeight(context);
        }
        iv_close_popup.setLayoutParams(params1);

        // Pool 3 fills the height on plain white; any other value wraps its content on the
        // shape_white_bg_top drawable.
        if (UserPoolType == 3) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ll_pop_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_pop_bg.setBackgroundResource(R.drawable.shape_white_bg_top);
        }
        ll_pop_bg.setLayoutParams(params);

        ImageView iv_image = findViewById(R.id.iv_image);
        LinearLayout ll_one = findViewById(R.id.ll_one);
        ll_two = findViewById(R.id.ll_two);

        // Only pool 1 gets explicit visibility, images and titles. For other values these views
        // keep the state and content the layout declares.
        if (UserPoolType == 1){
            rl_top.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.VISIBLE);
            ll_one.setVisibility(View.VISIBLE);
            tv_receive.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.GONE);

            iv_gift.setImageResource(R.mipmap.ic_gift_1v1);
            iv_image.setImageResource(R.mipmap.ic_gift_pic_1);
            tv_title1.setText(Html.fromHtml("1v1中/外教体验课<font color='#FD5656'>1</font>节"));
            tv_title2.setText(Html.fromHtml("外教口语课<font color='#FD5656'>1</font>节"));

        }

        // These three titles are set for every pool, with only the amount or lesson count in
        // #FD5656.
        tv_two_title.setText(Html.fromHtml("领取<font color='#FD5656'> ￥398</font>新人专属课程礼包"));
        tv_title_type1.setText(Html.fromHtml("1v1中/外教体验课"+"<font color='#FD5656'>【1节】</font>"));
        tv_title_type2.setText(Html.fromHtml("名师大班课"+"<font color='#FD5656'>【1节】</font>"));


        // Callback codes are 0 for either close icon, 1 for receive, and 2 and 3 for the two
        // lesson rows.
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(0);
            }
        });
        iv_close_popup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(0);
            }
        });
        tv_receive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(1);
            }
        });
        ll_type_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(2);
            }
        });
        ll_type_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(3);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_giftbag;
    }

    public interface OnclickInterface{
        void onClick(int position);
    }

}

/*
 * Binds home-page free public lesson cards in the same layout as the class cards: the width comes
 * from the screen, the height is 0.55 of the width, and images load through GlideLoadUtil with
 * placeholders. A lesson with live status 1 shows the live block and animated icon. Otherwise the
 * price block shows a styled payAmt only for type 3 lessons, and any other type hides both price
 * views with GONE. The order tag appears only on lessons that are not past and have isOrder set.
 */
package com.caldevia.JapanVillage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.HomePageBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeFreePublicAdapter extends BaseQuickAdapter<HomePageBean.DataBean.FreePubLessonBean, BaseViewHolder> {

    private Context context;
    private Activity activity;
    int mWidth;
    int mHeight;

    public HomeFreePublicAdapter(int layoutResId, List<HomePageBean.DataBean.FreePubLessonBean> data, Context context, Activity activity) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomePageBean.DataBean.FreePubLessonBean item) {

        String bgImgUrl = item.getOssImgUrl();
        // Width is read on every bind so the card fits the current screen.
        int screenWidth = SystemUtils.getPhoneScreenWidth(activity);
        SystemUtils.getPhoneScreenHight(activity);

        LinearLayout llItem = helper.getView(R.id.ll_item);

        RelativeLayout rl_item =  helper.getView(R.id.rl_item);
        RelativeLayout rl_bottom = helper.getView(R.id.rl_bottom);

        // Worked example: on a 720px screen at density 2, 43dp is 86px, so the card is 634px wide
        // and (int)(634 * 0.55) = 348px high.
        int itemLayoutWidth = screenWidth - SystemUtils.dip2px(context, 43);
        // The cast needs rl_item's parent to be a LinearLayout, or a ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
        params.width = itemLayoutWidth;
        params.height = (int) ((double) itemLayoutWidth * 0.55);
        rl_item.setLayoutParams(params);

        LinearLayout.LayoutParams itemBottomParams = (LinearLayout.LayoutParams) rl_bottom.getLayoutParams();
        itemBottomParams.width = itemLayoutWidth;
        rl_bottom.setLayoutParams(itemBottomParams);

        CircleImageView iv_head = helper.getView(R.id.civ_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_grade = helper.getView(R.id.tv_grade);
        TextView tv_number = helper.getView(R.id.tv_number);
        ImageView iv_bg = helper.getView(R.id.iv_bg);//背景图片
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_lessonStatus = helper.getView(R.id.tv_lessonStatus);
        ImageView iv_live = helper.getView(R.id.iv_live);
        ImageView ic_tag = helper.getView(R.id.ic_tag);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);

        LinearLayout ll_live = helper.getView(R.id.ll_live);
        LinearLayout ll_price = helper.getView(R.id.ll_price);// 价格
        TextView tv_actual_price = helper.getView(R.id.tv_actual_price);//实际价格
        BabushkaText bt_discount_price = helper.getView(R.id.bt_discount_price);//最终价格

        String head = item.getOssTeacherImg();
        String name = item.getName();
        int number = item.getUserCount();
        String grade = item.getSuitCrowds();
        int lessonStatusId = item.getLessonStatusId();
        item.getLessonStatus();
        String title = item.getTitle();
        String time = item.getStartTimeStr();
        boolean isOrder = item.isIsOrder();
        int type = item.getIsPast();
        int classType = item.getType();
        int payNum = item.getPayNum();
        double payAmt = item.getPayAmt();
        try {
            // A failing background load is printed and binding goes on; the avatar load after it
            // is not guarded.
            GlideLoadUtil.getInstance().glideLoad(context,bgImgUrl,iv_bg, R.mipmap.def_home_banner,R.mipmap.def_home_banner);
        }catch (Exception e){
            e.printStackTrace();
        }

        GlideLoadUtil.getInstance().glideLoad(context,head,iv_head, R.mipmap.pic_touxiang,R.mipmap.pic_touxiang);
        tv_name.setText(name);

        //根据lessonType 展示不同
        if (classType == 3){
            if (payNum >= 10000){
                int integePortion = payNum / 10000 ;
                // Worked example: 45678 gives 4 and 5678 / 1000 = 5, shown as "4.5w人约"; 40999
                // gives 4 and a tenth of 0, shown as "4w人约".
                int decimalPortion = (payNum - 10000 * integePortion) /1000;
                if (decimalPortion > 0) {
                    tv_number.setText(integePortion + "." + decimalPortion +"w人约");
                }else{
                    tv_number.setText(integePortion + "w人约");
                }
            }else {
                tv_number.setText(payNum + "人约");
            }
        }else{
            if (number >= 10000){
                int integePortion = number / 10000 ;
                int decimalPortion = (number - 10000 * integePortion) /1000;
                if (decimalPortion > 0) {
                    tv_number.setText(integePortion + "." + decimalPortion +"w人约");
                }else{
                    tv_number.setText(integePortion + "w人约");
                }
            }else {
                tv_number.setText(number + "人约");
            }
        }
        tv_grade.setText(grade);
        // Cuts titles over 20 UTF-16 chars to 20 plus "..."; a null title throws
        // NullPointerException.
        tv_title.setText(title.length() > 20 ? title.substring(0,20) + "..." : title);
        tv_time.setText(time);

        if (lessonStatusId == 1) {
            ll_live.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
            tv_lessonStatus.setText("直播中");
            tv_lessonStatus.setVisibility(View.VISIBLE);
            iv_live.setVisibility(View.VISIBLE);

            // Returning false from both listener callbacks leaves Glide to set the drawable on
            // iv_live as usual.
            Glide.with(context).load(R.mipmap.ic_live).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(iv_live);

        } else {
            tv_lessonStatus.setVisibility(View.GONE);
            iv_live.setVisibility(View.GONE);
            ll_live.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            //判断付费公开课
            // The bean holds no original price, so the struck-through price stays hidden.
            if (classType == 3){
                // Unlike the class card, the price here depends on type alone, so a type 3 lesson
                // shows payAmt even when it is 0.
                bt_discount_price.setVisibility(View.VISIBLE);
                tv_actual_price.setVisibility(View.GONE);

                tv_actual_price.setText("￥299");
                // setFlags replaces all paint flags with strike-through plus anti-alias.
                tv_actual_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Pieces are rebuilt on each bind: reset, then the currency sign and amount
                // pieces, then display.
                bt_discount_price.reset();
                // A null context skips each piece, so display then runs with only what reset left.
                if (context != null) {
                    bt_discount_price.addPiece(new BabushkaText.Piece.Builder("￥")
                            .textColor(Color.parseColor("#FD5656"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                }
                if (context != null) {
                    bt_discount_price.addPiece(new BabushkaText.Piece.Builder(SystemUtils.doubleTrans(payAmt))
                            .textColor(Color.parseColor("#FD5656"))
                            .textSize(SystemUtils.sp2px(context, 26))
                            .build());
                }

                bt_discount_price.display();
            }else{
                // GONE removes both views from the layout, so a free lesson's price block takes no
                // space.
                bt_discount_price.setVisibility(View.GONE);
                tv_actual_price.setVisibility(View.GONE);
            }
        }
        // A past lesson (isPast 1) hides the tag even when isOrder is true.
        if (type == 1){
            ic_tag.setVisibility(View.GONE);
        }else {
            if (isOrder){
                ic_tag.setVisibility(View.VISIBLE);
            }else {
                ic_tag.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Binds one course row of the home list and runs its expand/collapse panel. convert loads the
 * course image into the panel background and restores the panel from the item's click flag. It
 * fills the title, content, rating and ring progress, and styles the row as locked or unlocked. It
 * then sets the entry labels and icons by course type and gates the entries behind the stored
 * permission or the row position. A tap on the operating area animates the panel height open or
 * shut through createDropAnimator and writes the new state back into the item, so a later rebind
 * shows the same state. Opening also reports the 1-based row number to the ItemClickInterfaces
 * callback.
 */
package com.caldevia.fifty.tone.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.ColorfulRingProgressView;
import com.caldevia.fifty.tone.model.bean.CourseListBean;
import com.caldevia.fifty.tone.utils.SPUtils;

import java.util.List;

public class FtHomeAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public FtHomeAdapter(int layoutResId, List<CourseListBean.DataBean.ListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {

        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;


    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseListBean.DataBean.ListBean item) {

        final LinearLayout operating_linear = helper.getView(R.id.operating_linear);//操作入口（课程）
        final RelativeLayout visibility_linear = helper.getView(R.id.visibility_linear);//显示隐藏（课程）
        RatingBar rating_bar = helper.getView(R.id.fth_RatingBar); //星级
        ColorfulRingProgressView mColorfulRingProgressView = helper.getView(R.id.ft_progress);//掌握进度 自定义圆形控件
        TextView fth_word = helper.getView(R.id.fth_word);//词汇类型
        TextView fth_percentage = helper.getView(R.id.fth_percentage);//掌握进度百分比
        TextView fth_title = helper.getView(R.id.fth_title);//课程名称
        TextView fth_content = helper.getView(R.id.fth_content);//课程内容
        ImageView fth_vocabulary_img = helper.getView(R.id.fth_vocabulary_img);//词汇Img
        TextView fth_vocabulary_text = helper.getView(R.id.fth_vocabulary_text);//词汇Text
        ImageView ll_memory_img = helper.getView(R.id.ll_memory_img);//记忆练习Img
        TextView ll_memory_text = helper.getView(R.id.ll_memory_text);//记忆练习Text
        ImageView iv_correction = helper.getView(R.id.iv_correction);//修正Img
        LinearLayout ll_correction = helper.getView(R.id.ll_correction);//修正


        // Captured at bind time as a 1-based row number, e.g. adapter position 0 gives 1. It is
        // the value handed to the callback when the panel opens.
        final int i = helper.getAdapterPosition() + 1;

        // The image loads asynchronously, so the panel background appears some time after the row
        // is bound. Binding the row again cancels its earlier load and clears that background.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImgUrl())
                .override(Target.SIZE_ORIGINAL)
                .into(new ViewTarget<RelativeLayout, Bitmap>(visibility_linear) {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // The bitmap is requested at its original size and wrapped in a drawable
                        // that becomes the panel's background. A background drawable is stretched
                        // to the panel's bounds.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);

                        visibility_linear.setBackground(bitmapDrawable);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                        super.onLoadCleared(placeholder);
                        visibility_linear.setBackground(null);

                    }
                });


        //默认收起item；不显示visibility_linear
        boolean click = item.isClick();

        // The click flag is the only record of the panel state across rebinds. The tap handler
        // below sets it, and this check turns it back into VISIBLE or GONE when the row is bound
        // again.
        if (click) {

            visibility_linear.setVisibility(View.VISIBLE);

        } else {

            visibility_linear.setVisibility(View.GONE);

        }


        String verb = item.getVerb();//词汇类型

        fth_word.setText(verb);


        int rate = item.getRate();//掌握进度（圆形）

        // rate is shown as a whole-number percentage, e.g. 45 becomes "45%", and the same value
        // drives the ring below.
        fth_percentage.setText(rate + "%");

        String title = item.getTitle();//课程名称

        fth_title.setText(title);

        String roman = item.getRoman();//课程内容

        fth_content.setText(roman);

        float start = item.getStart();//星级

        // start is a float, so a value such as 2.5 reaches the RatingBar unrounded.
        rating_bar.setRating(start);

        int type = item.getType();//判断课程类型（3个/4个）

        boolean unLockWord = item.isUnLockWord();//解锁词汇

        boolean unLockQuestion = item.isUnLockQuestion();//解锁记忆练习

        //设置进度条
        mColorfulRingProgressView.setStartAngle(0);//设置起始角度
        mColorfulRingProgressView.setProportion(3.6f);//设置比例
        mColorfulRingProgressView.setPercent(rate);//设置百分比
        // The ring gets the same rate as the percentage text. Its background colour is chosen
        // afterwards by the unlock branch, where either unlock flag is enough to use the unlocked
        // styling.
        mColorfulRingProgressView.startAnimator(rate);//动画效果


        //判断解锁
        if (unLockWord || unLockQuestion) {

            //解锁后
            /**
             * 1.标题#333333
             * 2.解锁进度条描边#FFE0E0
             */
            //标题颜色
            fth_title.setTextColor(Color.parseColor("#333333"));

            //字体颜色
            fth_content.setTextColor(Color.parseColor("#9695A0"));

            //字颜色
            fth_word.setTextColor(Color.parseColor("#FA6868"));

            //百分比显示
            fth_percentage.setVisibility(View.VISIBLE);

            //进度条描边颜色
            mColorfulRingProgressView.setBgColor(Color.parseColor("#FFE0E0"));


        } else {

            //未解锁
            /**
             * 1.标题#CDCFD9
             * 2.描边#E8EAF0
             */
            //标题颜色
            fth_title.setTextColor(Color.parseColor("#CDCFD9"));

            //字体颜色
            fth_content.setTextColor(Color.parseColor("#CDCFD9"));

            //字颜色
            fth_word.setTextColor(Color.parseColor("#CDCFD9"));

            //百分比不显示
            fth_percentage.setVisibility(View.GONE);

            //进度条描边颜色
            mColorfulRingProgressView.setBgColor(Color.parseColor("#E8EAF0"));

        }

        //如果为 1 显示4个 为 2 显示3个
        if (type == 1) {

            //显示下方修正图标
            ll_correction.setVisibility(View.VISIBLE);

            //重新赋值4个
            fth_vocabulary_text.setText("词汇");
            ll_memory_text.setText("记忆练习");

            // In type 1 the vocabulary flag also controls the correction icon, so both show the
            // lock image until words are unlocked.
            if (unLockWord) {

                fth_vocabulary_img.setImageResource(R.mipmap.ft_cihui);
                iv_correction.setImageResource(R.mipmap.ic_jiuyin);

            } else {

                fth_vocabulary_img.setImageResource(R.mipmap.ft_lock_memory);
                iv_correction.setImageResource(R.mipmap.ft_lock_memory);

            }

            // In both course types, the memory-practice icon depends only on unLockQuestion.
            if (unLockQuestion) {

                ll_memory_img.setImageResource(R.mipmap.ft_zonghe);

            } else {

                ll_memory_img.setImageResource(R.mipmap.ft_lock_memory);

            }


        } else if (type == 2) {

            //不显示下方修正图标
            ll_correction.setVisibility(View.GONE);

            //重新赋值3个
            fth_vocabulary_text.setText("日常寒暄用语");
            // Type 2 relabels the two remaining entries and hides the correction row. Any type
            // other than 1 or 2 changes none of these labels, icons or the correction row.
            ll_memory_text.setText("综合练习");

            //判断解锁
            if (unLockWord) {

                // An unlocked type 2 row gets its own vocabulary icon; a locked one uses the same
                // lock image as type 1.
                fth_vocabulary_img.setImageResource(R.mipmap.ft_hanxuan);

            } else {

                fth_vocabulary_img.setImageResource(R.mipmap.ft_lock_memory);

            }

            if (unLockQuestion) {

                ll_memory_img.setImageResource(R.mipmap.ft_zonghe);

            } else {

                ll_memory_img.setImageResource(R.mipmap.ft_lock_memory);

            }


        }

        // Entries are open when the stored permission is "1" or the row's position is 10 or lower,
        // so positions 0 to 10 (eleven rows) work without permission. Open rows register the three
        // entries as child clicks and hide the lock overlay. "1".equals treats a null permission
        // as not granted.
        String permission = SPUtils.getPermission(mContext);
        if ("1".equals(permission) || helper.getAdapterPosition()<=10){

            //跳转
            helper.addOnClickListener(R.id.ll_memory_practice)//记忆练习

                    .addOnClickListener(R.id.ll_vocabulary)//词汇

                    .addOnClickListener(R.id.ll_correction);//修正

            helper.getView(R.id.bg_top).setVisibility( View.GONE);
            helper.getView(R.id.lay_center).setVisibility(View.GONE);
            helper.getView(R.id.icon_lock).setVisibility(View.GONE);

        }else{

            // On a gated row only bg_top is registered, so a tap on the visible overlay reaches
            // the adapter's child-click listener.
            helper.addOnClickListener(R.id.bg_top);
            helper.getView(R.id.bg_top).setVisibility( View.VISIBLE);
            helper.getView(R.id.lay_center).setVisibility(View.VISIBLE);
            helper.getView(R.id.icon_lock).setVisibility(View.VISIBLE);

        }


        //操作入口（课程）
        operating_linear.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The panel's current visibility, not item.isClick, decides the direction, and the
                // flag is then updated to match so that rebinding reproduces it. The callback
                // fires only on opening, with the captured row number and 0.
                if (visibility_linear.getVisibility() == View.VISIBLE) {

                    animateClose(visibility_linear);
                    item.setClick(false);

                } else {

                    animateOpen(visibility_linear);
                    item.setClick(true);
                    itemClickInterfaces.itemClickInterfaces(i, 0, helper);

                }
            }


        });

    }

    private void animateOpen(View v) {

        // Made visible before animating so the panel takes part in layout while its height grows
        // from 0 to the height SystemUtils.getViewHeight returns for it.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(v, 0, SystemUtils.getViewHeight(v, true));
        animator.start();

    }

    private void animateClose(final View view) {

        // Collapses from the height currently laid out, e.g. from 240 px down to 0.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // Once the height reaches 0 the panel is hidden and its height is reset to
                // WRAP_CONTENT. Without the reset it would stay 0 px tall when convert later sets
                // it VISIBLE from the click flag.
                view.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Returns an unstarted animator that writes each interpolated int into the view's layout
     * height and reapplies the params, which requests a new layout on every frame. No duration is
     * set, so the ValueAnimator default applies. Callers add any listener and start it.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {

                // The animator was built with ofInt, so getAnimatedValue returns an Integer and
                // the cast unboxes it.
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);

            }
        });

        return animator;

    }

}

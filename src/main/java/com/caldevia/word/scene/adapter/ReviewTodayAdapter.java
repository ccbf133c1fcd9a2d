/*
 * Shows answer option values that slide into view once chosen. A chosen item is made visible and
 * slides up from 50 dp below. When delete mode is on through setDel, a row that is still visible
 * from an earlier bind but is no longer chosen slides back down and is hidden at the end. After
 * layout, each row also resizes its underline view to the text width plus 10 px.
 */
package com.caldevia.word.scene.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;

import java.util.List;

public class ReviewTodayAdapter extends BaseQuickAdapter<GetRandomQuestionBean.DataBean.OptionListBean,BaseViewHolder> {

    /**
     * Delete mode flag read on every bind. Only while it is true do unchosen rows that are still
     * visible animate out instead of hiding at once.
     */
    private boolean isDelete;
    private Activity activity;
    public ReviewTodayAdapter(int layoutResId, List<GetRandomQuestionBean.DataBean.OptionListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRandomQuestionBean.DataBean.OptionListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // Concatenating with "" turns the value into a String; a null value shows as the text
        // "null".
        tv_title.setText(item.getOptionVal()+"");
        // A chosen item replays the slide-in on every bind, so each notify on the adapter runs it
        // again.
        if (item.isChoice()){
            tv_title.setVisibility(View.VISIBLE);
            setTranslateAnimator(tv_title,activity,true);
        }else if (isDelete && tv_title.getVisibility() == View.VISIBLE){
            tv_title.setVisibility(View.VISIBLE);
            setTranslateAnimator(tv_title,activity,false);
        }else {
            tv_title.setVisibility(View.INVISIBLE);
        }
        View view_line = helper.getView(R.id.view_line);
        // The text width is known only after layout, so the underline is sized in a global layout
        // callback. The callback removes itself on its first call so it runs once per bind.
        tv_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Despite the variable name this is the width. A text 40 px wide gives an
                // underline 50 px wide, because the extra 10 is in pixels, not dp.
                int height = tv_title.getWidth();
                // The cast requires the underline's parent to be a LinearLayout; another parent
                // type would throw a ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_line.getLayoutParams();
                layoutParams.width = height+10;
                view_line.setLayoutParams(layoutParams);
            }
        });
    }
    /**
     * When isVisib is true, translationY goes from 50 dp to 0. When it is false, it goes from 0 to
     * 50 dp and the view becomes INVISIBLE at the end. Both run for 300 ms. The X animation runs
     * from 0 to 0, so it only resets any horizontal offset.
     */
    private void setTranslateAnimator(final View view, Activity activity, boolean isVisib){
        if (isVisib){
            ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{SystemUtils.dip2px(activity,50),0});
            ObjectAnimator valueAnimatorX = ObjectAnimator.ofFloat(view, "translationX", new float[]{0,0});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(valueAnimator,valueAnimatorX);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The caller has already set the view VISIBLE; this sets it again once the
                    // slide finishes.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.setDuration(300);
            animatorSet.start();
        }else {
            ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0,SystemUtils.dip2px(activity,50)});
            ObjectAnimator valueAnimatorX = ObjectAnimator.ofFloat(view, "translationX", new float[]{0,0});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(valueAnimator,valueAnimatorX);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only at the end, so it stays visible while it slides
                    // down. A cancelled AnimatorSet still calls onAnimationEnd, so cancelling also
                    // hides it.
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.setDuration(300);
            animatorSet.start();

        }

    }

    /**
     * Only affects rows bound after this call, so the caller must notify the adapter for the hide
     * animation to run.
     */
    public void setDel(boolean isDel){
        isDelete = isDel;
    }
}

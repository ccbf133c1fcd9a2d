/*
 * Fills answer slots with option values and animates them as options are chosen or removed.
 * setTranslateAnimator slides a view 50dp vertically over 300 ms: up into place for a chosen
 * option, or down and then invisible for a removed one. setDel enables the slide-out path, which
 * runs only for a row whose title is still visible from an earlier bind. Each bind also measures
 * the title after layout and sizes the underline view to that width plus 10 pixels.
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
import com.caldevia.word.scene.bean.GetQuestionBean;

import java.util.List;

public class IntensiveDetailsAdapter extends BaseQuickAdapter<GetQuestionBean.DataBean.OptionListBean, BaseViewHolder> {
    private Activity activity;
    /**
     * False by default, so unchosen slots are hidden at once until setDel(true) is called.
     */
    private boolean isDelete;

    public IntensiveDetailsAdapter(int layoutResId, List<GetQuestionBean.DataBean.OptionListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetQuestionBean.DataBean.OptionListBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // Concatenating with an empty string turns getOptionVal's result into a String whatever
        // its type.
        tv_title.setText(item.getOptionVal() + "");

        // A chosen option slides up into place. An unchosen one still showing, in delete mode,
        // slides down, then turns invisible; otherwise it is invisible at once. INVISIBLE keeps the
        // slot's space.
        if (item.isChoice()) {
            tv_title.setVisibility(View.VISIBLE);
            setTranslateAnimator(tv_title, activity, true);
        } else {
            // The visibility check reads state left on the holder by its previous bind; only a
            // slot that was showing gets the slide-out, and the view stays visible until the
            // animation ends.
            if (isDelete && tv_title.getVisibility() == View.VISIBLE){
                tv_title.setVisibility(View.VISIBLE);
                setTranslateAnimator(tv_title, activity, false);
            }else {
                tv_title.setVisibility(View.INVISIBLE);
            }

        }

        View view_line = holder.getView(R.id.view_line);
        // The title's width is 0 until layout has run, so the width is read in a global-layout
        // callback instead of right here.
        ViewTreeObserver vtObserver = tv_title.getViewTreeObserver();    //先取控件的ViewTreeObserver
        vtObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()//注册OnGlobalLayoutListener
        {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per bind; convert registers a
                // new listener every time it runs.
                tv_title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = tv_title.getWidth();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_line.getLayoutParams();
                // The cast requires view_line's parent to be a LinearLayout; the extra 10 is in
                // pixels, so a 120 px title gives a 130 px line.
                params.width = width + 10;
                view_line.setLayoutParams(params);
            }
        });
    }
    /**
     * true slides the view up from 50dp below into place and leaves it visible; false slides it
     * down 50dp and then makes it INVISIBLE, which keeps its space in the layout.
     */
    private void setTranslateAnimator(View view, Activity activity, boolean isbottomOut) {
        if (isbottomOut) {
            // dip2px converts 50dp into pixels for the activity's density before it is used as the
            // start offset.
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(activity, 50), 0f);
            // Animating translationX from 0 to 0 holds the horizontal offset at 0 for the whole
            // animation.
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(view, "translationX", 0, 0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator5, animator6);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {


                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Makes sure the slot ends visible once the slide-in completes.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            set.setDuration(300);
            set.start();
        } else {
            // Mirror of the slide-in: it starts at the resting position and ends 50dp lower.
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, "translationY", 0f, SystemUtils.dip2px(activity, 50));
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(view, "translationX", 0, 0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator5, animator6);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {


                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // INVISIBLE is applied only after the slide-out, so the motion stays visible
                    // to the user and the slot keeps its space.
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            set.setDuration(300);
            set.start();
        }
    }

    /**
     * Only stores the flag; it affects the next convert calls, so the caller refreshes the adapter
     * afterwards.
     */
    public void setDel(boolean isDelete) {
        this.isDelete = isDelete;
    }
}

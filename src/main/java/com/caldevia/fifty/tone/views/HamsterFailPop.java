/*
 * A centered XPopup result dialog for a game round. It shows the round score, the best score and a
 * signed pv value from a GameResultBean.DataBean, spins a background image, and slides the
 * iv_hamster image up into place. A stored "Experience" boolean decides which of two action
 * buttons appears. Each action button dismisses the popup and reports a numeric code to the
 * caller's OnclickInterface, while the close button finishes the host activity instead.
 */
package com.caldevia.fifty.tone.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.utils.SPUtils;

public class HamsterFailPop extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private GameResultBean.DataBean dataBean;
    private Activity activity;
    /**
     * The activity is needed both for the popup itself and for finishing the screen from the close
     * button.
     */
    public HamsterFailPop(Activity activity, GameResultBean.DataBean dataBean, OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
        this.onclickInterface = onclickInterface;
        this.dataBean=dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_hamster_fail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Reads the preference with false as the default, so an unset key shows the promotion
        // button.
        boolean expirence = SPUtils.getBoolean(activity, "Experience", false);

        ImageView iv_close=findViewById(R.id.iv_close);
        TextView tv_levelscore=findViewById(R.id.tv_levelscore);//本局得分
        TextView tv_besthistoryscore=findViewById(R.id.tv_besthistoryscore);//最高得分
        TextView tv_pv=findViewById(R.id.tv_pv);//节球数

        ImageView iv_bg=findViewById(R.id.iv_bg);
        ImageView iv_promotion=findViewById(R.id.iv_promotion);
        ImageView iv_again=findViewById(R.id.iv_again);

        ImageView iv_checkpoint=findViewById(R.id.iv_checkpoint);

        ImageView iv_hamster=findViewById(R.id.iv_hamster);
        // Starts the loading_anim animation on iv_bg as soon as the views exist, even when
        // dataBean is null.
        iv_bg.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loading_anim));
        // With a null dataBean, the texts and button visibility keep their layout defaults, but
        // the click listeners below are still attached.
        if (dataBean!=null){
            String nextLevelId = dataBean.getNextLevelId();
            int bestHistoryScore = dataBean.getBestHistoryScore();
            int levelScore = dataBean.getLevelScore();
            String mouseGamePlayRecordId = dataBean.getMouseGamePlayRecordId();
            int pv = dataBean.getPV();
            tv_levelscore.setText(levelScore+"");
            tv_besthistoryscore.setText(bestHistoryScore+"");
            // Prefix only non-negative values with "+". For example, pv=5 shows "+5", pv=0 shows
            // "+0", and pv=-3 already shows "-3".
            if (pv>=0){
                tv_pv.setText("+"+pv);
            }else {
                tv_pv.setText(""+pv);
            }
            setAnimator(activity,iv_hamster);
            // Exactly one of the two buttons is visible. A true flag shows iv_checkpoint (code 3),
            // and a false flag shows iv_promotion (code 1).
            if (expirence){
                iv_promotion.setVisibility(View.GONE);
                iv_checkpoint.setVisibility(View.VISIBLE);
            }else {
                iv_promotion.setVisibility(View.VISIBLE);
                iv_checkpoint.setVisibility(View.GONE);
            }
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity directly, without dismissing the popup or calling the
                // callback.
                activity.finish();
            }
        });

        iv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the caller receives code 2 after the popup
                // is already closing. The string argument is always empty in this class.
                HamsterFailPop.this.dismiss();
                onclickInterface.onClick(2,"");
            }
        });
        iv_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HamsterFailPop.this.dismiss();
                onclickInterface.onClick(1,"");
            }
        });
        iv_checkpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HamsterFailPop.this.dismiss();
                onclickInterface.onClick(3,"");
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }


    /**
     * Slides the view from 50 dp below its laid-out position up to its normal place over 450 ms.
     * The view is made visible when the animation starts, so it can stay hidden in the layout
     * until then.
     */
    private void setAnimator(Context context ,View view ){
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(context, 50f), 0);
        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // 同时播放动画
        animatorSet.playTogether(translationY);
        //添加动画监听
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //设置动画的时长
        animatorSet.setDuration(450);
        // 开始动画
        animatorSet.start();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
    public interface OnclickInterface{
        void onClick(int index,String allcontent);
    }
}

/*
 * A centered XPopup result dialog for a completed round. It plays a success Lottie animation,
 * shows the score, best score and signed pv, and reveals up to three star animations 200 ms later
 * according to the star count. Whether the next level id is empty decides whether a "next" button
 * or a checkpoint button appears. The next, again and checkpoint buttons each dismiss the popup
 * and report codes 1, 2 and 3 to the caller, and only code 1 carries the next level id.
 */
package com.caldevia.fifty.tone.views;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GameResultBean;

public class HamsterPop extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private GameResultBean.DataBean dataBean;
    private Activity activity;
    /**
     * Kept as a field so the iv_next listener can pass it in the callback. It stays null if
     * dataBean is null.
     */
    private String nextLevelId ;
    public HamsterPop(Activity activity, GameResultBean.DataBean dataBean, OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
        this.onclickInterface = onclickInterface;
        this.dataBean=dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_hamster;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close=findViewById(R.id.iv_close);
        TextView tv_levelscore=findViewById(R.id.tv_levelscore);//本局得分
        TextView tv_besthistoryscore=findViewById(R.id.tv_besthistoryscore);//最高得分
        TextView tv_pv=findViewById(R.id.tv_pv);//节球数

        ImageView iv_next =findViewById(R.id.iv_next);
        ImageView iv_again=findViewById(R.id.iv_again);
        ImageView iv_bg=findViewById(R.id.iv_bg);
        LottieAnimationView lav_success=findViewById(R.id.lav_success);

        LottieAnimationView lav_stars_transparent1=findViewById(R.id.lav_stars_transparent1);
        LottieAnimationView lav_stars_transparent2=findViewById(R.id.lav_stars_transparent2);
        LottieAnimationView lav_stars_transparent3=findViewById(R.id.lav_stars_transparent3);
        LottieAnimationView lav_stars_yellow1=findViewById(R.id.lav_stars_yellow1);
        LottieAnimationView lav_stars_yellow2=findViewById(R.id.lav_stars_yellow2);
        LottieAnimationView lav_stars_yellow3=findViewById(R.id.lav_stars_yellow3);
        ImageView iv_checkpoint=findViewById(R.id.iv_checkpoint);
        iv_bg.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loading_anim));
        // The success animation starts regardless of whether any result data is present.
        lav_success.playAnimation();
        if (dataBean!=null){
            nextLevelId = dataBean.getNextLevelId();
            int bestHistoryScore = dataBean.getBestHistoryScore();
            int levelScore = dataBean.getLevelScore();
            String mouseGamePlayRecordId = dataBean.getMouseGamePlayRecordId();
            int pv = dataBean.getPV();
            int starCount = dataBean.getStarCount();

            // A no-argument Handler posts to the current thread's looper, which is the UI thread
            // during onCreate. The 200 ms delay lets the stars appear after the success animation
            // has begun.
            new Handler().postDelayed(() -> {
                // Each branch shows starCount yellow stars and leaves the remaining slots as
                // transparent stars. A count outside 0 to 3 leaves every star at its layout
                // default.
                if (starCount==0){
                    lav_stars_transparent1.setVisibility(View.VISIBLE);
                    lav_stars_transparent2.setVisibility(View.VISIBLE);
                    lav_stars_transparent3.setVisibility(View.VISIBLE);
                    lav_stars_transparent1.playAnimation();
                    lav_stars_transparent2.playAnimation();
                    lav_stars_transparent3.playAnimation();
                }else if (starCount==1){
                    lav_stars_yellow1.setVisibility(View.VISIBLE);
                    // The transparent star under a yellow one is set INVISIBLE rather than GONE,
                    // so it keeps its layout space and the stars do not shift.
                    lav_stars_transparent1.setVisibility(View.INVISIBLE);
                    lav_stars_transparent2.setVisibility(View.VISIBLE);
                    lav_stars_transparent3.setVisibility(View.VISIBLE);
                    lav_stars_yellow1.playAnimation();
                    lav_stars_transparent2.playAnimation();
                    lav_stars_transparent3.playAnimation();
                }else if (starCount==2){
                    // Example for starCount=2: yellow1 and yellow2 are shown, transparent1 and
                    // transparent2 are hidden, and only transparent3 plays as an empty star.
                    lav_stars_yellow1.setVisibility(View.VISIBLE);
                    lav_stars_yellow2.setVisibility(View.VISIBLE);
                    lav_stars_transparent1.setVisibility(View.INVISIBLE);
                    lav_stars_transparent2.setVisibility(View.INVISIBLE);
                    lav_stars_transparent3.setVisibility(View.VISIBLE);
                    lav_stars_yellow1.playAnimation();
                    lav_stars_yellow2.playAnimation();
                    lav_stars_transparent3.playAnimation();
                }else if (starCount==3){
                    lav_stars_yellow1.setVisibility(View.VISIBLE);
                    lav_stars_yellow2.setVisibility(View.VISIBLE);
                    lav_stars_yellow3.setVisibility(View.VISIBLE);
                    lav_stars_yellow1.playAnimation();
                    lav_stars_yellow2.playAnimation();
                    lav_stars_yellow3.playAnimation();
                }
            },200);

            tv_levelscore.setText(levelScore+"");
            tv_besthistoryscore.setText(bestHistoryScore+"");
            // Prefix only non-negative values with "+". For example, pv=4 shows "+4" and pv=-2
            // shows "-2".
            if (pv>=0){
                tv_pv.setText("+"+pv);
            }else {
                tv_pv.setText(""+pv);
            }
            // TextUtils.isEmpty treats both null and "" as empty, and in either case the
            // checkpoint button replaces the next button.
            if (TextUtils.isEmpty(nextLevelId)){
                iv_checkpoint.setVisibility(View.VISIBLE);
                iv_next.setVisibility(View.GONE);
                //最后一关 没有下一关
            }else {
                iv_checkpoint.setVisibility(View.GONE);
                iv_next.setVisibility(View.VISIBLE);
            }
        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity directly, without dismissing the popup or notifying the
                // callback.
                activity.finish();
            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HamsterPop.this.dismiss();
                // Dismiss runs before the callback. Code 1 is the only one that passes the stored
                // next level id, while codes 2 and 3 pass an empty string.
                onclickInterface.onClick(1,nextLevelId);
            }
        });
        iv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HamsterPop.this.dismiss();
                onclickInterface.onClick(2,"");
            }
        });
        iv_checkpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HamsterPop.this.dismiss();
                onclickInterface.onClick(3,"");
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
    public interface OnclickInterface{
        void onClick(int index,String allcontent);
    }
}

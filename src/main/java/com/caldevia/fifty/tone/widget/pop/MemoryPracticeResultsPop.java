/*
 * Shows the result of a memory-practice round. It picks a title and either a promote or a return
 * button from the star count, then animates each earned star in turn. In onCreate the bean's star
 * count chooses the text and button visibility and how many chained 500 ms delayed tasks run. Each
 * task calls setScaleAnimation and setObjectAnimator on one star view. The tv_bg view slides right
 * on every open, and each of the three buttons dismisses the popup and reports a code to the
 * constructor's listener.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;

/*         记忆练习成功      */
public class MemoryPracticeResultsPop extends PartShadowPopupView {

    /**
     * Used for the "Experience" preference read and for the dp-to-pixel conversion in
     * setTranslateAnimation.
     */
    private Context context;
    private int type;
    private ColculateStarsBean.DataBean dataBean;
    /**
     * Assigned in onCreate; tv_bg is the view that setTranslateAnimation slides.
     */
    private ImageView iv_xingleft; private RelativeLayout rl_bg; private TextView tv_bg;
    /**
     * Called after dismiss with 1 for promote, 2 for return and 3 for try again.
     */
    private OnclickInterface onclickInterface;
    /**
     * A null dataBean is allowed: onCreate then sets no title, animates no star and leaves both
     * buttons as the layout defines them.
     */
    public MemoryPracticeResultsPop(Context context, int type, ColculateStarsBean.DataBean dataBean, OnclickInterface onclickInterface) {
        super(context);
        this.context=context;
        this.type=type;
        this.dataBean=dataBean;
        this.onclickInterface=onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_memory_practice_results;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // An unset flag reads as false, and an unset isBuy reads as an empty string, so the equals
        // checks below never see null.
        boolean experience = SPUtils.getBoolean(context, "Experience", false);
        String isBuy= SharedPreferencesUtil.getString(getContext(), "isBuy", "");

        TextView tv_title = findViewById(R.id.tv_title);
        iv_xingleft = findViewById(R.id.iv_xingleft);
        ImageView iv_center = findViewById(R.id.iv_center);
        ImageView iv_xingright_g = findViewById(R.id.iv_xingright_g);
        ImageView iv_xingright = findViewById(R.id.iv_xingright);
        ImageView iv_center_g = findViewById(R.id.iv_center_g);
        ImageView iv_xingleft_g = findViewById(R.id.iv_xingleft_g);
        TextView tv_promote = findViewById(R.id.tv_promote);//升级
        TextView tv_return = findViewById(R.id.tv_return);//返回
        TextView tv_again = findViewById(R.id.tv_again);//再来一次
         rl_bg = findViewById(R.id.rl_bg);
         tv_bg = findViewById(R.id.tv_bg);
        // Only star counts 0 to 3 are handled; any other value also skips the title and the stars,
        // but the slide and click handlers below are still installed.
        if(dataBean!=null){
            int starCount = dataBean.getStarCount();
            // Zero and one star share the same rule: promote is shown only when isBuy is not "2"
            // and experience is false; otherwise return is shown.
            if(starCount==0){
                tv_title.setText("がんばれ！");
                if(isBuy.equals("2")){
                    tv_promote.setVisibility(View.GONE);
                    tv_return.setVisibility(View.VISIBLE);
                }else if(experience){
                    tv_promote.setVisibility(View.GONE);
                    tv_return.setVisibility(View.VISIBLE);
                }else{
                    tv_promote.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.GONE);
                }
            }else if(starCount==1){
                if(isBuy.equals("2")){
                    tv_promote.setVisibility(View.GONE);
                    tv_return.setVisibility(View.VISIBLE);
                }else if(experience){
                    tv_promote.setVisibility(View.GONE);
                    tv_return.setVisibility(View.VISIBLE);
                }else{
                    tv_promote.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.GONE);
                }
                tv_title.setText("がんばれ！");
                // The no-argument Handler posts to the looper of the calling thread, here the UI
                // thread. The first star starts 500 ms after onCreate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScaleAnimation(iv_xingleft,iv_xingleft_g);
                        setObjectAnimator(iv_xingleft);
                    }
                }, 500);
            }else if(starCount==2){
                // Two or more stars always show return and hide promote, whatever the purchase or
                // experience state.
                tv_promote.setVisibility(View.GONE);
                tv_return.setVisibility(View.VISIBLE);
                tv_title.setText("よくできました！");
                // Each star's task posts the next one another 500 ms later, the same length as the
                // star's own animations, so one star finishes as the next begins. With two stars,
                // the left starts at 500 ms and the centre at 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScaleAnimation(iv_xingleft,iv_xingleft_g);
                        setObjectAnimator(iv_xingleft);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setScaleAnimation(iv_center,iv_center_g);
                                setObjectAnimator(iv_center);
                            }
                        }, 500);
                    }
                }, 500);
            }else if(starCount==3){
                tv_promote.setVisibility(View.GONE);
                tv_return.setVisibility(View.VISIBLE);
                tv_title.setText("よくできました！");
                // With three stars, the left starts at 500 ms, the centre at 1000 ms and the right
                // at 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScaleAnimation(iv_xingleft,iv_xingleft_g);
                        setObjectAnimator(iv_xingleft);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setScaleAnimation(iv_center,iv_center_g);
                                setObjectAnimator(iv_center);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setScaleAnimation(iv_xingright,iv_xingright_g);
                                        setObjectAnimator(iv_xingright);
                                    }
                                }, 500);
                            }
                        }, 500);
                    }
                }, 500);
            }
        }

        // Runs whatever the star count, including when dataBean is null.
        setTranslateAnimation(tv_bg);
        tv_promote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the caller can open other UI
                // without this popup still in front.
                dismiss();
                onclickInterface.onClick(1);
            }
        });
        tv_return.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(2);
            }
        });
        tv_again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(3);
            }
        });
    }

    /**
     * 放大缩小渐变动画
     */
    public void setScaleAnimation(ImageView iv,ImageView iv_g){
        // The star starts at 1.5 times its size and shrinks to 1.0, pivoting on its own centre
        // (0.5, 0.5 of its width and height), so it settles in place.
        ScaleAnimation scaleAnimation =
                //以圆心为展开点变化
                new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);//动画展示时间
        // Keeps the final 1.0 scale after the animation ends, instead of snapping back to the
        // start value.
        scaleAnimation.setFillAfter(true);//设置是否停留在动画结束时的状态
        scaleAnimation.setRepeatCount(0);//动画循环次数
        iv.startAnimation(scaleAnimation);

        // The paired view is hidden at once, not faded; INVISIBLE keeps its space, so the
        // surrounding layout does not shift.
        iv_g.setVisibility(View.INVISIBLE);
    }

    /**
     * 渐现动画
     */
    public void setObjectAnimator(ImageView  iv){
        // Runs alongside the scale animation with the same 500 ms, taking the star's alpha from
        // 0.8 up to fully opaque.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "alpha", 0.8f, 1.0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 平移动画
     */
    public void setTranslateAnimation(TextView iv){
        //要移动到的位置
        TranslateAnimation animation = new TranslateAnimation(0, SystemUtils.dip2px(context,160), 0, 0);
        // Moves the view from x = 0 to 160 dp, converted to pixels for this screen, with no
        // vertical movement, over one second.
        animation.setDuration(1000);
        animation.setFillEnabled(false);
        // fillEnabled only governs fillBefore, so fillAfter still keeps the view at the 160 dp
        // offset after the animation ends.
        animation.setFillAfter(true);//控件动画结束时是否保持动画最后时刻的状态
        // setAnimation only attaches the animation; startNow makes it begin at once rather than at
        // the next draw.
        iv.setAnimation(animation);//view 控件
        animation.startNow();
    }

    /**
     * The state is one of the codes 1, 2 or 3 sent by the three buttons in onCreate.
     */
    public interface OnclickInterface {
        void onClick(int state);
    }
}

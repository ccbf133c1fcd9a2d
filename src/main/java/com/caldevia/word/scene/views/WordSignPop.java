/*
 * A centred popup that shows a sign-in reward. It fills in the star reward, streak, and monthly
 * and total sign-in counts from the data bean, some numbers highlighted through HTML colour spans,
 * and loads a background image. An entry animation on the star panel then leads to a timed swap,
 * after which the star panel is hidden and the text panel shown. Share calls the callback with 1
 * and dismisses; close only dismisses.
 */
package com.caldevia.word.scene.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.SignInBean;

@SuppressLint("ViewConstructor")
public class WordSignPop extends CenterPopupView {

    private Activity activity;
    private OnclickInterface onclickInterface;
    private SignInBean.DataBean dataBean;

    public WordSignPop(Activity activity, SignInBean.DataBean dataBean, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
        this.dataBean=dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sign;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ps_close = findViewById(R.id.ps_close);

        ImageView ps_bg = findViewById(R.id.ps_bg);
        LinearLayout ps_star_linear = findViewById(R.id.ps_star_linear);
        LinearLayout ps_text_linear = findViewById(R.id.ps_text_linear);


        LinearLayout ps_share = findViewById(R.id.ps_share);
        TextView ps_star_count = findViewById(R.id.ps_star_count);
        TextView ps_text_count = findViewById(R.id.ps_text_count);
        TextView ps_text_remark = findViewById(R.id.ps_text_remark);


        ps_star_count.setText(Html.fromHtml("奖励星星值 <font color='#52ACFF'>+" + dataBean.getStartNum() + "</font>"));
        // Concatenating with "" turns the value into text, so a numeric streak is not treated as a
        // string resource id by setText.
        ps_text_count.setText("" + dataBean.getContinuity());
        ps_text_remark.setText(Html.fromHtml("本月签到<font color='#52ACFF'>" + dataBean.getThisMonth() + "</font>天，累计签到<font color='#52ACFF'>" + dataBean.getCumulative() + "</font>天"));


        // White is used as both the placeholder and the error colour while the background loads.
        GlideLoadUtil.getInstance().glideLoad2(activity, dataBean.getBackgroundImgUrlNew(), ps_bg, R.color.white, R.color.white);

        ps_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickInterface.onClick(1);
                dismiss();
            }
        });

        ps_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sign_pop_in);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Times are measured from the end of the entry animation. The exit animation starts at
            // 1000 ms, the star panel is hidden at 1200 ms, and the text panel appears at 1600 ms.
            @Override
            public void onAnimationEnd(Animation animation) {

                // A Handler built without arguments posts to the looper of the current thread,
                // which is the one running the animation callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.sign_pop_out);
                        ps_star_linear.startAnimation(animation1);
                    }
                }, 1000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ps_star_linear.setVisibility(View.GONE);
                    }
                }, 1200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        ps_text_linear.setVisibility(View.VISIBLE);


                    }
                }, 1600);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Starting the entry animation begins the whole timed sequence set up above.
        ps_star_linear.startAnimation(animation);

    }



    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface OnclickInterface {
        void onClick(int frequency);
    }

}

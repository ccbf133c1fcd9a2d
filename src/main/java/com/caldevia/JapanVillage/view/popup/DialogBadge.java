/*
 * Shows a full-screen badge award dialog with the badge image and name, then reveals two buttons
 * after an entrance animation. The constructor sizes the window to fill the parent and sets how
 * the dialog can be cancelled. onCreate binds the views, starts the image group's slide-up and the
 * image's scale-up, and wires the buttons. When the slide ends, the background view starts
 * loading_anim and the tv_shai and tv_to_accept buttons appear with a fade-in. tv_shai reports
 * position 1 to the caller without closing the dialog, while tv_to_accept only closes it.
 */
package com.caldevia.JapanVillage.view.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.Objects;

/**
 * 徽章弹框
 */
public class DialogBadge extends Dialog {
    private Context context;
    private Activity activity;
    private SelectedItem selectedItem;  //自定义点击回调
    private String badgeName,activeBigImg;
    private ImageView iv_bg;
    private TextView tv_shai,tv_to_accept;

    public DialogBadge(Context context, Activity activity,String activeBigImg,String badgeName, SelectedItem selectedItem) {
        super(context, R.style.badge_dialog);
        this.context = context;
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.activeBigImg=activeBigImg;
        this.badgeName=badgeName;

        // Clearing the decor padding and setting both dimensions to MATCH_PARENT lets the window
        // cover the whole screen. requireNonNull fails at once if the dialog has no window.
        Objects.requireNonNull(this.getWindow()).getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);

        // setCancelable(false) runs last, so neither the back key nor an outside touch cancels the
        // dialog, and it closes through the accept button.
        this.setCanceledOnTouchOutside(true);
        setCancelable(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dadge);

        //找控件
        RelativeLayout rl_image = findViewById(R.id.rl_image);
        ImageView iv_image = findViewById(R.id.iv_image);
        iv_bg=findViewById(R.id.iv_bg);

        tv_shai=findViewById(R.id.tv_shai);
        tv_to_accept=findViewById(R.id.tv_to_accept);
        TextView tvTitle=findViewById(R.id.tv_title);


        // An empty or null value leaves the layout's own image or title in place.
        if (!TextUtils.isEmpty(activeBigImg)){
            GlideLoadUtil.getInstance().glideLoad(context,activeBigImg,iv_image);

        }
        if (!TextUtils.isEmpty(badgeName)){
            tvTitle.setText(badgeName);
        }


        /*图片平移动画*/
        slate(rl_image);

        /*图片放大动画*/
        setScaleAnimation(iv_image);

        /*点击晒一晒*/
        tv_shai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open after this tap, and the caller decides what happens next.
                selectedItem.selectedPosition(1); //晒一晒下标

            }
        });

        /*点击收下*/
        tv_to_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();             //点击收下就关闭弹框
            }
        });
    }

    /**
     * 渐变动画效果
     */
    private void setAlphaAnimation(View view) {
        // Fades the view from fully transparent to opaque over 500 ms, so the buttons do not
        // appear abruptly.
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(500);
        view.startAnimation(alpha);

    }

    /**
     * 设置上下平移动画效果
     *
     * @param item_drag_tv: 待设置的View
     */
    private void setAnimationTitle(View item_drag_tv) {


        // 纵向平移动画
        TranslateAnimation translate = new TranslateAnimation(0f, 0f, -10f, 10f);
        // The view moves from 10 px above its place to 10 px below it in 100 ms. With a repeat
        // count of 0 it runs once, so the REVERSE mode never takes effect.
        translate.setInterpolator(new OvershootInterpolator());
        translate.setDuration(100);
        translate.setRepeatCount(0); // 循环执行的次数，-1表示无限循环
        translate.setRepeatMode(Animation.REVERSE);
        item_drag_tv.startAnimation(translate);


    }


    /**
     * 放大动画效果
     *
     * @param view
     */
    private void setScaleAnimation(View view) {
        // Scales from 30% to full size around a pivot at 40% of the view's width and height over
        // 700 ms. Fill-after keeps the full size once the animation ends.
        ScaleAnimation scale = new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.4f,
                Animation.RELATIVE_TO_SELF, 0.4f);

        scale.setDuration(700);
        scale.setFillAfter(true);
        scale.setRepeatCount(0);
        view.startAnimation(scale);
    }

    /**
     * 图片向上平移
     */
    private void slate(View target_view) {
        /*获取手机屏幕高*/
        int heigth = SystemUtils.getWindowHeight(activity);
        /*像素转dp*/
        int dp = SystemUtils.px2dip(context, heigth);


        //属性动画
        ObjectAnimator x = ObjectAnimator.ofFloat(target_view, "translationX", 0f, 0).setDuration(700);
        // The group moves up by the value px2dip returns for the screen height, over 700 ms. The X
        // animator goes from 0 to 0, so the horizontal position is unchanged.
        ObjectAnimator y = ObjectAnimator.ofFloat(target_view, "translationY", 0f, -dp).setDuration(700);
        AnimatorSet set = new AnimatorSet();
        // Both animators run together as one set.
        set.play(x).with(y);
        set.start();

        // The listener is attached just after start but still receives the end call, because the
        // set finishes on a later frame.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //需要执行的动画
                Animation anim = AnimationUtils.loadAnimation(activity
                        , R.anim.loading_anim);
                iv_bg.startAnimation(anim);
                // The buttons are made visible and faded in only once the slide-up has finished.
                tv_shai.setVisibility(View.VISIBLE);
                tv_to_accept.setVisibility(View.VISIBLE);

                setAlphaAnimation(tv_shai);
                setAlphaAnimation(tv_to_accept);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }


    /**
     * 自定义点击回调
     */
    public interface SelectedItem {
        /**
         * Receives 1 when the tv_shai button is tapped.
         */
        void selectedPosition(int position);


    }
}

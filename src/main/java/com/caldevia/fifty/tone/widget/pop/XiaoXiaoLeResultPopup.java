/*
 * Shows the result popup for a finished level. It reads the star count, pass flag, level ids and
 * power-value change from the result bean. The pass flag, whether the level is last, and two
 * stored flags decide which two buttons appear and which action code each sends. Each button
 * passes its code with the current and next level ids to the caller's OnclickInterface and then
 * dismisses the popup. On a pass, the stars play a frame animation and the buttons ignore clicks
 * for 1.5 seconds. The title slides up, then gives a short shake.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.FillCenterPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;

/**
 * 通关分数
 */
public class XiaoXiaoLeResultPopup extends FillCenterPopupView {

    /**
     * Host activity: it supplies the stored flags and is finished by the close button.
     */
    private Activity activity;
    /**
     * Only read on a pass: true swaps this-level/next (codes 0 and 1) for list/replay (codes 2 and
     * 0).
     */
    private boolean isLast;
    /**
     * Every shown value comes from here, and onCreate dereferences it without a null check, so it
     * must be non-null.
     */
    private PassedLevelBean.DataBean dataBean;
    /**
     * Receives every button's action code; the click handlers call it without a null check.
     */
    private OnclickInterface onclickInterface;

    /**
     * Only stores the arguments; views are found and wired later, in onCreate.
     */
    public XiaoXiaoLeResultPopup(Activity activity, PassedLevelBean.DataBean dataBean, boolean isLast, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.dataBean = dataBean;
        this.onclickInterface = onclickInterface;
        this.isLast = isLast;
    }


    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that onCreate looks up, since none of the results are
        // null-checked.
        return R.layout.pop_game_results;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without an activity, setup stops here and no button gets a listener.
        if (activity == null) return;
        // This flag and isBuy below only matter when the level was failed.
        boolean Experience = SPUtils.getBoolean(activity, "Experience", false);
        String isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
        ImageView iv_bg = findViewById(R.id.iv_bg);
        ImageView iv_image = findViewById(R.id.iv_image);
        LinearLayout ll_title = findViewById(R.id.ll_title);
        ImageView iv_error = findViewById(R.id.iv_error);
        ImageView iv_title = findViewById(R.id.iv_title);
        ImageButton ib_btn1 = findViewById(R.id.ib_btn1);
        ImageButton ib_btn2 = findViewById(R.id.ib_btn2);
        TextView tv_power_value_change = findViewById(R.id.tv_power_value_change);
        ImageView iv_close = findViewById(R.id.iv_close);

        int gotStar = dataBean.getGotStar();//几颗星
        boolean isPassed = dataBean.isPassed();//是否通关
        String nextId = dataBean.getNextId();//下一关id
        String relaId = dataBean.getId();
        int powerValueChange = dataBean.getPowerValueChange();
        // The minus sign comes from the number itself: 5 gives "战力值+5", -3 gives "战力值-3", and 0
        // gives "战力值+0".
        if (powerValueChange >= 0) {
            tv_power_value_change.setText("战力值+" + powerValueChange);
        } else {
            tv_power_value_change.setText("战力值" + powerValueChange);
        }

        if (isPassed) {
            iv_bg.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.VISIBLE);
            iv_error.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
            iv_title.setImageResource(R.mipmap.ic_pic_zi);
            // On the last level there is no next id to move to, so the second button becomes
            // replay instead of next.
            if (isLast) {
                ib_btn1.setBackgroundResource(R.mipmap.ic_btn_list);
                ib_btn2.setBackgroundResource(R.mipmap.icon_replay_pop);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(2, relaId, nextId);
                        dismiss();
                    }
                });
                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(0, relaId, nextId);//重玩
                        dismiss();
                    }
                });

            } else {
                ib_btn1.setBackgroundResource(R.mipmap.btn_benguan);
                ib_btn2.setBackgroundResource(R.mipmap.btn_next);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(0, relaId, nextId);
                        dismiss();
                    }
                });

                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(1, relaId, nextId);//下个关卡
                        dismiss();
                    }
                });
            }
            slate(ll_title);
            iv_bg.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loading_anim));
            // Only counts 1, 2 and 3 choose a frame animation; for any other count, the cast below
            // relies on iv_image's layout background being an AnimationDrawable.
            if (gotStar == 1) {
                iv_image.setBackgroundResource(R.drawable.frame_anim_pop1);
            } else if (gotStar == 2) {
                iv_image.setBackgroundResource(R.drawable.frame_anim_pop2);
            } else if (gotStar == 3) {
                iv_image.setBackgroundResource(R.drawable.frame_anim_pop3);
            }
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_image.getBackground();
            animationDrawable.start();//开始播放
            // Clicks are blocked while the star animation plays, so the popup can't be dismissed
            // mid-animation.
            ib_btn1.setClickable(false);//禁止使用
            ib_btn2.setClickable(false);//禁止使用
            // The Handler binds to the calling thread's looper, so the re-enable runs on the UI
            // thread after 1500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ib_btn1.setClickable(true);
                    ib_btn2.setClickable(true);
                }
            }, 1500);//1.5秒后恢复可点击状态

        } else {
            // On failure the close view is hidden, so the popup can only be left through the two
            // buttons.
            iv_bg.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            iv_error.setVisibility(View.VISIBLE);
            iv_title.setImageResource(R.mipmap.ic_pic_font);

            // isBuy is tested first, so Experience counts only when isBuy is not "2"; both cases
            // give the same list/replay pair.
            if (isBuy.equals("2")) {

                ib_btn1.setBackgroundResource(R.mipmap.ic_btn_list);
                ib_btn2.setBackgroundResource(R.mipmap.icon_replay_pop);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(2, relaId, nextId);
                        dismiss();
                    }
                });

                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(0, relaId, nextId);//重玩
                        dismiss();
                    }
                });
            } else if (Experience) {
                ib_btn1.setBackgroundResource(R.mipmap.ic_btn_list);
                ib_btn2.setBackgroundResource(R.mipmap.icon_replay_pop);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(2, relaId, nextId);
                        dismiss();
                    }
                });


                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(0, relaId, nextId);//重玩
                        dismiss();
                    }
                });
            } else {
                // Otherwise the buttons offer this level again (code 0) and study (code 3), the
                // only place code 3 is sent.
                ib_btn1.setBackgroundResource(R.mipmap.btn_benguan);
                ib_btn2.setBackgroundResource(R.mipmap.icon_study);

                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(0, relaId, nextId);
                        dismiss();
                    }
                });

                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickInterface.onClick(3, relaId, nextId);
                        dismiss();
                    }
                });
            }
            // A failure gets only the title slide: no star animation and no click delay.
            slate(ll_title);

        }

        // The close button is the one exit that bypasses the interface; it dismisses the popup and
        // finishes the whole activity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.finish();
            }
        });

    }

    /**
     * 标题抖动动画
     */
    private void setAnimationTitle(View tv_topic) {
        // Moves the view vertically from -10 to +10 pixels over 100 ms with overshoot; with a
        // repeat count of 0, REVERSE mode never applies, so it plays once.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -10, 10);
        animation.setInterpolator(new OvershootInterpolator());
        // 动画时长
        animation.setDuration(100);
        // 不重复
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        tv_topic.startAnimation(animation);
    }

    /**
     * 滑入
     */
    private void slate(View fromView) {
//      横向不移动，开始和结束X坐标都为0

        ObjectAnimator animator = ObjectAnimator.ofFloat(fromView, "translationX", 0, 0).setDuration(500);


//      竖向移动，开始Y坐标为0，结束Y坐标为-200

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(fromView, "translationY", 0, -200).setDuration(500);
//      创建一个属性动画集合
        AnimatorSet animatorSet = new AnimatorSet();
//      两个动画同时播放
        animatorSet.play(animator).with(animator2);
//      动画应用到控件并且执行动画效果
        animatorSet.start();
//       添加动画监听器
        animatorSet.addListener(new Animator.AnimatorListener() {
            // The listener is attached after start(); only the end callback does any work.
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Chaining here makes the shake start only after the 500 ms slide to translationY -200
            // has finished.
            @Override
            public void onAnimationEnd(Animator animation) {
//              动画结束之后
                setAnimationTitle(fromView);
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
     * Codes used above: 0 replays the level, 1 goes to the next level, 2 pairs with the list
     * button, 3 with the study button; relaId and nextId come straight from the bean.
     */
    public interface OnclickInterface {
        void onClick(int type, String relaId, String nextId);
    }

    @Override
    protected void onDismiss() {
        // Nothing extra is released here; a pending re-enable runnable still runs after dismissal
        // and only sets the buttons clickable.
        super.onDismiss();
    }
}

/*
 * Shows a full-screen result popup for a finished level, built from a PassedLevelBean.DataBean. A
 * failed level shows an error image; a passed one plays R.anim.loading_anim on the background and
 * a star frame animation chosen by the star count. Both image buttons report an integer code with
 * the level id and next id to the SelectedItem callback, then dismiss the dialog; the codes and
 * pictures depend on passed, isLast, the stored isBuy string and the Experience flag. The title
 * row slides up through slate, which chains a short bounce once the slide ends, and the close icon
 * dismisses the dialog and finishes the host activity.
 */
package com.caldevia.fifty.tone.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;

public class DialogXiaoXiao extends Dialog {

    private Context context;
    /**
     * Used to read the Experience flag, to load the background animation and to be finished by the
     * close icon; when null, onCreate stops right after inflating the layout.
     */
    private Activity activity;
    private PassedLevelBean.DataBean dataBean;
    /**
     * Only read when the level was passed: true swaps the next-level button for the list/replay
     * pair.
     */
    private boolean isLast;
    /**
     * Receives every button choice; it is called before dismiss, so the callback runs while the
     * dialog is still showing.
     */
    private SelectedItem selectedItem;

    public DialogXiaoXiao(Context context, Activity activity, PassedLevelBean.DataBean dataBean, boolean isLast, SelectedItem selectedItem) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.selectedItem = selectedItem;
        this.activity = activity;
        this.dataBean = dataBean;
        this.isLast = isLast;
        // The window is cleared of decor padding and stretched to MATCH_PARENT in both directions
        // so the layout covers the whole screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        // Because setCancelable(false) runs after setCanceledOnTouchOutside(true), the dialog ends
        // up not cancelable by the back key or by an outside touch; it closes through the dismiss
        // calls in its listeners.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xiaoxiao);
        // With no activity the layout stays as inflated, with no texts, images or click listeners
        // set.
        if (activity==null ){
            return;
        }
        boolean experience = SPUtils.getBoolean(activity, "Experience", false);//体验卡
        // A missing key yields the empty string, so the comparison with "2" below is false and the
        // non-member path is taken.
        String isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
        ImageView iv_bg = (ImageView) findViewById(R.id.iv_bg);
        ImageView iv_image = (ImageView) findViewById(R.id.iv_image);
        LinearLayout ll_title = (LinearLayout) findViewById(R.id.ll_title);
        ImageView iv_error = (ImageView) findViewById(R.id.iv_error);
        ImageView iv_title = (ImageView) findViewById(R.id.iv_title);
        ImageButton ib_btn1 = (ImageButton) findViewById(R.id.ib_btn1);
        ImageButton ib_btn2 = (ImageButton) findViewById(R.id.ib_btn2);
        TextView tv_power_value_change = (TextView) findViewById(R.id.tv_power_value_change);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        int gotStar = dataBean.getGotStar();
        final boolean passed = dataBean.isPassed();
        final String nextId = dataBean.getNextId();
        final String id = dataBean.getId();
        int powerValueChange = dataBean.getPowerValueChange();
        // A negative value already carries its own minus sign, so only zero or more gets a "+": 5
        // gives 战力值+5, -3 gives 战力值-3.
        if (powerValueChange >= 0) {
            tv_power_value_change.setText("战力值+" + powerValueChange);
        } else {
            tv_power_value_change.setText("战力值" + powerValueChange);
        }
        if (!passed) {
            iv_bg.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
            iv_error.setVisibility(View.VISIBLE);
            iv_title.setImageResource(R.mipmap.ic_pic_font);
            // Members and experience-card holders get the same pair: the first button sends code 2
            // and the second sends code 0.
            if (isBuy.equals("2")) {//购买了会员
                ib_btn1.setBackgroundResource(R.mipmap.ic_btn_list);
                ib_btn2.setBackgroundResource(R.mipmap.icon_replay_pop);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem.selectedPosition(2, id, nextId);
                        dismiss();
                    }
                });
                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem.selectedPosition(0, id, nextId);
                        dismiss();
                    }
                });
            } else {
                if (experience) {
                    ib_btn1.setBackgroundResource(R.mipmap.ic_btn_list);
                    ib_btn2.setBackgroundResource(R.mipmap.icon_replay_pop);
                    ib_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedItem.selectedPosition(2, id, nextId);
                            dismiss();
                        }
                    });
                    ib_btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedItem.selectedPosition(0, id, nextId);
                            dismiss();
                        }
                    });
                } else {//没有体验卡
                    ib_btn1.setBackgroundResource(R.mipmap.btn_benguan);
                    ib_btn2.setBackgroundResource(R.mipmap.icon_study);
                    ib_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedItem.selectedPosition(0, id, nextId);
                            dismiss();
                        }
                    });
                    ib_btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedItem.selectedPosition(3, id, nextId);
                            dismiss();
                        }
                    });
                }
            }
            slate(ll_title);
        } else {
            iv_bg.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.VISIBLE);
            iv_error.setVisibility(View.GONE);
            iv_title.setImageResource(R.mipmap.ic_pic_zi);
            // On the last level the pair is code 2 and code 0, as in the failed member case;
            // otherwise it is code 0 and code 1 with the next-level picture.
            if (isLast) {
                ib_btn1.setBackgroundResource(R.mipmap.ic_btn_list);
                ib_btn2.setBackgroundResource(R.mipmap.icon_replay_pop);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem.selectedPosition(2, id, nextId);
                        dismiss();
                    }
                });
                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem.selectedPosition(0, id, nextId);
                        dismiss();
                    }
                });
            } else {
                ib_btn1.setBackgroundResource(R.mipmap.btn_benguan);
                ib_btn2.setBackgroundResource(R.mipmap.btn_next);
                ib_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem.selectedPosition(0, id, nextId);
                        dismiss();
                    }
                });
                ib_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem.selectedPosition(1, id, nextId);
                        dismiss();
                    }
                });
            }

            slate(ll_title);

            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_anim);
            iv_bg.startAnimation(loadAnimation);
            // A star count of 1, 2 or 3 selects the matching frame animation; the cast below needs
            // the background to be an AnimationDrawable at that point.
            if (gotStar == 1) {
                iv_image.setBackgroundResource(R.drawable.frame_anim_pop1);
            } else if (gotStar == 2) {
                iv_image.setBackgroundResource(R.drawable.frame_anim_pop2);
            } else if (gotStar == 3) {
                iv_image.setBackgroundResource(R.drawable.frame_anim_pop3);
            }
            AnimationDrawable background = (AnimationDrawable) iv_image.getBackground();
            background.start();

            // The buttons ignore taps for the first 1500 ms, while the star animation plays; this
            // delay is applied only on the passed path.
            ib_btn1.setClickable(false);
            ib_btn2.setClickable(false);
            // The Handler is created on the thread running onCreate, so the re-enable runs on that
            // same UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ib_btn1.setClickable(true);
                    ib_btn2.setClickable(true);
                }
            }, 1500);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Closing the popup also ends the host activity, not just the dialog.
                activity.finish();
            }
        });
    }

    /**
     * Runs after slate finishes: a 100 ms vertical shift from -10 to +10 px with an overshoot. It
     * is added on top of the view's current translationY and snaps back when it ends.
     */
    private void setAnimationTitle(final View v) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -10, 10);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        // With a repeat count of 0 the animation plays once, so the REVERSE mode never takes
        // effect.
        animation.setRepeatCount(0);
        animation.setRepeatMode(ObjectAnimator.REVERSE);
        v.startAnimation(animation);
    }

    /**
     * Slides the view 200 px up over 500 ms through translationY; the X animator runs from 0 to 0
     * and so does not move the view.
     */
    private void slate(final View v) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(v, "translationX", 0, 0).setDuration(500);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(v, "translationY", 0, -200).setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.start();
        // The listener is attached after start(), which still works because the end callback fires
        // only after the 500 ms run.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setAnimationTitle(v);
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
     * Callback for the popup buttons: i is one of the codes 0 to 3 set above, and id and nextId
     * are copied from the data bean.
     */
    public interface SelectedItem {
        void selectedPosition(int i, String id, String nextId);
    }
}

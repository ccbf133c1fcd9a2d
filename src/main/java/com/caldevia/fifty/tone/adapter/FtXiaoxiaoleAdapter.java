/*
 * Drives a grid of word tiles, where each word bean's flags decide how its tile looks and
 * animates. A selected tile does one of three things: it plays the success frame animation and
 * shrinks away, it turns red with a short side-to-side jolt, or it keeps rocking on a blue
 * background. An unselected tile is hidden once answered; otherwise it is reset to a still blue
 * tile. Taps on a tile are handed to the adapter's item-child click listener.
 */
package com.caldevia.fifty.tone.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;

import java.util.List;

public class FtXiaoxiaoleAdapter extends BaseQuickAdapter<GetLevelDetalBean.DataBean.WordBean, BaseViewHolder> {

    public FtXiaoxiaoleAdapter(int layoutResId, List<GetLevelDetalBean.DataBean.WordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLevelDetalBean.DataBean.WordBean item) {
        String title = item.getTitle();
        boolean quiteRight = item.isQuiteRight();
        boolean lastSelect = item.isOptionIsSelect();
        boolean quiteError= item.isQuiteError();
        boolean isNext = item.isAnswerSelected();

        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_topic = helper.getView(R.id.tv_topic);

        tv_topic.setText(title);

        // The image's drawable must be an AnimationDrawable or this cast throws. It is fetched on
        // every bind, though only the right-answer branch starts it.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_image.getDrawable();
        if (lastSelect) {
            // quiteRight is checked before quiteError, so a bean with both flags set takes the
            // success path.
            if (quiteRight) {
                tv_topic.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.VISIBLE);
                animationDrawable.start();
                setScaleAnimation( tv_topic);
            } else if(quiteError){
                tv_topic.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                tv_topic.setBackgroundResource(R.mipmap.ic_xxl_btn_red);
                setAnimation(tv_topic);
            } else {
                tv_topic.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                // Passing lastSelect, which is true here, makes the helper start an endless
                // rotation instead of clearing it.
                startShakeByViewAnim(tv_topic,10,1000,lastSelect);
                tv_topic.setBackgroundResource(R.mipmap.ic_xiaoxiaole_bg_blue);
            }
        }else {
            // An answered tile that is not the current selection is hidden entirely. Otherwise it
            // reverts to the plain blue tile, and passing false clears any rocking left on the
            // recycled view.
            if (isNext){
                tv_topic.setVisibility(View.GONE);
                iv_image.setVisibility(View.GONE);
            }else {
                tv_topic.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                tv_topic.setBackgroundResource(R.mipmap.ic_xiaoxiaole_bg_blue);
                startShakeByViewAnim(tv_topic,10,1000,false);
            }
        }
        // Registers the text tile with BaseQuickAdapter's item-child click handling, so taps reach
        // its OnItemChildClickListener rather than the whole-item click listener.
        helper.addOnClickListener(R.id.tv_topic);
    }

    /**
     * Moves from -8 to +8 px over 100 ms, then repeats three more times in reverse, about 400 ms
     * in total. Without fill-after, the view settles back at its laid-out position.
     */
    private void setAnimation( TextView view) {
        //左右晃动
        TranslateAnimation animation = new TranslateAnimation(-8, 8, 0, 0);
        //回弹的效果
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }


    /**
     * 开始摇晃，lastSelect 为 false 时停止摇晃
     */
    private void startShakeByViewAnim(View v, float range, long duration,boolean lastSelect ) {
        if (v == null) {
            return;
        }
        Animation mShakeAnimation;
        mShakeAnimation = new RotateAnimation(
                -range,
                range, Animation.RESTART,
                0.5f, Animation.RESTART, 0.5f);
        // With range 10 and duration 1000, the tile swings between -10 and +10 degrees about its
        // centre, each swing lasting 100 ms. The INFINITE repeat keeps it going until
        // clearAnimation is called.
        mShakeAnimation.setDuration(duration / 10);
        mShakeAnimation.setRepeatMode(Animation.REVERSE);
        mShakeAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(mShakeAnimation);
        // The set is built in both cases but started only when lastSelect is true; false instead
        // clears whatever animation the view is holding.
        if(lastSelect) {
            v.startAnimation(set);
        } else {
            v.clearAnimation();
        }
    }
    /**
     * 做缩放动画
     */
    public void setScaleAnimation(TextView tv_topic) {
        //参数1：fromX动画开始时的X缩放倍数   参数2：toX动画结束时的X缩放倍数   参数3：fromY动画开始时的Y缩放倍数  参数4：toY动画结束时的Y缩放倍数
        //参数5：pivotXType确定X轴坐标的类型   参数6：pivotXValue X轴的伸缩中心（坐标为0~1，若pivotXType==ABSOLUTE，坐标就是绝对坐标）
        //参数7：pivotYType确定Y轴坐标的类型   参数8：pivotYValue Y轴的伸缩中心
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Because fill-after holds the last frame at scale 0, the tile stays invisible even though
        // its visibility is VISIBLE, until another animation or clearAnimation replaces it.
        scaleAnimation.setDuration(300);//动画持续时间
        scaleAnimation.setFillAfter(true);//结束后在最后一帧停留
        scaleAnimation.setRepeatCount(0);//不重复执行动画
        tv_topic.startAnimation(scaleAnimation);//执行动画
    }
}

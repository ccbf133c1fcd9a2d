/*
 * Renders quiz answer options as tappable text tiles whose background and text color come from
 * flags kept on each option. convert reads five flags and picks one look from them. A change of
 * state shows only after the row is bound again. setAnimation adds a short fade-in when the
 * correct or red-error tile is drawn.
 */
package com.caldevia.fifty.tone.adapter;

import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;

import java.util.List;

public class MpCollocationAdapter extends BaseQuickAdapter<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean, BaseViewHolder> {

    public MpCollocationAdapter(int layoutResId, List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean item) {
        TextView tv_topic = helper.getView(R.id.tv_topic);
        // Registers tv_topic with the base adapter's child-click handling, so taps go to the
        // listener set through setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_topic);
        boolean quiteRight = item.isQuiteRight();
        boolean optionIsSelect = item.isOptionIsSelect();
        boolean quiteError = item.isQuiteError();
        boolean second = item.isSecond();
        boolean answerSelected = item.isAnswerSelected();
        String optionContent = item.getOptionContent();
        // A selected option is checked for right first and then for wrong, so it is drawn as right
        // if both flags are set. With second set, both outcomes fall back to the light-red tile
        // without animation. Only without second do they get the correct or red-error tile plus
        // the fade.
        if (optionIsSelect) {
            if (quiteRight) {
                if (second) {
                    tv_topic.setBackgroundResource(R.mipmap.ic_light_red);
                    tv_topic.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_topic.setBackgroundResource(R.mipmap.ic_correct);
                    setAnimation(tv_topic);
                    tv_topic.setTextColor(Color.parseColor("#333333"));
                }
            } else if (quiteError) {
                if (second) {
                    tv_topic.setBackgroundResource(R.mipmap.ic_light_red);
                    tv_topic.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_topic.setBackgroundResource(R.mipmap.ic_red_error);
                    setAnimation(tv_topic);
                    tv_topic.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                tv_topic.setBackgroundResource(R.mipmap.ic_light_red);
                tv_topic.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // Unselected options are dimmed with the light-grey tile and #9695A0 text once
            // answerSelected is set. Otherwise they keep the white tile.
            if (answerSelected) {
                tv_topic.setBackgroundResource(R.mipmap.ic_light_grey);
                tv_topic.setTextColor(Color.parseColor("#9695A0"));
            } else {
                tv_topic.setBackgroundResource(R.mipmap.ic_white_rectangle);
                tv_topic.setTextColor(Color.parseColor("#333333"));
            }
        }
        tv_topic.setText(optionContent);
    }

    /**
     * Fades the view from 30% to full opacity over 100 ms. It is attached with setAnimation rather
     * than started with startAnimation.
     */
    public void setAnimation(TextView textView){
        Animation alphaAnimation=new AlphaAnimation(0.3f,1.0f);
        alphaAnimation.setDuration(100);
        textView.setAnimation(alphaAnimation);
    }
}

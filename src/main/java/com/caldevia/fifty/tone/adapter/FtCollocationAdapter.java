/*
 * Colours one answer option of a matching exercise from the flags on its bean, then sets the
 * option text. convert picks a background and text colour from the selected, right, error, second
 * and answer-selected flags. It also registers the option view as a clickable child, so taps reach
 * the adapter's child-click listener. setAnimation adds a short fade-in, used only the first time
 * a selected right or wrong option is shown. The second-pass branches set the light background
 * with no animation.
 */
package com.caldevia.fifty.tone.adapter;

import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;

import java.util.List;

public class FtCollocationAdapter extends BaseQuickAdapter<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean, BaseViewHolder> {


    public FtCollocationAdapter(int layoutResId, List<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean> data) {

        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetStandardTestBean.DataBean.FiftysoundTestOptionsBean item) {


        TextView textView = helper.getView(R.id.tv_topic);

        // Registered on every bind, so each option stays tappable in every visual state; what a
        // tap does is decided by the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_topic);

        //是否正确答案
        boolean quite_right = item.isQuiteRight();

        //是否被选选中
        boolean isOptionIsSelect = item.isOptionIsSelect();

        // 是否被选中的错误答案
        boolean isQuite_error = item.isQuiteError();

        boolean isSecond = item.isSecond();

        //是否选中答案
        boolean answerSelected = item.isAnswerSelected();

        String optionContent = item.getOptionContent();


        // Selection is checked first. A selected option with neither the right nor the error flag
        // set falls through to the same light background as the second-pass cases. An unselected
        // option is drawn grey with grey text when answerSelected is set, and plain white
        // otherwise.
        if (isOptionIsSelect) {

            if (quite_right) {

                //第二次操作正确答案时
                if (isSecond) {

                    textView.setBackgroundResource(R.mipmap.ic_light_red);
                    textView.setTextColor(Color.parseColor("#333333"));

                    //第一次操作正确答案时加动画
                } else {

                    textView.setBackgroundResource(R.mipmap.ic_correct);
                    setAnimation(textView);
                    textView.setTextColor(Color.parseColor("#333333"));

                }

            } else if (isQuite_error) {

                //第二次操作错误答案时
                if (isSecond) {

                    textView.setBackgroundResource(R.mipmap.ic_light_red);
                    textView.setTextColor(Color.parseColor("#333333"));

                    // 第一次操作错误答案时，加动画
                } else {

                    textView.setBackgroundResource(R.mipmap.ic_red_error);
                    setAnimation(textView);
                    textView.setTextColor(Color.parseColor("#333333"));

                }

            } else {

                textView.setBackgroundResource(R.mipmap.ic_light_red);
                textView.setTextColor(Color.parseColor("#333333"));

            }

            //未被选中时
        } else {

            //被选择答案时
            if (answerSelected) {

                textView.setBackgroundResource(R.mipmap.ic_light_grey);
                textView.setTextColor(Color.parseColor("#9695A0"));

                //未被选择答案时
            } else {

                textView.setBackgroundResource(R.mipmap.ic_white_rectangle);
                textView.setTextColor(Color.parseColor("#333333"));

            }

        }

        textView.setText(optionContent);


    }

    //添加动画（淡入淡出）
    public void setAnimation(TextView anim_tv) {

        //实例化渐变效果对象，0.3f-1.0f透明度从30%到100%
        Animation animation = new AlphaAnimation(0.3f, 1.0f);

        // The fade runs from 30% to full opacity over 100 ms; setDuration unboxes the Long.
        Long duration = 100L;//设置动画的时间
        animation.setDuration(duration);//为动画设置时间

        // Attached with View.setAnimation rather than started with startAnimation.
        anim_tv.setAnimation(animation);//给控件添加动画

    }


}

/*
 * Binds the answer options of a listening test in one of two modes chosen by isInspect. In
 * answering mode, a selected option gets the red background and an image loaded through Glide, and
 * no correctness tag is shown. In inspect mode, the right answer turns blue with a tick, a wrongly
 * selected option turns red with a cross, and the rest turn gray. Calling setInspect changes only
 * rows bound afterwards.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;

import java.util.List;

public class VoiceSelectionAdapter extends BaseQuickAdapter<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean, BaseViewHolder> {

    private  Context  context;

    /**
     * Starts false, so rows bind in answering mode until setInspect(true) is called.
     */
    private boolean isInspect ;

    public VoiceSelectionAdapter(int layoutResId, List<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean> data,Context context) {

        super(layoutResId, data);

        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, GetStandardTestBean.DataBean.FiftysoundTestOptionsBean item) {


        RelativeLayout rlTopic = helper.getView(R.id.rl_topic);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        ImageView ivVoice = helper.getView(R.id.iv_voice);


        item.getOptionContent();

        boolean isOptionSelect = item.isOptionIsSelect();
        boolean isOptionIsRightAnswer = item.isOptionIsRightAnswer();


        if(isInspect){

            // The right-answer check comes before the selection check, so an option that is both
            // selected and right still shows blue with a tick.
            if(isOptionIsRightAnswer){
                rlTopic.setBackgroundResource(R.mipmap.ic_voice_blue);
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.ic_voice_dui);
                ivVoice.setImageResource(R.mipmap.ic_laba);
            }else {

                if(isOptionSelect){

                    rlTopic.setBackgroundResource(R.mipmap.ic_voice_red);
                    ivTag.setVisibility(View.VISIBLE);
                    ivTag.setImageResource(R.mipmap.ic_voice_cha);
                }else {
                    rlTopic.setBackgroundResource(R.mipmap.ic_voice_gray);
                    ivTag.setVisibility(View.GONE);
                }

                ivVoice.setImageResource(R.mipmap.ic_laba);


            }

        }else {

            if(isOptionSelect){
                rlTopic.setBackgroundResource(R.mipmap.ic_voice_red);

                RequestOptions fitCenterTransform = new RequestOptions().centerCrop().placeholder(R.drawable.ic_black);
                // With a null context the Glide load is skipped, leaving whatever image the
                // recycled view already had.
                if (context != null) {
                    Glide.with(context).load(R.drawable.ic_black).apply(fitCenterTransform).into(ivVoice);
                }


            }else {
                rlTopic.setBackgroundResource(R.mipmap.ic_voice_baise);
                ivVoice.setImageResource(R.mipmap.ic_laba);
            }
            // Hides the tag for every option while answering, so no correctness mark shows before
            // inspection.
            ivTag.setVisibility(View.GONE);
        }




        // Option taps go to the adapter's child-click listener on the whole option area.
        helper.addOnClickListener(R.id.rl_topic);

    }

    /**
     * Only stores the flag; rows already on screen keep their old look until they are bound again.
     */
    public void setInspect(boolean inspect) {
        isInspect = inspect;
    }
}

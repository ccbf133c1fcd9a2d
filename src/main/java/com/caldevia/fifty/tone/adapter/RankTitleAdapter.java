/*
 * Binds each student title to a row with its name, its description, a current/total progress text
 * and bar, and a level image. It also shows either a lit badge or a light button, chosen from two
 * flags on the bean. Tapping the button reports the row through ItemClickInterfaces with action
 * code 1, so whatever lighting does is left to the handler.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.List;

/**
 * 称号列表的Adapter
 */
public class RankTitleAdapter extends BaseQuickAdapter<RankTitleBean.DataBean.StudentTitleListBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    public RankTitleAdapter(int layoutResId, @Nullable List<RankTitleBean.DataBean.StudentTitleListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankTitleBean.DataBean.StudentTitleListBean item) {
        ImageView litImg = helper.getView(R.id.it_lit_img);
        ImageView levelImg = helper.getView(R.id.it_level_img);
        TextView level_title = helper.getView(R.id.it_level_title);
        TextView remark = helper.getView(R.id.it_remark);
        TextView lit_text = helper.getView(R.id.it_lit_text);
        TextView schedule_text = helper.getView(R.id.it_schedule_text);
        ProgressBar progressBar = helper.getView(R.id.it_schedule_pro);

        // The reported position is the adapter position minus one, so the row at adapter position
        // 3 reports 2. It is captured at bind time, so the click uses the position from the last
        // bind.
        int adapterPosition = helper.getAdapterPosition() - 1;


        level_title.setText(item.getTitleName());
        remark.setText(item.getTitleDesc());

        int totalProgress = item.getTotalProgress();
        int currentProgress = item.getCurrentProgress();
        schedule_text.setText(currentProgress + "/" + totalProgress);

        // The max is set before the progress because ProgressBar clamps progress to its max. With
        // the order reversed, a recycled row could clamp against the previous item's total.
        progressBar.setMax(totalProgress);
        progressBar.setProgress(currentProgress);



        boolean isSuccess = item.isIsSuccess();
        boolean lightEmblem = item.isLightEmblem();

        //先判断点亮
        if (lightEmblem) {
            //已经亮了，隐藏点亮按钮,显示小徽章
            litImg.setVisibility(View.VISIBLE);
            lit_text.setVisibility(View.GONE);

        } else {
            // A title that is not lit shows the button only when isSuccess is true; otherwise both
            // the button and the badge stay hidden.
            if (isSuccess){
                lit_text.setVisibility(View.VISIBLE);
                litImg.setVisibility(View.GONE);
            }else {
                lit_text.setVisibility(View.GONE);
                litImg.setVisibility(View.GONE);
            }
        }


        // The level image is loaded with the base adapter's mContext, with the default level image
        // as both placeholder arguments.
        GlideLoadUtil.getInstance().
              glideLoad(mContext,item.getLevelImgUrl(), levelImg,R.mipmap.ft_level_defau, R.mipmap.ft_level_defau);

        lit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Action code 1 marks a tap on the light button; the holder is passed so the
                // handler can update this row's views.
                itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);

            }
        });
    }
}

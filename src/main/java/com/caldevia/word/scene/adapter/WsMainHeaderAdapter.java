/*
 * Binds one header card per user scene: a background image loaded from the scene's URL, the scene
 * title, two ring progress views for question and word progress, and a status label. Taps on the
 * word area send code 1 and taps on the consolidation area send code 2 to the ItemClickInterfaces
 * callback, together with the row position and holder. Navigation is left to the owner.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.views.ColorfulRingProgressView;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.UserSceneBean;

import java.util.List;

public class WsMainHeaderAdapter extends BaseQuickAdapter<UserSceneBean.DataBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public WsMainHeaderAdapter(int layoutId, List<UserSceneBean.DataBean> list, Context context,
                               ItemClickInterfaces itemClickInterfaces) {
        super(layoutId, list);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSceneBean.DataBean item) {
        ImageView ivBgImg = helper.getView(R.id.amh_bg_img);//背景img
        LinearLayout llWord = helper.getView(R.id.amh_word_linear);//字词学习
        LinearLayout llConsolidate = helper.getView(R.id.amh_consolidate_linear);//巩固访问
        LinearLayout llLinear = helper.getView(R.id.amh_linear);
        final TextView tvTag = helper.getView(R.id.amh_label);//标签
        TextView tvType = helper.getView(R.id.amh_type);//类型
        // Captured at bind time; both area click handlers below report this value.
        final int position = helper.getAdapterPosition();

        ColorfulRingProgressView crpViewConsolidate = helper.getView(R.id.amh_consolidate_progress);//巩固进度
        ColorfulRingProgressView crpViewWord = helper.getView(R.id.amh_word_progress);//字词

        // A colour resource serves as the placeholder, so the card shows a flat fill until the
        // remote image arrives.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.line);
        Glide.with(mContext)
                .load(item.getSceneBgImageUrl())
                .apply(options)
                .into(ivBgImg);

        tvType.setText(item.getSceneTitle());

        // Both rings receive the same proportion before their percentages, and the percent values
        // are passed straight from the item without clamping here.
        crpViewConsolidate.setProportion(3.6f);
        crpViewConsolidate.setPercent(item.getQuesLearnedPercent());

        crpViewWord.setProportion(3.6f);
        crpViewWord.setPercent(item.getWordLearnedPercent());

        boolean learning = item.isIsLearning();//学习中
        boolean completed = item.isIsCompleted();//已学完
        // When neither flag is set, the label is hidden with INVISIBLE, which keeps its space so
        // the card layout does not shift. When both flags are set, the completed text wins because
        // it is tested first.
        if (!learning && !completed) {
            tvTag.setVisibility(View.INVISIBLE);
        } else if (completed) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("已学完");
        } else if (learning) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("学习中");
        }

        // The word area and the consolidation area send different codes, which is how the shared
        // callback tells the two taps apart.
        llWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        1, helper);
            }
        });

        llConsolidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        2, helper);
            }
        });
    }
}

/*
 * Binds each scene entry of the scene-learning header list to one card: a Glide-loaded background
 * image, the scene title, two ring progress views fed from the question and word learned
 * percentages, and a status label. Taps on the word panel and the consolidate panel go to the
 * ItemClickInterfaces callback with the card's adapter position and an action code: 1 for the word
 * panel, 2 for the consolidate panel. When the item's showTop flag is set, the top overlay is
 * shown, both panels are disabled and no new click handlers are attached.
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

/**
 * 场景单词主界面Header
 */
public class SceneLearningHeaderAdapter extends BaseQuickAdapter<UserSceneBean.DataBean, BaseViewHolder> {
    private ItemClickInterfaces itemClickInterfaces;
    private Context context;

    public SceneLearningHeaderAdapter(int layoutResId, List<UserSceneBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSceneBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.amh_bg_img);
        LinearLayout amh_word_linear = helper.getView(R.id.amh_word_linear);
        LinearLayout amh_consolidate_linear = helper.getView(R.id.amh_consolidate_linear);
        LinearLayout amh_linear = helper.getView(R.id.amh_linear);
        TextView amh_label = helper.getView(R.id.amh_label);
        TextView textView = helper.getView(R.id.amh_type);
        // Read once at bind time, so both click handlers report the position the card had when it
        // was bound, not a position it moved to after later inserts or removals.
        int adapterPosition = helper.getAdapterPosition();
        ColorfulRingProgressView progress = helper.getView(R.id.amh_consolidate_progress);
        ColorfulRingProgressView wordProgress = helper.getView(R.id.amh_word_progress);

        // The R.color.line colour fills the image view until the background URL loads, and it
        // stays there if the load fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.line);
        Glide.with(mContext).load(item.getSceneBgImageUrl()).apply(requestOptions).into(imageView);
        textView.setText(item.getSceneTitle());
        // Both rings get the same 3.6 proportion, so the two percentages are drawn on the same
        // scale.
        progress.setProportion(3.6f);
        progress.setPercent(item.getQuesLearnedPercent());
        wordProgress.setProportion(3.6f);
        wordProgress.setPercent(item.getWordLearnedPercent());

        Boolean IsLearning = item.isIsLearning();
        Boolean IsCompleted = item.isIsCompleted();


        // A completed scene takes priority: it shows a visible "已学完" label even when it is also
        // marked as learning. A scene that is only learning gets the "学习中" text, but the label
        // stays invisible. For any other scene the label is just hidden and keeps whatever text a
        // recycled row last set.
        if (IsLearning || IsCompleted) {
            if (IsCompleted) {
                amh_label.setVisibility(View.VISIBLE);
                amh_label.setText("已学完");
            } else if (IsLearning) {
                amh_label.setVisibility(View.INVISIBLE);
                amh_label.setText("学习中");
            }
        } else {
            amh_label.setVisibility(View.INVISIBLE);
        }
        // Both branches set the overlay visibility and the enabled state of both panels, so a
        // recycled row never carries the previous item's state. In the showTop branch, though, any
        // listeners attached by an earlier bind stay on the now-disabled panels.
        if (item.showTop) {
            helper.getView(R.id.lay_top).setVisibility(View.VISIBLE);
            amh_word_linear.setEnabled(false);
            amh_consolidate_linear.setEnabled(false);
        } else {
            helper.getView(R.id.lay_top).setVisibility(View.GONE);
            amh_word_linear.setEnabled(true);
            amh_consolidate_linear.setEnabled(true);
            amh_word_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action code 1 marks the word panel; the consolidate panel below reports 2
                    // for the same position.
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
                }
            });
            amh_consolidate_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);
                }
            });
        }
    }
}

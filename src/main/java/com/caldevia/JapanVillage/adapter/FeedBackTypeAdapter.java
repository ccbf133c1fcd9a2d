/*
 * Shows one selectable feedback-type chip: its title, with white text on the selected background
 * when the item's choice flag is set, and gray text on the gray background otherwise. Taps go to
 * the ItemClickInterfaces callback with action 0. The adapter never changes the flag itself, so
 * the look changes only when the item changes and the row is bound again.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FeedBackTypeBean;

import java.util.List;

public class FeedBackTypeAdapter extends BaseQuickAdapter<FeedBackTypeBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public FeedBackTypeAdapter(int layoutResId, @Nullable List<FeedBackTypeBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FeedBackTypeBean item) {
        final TextView title = helper.getView(R.id.title);

        boolean choice = item.isChoice();
        String titleString = item.getTitle();
        title.setText(titleString);
        // Both branches set the color and the background, so a recycled chip never keeps the other
        // state's style.
        if (choice) {
            int color = Color.parseColor("#FFFFFF");
            title.setTextColor(color);
            title.setBackgroundResource(R.drawable.shape_feedback_text_bg);
        }else{
            int color = Color.parseColor("#9695A0");
            title.setTextColor(color);
            title.setBackgroundResource(R.drawable.shape_feedback_text_bg_gray);
        }

        // The position is read at bind time and captured by the listener.
        final int adapterPosition = helper.getAdapterPosition();
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
            }
        });


    }
}

/*
 * Binds study configuration categories to rows, each with a title and a SwitchButton that mirrors
 * item.isChecked(). Items whose value is 1 get a disabled switch with white text; all others get
 * an enabled switch with text colour 0. Toggling a switch writes the new state straight back into
 * the item, and a click on the switch also notifies ItemClickInterfaces with the row position and
 * action code 1.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.StudySetBean;

import java.util.List;

/**
 * 学习配置
 */
public class StudySetAdapter extends BaseQuickAdapter<StudySetBean.DataBean.CategoriesBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public StudySetAdapter(int layoutResId, List<StudySetBean.DataBean.CategoriesBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudySetBean.DataBean.CategoriesBean item) {
        SwitchButton iss_switch_button = helper.getView(R.id.iss_switch_button);
        TextView iss_tv = helper.getView(R.id.iss_tv);
        boolean checked = item.isChecked();
        String title = item.getTitle();
        int adapterPosition = helper.getAdapterPosition();
        if (item.getValue() == 1) {
            iss_switch_button.setTextColor(Color.parseColor("#FFFFFF"));
            iss_switch_button.setEnabled(false);
        } else {
            // A colour int of 0 is fully transparent ARGB, so the enabled switch's text becomes
            // invisible.
            iss_switch_button.setTextColor(0);
            iss_switch_button.setEnabled(true);
        }
        iss_tv.setText(title);
        // Clearing the listener first stops setChecked from firing a recycled row's old listener.
        // That old listener would otherwise write this item's state into the previous item.
        iss_switch_button.setOnCheckedChangeListener(null);
        iss_switch_button.setChecked(checked);
        iss_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bound item is changed in place, so the new state lasts across rebinds
                // without any notify call.
                item.setChecked(isChecked);
            }
        });
        iss_switch_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time and can differ from the row's current
                // position after later list changes.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });
    }
}

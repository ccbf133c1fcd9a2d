/*
 * Binds study-setting categories to rows that each have a title and a switch. The switch shows
 * each item's checked flag and writes changes back to it. A click on the switch also reports the
 * row position to the ItemClickInterfaces callback given at construction. Items whose value is 1
 * get a switch that is locked.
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

public class ReciteWordsAdapter extends BaseQuickAdapter<StudySetBean.DataBean.CategoriesBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;


    public ReciteWordsAdapter(int layoutResId, List<StudySetBean.DataBean.CategoriesBean> data, Context context,ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final StudySetBean.DataBean.CategoriesBean item) {
        SwitchButton iss_switch_button = helper.getView(R.id.iss_switch_button);
        TextView iss_tv = helper.getView(R.id.iss_tv);
        boolean checked = item.isChecked();
        final String title = item.getTitle();
        final int adapterPosition = helper.getAdapterPosition();



        // Value 1 locks the switch, which is disabled with white text. Any other value enables it
        // and makes its text transparent.
        if (item.getValue() == 1){
            iss_switch_button.setTextColor(Color.parseColor("#FFFFFF"));
            iss_switch_button.setEnabled(false);
        }else {
            iss_switch_button.setTextColor(Color.TRANSPARENT);
            iss_switch_button.setEnabled(true);
        }
        iss_tv.setText(title);
        // The listener is removed before setChecked so that setting the state on a recycled view
        // does not fire the previous item's listener and overwrite that item's flag.
        iss_switch_button.setOnCheckedChangeListener(null);
        iss_switch_button.setChecked(checked);
        iss_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing back to the bean lets the toggle come back after the row scrolls away
                // and is bound again.
                item.setChecked(isChecked);
            }
        });
        // The position is captured when the row is bound and passed with the code 1 and the
        // holder. Because the switch is disabled for value 1 items, only enabled switches report.
        iss_switch_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);
            }
        });

    }

}

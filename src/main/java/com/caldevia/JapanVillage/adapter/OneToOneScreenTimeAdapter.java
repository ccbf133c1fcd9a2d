/*
 * Uses the same single-selection scheme as the speciality filter, but each row is a plain string
 * label. convert compares the row's adapter position with the stored selection to choose either
 * the red checked style or the plain unchecked one.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class OneToOneScreenTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position=-1;//选中项的位置，-1为未选中
    public OneToOneScreenTimeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        CheckedTextView ctvAll = helper.getView(R.id.ctv_all);
        ctvAll.setText(item);
        final int adapterPosition = helper.getAdapterPosition();
        if (position == adapterPosition) {
            ctvAll.setBackgroundResource(R.drawable.shape_screen_text_bg_red);//checked
            ctvAll.setChecked(true);
        } else {
            ctvAll.setBackgroundResource(R.drawable.shape_screen_text_bg);
            ctvAll.setChecked(false);
        }
    }

    /**
     * The rows must be rebound after this call, since convert is the only place the selection is
     * applied.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}

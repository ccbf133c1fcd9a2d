/*
 * Binds speciality titles to checkable text rows and highlights at most one of them. The row whose
 * adapter position equals the stored selection gets the red background and checked state. Every
 * other row gets the plain background, unchecked.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TeacherSpecialityBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class OneToOneScreenAdapter extends BaseQuickAdapter<TeacherSpecialityBean.DataBean, BaseViewHolder> {
    private int position=-1;//选中项的位置，-1为未选中
    public OneToOneScreenAdapter(int layoutResId, List<TeacherSpecialityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeacherSpecialityBean.DataBean item) {
        CheckedTextView ctvAll = helper.getView(R.id.ctv_all);
        ctvAll.setText(item.getTitle());

        final int adapterPosition = helper.getAdapterPosition();
        // With the default of -1 no bound row can match, so every row starts unchecked.
        if (position == adapterPosition) {
            ctvAll.setBackgroundResource(R.drawable.shape_screen_text_bg_red);//checked
            ctvAll.setChecked(true);
        } else {
            ctvAll.setBackgroundResource(R.drawable.shape_screen_text_bg);
            ctvAll.setChecked(false);
        }
    }

    /**
     * Only stores the index. Rows already drawn keep their look until they are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}

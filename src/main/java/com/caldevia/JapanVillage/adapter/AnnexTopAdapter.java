/*
 * Lists teacher attachment files by name, with a single view button per row. A press passes the
 * row position, action code 0 and the view holder to the caller's ItemClickInterfaces callback.
 * Code 0 keeps these presses apart from the student list's codes 1 and 2 when one callback serves
 * both lists.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AnnexOperationBean;

import java.util.List;

/**
 * 附件
 */
public class AnnexTopAdapter extends BaseQuickAdapter<AnnexOperationBean.DataBean.TeacherFileListBean, BaseViewHolder> {

    /**
     * Called on every press without a null check, so the caller must supply it.
     */
    private ItemClickInterfaces itemClickInterfaces;
    private Context mContext;
    public AnnexTopAdapter(int layoutResId, List<AnnexOperationBean.DataBean.TeacherFileListBean> data,Context context,ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnexOperationBean.DataBean.TeacherFileListBean item) {
        TextView at_title = helper.getView(R.id.at_title);
        TextView it_look = helper.getView(R.id.it_look);

        // Captured at bind time for the listener below. A row that moves without being rebound
        // still reports its old position.
        int adapterPosition = helper.getAdapterPosition();
        at_title.setText(item.getFileName());
        it_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0,helper);
            }
        });
    }
}

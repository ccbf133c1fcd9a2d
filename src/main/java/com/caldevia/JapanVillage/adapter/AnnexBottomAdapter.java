/*
 * Lists student attachment files by name, each row with a view button and a delete button. Neither
 * button acts itself. Both report the row position, an action code and the row's view holder to
 * the ItemClickInterfaces callback supplied by the caller, which decides what to do.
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
public class AnnexBottomAdapter extends BaseQuickAdapter<AnnexOperationBean.DataBean.StudentFileListBean, BaseViewHolder> {

    /**
     * Receives every button press from every row. It must be non-null, because the click handlers
     * call it without a check.
     */
    private ItemClickInterfaces itemClickInterfaces;
    private final Context mContext;
    public AnnexBottomAdapter(int layoutResId, List<AnnexOperationBean.DataBean.StudentFileListBean> data, Context mContext,ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnexOperationBean.DataBean.StudentFileListBean item) {
        TextView ab_title = helper.getView(R.id.ab_title);
        TextView ab_look = helper.getView(R.id.ab_look);
        TextView ab_delete = helper.getView(R.id.ab_delete);


        // The position is read once at bind time and captured by both listeners. If rows are
        // inserted or removed without a rebind, a click reports the position the row had when it
        // was last bound.
        int adapterPosition = helper.getAdapterPosition();
        ab_title.setText(item.getFileName());
        // The view button reports action code 1.
        ab_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1,helper);
            }
        });
        // The delete button reports action code 2, so the callback tells the two buttons apart
        // only by this number.
        ab_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 2,helper);
            }
        });

    }
}

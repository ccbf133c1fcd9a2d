/*
 * Binds report entries to rows through BaseQuickAdapter. It writes each item's title and creation
 * time into two text views of the layout given by layoutResId, and shows the time as received,
 * unformatted.
 */
package com.caldevia.JapanVillage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ReportListBean;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportListBean.DataBean.DataListBean, BaseViewHolder> {




    /**
     * The layout id and the list go straight to BaseQuickAdapter, which binds rows from that list.
     */
    public ReportListAdapter(int layoutResId, List<ReportListBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListBean.DataBean.DataListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);

        String title = item.getTitle();
        String time = item.getCreateTime();

        tv_title.setText(title);
        tv_time.setText(time);
    }
}

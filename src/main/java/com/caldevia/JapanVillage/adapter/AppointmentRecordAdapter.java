/*
 * Binds lesson records as a vertical timeline. The top connector is hidden on the first row, and a
 * bottom view shows only on the last row. An extra bottom view appears when the title wraps past
 * one line. The line count is unknown until layout, so it is read in a pre-draw listener
 * registered during binding.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.LessonRecordListBean;

import java.util.List;

public class AppointmentRecordAdapter extends BaseQuickAdapter<LessonRecordListBean.DataBean.DataListBean, BaseViewHolder> {
    public AppointmentRecordAdapter(int layoutId, List<LessonRecordListBean.DataBean.DataListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonRecordListBean.DataBean.DataListBean item) {

        View view_line_top = helper.getView(R.id.v_line_top);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        View view_bottom = helper.getView(R.id.view_bottom);
        View v_bottom1 = helper.getView(R.id.v_bottom1);

        String content = item.getName();
        String time = item.getStartTime();

        int position = helper.getAdapterPosition();

        // Both branches set the top line, so a recycled row moved away from position 0 shows its
        // connector again.
        if (position == 0) {
            view_line_top.setVisibility(View.INVISIBLE);
        } else {
            view_line_top.setVisibility(View.VISIBLE);
        }
        // Compared with getItemCount() - 1, so only the final row shows view_bottom; the GONE
        // branch resets recycled rows.
        if (position == getItemCount() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        tv_title.setText(content);
        tv_time.setText(time);
        tv_title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the check run once, on the first frame after
                // the new title is laid out.
                tv_title.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = tv_title.getLineCount();
                // A title that wraps onto two or more lines shows v_bottom1; a single line hides
                // it.
                if (lineCount > 1) {
                    v_bottom1.setVisibility(View.VISIBLE);
                } else {
                    v_bottom1.setVisibility(View.GONE);
                }

                return true; // 返回true表示继续绘制过程，否则绘制将被中断
            }
        });
    }
}

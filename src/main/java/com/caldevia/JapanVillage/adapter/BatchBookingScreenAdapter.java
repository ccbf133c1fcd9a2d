/*
 * Binds class choices for a batch-booking filter with a single highlight. The host passes the
 * chosen adapter position through setPosition. convert paints that row with the view2 color and
 * every other row white. Rows whose myClassState is 1 also show a marker image. The position
 * starts at -1, which matches no row, so nothing is highlighted until setPosition is called.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassBatchBookPopBean;

import java.util.List;

public class BatchBookingScreenAdapter extends BaseQuickAdapter<ClassBatchBookPopBean.DataBean, BaseViewHolder> {

    private int position = -1;
    private Context context;

    public BatchBookingScreenAdapter(int layoutId, List<ClassBatchBookPopBean.DataBean> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBatchBookPopBean.DataBean item) {

        TextView item_batchbookingscreen_title = helper.getView(R.id.ibbc_title);
        ImageView item_batchbookingscreen_myclass_img = helper.getView(R.id.ibbc_myclass_img);
        LinearLayout item_batchbookingscreen_linear = helper.getView(R.id.ibbc_linear);

        int adapterPosition = helper.getAdapterPosition();

        item_batchbookingscreen_title.setText(item.getClassName());
        // Only the value 1 shows the marker; every other state hides it, which resets recycled
        // rows.
        if (item.getMyClassState() == 1) {

            item_batchbookingscreen_myclass_img.setVisibility(View.VISIBLE);
        } else {
            item_batchbookingscreen_myclass_img.setVisibility(View.GONE);
        }

        // Compared with getAdapterPosition, so the index given to setPosition must use the same
        // numbering.
        if (position == adapterPosition) {
            item_batchbookingscreen_linear.setBackgroundColor(context.getResources().getColor(R.color.view2));
        } else {
            item_batchbookingscreen_linear.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Only stores the index. The caller must refresh the adapter so that both the previously
     * highlighted row and the new one are rebound with the right background.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Shows a bottom sheet of labels in a three-column grid and lets the user pick one. The list from
 * the constructor goes to the adapter in onCreate. A tap clears the checked flag on every item,
 * sets it on the tapped one, and passes that item's id and description to the caller's callback.
 * The popup then closes. The back area closes it without a callback.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.VideoReviewLabelAdapter;
import com.caldevia.JapanVillage.bean.VideoLabelBean;
import com.caldevia.JapanVillage.utils.SpaceItemDecoration;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class VideoLabelPopup extends BottomPopupView {
    private Context context;
    private VideoReviewLabelAdapter labelAdapter;
    private List<VideoLabelBean.DataBean> dataBean;
    private OnclickInterface onclickInterface;

    public VideoLabelPopup(Context context, OnclickInterface onclickInterface, List<VideoLabelBean.DataBean> dataBean) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout backLayout = findViewById(R.id.rl_back);
        // The span count of 3 here has to match the first argument of SpaceItemDecoration on the
        // next line so the spacing lines up with the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Spacing is 15dp turned into pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, SystemUtils.dip2px(context, 15), false));
        labelAdapter = new VideoReviewLabelAdapter(R.layout.item_video_label, dataBean, context);
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works on the adapter's own items, so the checked flags are set on the objects
                // the adapter is showing.
                List<VideoLabelBean.DataBean> data = labelAdapter.getData();
                int id = data.get(position).getId();
                String desc = data.get(position).getDesc();
                // Clearing every flag before setting the tapped one leaves exactly one item
                // checked, even if an earlier pick was still checked.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                data.get(position).setChecked(true);
                // The callback runs before dismiss, so the caller gets the choice while the popup
                // is still attached.
                onclickInterface.onClick(id, desc);
                dismiss();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss                () {

    }

    /**
     * Receives the id and description of the label the user picked.
     */
    public interface OnclickInterface {
        void onClick(int id, String desc);
    }

    @Override
    protected int getImplLayoutId() {
        return com.caldevia.JapanVillage.R.layout.pop_video_label;
    }
}

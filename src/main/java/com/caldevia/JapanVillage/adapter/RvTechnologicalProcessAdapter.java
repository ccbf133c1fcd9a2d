/*
 * Draws a vertical step list where each row shows a step's image, title and content. Two connector
 * views are switched by comparing the row's position with the list length set through setPosition.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RvBrightSpotBean;

import java.util.List;

/**
 * 工艺流程
 */
public class RvTechnologicalProcessAdapter extends BaseQuickAdapter<RvBrightSpotBean, BaseViewHolder>{
    private int Position;
    public RvTechnologicalProcessAdapter(int layoutResId, List<RvBrightSpotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RvBrightSpotBean item) {
        View v_bottom = helper.getView(R.id.v_bottom);
        View v_bottom1 = helper.getView(R.id.v_bottom1);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        iv_img.setImageResource(item.getImg());
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
        //设置第一个的布局
        int position = helper.getAdapterPosition();
        // With setPosition(5), row 1 shows the circle with the short line hidden, row 4 hides both
        // connectors, and rows 0, 2 and 3 show the full line. Because the row-1 test runs first, a
        // two-row list gives row 1 the circle rather than the hidden ending.
        if (position == 1){
            //设置第一个的线变短
            v_bottom.setVisibility(View.GONE);
            //设置显示圆圈
            v_bottom1.setVisibility(View.VISIBLE);
        }else if (position == Position -1){
            //设置最后一个的的线隐藏
            v_bottom.setVisibility(View.GONE);
            v_bottom1.setVisibility(View.GONE);
        }else {
                v_bottom.setVisibility(View.VISIBLE);
                v_bottom1.setVisibility(View.GONE);
        }
    }
    //设置集合的长度
    public void setPosition(int size){
        // Until this is called the length is 0, so Position - 1 is -1 and no row matches the
        // last-row case.
        Position = size;
    }
}

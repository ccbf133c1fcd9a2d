/*
 * Row holder for the error-correction list: shows one text entry and a pair of icons marking it
 * selected or not. The icons themselves are the row's state, and the visibility of iv_unselected
 * decides what a tap does. bindHolder sets the icons from the flag the adapter passes. Both
 * binding and tapping report the flag to ErrorListItemBtn under the 1-based position key.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.Interfaces.ErrorListItemBtn;
import com.caldevia.JapanVillage.R;

public class ErrorCorrectionHolder extends BaseHolder<String> {

    /**
     * 标题
     */
    private TextView title;
    private final TextView tv_content;
    private final ImageView iv_unselected;
    private final ImageView iv_select;
    private final LinearLayout ll_select;
    private Context context;

    public ErrorCorrectionHolder(View itemView, ErrorListItemBtn errorListItemBtn,Context context) {
        super(itemView);
        tv_content = itemView.findViewById(R.id.tv_content);
        // The listener is the adapter, which records each report in its selection map.
        this.errorListItemBtn = errorListItemBtn;
        //选中按钮
        ll_select = itemView.findViewById(R.id.ll_select);
        iv_select = itemView.findViewById(R.id.iv_select);
        iv_unselected = itemView.findViewById(R.id.iv_unselected);


        setLisener();
    }

    /**
     * Updated on every bind, so a tap reports the position this recycled view currently shows.
     */
    private int position;

    private ErrorListItemBtn errorListItemBtn;

    /**
     * 传递数据到holder对象
     *
     * @param flag 是否选中
     */
    @Override
    public void bindHolder(String date, int position, boolean flag) {
        this.position = position;
        //设置内容
        tv_content.setText(date);
        //通知当前位置的选中状态
        if (errorListItemBtn != null) {
            // Reported before the icons are set; the key is position+1 as text, so position 0
            // reports "1", the same key the adapter reads back.
            errorListItemBtn.itemSelected(""+(position+1), flag);
        }

        if (flag) {
            iv_unselected.setVisibility(View.GONE);
            iv_select.setVisibility(View.VISIBLE);

        } else {
            iv_unselected.setVisibility(View.VISIBLE);
            iv_select.setVisibility(View.GONE);

        }
    }

    @Override
    public void OnItemClick() {

    }
    /**
     * 设置监听
     */
    private void setLisener() {
        //设置监听
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag =false;
                // The visible icon, not stored data, is the current state: if the unselected icon
                // shows, the tap selects; otherwise it deselects.
                if (iv_unselected.getVisibility()==View.VISIBLE) {
                    iv_unselected.setVisibility(View.GONE);
                    iv_select.setVisibility(View.VISIBLE);
                    flag=true;
                } else {
                    iv_unselected.setVisibility(View.VISIBLE);
                    iv_select.setVisibility(View.GONE);

                }
                //通知适配器当前条目的选中状态
                if (errorListItemBtn != null) {
                    // Reports the new flag so the adapter's map, and any later rebind of this row,
                    // match the icons.
                    errorListItemBtn.itemSelected(""+(position+1), flag);
                }

            }
        });


    }
}

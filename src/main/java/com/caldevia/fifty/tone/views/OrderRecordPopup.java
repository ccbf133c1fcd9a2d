/*
 * Shows a bottom sheet that lists purchase records from the bean given to the constructor, with
 * the total count in a text view. onCreate sets up a vertical list, fills it through
 * OrderRecordPopAdapter, and wires the back area so that tapping it closes the sheet.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.OrderRecordPopAdapter;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;

import java.util.List;

public class OrderRecordPopup extends BottomPopupView {

    private Context context;
    private GetPurchaseRecordBean.DataBean dataBean;


    public OrderRecordPopup(Context context, GetPurchaseRecordBean.DataBean dataBean) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_order_record;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        TextView tvNumber = findViewById(R.id.tv_number);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // With a null bean no adapter is attached, so the list stays empty and the count keeps its
        // layout text. The back button still works because its listener is set outside this
        // branch.
        if (dataBean != null) {

            List<GetPurchaseRecordBean.DataBean.ListBean> list = dataBean.getList();
            // Appending "" turns the total into text, so a total of 12 is shown as "12".
            tvNumber.setText(dataBean.getTotalCount() + "");

            OrderRecordPopAdapter topicAdapter = new OrderRecordPopAdapter(R.layout.item_order_record, list);
            recyclerView.setAdapter(topicAdapter);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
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


}

/*
 * Drop-down list of class entries under a partial shadow overlay, used to pick one class and
 * report its index, name and id. The caller passes the list and an OnItemScreenInterface.
 * setCheckedPosition stores an index that onCreate gives to the BatchBookingScreenAdapter. A row
 * tap records that index, reads the row's class name and id, calls back and closes the popup.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.BatchBookingScreenAdapter;
import com.caldevia.JapanVillage.bean.ClassBatchBookPopBean;

import java.util.ArrayList;

public class BatchBookingScreenPopupView extends PartShadowPopupView {
    private ArrayList<ClassBatchBookPopBean.DataBean> classList;
    private Context context;
    /**
     * As an int field it defaults to 0, so index 0 is what the adapter receives when
     * setCheckedPosition was never called.
     */
    private int classPosition;
    private OnItemScreenInterface onItemInterface;

    TextView text;

    public BatchBookingScreenPopupView(Context context, ArrayList<ClassBatchBookPopBean.DataBean> classList, OnItemScreenInterface onItemInterface) {
        super(context);
        this.context = context;
        this.classList = classList;
        this.onItemInterface = onItemInterface;
    }

    public interface OnItemScreenInterface {
        void itemSelected(int positon, String string,int id);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.bbs_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        final BatchBookingScreenAdapter bookingScreenAdapter = new BatchBookingScreenAdapter(R.layout.item_bath_book_creenpopup, classList, context);
        // This is the only place the adapter gets the index, so it must be set before the popup is
        // first created.
        bookingScreenAdapter.setPosition(classPosition);
        recyclerView.setAdapter(bookingScreenAdapter);
        bookingScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tap so classPosition holds the last index chosen in this popup
                // instance.
                classPosition = position;
                // Name and id are read from the same row's DataBean, so the callback gets a
                // matching trio such as (2, row 2's class name, row 2's id).
                String classText = bookingScreenAdapter.getData().get(position).getClassName();
                int id = bookingScreenAdapter.getData().get(position).getId();
                onItemInterface.itemSelected(position, classText,id);
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    //点击后  根据 id颜色变化
    public BatchBookingScreenPopupView setCheckedPosition(int position, String name) {
        // Returns this for chaining; only the index is kept in classPosition.
        classPosition = position;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_batch_booking_screen;
    }

}

/*
 * Shows a drop-down list of state strings under a partial shadow overlay and passes the tapped row
 * to the caller. onCreate puts the constructor's list into an AllStatePopupAdapter on a vertical
 * RecyclerView. A row tap sends the row's index and text to the OnclickInterface and then closes
 * the popup.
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
import com.caldevia.JapanVillage.adapter.AllStatePopupAdapter;

import java.util.List;

public class AllStatePopupView extends PartShadowPopupView {
    private List<String> data;
    private Context context;
    private RecyclerView recyclerView;
    private OnclickInterface onclickInterface;

    TextView text;
    //已经选择过的位置
    int checkedPosition = -1;

    public AllStatePopupView(Context context, List<String> data, OnclickInterface onclickInterface) {
        super(context);
        this.data = data;
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    public interface OnclickInterface {
        void onClick(int positon, String string);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives checkedPosition now, so a later setCheckedPosition call does not
        // reach an adapter that already exists.
        final   AllStatePopupAdapter adapter = new   AllStatePopupAdapter(R.layout.event_item_list, data,checkedPosition);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = (String) adapter.getData().get(position);
                // The callback fires before dismiss, with index and text taken from the same row,
                // for example (0, first string) for the top row.
                onclickInterface.onClick(position,s);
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
    public   AllStatePopupView setCheckedPosition(int position) {
        // Returns this so it can be chained onto the constructor before the popup is shown.
        checkedPosition = position;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_allcourses;
    }
}

/*
 * Attached popup listing ratio options next to the view it is shown against. The list goes to
 * SelectionRatioAdapter, which is also told how many items there are. Tapping a row closes the
 * popup and passes that row's text and value back; in the code here, a tap is the only thing that
 * fires the callback.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.SelectionRatioAdapter;
import com.caldevia.word.scene.bean.SelectionRatioBean;

import java.util.List;

/**
 * 新词比例选择：依附在所点的视图旁列出比例项，点一项即关闭，并把它的 Text 与 Value 交给调用方。
 */
public class SelectionRatioPop extends AttachPopupView {
    private Context context;
    private List<SelectionRatioBean.DataBean.ProportionItemsBean> data;
    private OnclickInterface onclickInterface;

    public SelectionRatioPop(Context context, List<SelectionRatioBean.DataBean.ProportionItemsBean> data, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.data = data;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_selection_ratio;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final SelectionRatioAdapter adapter = new SelectionRatioAdapter(R.layout.item_selection_ratio, data, context);
        // A null list is counted as 0 instead of being dereferenced.
        adapter.count(data == null ? 0 : data.size());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SelectionRatioBean.DataBean.ProportionItemsBean bean = adapter.getData().get(position);
                // Dismiss runs first, so the caller's handler runs while the popup is closing; the
                // callback is not null-checked.
                dismiss();
                onclickInterface.onClick(bean.getText(), bean.getValue());
            }
        });
    }

    public interface OnclickInterface {
        /**
         * text and value are taken as they are from the tapped ProportionItemsBean.
         */
        void onClick(String text, int value);
    }
}

/*
 * Shows course classification entries in a vertical RecyclerView inside a partial-shadow dropdown
 * popup. The entries and a click callback come in through the constructor. When a row is tapped,
 * the callback gets the row's position, its id as a string and its title, and the popup then
 * closes. onCreate gives the adapter the current checkedPosition only once, so setCheckedPosition
 * must run before the popup is created to have any effect.
 */
package com.caldevia.JapanVillage.view.classpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.classcenter.AllClassifyPopupAdapter;
import com.caldevia.JapanVillage.bean.coursecenter.CouseClassifyBean;

import java.util.List;

public class AllClassifyPopupView extends PartShadowPopupView {
    private List<CouseClassifyBean.DataBean.DataListBean> data;
    private Context context;
    TextView text;
    /**
     * -1 means no row is marked as checked unless setCheckedPosition is called first.
     */
    int checkedPosition = -1;
    private RecyclerView recyclerView;

    public AllClassifyPopupView(Context context, List<CouseClassifyBean.DataBean.DataListBean> data,OnclickInterface onclickInterface) {
        super(context);
        this.data = data;
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_allgrade;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives checkedPosition by value, so later changes to the field do not
        // reach it.
        AllClassifyPopupAdapter adapter = new AllClassifyPopupAdapter(R.layout.event_item_list, data, checkedPosition);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is read from the adapter's own data at the tapped position.
                CouseClassifyBean.DataBean.DataListBean bean = (CouseClassifyBean.DataBean.DataListBean) adapter.getData().get(position);
                int id = bean.getId();
                String title = bean.getTitle();
                // The numeric id becomes a string by concatenation, so id 7 is passed as "7".
                onclickInterface.onClick(position,""+id,title);
                // The popup closes after the callback has run.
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

    /**
     * Returns this so the call can be chained after the constructor, before the popup is shown.
     */
    public AllClassifyPopupView setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    private OnclickInterface onclickInterface;

    public interface OnclickInterface {
        void onClick(int position, String id, String name);
    }
}

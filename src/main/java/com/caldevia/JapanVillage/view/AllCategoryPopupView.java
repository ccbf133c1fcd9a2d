/*
 * Partial-shadow popup from the XPopup library that lists category beans in a vertical
 * RecyclerView. The library inflates the layout named by getImplLayoutId and then calls onCreate,
 * which builds the adapter. A tap reports the row's position, id and title to the callback and
 * closes the popup.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.AllCategoryPopupAdapter;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;

import java.util.List;

public class AllCategoryPopupView extends PartShadowPopupView {
    private RecyclerView recyclerView;
    TextView text;
    private Context context;
    private List<KejianTypeBean.DataBean> data;
    private OnclickInterface onclickInterface;

    int checkedPosition = -1;
    /**
     * Call this before the popup is created, because checkedPosition is read only when onCreate
     * builds the adapter. The -1 default is passed through unchanged. Returns this for chaining.
     */
    public AllCategoryPopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public AllCategoryPopupView(@NonNull Context context,List<KejianTypeBean.DataBean> datas,OnclickInterface onclickInterface) {
        super(context);
        this.data=datas;
        this.context=context;
        this.onclickInterface=onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        // Shares the popup_allgrade layout with AllGradePopupView.
        return R.layout.popup_allgrade;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AllCategoryPopupAdapter allCategoryPopupAdapter=new AllCategoryPopupAdapter(R.layout.event_item_list,data,checkedPosition);
        recyclerView.setAdapter(allCategoryPopupAdapter);
        allCategoryPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's own list at the tapped position. The int id
                // is turned into text by concatenation, so 12 becomes "12", and the callback runs
                // before the popup dismisses.
                KejianTypeBean.DataBean dataBean=(KejianTypeBean.DataBean)adapter.getData().get(position);
                int id=dataBean.getId();
                String title=dataBean.getTitle();
                onclickInterface.onClick(position,id+"",title);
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

    public interface OnclickInterface{
        public void onClick(int position,String id,String title);
    }
}

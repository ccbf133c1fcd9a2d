/*
 * Partial-shadow popup from the XPopup library that lists level beans in a vertical RecyclerView.
 * The library inflates the layout named by getImplLayoutId and then calls onCreate, which builds
 * the adapter. A tap reports the row's position, its numeric level and its currentLevel text to
 * the callback, then closes the popup.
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
import com.caldevia.JapanVillage.adapter.AllGradePopupAdapter;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;

import java.util.List;

public class AllGradePopupView extends PartShadowPopupView {
    private RecyclerView recyclerView;
    TextView text;
    private Context context;
    private List<KeJianCenterLevelListBean.DataBean> data;
    private OnclickInterface onclickInterface;

    int checkedPosition = -1;
    /**
     * Call this before the popup is created, because checkedPosition is read only when onCreate
     * builds the adapter. The -1 default is passed through unchanged. Returns this for chaining.
     */
    public AllGradePopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public AllGradePopupView(@NonNull Context context, List<KeJianCenterLevelListBean.DataBean> datas, OnclickInterface onclickInterface) {
        super(context);
        this.data=datas;
        this.context=context;
        this.onclickInterface=onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_allgrade;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AllGradePopupAdapter allGradePopupAdapter=new AllGradePopupAdapter(R.layout.event_item_list,data,checkedPosition);
        recyclerView.setAdapter(allGradePopupAdapter);
        allGradePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeJianCenterLevelListBean.DataBean dataBean=(KeJianCenterLevelListBean.DataBean)adapter.getData().get(position);
                // The int level becomes a string, so 3 becomes "3", while currentLevel is passed
                // on as read. The callback runs before dismiss.
                int level=dataBean.getLevel();
                String currentLevel=dataBean.getCurrentLevel();
                onclickInterface.onClick(position,level+"",currentLevel);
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
     * Receives the tapped position, the level as text and the bean's currentLevel string.
     */
    public interface OnclickInterface{
        public void onClick(int position,String level,String currentLevel);
    }
}

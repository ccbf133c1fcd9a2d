/*
 * Shows a bottom popup that lists the study cards it is given and reports which one the user chose
 * to buy. The title text depends on isCount. Tapping a row's tv_purchase child dismisses the popup
 * and passes type 1 with that row's bean to the callback. rl_back only dismisses.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.StudyCardAdapter;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;

import java.util.List;

public class StudyCardPopup extends BottomPopupView {

    /**
     * Passed straight to the adapter as its data.
     */
    private List<StudyCardListBean.DataBean> dataBeans;
    private Context context;
    /**
     * Only selects the title text shown in onCreate.
     */
    private boolean isCount;
    private OnclickInterface onclickInterface;
    public StudyCardPopup(@NonNull Context context, OnclickInterface onclickInterface, List<StudyCardListBean.DataBean> dataBeans, boolean isCount) {
        super(context);
        this.context=context;
        this.onclickInterface=onclickInterface;
        this.dataBeans=dataBeans;
        this.isCount=isCount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_study_card;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvTitle = findViewById(R.id.tv_title);
        // true shows "购卡解锁" and false shows "纠音卡".
        if (isCount){
            tvTitle.setText("购卡解锁");
        }else {
            tvTitle.setText("纠音卡");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StudyCardAdapter studyCardAdapter = new StudyCardAdapter(R.layout.item_study_card,dataBeans,context);
        recyclerView.setAdapter(studyCardAdapter);

        rlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only clicks on the tv_purchase child are handled. The row's bean is read before
        // dismissing, and the callback always gets type 1.
        studyCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_purchase){
                    StudyCardListBean.DataBean dataBean = studyCardAdapter.getData().get(position);
                    dismiss();
                    onclickInterface.onClick(1,dataBean);

                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * intType is always 1 from this popup; dataBean is the chosen row.
     */
    public interface OnclickInterface{
        void onClick(int intType, StudyCardListBean.DataBean dataBean);
    }
}

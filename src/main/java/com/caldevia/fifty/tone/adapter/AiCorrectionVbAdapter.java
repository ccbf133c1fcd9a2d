/*
 * Shows each outer list entry as one row that holds its own horizontal RecyclerView of vocabulary
 * cards, built afresh in convert with an AiCorrectionVbItemAdapter. The count and days set through
 * getCount are copied into each inner adapter when its row is bound, so rows bound before a later
 * getCount call keep the old values until they are bound again. A tap on any inner card is
 * resolved to its bean and handed to the OnclickInterface given to the constructor.
 */
package com.caldevia.fifty.tone.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;

import java.util.List;

public class AiCorrectionVbAdapter extends BaseQuickAdapter<List<FreeIndexVMBean.DataBean.VocabulariesBean>, BaseViewHolder> {

    private Activity activity;
    /**
     * Both are 0 until getCount runs, and they are passed by value to each inner adapter created
     * in convert.
     */
    private int count, days;
    private OnclickInterface onclickInterface;

    public AiCorrectionVbAdapter(int layoutResId, List<List<FreeIndexVMBean.DataBean.VocabulariesBean>> data,
                                 Activity activity, OnclickInterface onclickInterface) {
        super(layoutResId, data);

        this.activity = activity;
        this.onclickInterface=onclickInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, List<FreeIndexVMBean.DataBean.VocabulariesBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter is made on every bind, so a recycled row drops the previous row's
        // adapter and its click listener.
        final AiCorrectionVbItemAdapter aiCorrectionVbItemAdapter = new AiCorrectionVbItemAdapter(R.layout.item_aicorrectionvbitem, item,
                activity, count, days);
        recyclerView.setAdapter(aiCorrectionVbItemAdapter);
        aiCorrectionVbItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the inner adapter's own data, which is this row's item
                // list.
                FreeIndexVMBean.DataBean.VocabulariesBean vocabulariesBean = aiCorrectionVbItemAdapter.getData().get(position);
                onclickInterface.onClick(vocabulariesBean);
            }
        });


    }

    public void getCount(int count, int days) {

        this.count = count;
        this.days = days;

    }

    /**
     * Receives the vocabulary bean of the tapped card, whichever row it sits in.
     */
    public interface OnclickInterface {

        void onClick(FreeIndexVMBean.DataBean.VocabulariesBean vocabulariesBean);

    }
}

/*
 * Builds one answer-card section per paper part. Each row shows the part's heading and a nested
 * RecyclerView of that part's questions, bound by GradeTestCardItemAdapter. Taps on question cells
 * reach the shared SelectedInterface with the question's getIndexes value. The layout manager is
 * chosen first from the part's index and then from its type id, and type 5 hides the whole
 * section.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;

import java.util.List;

public class GradeTestCardAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Passed down to every nested item adapter, so all levels report selections to this same
     * callback.
     */
    private SelectedInterface selectedInterface;

    public GradeTestCardAdapter(int layoutResId, List<GetPaperInfoBean.DataBean> data, Context context, SelectedInterface selectedInterface) {
        super(layoutResId, data);
        this.context = context;
        this.selectedInterface = selectedInterface;
    }

    //点题号回到该题：与 SelectedInterface 同义的回调
    public interface OnclickGritInterface {
        void onClick(int positio);
    }

    /**
     * Wraps the other callback in a SelectedInterface that forwards the position unchanged, then
     * delegates to the main constructor.
     */
    public GradeTestCardAdapter(int layoutResId, List<GetPaperInfoBean.DataBean> data, Context context, final OnclickGritInterface onclickGritInterface) {
        this(layoutResId, data, context, new SelectedInterface() {
            @Override
            public void itemSelected(int position) {
                onclickGritInterface.onClick(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        String pName = item.getName();
        int index = item.getIndex();
        int typeId = item.getTypeId();
        List<GetPaperInfoBean.DataBean.ListBean> list = item.getList();

        // Indexes 1 to 4 pick a numbered heading prefix; any other index leaves the title text as
        // the recycled view last held it.
        if (index==1){
            tv_title.setText("一、"+pName);
        }else if (index==2){
            tv_title.setText("二、"+pName);
        }else if (index==3){
            tv_title.setText("三、"+pName);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL,false));
        }else if (index==4){
            tv_title.setText("四、"+pName);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL,false));
        }


        // Both views are made visible before the type check, because a recycled row may still be
        // hidden from a type-5 part.
        tv_title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // This runs after the index branch, so for type ids 1 to 4 it replaces any layout manager
        // set above: types 1 and 2 get a seven-column grid, and types 3 and 4 get a vertical list.
        if (typeId==1){
            recyclerView.setLayoutManager(new GridLayoutManager(context,7));
        }else if (typeId==2){
            recyclerView.setLayoutManager(new GridLayoutManager(context,7));
        }else if (typeId==3){
            recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL,false));
        }else if (typeId==4){
            recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL,false));
        }else if (typeId==5){
            tv_title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // A new nested adapter is built on every bind, over the part's own question list.
        GradeTestCardItemAdapter gradeTestCardItemAdapter = new GradeTestCardItemAdapter(R.layout.item_answer_card, list, context,selectedInterface);
        recyclerView.setAdapter(gradeTestCardItemAdapter);

        // Only types 1 and 2 report taps on a question cell here. The value sent is the question's
        // getIndexes, not its position in this grid.
        if (typeId==1||typeId==2){
            gradeTestCardItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetPaperInfoBean.DataBean.ListBean listBean = gradeTestCardItemAdapter.getData().get(position);
                    selectedInterface.itemSelected(listBean.getIndexes());
                }
            });
        }

    }
}

/*
 * Renders one answer-card section for each DataBean. Each section has a title with a Chinese
 * ordinal prefix and a nested RecyclerView of its questions, bound by AnswerCardItemAdapter. The
 * section's index picks the title prefix. Its typeId picks the nested layout (a seven-column grid
 * or a vertical list) or hides the section. Question taps go to the shared SelectedInterface: for
 * grid sections from this adapter, and for grouped questions from the item adapter's sub-question
 * grid.
 */
package com.caldevia.JapanVillage.adapter.answercard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;

import java.util.List;

public class AnswerCardAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean, BaseViewHolder> {
    private Context context;
    private SelectedInterface selectedInterface;
    /**
     * The context is used to build layout managers and is passed down, with selectedInterface, to
     * each nested item adapter.
     */
    public AnswerCardAdapter(int layoutResId, @Nullable List<GetPaperInfoBean.DataBean> data,Context context,SelectedInterface selectedInterface) {
        super(layoutResId, data);
        this.context = context;
        this.selectedInterface = selectedInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean item) {
       TextView textView = helper.getView(R.id.tv_title);
       RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        String name = item.getName();
        int index = item.getIndex();
        int typeId = item.getTypeId();
        List<GetPaperInfoBean.DataBean.ListBean> list = item.getList();
        // Only indexes 1 to 4 set title text here; any other index sets no text in this block.
        if (index == 1){
            textView.setText("一、"+name);
        }else if (index == 2){
            textView.setText("二、"+name);
        }else if (index == 3){
            textView.setText("三、"+name);
            // The typeId block below runs after this one, so for typeId 1 to 4 this list layout
            // manager is replaced.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        }else if (index == 4){
            textView.setText("四、"+name);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        }

        // Both views are reset to VISIBLE before the typeId check, so a reused holder hidden for a
        // typeId 5 section shows again. Only typeId 5 hides them.
        textView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        if (typeId == 1){
            // Types 1 and 2 put seven cells in a row, e.g. 10 questions fill one row of 7 and a
            // second row of 3.
            recyclerView.setLayoutManager(new GridLayoutManager(context,7));
        }else if (typeId == 2){
            recyclerView.setLayoutManager(new GridLayoutManager(context,7));
        }else if (typeId == 3){
            recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        }else if (typeId == 4){
            recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        }else if (typeId == 5){
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }


        // A new item adapter is created on every bind and is backed by the section's own list.
        AnswerCardItemAdapter myCardItemAdapter = new AnswerCardItemAdapter(R.layout.item_answer_card,list,context,selectedInterface);
        recyclerView.setAdapter(myCardItemAdapter);

        // Only grid sections register a click here, and the tapped question's indexes value goes
        // to itemSelected. Types 3 and 4 rely on the sub-question listener inside
        // AnswerCardItemAdapter.
        if (typeId == 1 || typeId == 2){
            myCardItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click position indexes the nested adapter's data, which is the same list
                    // passed to it above.
                    GetPaperInfoBean.DataBean.ListBean listBean = myCardItemAdapter.getData().get(position);
                    selectedInterface.itemSelected(listBean.getIndexes());
                }
            });
        }

    }
}

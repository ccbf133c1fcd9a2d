/*
 * Binds each translation entry of a preview word to a row showing its content as a title, above a
 * nested RecyclerView of example sentences. Each bind creates a new WordPreviewItemAdapter for
 * that row's examples. A tap on an example's sound icon goes to ItemClickWordsInterfaces with this
 * row's adapter position minus one, the example's index, the icon view and the example's audio
 * path.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.Interfaces.ItemClickWordsInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;

import java.util.List;

public class WordPreviewAdapter extends BaseQuickAdapter<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean, BaseViewHolder> {
    private Context context;
    private ItemClickWordsInterfaces itemClickInterfaces;

    public WordPreviewAdapter(int layoutResId, List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean> data, Context context, ItemClickWordsInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getContent());
        // A new layout manager and a new nested adapter are set on every bind, so a recycled row
        // drops the previous entry's examples completely.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean> exemples = item.getExemples();
        WordPreviewItemAdapter wordPreviewItemAdapter = new WordPreviewItemAdapter(R.layout.item_new_wordsitem, exemples, context);
        recyclerView.setAdapter(wordPreviewItemAdapter);
        // Read at bind time and reduced by one when reported. Example: the row at adapter position
        // 2 reports row index 1.
        int adapterPosition = helper.getAdapterPosition();
        wordPreviewItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = wordPreviewItemAdapter.getData();
                // View.findViewById returns the view itself when its id matches, so for a
                // sound-icon tap this is the tapped icon.
                ImageView ivWords = view.findViewById(R.id.iv_sound_words);
                if (view.getId() == R.id.iv_sound_words) {
                    // The position here is the example's index within this row's nested list, and
                    // the raw list element is cast back to the example bean to read its audio
                    // path.
                    String audioPath = ((GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean) data.get(position)).getAudioPath();
                    itemClickInterfaces.itemClickInterfaces(adapterPosition - 1, position, ivWords, audioPath);
                }
            }
        });

    }


}

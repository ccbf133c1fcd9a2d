/*
 * Binds one translation of a word, titled by its content, with a nested list of example sentences
 * rendered by NewWordsItemAdapter. Each bind sets a fresh linear layout manager and a fresh inner
 * adapter on the row's RecyclerView. It then listens for taps on the inner sound icons and passes
 * them to the ItemClickWordsInterfaces callback, with the outer and inner positions, the tapped
 * icon and the example's audio path.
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
import com.caldevia.word.scene.bean.GetWordInfoBean;

import java.util.List;

public class NewWordsAdapter extends BaseQuickAdapter<GetWordInfoBean.DataBean.TransItemsBean, BaseViewHolder> {

    private Context context;
    private ItemClickWordsInterfaces itemClickInterfaces;

    public NewWordsAdapter(int layoutResId, List<GetWordInfoBean.DataBean.TransItemsBean> data, Context context, ItemClickWordsInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWordInfoBean.DataBean.TransItemsBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tv_title = helper.getView(R.id.tv_title);

        tv_title.setText(item.getContent());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean> exemples = item.getExemples();
        NewWordsItemAdapter newWordsItemAdapter = new NewWordsItemAdapter(R.layout.item_new_wordsitem, exemples, context);
        recyclerView.setAdapter(newWordsItemAdapter);
        // Captured at bind time, so the listener below reports the row's position as it was when
        // bound. The callback receives that value minus one.
        int adapterPosition = helper.getAdapterPosition();


        // Replaced on every bind along with the inner adapter, so the listener always belongs to
        // the adapter it reads data from.
        newWordsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean> data = newWordsItemAdapter.getData();
                // The clicked view is the registered icon itself, and findViewById returns the
                // view itself when its own id matches.
                ImageView iv_sound_words = (ImageView) view.findViewById(R.id.iv_sound_words);
                if (view.getId() == R.id.iv_sound_words) {
                    // position indexes the inner adapter's data, which is the example list passed
                    // in above.
                    String audioPath = data.get(position).getAudioPath();
                    itemClickInterfaces.itemClickInterfaces(adapterPosition-1, position, iv_sound_words, audioPath);
                }
            }
        });
    }


}

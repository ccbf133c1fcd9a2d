/*
 * Binds a list of daily-sentence items into a RecyclerView row by row: each row shows the
 * sentence, its source and a thumbnail that Glide loads. Tapping the inner RelativeLayout opens
 * MeiRiYiJuXiangQingActivity with the item's full image, sentence, source and share image as
 * extras. An optional OnItemClickLitener, given through setOnItemClickLitener, also gets click and
 * long-click events for the whole row. Binding attaches those row listeners only when the callback
 * field is non-null, so it must be set before rows are bound.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.MeiRiYiJuXiangQingActivity;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.view.CenterImage;

import java.util.List;

/**
 * 首页每日一句横向列表的适配器
 */

public class HomeMeiRiYiJuListAdapter extends RecyclerView.Adapter<HomeMeiRiYiJuListAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so the caller's list and this adapter's list are one object,
     * and getItemCount reads its current size on each call.
     */
    List<MeiRiYiJuBean.DataBean.DslistBean> list;
    private Context mContext;

    public HomeMeiRiYiJuListAdapter(Context mContext, List<MeiRiYiJuBean.DataBean.DslistBean> list) {
        this.list = list;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent so that its layout params resolve, but attachToRoot
        // is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hengxiang_meiriyiju, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
       String sentence =  list.get(position).getSentence();
       holder.tv_home_meiriyiju_sentence.setText(sentence);
        String source =  list.get(position).getSource();
        holder.tv_home_meiriyiju_source.setText(source);
        holder.iv_home_meiriyiju.setCenterImgShow(true);
        final String thumbnail =  list.get(position).getThumbnail();
        // centerCrop fills the whole view, and the placeholder shows while the request is still
        // pending.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.def_home_meiriyijv);
        // Glide.with(mContext) ties the load to that context's lifecycle, and loading into a
        // recycled view replaces the request the view had before.
        Glide.with(mContext).load(thumbnail)
                .apply(requestOptions)
                .into(holder.iv_home_meiriyiju);

        //点击每日一句进入详情页面
        holder.rl_meiriyiju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time rather than taken from the bind
                // parameter, because rows can move after binding; NO_POSITION means the holder is
                // no longer placed in the adapter, so the click does nothing.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String sentence =  list.get(position).getSentence();//每日一句
                String source =  list.get(position).getSource();//作者
                String img =  list.get(position).getImg();//原来的图片
                String logo = list.get(position).getThumbnail();
                String shareImg =  list.get(position).getShareImg();//分享的图片
                Intent intent = new Intent(mContext,MeiRiYiJuXiangQingActivity.class);
                // NEW_TASK is needed when mContext is not an Activity, since starting an activity
                // from such a context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // These extra keys must match the ones the detail activity reads; the sentence and
                // source use the keys "sentence1" and "source1".
                intent.putExtra("img", img);//原来的图片
                intent.putExtra("sentence1",sentence);//每日一句
                intent.putExtra("source1",source);//作者
                intent.putExtra("shareImg",shareImg);//分享的图片
                mContext.startActivity(intent);

            }
        });

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the position as the user currently sees it in the
                    // layout, which can differ from the adapter position while updates are still
                    // pending.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long click unconsumed, so when the finger lifts
                    // the row's click listener fires as well and onItemClick follows
                    // onItemLongClick.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw; an empty list shows no rows.
        return list.size();
    }

    /**
     * Looks up the four child views once per inflated row, so later binds only set their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_meiriyiju;
        private final CenterImage iv_home_meiriyiju;
        private final TextView tv_home_meiriyiju_sentence;
        private final TextView tv_home_meiriyiju_source;


        public ViewHolder(View itemView) {
            super(itemView);
            rl_meiriyiju = (RelativeLayout) itemView.findViewById(R.id.rl_meiriyiju);
            iv_home_meiriyiju = (CenterImage) itemView.findViewById(R.id.iv_home_meiriyiju);

            tv_home_meiriyiju_sentence = (TextView) itemView.findViewById(R.id.tv_home_meiriyiju_Sentence);
            tv_home_meiriyiju_source = (TextView) itemView.findViewById(R.id.tv_home_meiriyiju_Source);


        }

    }

    /**
     * 设置回调接口
     */
    public interface OnItemClickLitener {
        /**
         * The position passed here is the holder's layout position, and the view is the whole row.
         */
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickLitener is called; while it is null, rows get no row-level
     * click listeners.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}

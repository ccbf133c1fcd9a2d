/*
 * Shows radio recommendation entries as picture-and-title cards and opens the playback list screen
 * for the tapped entry. onCreateViewHolder inflates item_diantai, and the nested ViewHolder looks
 * up its three views once. onBindViewHolder then fills them from the list at the bound position
 * and attaches the click handler. The adapter keeps the caller's list reference, so changes to
 * that list appear once the caller notifies the adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.DianTaiBoFangListActivity;
import com.caldevia.JapanVillage.bean.RadioJingCaiTuiJianBean;

import java.util.List;

public class DianTaiAdapter extends RecyclerView.Adapter<DianTaiAdapter.ViewHolder> {

    private Context mContext;
    List<RadioJingCaiTuiJianBean.DataBean> listss;

    public DianTaiAdapter(Context context, List<RadioJingCaiTuiJianBean.DataBean> listss) {
        this.mContext = context;
        this.listss = listss;
    }

    @Override
    public DianTaiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diantai, parent, false);
        DianTaiAdapter.ViewHolder holder = new DianTaiAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DianTaiAdapter.ViewHolder holder, final int postion) {
        final String ossPicture = listss.get(postion).getOssPicture();
        final String title = listss.get(postion).getTitle();

        // centerCrop fills the rounded image view, and the placeholder shows while the picture
        // loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.def_diantai_jingcaituijian);

        Glide.with(mContext).load(ossPicture).apply(options).into(holder.iv_item_diantai_picture);
        holder.tv_item_diantai_content.setText(title);
        holder.ll_item_diantai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read again from the list at click time using the bound position, so
                // the extras reflect whatever the list holds at that index when tapped.
                int id = listss.get(postion).getId();
                String ossChannelImage = listss.get(postion).getOssChannelImage();
                String ossPicture = listss.get(postion).getOssPicture();
                String title = listss.get(postion).getTitle();
                String createTime = listss.get(postion).getCreateTime();
                // The target screen receives these five values under the keys id, channelImage,
                // picture, title and createTime; renaming a key here changes what it gets.
                Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("channelImage", ossChannelImage);
                intent.putExtra("picture", ossPicture);
                intent.putExtra("title", title);
                intent.putExtra("createTime", createTime);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return listss.size();
    }

    /**
     * Caches the three views found in the item layout so each bind avoids repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_item_diantai_picture;
        private TextView tv_item_diantai_content;
        private LinearLayout ll_item_diantai;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_diantai_picture = itemView.findViewById(R.id.iv_item_diantai_picture);
            tv_item_diantai_content = itemView.findViewById(R.id.tv_item_diantai_content);
            ll_item_diantai = itemView.findViewById(R.id.ll_item_diantai);

        }
    }
}

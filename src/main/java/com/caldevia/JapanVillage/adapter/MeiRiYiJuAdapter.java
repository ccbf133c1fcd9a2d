/*
 * Adapts the daily-sentence list for a ListView: each row shows the sentence, the source and a
 * Glide-loaded thumbnail, and clicking the row opens MeiRiYiJuXiangQingActivity3. The activity
 * gets the full image, sentence, source and share image as extras. Child views are looked up once
 * per inflated row and kept in a holder stored as the view's tag, so recycled rows skip the
 * lookups.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.MeiRiYiJuXiangQingActivity3;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.view.CenterImage;

import java.util.List;

public class MeiRiYiJuAdapter extends BaseAdapter {
    List<MeiRiYiJuBean.DataBean.DslistBean> list;
    private Context mContext;
    /**
     * A single holder field is shared by all rows; each getView assigns it before using it, so it
     * only ever means the row being bound right now.
     */
    private MeiRiYiJuHolder holder;

    public MeiRiYiJuAdapter(Context mContext, List<MeiRiYiJuBean.DataBean.DslistBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 获取集合长度
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 获取每个集合的对象
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * 设置每个条目的id
     */
    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * 设置每个条目布局
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new MeiRiYiJuHolder();
            // Inflating with a null parent means the root element's layout_ attributes in the XML
            // are not applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.meiriyiju_adapter, null);
            holder.iv_meiriyiju_picture = (CenterImage) convertView.findViewById(R.id.iv_meiriyiju_picture);
            holder.tv_meiriyiju_Sentence = (TextView) convertView.findViewById(R.id.tv_meiriyiju_Sentence);
            holder.tv_meiriyiju_Source = (TextView) convertView.findViewById(R.id.tv_meiriyiju_Source);
            convertView.setTag(holder);
        } else {
            holder = (MeiRiYiJuHolder) convertView.getTag();
        }

        final String imgUrl =  list.get(position).getImg();
        final String thumbnail =  list.get(position).getThumbnail();
        final String sentence =  list.get(position).getSentence();
        final String source =  list.get(position).getSource();

        holder.tv_meiriyiju_Sentence.setText(sentence);
        // Joining with "" turns a null source into the text "null" rather than passing null to
        // setText.
        holder.tv_meiriyiju_Source.setText(""+source);

        /**
         * gilde加载图片
         */
        holder.iv_meiriyiju_picture.setCenterImgShow(true);
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.def_home_meiriyijv);
        // The list shows the thumbnail only; the full img URL is passed to the detail page on
        // click.
        Glide.with(mContext).load(thumbnail)
                .apply(requestOptions)
                .into(holder.iv_meiriyiju_picture);

        // The whole row is clickable, and its listener is replaced on each bind, so position is
        // the row's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's fields are read from the list at click time, so they reflect the
                // list's contents at that moment.
                String img =  list.get(position).getImg();
                String sentence1 =  list.get(position).getSentence();//每日一句
                String source1 =  list.get(position).getSource();//作者
                String shareImg =  list.get(position).getShareImg();//分享的图片
                Intent intent = new Intent(mContext, MeiRiYiJuXiangQingActivity3.class);
                // NEW_TASK lets the start succeed when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("img", img);//原来的图片
                intent.putExtra("sentence1",sentence1);//每日一句
                intent.putExtra("source1",source1);//作者
                intent.putExtra("shareImg",shareImg);//分享的图片
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private class MeiRiYiJuHolder {
        CenterImage iv_meiriyiju_picture;
        TextView tv_meiriyiju_Sentence;
        TextView tv_meiriyiju_Source;



    }
}

/*
 * Shows articles as list rows with title, intro text and a cover image loaded by Glide from a
 * fixed host plus the cover path. Tapping any row opens ArticleXiangQingActivity and passes that
 * article's ID, title, intro and cover path as extras, read from the list again at tap time.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ArticleXiangQingActivity;
import com.caldevia.JapanVillage.bean.HomeArticleListBean;

import java.util.List;

public class HomeArticleListAdapter extends BaseAdapter {
    private Context mContext;
    List<HomeArticleListBean.DataBean.DataListBean> list;
    public HomeArticleListAdapter(Context mContext, List<HomeArticleListBean.DataBean.DataListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not article ids, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up once per inflated row by the ViewHolder and kept in the tag;
        // recycled rows reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homearticlelist_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String title = list.get(position).getTitle();
        String introContent = list.get(position).getIntroContent();
        String coverPicture = list.get(position).getCoverPicture();

        viewHolder.tv_home_articlelist_title.setText(title);
        viewHolder.tv_home_articlelist_content.setText(introContent);
        // The cover path is joined straight to the host, so "/c.jpg" loads host + "/c.jpg"; the
        // placeholder shows while loading.
        Glide.with(mContext).asBitmap().load("https://www.lessons.example" + coverPicture).centerCrop().placeholder(R.mipmap.def_home_wenzhang).into(viewHolder.iv_home_articlelist_tu);
        // The whole row is the tap target, and the listener is reset on each bind so a recycled
        // row opens the article now at this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric ID is turned into a String, so the receiving activity has to read
                // "articleID" as a string extra.
                String ID = String.valueOf(list.get(position).getID());
                String title = list.get(position).getTitle();
                String introContent = list.get(position).getIntroContent();
                String coverPicture = list.get(position).getCoverPicture();
                Intent intent = new Intent(mContext, ArticleXiangQingActivity.class);
                intent.putExtra("articleID", ID);
                intent.putExtra("title", title);
                intent.putExtra("introContent", introContent);
                intent.putExtra("coverPicture", coverPicture);

                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_home_articlelist_tu;
        TextView tv_home_articlelist_title, tv_home_articlelist_content;

        /**
         * Runs only for newly inflated rows and caches the three child views for later binds.
         */
        public ViewHolder(View view) {
            tv_home_articlelist_title = (TextView) view.findViewById(R.id.tv_home_articlelist_title);
            tv_home_articlelist_content = (TextView) view.findViewById(R.id.tv_home_articlelist_content);
            iv_home_articlelist_tu = (ImageView) view.findViewById(R.id.iv_home_articlelist_tu);
        }
    }


}

/*
 * Supplies rows for a right-hand list built on the classic BaseAdapter. The count, item and id
 * come straight from the list given to the constructor. getView inflates a row once and caches its
 * child views in a holder stored on the row's tag, so recycled rows skip the lookups. The token
 * and id strings are held beside the list.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.JiaoCaiLiuLanRightListBean;

import java.util.List;

/**
 * 教材链接右侧列表adapter
 */
public class RightAdapter extends BaseAdapter {

    private Context mContext;
    List<JiaoCaiLiuLanRightListBean.DataBean> list;
    private String Access_Token;
    private String Access_id;
    private RightAdapterHolder holder;

    /**
     * The list must be non-null, because getCount and getItem call it directly, and the adapter
     * keeps the caller's list reference rather than a copy.
     */
    public RightAdapter(Context mContext, List<JiaoCaiLiuLanRightListBean.DataBean> list,String Access_Token,String Access_id) {
        this.mContext = mContext;
        this.list = list;
        this.Access_Token = Access_Token;
        this.Access_id = Access_id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int postion) {
        return list.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // Uses the position itself as the id, so the third row has id 2.
        return postion;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Only a new row pays for the inflate and the six findViewById calls. The holder is
            // tagged onto the row so the else branch can fetch it back when the list recycles that
            // view.
            holder = new RightAdapterHolder();
            // Inflating with a null parent means the layout root's own layout parameters are not
            // resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jiaocailiulan_rightlist_adapter,null);
            holder.tv_jiaocailiulan_rightlist_content = (TextView) convertView.findViewById(R.id.tv_jiaocailiulan_rightlist_content);
            holder.rl_jiaocailiulan_rightlist = (RelativeLayout) convertView.findViewById(R.id.rl_jiaocailiulan_rightlist);
            holder.teaching_material_link = (ImageView) convertView.findViewById(R.id.teaching_material_link);
            holder.teaching_material_text = (TextView) convertView.findViewById(R.id.teaching_material_text);
            holder.teaching_material_study = (ImageView) convertView.findViewById(R.id.teaching_material_study);
            holder.teaching_material_linear = (LinearLayout) convertView.findViewById(R.id.teaching_material_linear);
            convertView.setTag(holder);
        } else {
            holder = (RightAdapterHolder) convertView.getTag();
        }
        return convertView;
    }

    private class RightAdapterHolder {
        TextView tv_jiaocailiulan_rightlist_content;
        RelativeLayout rl_jiaocailiulan_rightlist;
        ImageView teaching_material_link;
        TextView teaching_material_text;
        ImageView teaching_material_study;
        LinearLayout teaching_material_linear;
    }
}

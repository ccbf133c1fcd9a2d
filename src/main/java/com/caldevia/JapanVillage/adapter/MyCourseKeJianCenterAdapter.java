/*
 * Feeds an AdapterView with courseware entries from a list supplied by the caller. getView builds
 * each row from scratch and writes the name, title and level. It hides the pdf, video and audio
 * icons whose source field is null. Both the browse label and the whole row open
 * KeQianYuXiActivity with the entry's id. getCount and getItem read the same list, so it must not
 * be null.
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

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.KeQianYuXiActivity;
import com.caldevia.JapanVillage.bean.KeJianCenterListBean;

import java.util.List;

public class MyCourseKeJianCenterAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied. getCount, getItem and the click listeners read it live, so
     * changes appear after notifyDataSetChanged, and a click uses whatever entry sits at that
     * position at click time.
     */
    List<KeJianCenterListBean.DataBean.DataListBean> list;
    public MyCourseKeJianCenterAdapter(Context context,
                                       List<KeJianCenterListBean.DataBean.DataListBean> list) {
        super();
        this.mContext = context;
        this.list=list;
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
        // Row ids are simply positions, so they change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call. That is why icons are
        // only ever set to GONE: each new row starts from its layout's own state, so no hidden
        // icon carries over from another entry.
        MyCourseKeJianCenterHolder holder = new MyCourseKeJianCenterHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mycourse_kejiancenter_adapter, null);
        holder.item_mycourse_kejiancenter_pdf=(ImageView)convertView.findViewById(R.id.item_mycourse_kejiancenter_pdf);
        holder.item_mycourse_kejiancenter_mp3=(ImageView)convertView.findViewById(R.id.item_mycourse_kejiancenter_mp3);
        holder.item_mycourse_kejiancenter_shipin=(ImageView)convertView.findViewById(R.id.item_mycourse_kejiancenter_shipin);
        holder.item_mycourse_kejiancenter_shangwu=(TextView) convertView.findViewById(R.id.item_mycourse_kejiancenter_shangwu);
        holder.item_mycourse_kejiancenter_huihua=(TextView) convertView.findViewById(R.id.item_mycourse_kejiancenter_huihua);
        holder.item_mycourse_kejiancenter_dengji=(TextView) convertView.findViewById(R.id.item_mycourse_kejiancenter_dengji);
        holder.item_mycourse_kejiancenter_liulankejian=(TextView) convertView.findViewById(R.id.item_mycourse_kejiancenter_liulankejian);
        String level = list.get(position).getLevel();
        String name = list.get(position).getName();
        String title = list.get(position).getTitle();
        list.get(position).getAssistUrl();
        String videoUrl = list.get(position).getVideoUrl();
        List<KeJianCenterListBean.DataBean.DataListBean.MP3AuditionBean> mp3Audition = list.get(position).getMP3Audition();
        String url = list.get(position).getUrl();
        list.get(position).getVideoUrlFull();
        holder.item_mycourse_kejiancenter_huihua.setText(name);
        holder.item_mycourse_kejiancenter_shangwu.setText(title);
        holder.item_mycourse_kejiancenter_dengji.setText("使用等级:"+level);
        // Only null hides an icon. An empty url string or an empty mp3Audition list still leaves
        // its icon shown.
        if(url==null){
            holder.item_mycourse_kejiancenter_pdf.setVisibility(View.GONE);
        }
        if(videoUrl==null){
            holder.item_mycourse_kejiancenter_shipin.setVisibility(View.GONE);
        }
        if(mp3Audition==null){
            holder.item_mycourse_kejiancenter_mp3.setVisibility(View.GONE);
        }
        // The browse label and the whole row open the same screen. The id is read at click time
        // and passed as an int extra named tiaomuId.
        holder.item_mycourse_kejiancenter_liulankejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id= list.get(position).getId();
                Intent intent=new Intent(mContext, KeQianYuXiActivity.class);
                intent.putExtra("tiaomuId",id);
                mContext.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id= list.get(position).getId();
                Intent intent=new Intent(mContext, KeQianYuXiActivity.class);
                intent.putExtra("tiaomuId",id);
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Created for each getView call and never attached with setTag, so it only groups the row's
     * views for the length of that call.
     */
    private class MyCourseKeJianCenterHolder{
        ImageView item_mycourse_kejiancenter_pdf;//超链接
        ImageView item_mycourse_kejiancenter_mp3;//声音
        ImageView item_mycourse_kejiancenter_shipin;//视频
        TextView item_mycourse_kejiancenter_shangwu;//商务活声
        TextView item_mycourse_kejiancenter_huihua;//会话
        TextView item_mycourse_kejiancenter_dengji;//使用等级
        TextView item_mycourse_kejiancenter_liulankejian;//课件
    }
}

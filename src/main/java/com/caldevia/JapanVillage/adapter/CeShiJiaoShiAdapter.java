/*
 * ListView adapter for test classroom entries. Each row shows the teacher name, creation time,
 * start time, description and lesson type. getView reuses row views through a holder stored as the
 * view tag. Tapping the enter-classroom button builds a map of room-join parameters from the
 * tapped item and stores it in the map field.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eduhdsdk.room.RoomClient;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CeShiJiaoShiBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CeShiJiaoShiAdapter extends BaseAdapter {
    /**
     * The holder is reassigned on every getView call, so it refers only to the row currently being
     * bound. The click listeners read from list, not from this field.
     */
    private CeShiJiaoShiHolder holder;
    private Context mContext;
    private List<CeShiJiaoShiBean.DataBean> list;
    /**
     * The map is replaced on each enter-button click, so it holds only the parameters from the
     * latest click.
     */
    private Map<String,Object> map = null;

    private class CeShiJiaoShiHolder{
        ImageView item_iv_ceshijiaoshi_touxiang;
        TextView item_tv_ceshijiaoshi_name;
        TextView item_tv_ceshijiaoshi_time;
        TextView item_ceshijiaoshi_jiaoshibeizhu;
        TextView item_ceshijiaoshi_starttime;
        TextView item_ceshijiaoshi_jinrujiaoshi;
        TextView item_tv_ceshijiaoshi_lessontype;
    }

    /**
     * The list is kept by reference, and getCount and getItem read it directly, so it must be
     * non-null. Changes to it show only after the caller notifies the adapter.
     */
    public CeShiJiaoShiAdapter(Context mContext, List<CeShiJiaoShiBean.DataBean> list) {
        super();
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
        // The position doubles as the item id, so ids are not stable when the list contents
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            holder = new CeShiJiaoShiHolder();
            // Because the view is inflated with a null parent, the root's layout_* attributes in
            // the XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ceshijiaoshi_adapter, null);

            holder.item_iv_ceshijiaoshi_touxiang = convertView.findViewById(R.id.item_iv_ceshijiaoshi_touxiang);
            holder.item_tv_ceshijiaoshi_name = convertView.findViewById(R.id.item_tv_ceshijiaoshi_name);
            holder.item_tv_ceshijiaoshi_time = convertView.findViewById(R.id.item_tv_ceshijiaoshi_time);
            holder.item_ceshijiaoshi_jiaoshibeizhu = convertView.findViewById(R.id.item_ceshijiaoshi_jiaoshibeizhu);
            holder.item_ceshijiaoshi_starttime = convertView.findViewById(R.id.item_ceshijiaoshi_starttime);
            holder.item_ceshijiaoshi_jinrujiaoshi = convertView.findViewById(R.id.item_ceshijiaoshi_jinrujiaoshi);
            holder.item_tv_ceshijiaoshi_lessontype = convertView.findViewById(R.id.item_tv_ceshijiaoshi_lessontype);

            convertView.setTag(holder);//复用
        }else{
            // A non-null convertView always comes from this adapter's own inflation, so its tag is
            // always a CeShiJiaoShiHolder.
            holder = (CeShiJiaoShiHolder) convertView.getTag();
        }

        //获取数据源的数据
        String createtime = list.get(position).getCreateTime();
        String nickname = list.get(position).getTeacherName();
        String starttime = list.get(position).getStartTime();
        String description = list.get(position).getDescription();
        Object modeltype = list.get(position).getLessonType();

        //显示数据源的相应数据
        holder.item_tv_ceshijiaoshi_time.setText(createtime);
        holder.item_tv_ceshijiaoshi_name.setText(nickname);
        holder.item_ceshijiaoshi_starttime.setText(starttime);
        holder.item_ceshijiaoshi_jiaoshibeizhu.setText(description);
        // Concatenating with an empty string turns the lesson type Object into text. A null value
        // therefore shows as "null".
        holder.item_tv_ceshijiaoshi_lessontype.setText(""+modeltype);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The position is captured as final, so a click reads whatever item sits at that index in
        // the list at click time.
        holder.item_ceshijiaoshi_jinrujiaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room key becomes the serial. The nickname sent is the item's getNickname(),
                // not the teacher name shown in the row.
                String serial = list.get(position).getRoomKey();
                String nickname = list.get(position).getNickname();

                map = new HashMap<String, Object>();
                map.put("host",RoomClient.webServer);
                int port = 80;            // 端口号
                map.put("port", port);
                map.put("serial", serial);
                map.put("nickname", nickname);
                map.put("clientType", "2");
                //将角色放进Map中
                int roleint = 2;
                // Every click records user role 2 and client type "2", whatever the item is.
                map.put("userrole",roleint);
            }
        });

        return convertView;
    }

}

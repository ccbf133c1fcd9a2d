/*
 * Binds each entry of a caller-supplied list to a row inflated from
 * item_record_fei_zhengshikeshi_adapter for an Android list view. getView inflates a row only when
 * none is recycled, caches its child views in a holder stored as the view tag, and reads that
 * holder back on reuse. It then fills the time, name, type and nickname, shows a whole-number
 * lesson count, shows or hides the remark block, and starts a Glide load of the teacher image. The
 * list is kept by reference, so getCount and getItem read the caller's list at the time of each
 * call.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecordFeiZhengShiKeShiBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecordFeiZhengShiKeShiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor, not copied; a null list would throw on the first
     * getCount call.
     */
    List<RecordFeiZhengShiKeShiBean.DataBean.DataListBean> list;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it only means
     * something inside that call.
     */
    private RecordFeiZhengShiKeShiHolder holder;
    public RecordFeiZhengShiKeShiAdapter(Context context, List<RecordFeiZhengShiKeShiBean.DataBean.DataListBean> list) {
        mContext = context;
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
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is available for reuse, so one is inflated and its
        // children looked up once; otherwise the holder saved in the tag is reused and
        // findViewById is not repeated.
        if(convertView == null){
            holder = new RecordFeiZhengShiKeShiHolder();
            // Inflating with a null parent means the layout_ attributes on the item layout's root
            // are not applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_fei_zhengshikeshi_adapter,null);

            holder.tv_item_record_fei_zhengshikeshi_time = (TextView)convertView.findViewById(R.id.tv_item_record_fei_zhengshikeshi_time);
            holder.item_record_fei_zhengshikeshi_touxiang = (CircleImageView) convertView.findViewById(R.id.item_record_fei_zhengshikeshi_touxiang);
            holder.item_tv_record_fei_zhengshikeshi_name = (TextView) convertView.findViewById(R.id.item_tv_record_fei_zhengshikeshi_name);
            holder.item_record_tv_fei_zhengshikeshi_LessonType = (TextView) convertView.findViewById(R.id.item_record_tv_fei_zhengshikeshi_LessonType);
            holder.item_tv_record_fei_zhengshikeshi_nicheng = (TextView) convertView.findViewById(R.id.item_tv_record_fei_zhengshikeshi_nicheng);
            holder.item_tv_record_fei_zhengshikeshi_beizhu = (TextView) convertView.findViewById(R.id.item_tv_record_fei_zhengshikeshi_beizhu);
            holder.item_tv_record_fei_zhengshikeshi_xiaohaokeshishu = (TextView) convertView.findViewById(R.id.item_tv_record_fei_zhengshikeshi_xiaohaokeshishu);
            holder.rl_item_record_fei_zhengshikeshi_beizhu = (RelativeLayout) convertView.findViewById(R.id.rl_item_record_fei_zhengshikeshi_beizhu);
            // Stores the holder on the row so the else branch can recover it when this view is
            // recycled.
            convertView.setTag(holder);
        }else{
            holder=(RecordFeiZhengShiKeShiHolder)convertView.getTag();
        }

        list.get(position).getID();
        String nickname =list.get(position).getNickname();
        String startTime =list.get(position).getStartTime();
        String name =list.get(position).getName();
        String ossTeacherImg=list.get(position).getOssTeacherImg();
        String type=list.get(position).getType();
        double costLesson =list.get(position).getCostLesson();
        // Despite its name, this variable holds the record's description, and that value decides
        // whether the remark block is shown.
        String createTime =list.get(position).getDescription();

        // The int cast truncates toward zero, so a cost of 1.5 shows as "1" and 0.9 as "0".
        String xiaohaokeshishu = String.valueOf((int)costLesson);

        String time = startTime;

        holder.tv_item_record_fei_zhengshikeshi_time.setText(time);
        holder.item_tv_record_fei_zhengshikeshi_name.setText(name);
        holder.item_record_tv_fei_zhengshikeshi_LessonType.setText(type);
        holder.item_tv_record_fei_zhengshikeshi_nicheng.setText(nickname);
        holder.item_tv_record_fei_zhengshikeshi_xiaohaokeshishu.setText(xiaohaokeshishu);
        // Both branches set the visibility of the block and of its text explicitly, because a
        // recycled row may still carry the state of an earlier entry. A null or empty description
        // hides the block.
        if(!TextUtils.isEmpty(createTime)){
            holder.rl_item_record_fei_zhengshikeshi_beizhu.setVisibility(View.VISIBLE);
            holder.item_tv_record_fei_zhengshikeshi_beizhu.setVisibility(View.VISIBLE);
            holder.item_tv_record_fei_zhengshikeshi_beizhu.setText("备注："+createTime);
        }else{
            holder.item_tv_record_fei_zhengshikeshi_beizhu.setVisibility(View.GONE);
            holder.rl_item_record_fei_zhengshikeshi_beizhu.setVisibility(View.GONE);
        }


        // The image is center-cropped, and pic_touxiang shows while it loads. Calling into on a
        // view cancels any earlier Glide load on it, so a recycled row does not end up with a
        // previous entry's image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);
        Glide.with(mContext)
                .load(ossTeacherImg)
                .apply(options)
                .into(holder.item_record_fei_zhengshikeshi_touxiang);
        return convertView;
    }
    /**
     * Caches one row's child views so each is looked up only when the row is inflated.
     */
    private class RecordFeiZhengShiKeShiHolder{
        TextView tv_item_record_fei_zhengshikeshi_time;
        CircleImageView item_record_fei_zhengshikeshi_touxiang;
        TextView item_tv_record_fei_zhengshikeshi_name;
        TextView item_record_tv_fei_zhengshikeshi_LessonType;
        TextView item_tv_record_fei_zhengshikeshi_nicheng;
        TextView item_tv_record_fei_zhengshikeshi_beizhu;
        TextView item_tv_record_fei_zhengshikeshi_xiaohaokeshishu;
        RelativeLayout rl_item_record_fei_zhengshikeshi_beizhu;
    }
}

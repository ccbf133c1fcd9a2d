/*
 * Fills rows from item_record_zhengshikeshi_adapter with one record each. getView caches child
 * views in a holder tagged on the row, formats the start and creation times with DateFormatUtils,
 * and formats the lesson cost with SystemUtils.doubleTrans. It shows the type in parentheses only
 * when both name and type are present. It loads the teacher image only when the stored context is
 * non-null.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecoredZhengShiKeShiBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecordZhengShiKeShiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor; getCount and getItem read it on each call.
     */
    List<RecoredZhengShiKeShiBean.DataBean.DataListBean> list;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private RecordZhengShiKeShiHolder holder;
    public RecordZhengShiKeShiAdapter(Context context, List<RecoredZhengShiKeShiBean.DataBean.DataListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated and their child views cached in a tagged holder; recycled rows get
        // the holder back from the tag.
        if(convertView == null){
            holder = new RecordZhengShiKeShiHolder();
            // A null parent means the layout_ attributes on the item layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_zhengshikeshi_adapter,null);

            holder.tv_item_record_zhengshikeshi_time = (TextView)convertView.findViewById(R.id.tv_item_record_zhengshikeshi_time);
            holder.item_record_zhengshikeshi_touxiang = (CircleImageView) convertView.findViewById(R.id.item_record_zhengshikeshi_touxiang);
            holder.item_tv_record_zhengshikeshi_name = (TextView) convertView.findViewById(R.id.item_tv_record_zhengshikeshi_name);
            holder.item_record_tv_zhengshikeshi_LessonType = (TextView) convertView.findViewById(R.id.item_record_tv_zhengshikeshi_LessonType);
            holder.item_record_zhengshikeshi_TeacherType = (TextView) convertView.findViewById(R.id.item_record_zhengshikeshi_TeacherType);
            holder.item_tv_record_zhengshikeshi_yuekeshijian = (TextView) convertView.findViewById(R.id.item_tv_record_zhengshikeshi_yuekeshijian);
            holder.item_tv_record_zhengshikeshi_xiaohaokeshishu = (TextView) convertView.findViewById(R.id.item_tv_record_zhengshikeshi_xiaohaokeshishu);

            convertView.setTag(holder);
        }else{
            holder=(RecordZhengShiKeShiHolder)convertView.getTag();
        }

        list.get(position).getID();
        String createTime =list.get(position).getCreateTime();
        String startTime =list.get(position).getStartTime();
        String lessonType = list.get(position).getLessonType();
        double costLesson =list.get(position).getCostLesson();
        String type = list.get(position).getType();
        String name = list.get(position).getName();
        String ossTeacherImg= list.get(position).getOssTeacherImg();


        // doubleTrans turns the double cost into display text; the exact format is decided by that
        // helper.
        String xiaohaokeshishu = SystemUtils.doubleTrans(costLesson);
        // The creation time goes into the yuekeshijian field and the start time into the time
        // field below; both pass through the same formatter.
        String yuekeshijian = DateFormatUtils.getDateFormat(createTime);

        holder.item_tv_record_zhengshikeshi_yuekeshijian.setText(yuekeshijian);

        String time = DateFormatUtils.getDateFormat(startTime);

        holder.tv_item_record_zhengshikeshi_time.setText(time);
        holder.item_tv_record_zhengshikeshi_name.setText(name);
        holder.item_tv_record_zhengshikeshi_xiaohaokeshishu.setText(xiaohaokeshishu);
        holder.item_record_tv_zhengshikeshi_LessonType.setText(lessonType);
        // The type shows in parentheses only when name and type are both non-empty. Name "A" with
        // type "B" shows "(B)", and an empty name shows nothing even if a type is set. Every
        // branch writes the field, which clears text left over from a recycled row.
        if(!TextUtils.isEmpty(name)){
            if(!TextUtils.isEmpty(type)){
                holder.item_record_zhengshikeshi_TeacherType.setText("("+type+")");
            }else {
                holder.item_record_zhengshikeshi_TeacherType.setText("");
            }
        }else{
            holder.item_record_zhengshikeshi_TeacherType.setText("");
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);
        // The image load is skipped when mContext is null, and the avatar view then keeps whatever
        // image it already had.
        if (mContext!=null){
            Glide.with(mContext)
                    .load(ossTeacherImg)
                    .apply(options)
                    .into(holder.item_record_zhengshikeshi_touxiang);
        }


        return convertView;
    }
    /**
     * Child views of one row, looked up once at inflation.
     */
    private class RecordZhengShiKeShiHolder{
        TextView tv_item_record_zhengshikeshi_time;
        CircleImageView item_record_zhengshikeshi_touxiang;
        TextView item_tv_record_zhengshikeshi_name;
        TextView item_record_tv_zhengshikeshi_LessonType;
        TextView item_record_zhengshikeshi_TeacherType;
        TextView item_tv_record_zhengshikeshi_yuekeshijian;
        TextView item_tv_record_zhengshikeshi_xiaohaokeshishu;
    }
}

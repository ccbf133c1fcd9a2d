/*
 * Builds one row per course entry of any type T for an AdapterView. It reads every displayed value
 * through five abstract accessors, so a subclass only says where each value sits in its row type.
 * getView reuses a recycled view's holder when it has one, fills time, name, title and teacher
 * image, and sets the review button to start BoFangVideoActivity with the row's id, this adapter's
 * courseType, and the stored token and id.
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
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BoFangVideoActivity;
import com.caldevia.JapanVillage.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The review lists of the course kinds (VideoXxxAdapter): one row per recorded course, in the row
 * layout of the small-class review list; its review button plays the course with the kind's
 * CourseType. The list is kept by reference, so changes to it appear after notifyDataSetChanged.
 */
public abstract class VideoReviewRowAdapter<T> extends BaseAdapter {
    private Context mContext;
    List<T> list = null;
    /**
     * Overwritten on every getView call; it only refers to the holder of the row being bound.
     */
    private VideoReviewRowHolder holder;
    /**
     * Fixed for the adapter's lifetime and sent unchanged as the "CourseType" extra on every
     * review click.
     */
    private final String courseType;
    private String token = "";
    private String id = "";
    
    /**
     * Protected because only subclasses, which supply the accessors, can supply the course type.
     */
    protected VideoReviewRowAdapter(Context mContext, List<T> list, String access_token, String access_id, String courseType) {
        super();
        this.courseType = courseType;
        this.mContext = mContext;
        this.list = list;
        this.token = access_token;
        this.id = access_id;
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
        
        // The position is used as the id, so ids shift when rows are inserted or removed before an
        // entry.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Child views are looked up only when a row is inflated; a recycled row gets them back
        // from its tag at the else branch.
        if(convertView==null){
            holder = new VideoReviewRowHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_jingxuanxiaobanke_adapter, null);
            holder.tv_item_video_jingxuanxiaobanke_time = (TextView) convertView.findViewById(R.id.tv_item_video_jingxuanxiaobanke_time);
            holder.item_video_jingxuanxiaobanke_touxiang = (CircleImageView) convertView.findViewById(R.id.item_video_jingxuanxiaobanke_touxiang);
            holder.item_tv_video_jingxuanxiaobanke_name = (TextView) convertView.findViewById(R.id.item_tv_video_jingxuanxiaobanke_name);
            holder.item_tv_video_jingxuanxiaobanke_title = (TextView)convertView.findViewById(R.id.item_tv_video_jingxuanxiaobanke_title);
            holder.item_video_jingxuanxiaobanke_videohuigu = (TextView) convertView.findViewById(R.id.item_video_jingxuanxiaobanke_videohuigu);

            convertView.setTag(holder);

        }else {
            holder= (VideoReviewRowHolder) convertView.getTag();
        }

        // Each value comes from the subclass accessor for the entry at this position; nothing is
        // cached between binds.
        String name = nameOf(list.get(position));
        String startTime = startTimeOf(list.get(position));
        String courseTitle = courseTitleOf(list.get(position));
        String teacherImg = teacherImgOf(list.get(position));

        // The start time is shown only after DateFormatUtils.getDateFormat reformats it.
        String course = DateFormatUtils.getDateFormat(startTime);

        holder.tv_item_video_jingxuanxiaobanke_time.setText(course);
        holder.item_tv_video_jingxuanxiaobanke_name.setText(name);
        // A null from courseTitleOf shows as an empty title, because TextView treats null text as
        // empty.
        holder.item_tv_video_jingxuanxiaobanke_title.setText(courseTitle);
        // teacherImgOf must return a path on the fixed host prefix. The placeholder stays until
        // the bitmap arrives.
        Glide.with(mContext)
                .asBitmap()
                .load("https://www.app-host.example"+teacherImg)
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang)
                .into(holder.item_video_jingxuanxiaobanke_touxiang);

        //回顾
        holder.item_video_jingxuanxiaobanke_videohuigu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idOf returns an int, which is sent as decimal text, for example 42 becomes "42".
                String id_bofang = String.valueOf(idOf(list.get(position)));
                Intent intent = new Intent(mContext, BoFangVideoActivity.class);
                intent.putExtra("ID",id_bofang);
                // CourseType is sent as a String, not an int, so the receiver has to read it with
                // getStringExtra.
                intent.putExtra("CourseType",courseType);
                intent.putExtra("token",token);
                intent.putExtra("id",id);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * One per inflated row, kept in the row's tag.
     */
    private class VideoReviewRowHolder{
        TextView tv_item_video_jingxuanxiaobanke_time,item_tv_video_jingxuanxiaobanke_name,item_tv_video_jingxuanxiaobanke_title,item_video_jingxuanxiaobanke_videohuigu;
        CircleImageView item_video_jingxuanxiaobanke_touxiang;
    }

    /**
     * Text shown in the row's name field.
     */
    protected abstract String nameOf(T row);

    /**
     * Raw start time; getView passes it through DateFormatUtils.getDateFormat before showing it.
     */
    protected abstract String startTimeOf(T row);

    protected abstract String courseTitleOf(T row);

    /**
     * Appended to the host prefix to build the avatar address.
     */
    protected abstract String teacherImgOf(T row);

    /**
     * Identifies the course to play; it is sent as the text "ID" extra.
     */
    protected abstract int idOf(T row);
}

/*
 * Fills a list with teacher reviews, each row showing an avatar, nickname, creation time and
 * description taken from the caller's list at that position. Rows follow the view-holder pattern:
 * a freshly inflated row has its child views looked up once and stored in a holder set as the
 * row's tag, and a recycled row just reads that holder back. Every bind rewrites all four views,
 * so nothing from a previous item is left showing.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TeacherPingJiaBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherPingJiaAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Points only at the holder of the row bound most recently. It is reassigned in every getView
     * call and carries no per-row state between calls.
     */
    private TeacherPingJiaViewHolder viewHolder;

    /**
     * Held by reference, not copied; the count and the items come straight from it.
     */
    List<TeacherPingJiaBean.DataBean.DataListBean> list;

    public TeacherPingJiaAdapter(Context mContext, List<TeacherPingJiaBean.DataBean.DataListBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new TeacherPingJiaViewHolder();
            //解析Layout布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_xiangqing_adapter, null);

            viewHolder.item_teacher_head= convertView.findViewById(R.id.item_teacher_head);
            viewHolder.item_teacher_xiangqing_pingjia_name = (TextView) convertView.findViewById(R.id.item_teacher_xiangqing_pingjia_name);
            viewHolder.item_teacher_xiangqing_pingjia_shijian = (TextView) convertView.findViewById(R.id.item_teacher_xiangqing_pingjia_shijian);
            viewHolder.tv_youxiulaoshi_des = (TextView) convertView.findViewById(R.id.tv_youxiulaoshi_des);

            //设置到viewHolder中
            convertView.setTag(viewHolder);
        } else {
            //直接从converView中取出viewHolder
            viewHolder = (TeacherPingJiaViewHolder) convertView.getTag();
        }

        //得到数据并设置
        final String photo = list.get(position).getOssImgUrl();
        final String nickName = list.get(position).getNickname();
        final String time = list.get(position).getCreateTime();
        final String content = list.get(position).getTeaDescription();
        final int isNiming = list.get(position).getIsAnonymous();

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_touxiang);

        // Anonymous reviews (flag 1) show the default avatar. Clearing first cancels any Glide
        // load started when this recycled row showed another item, so that load cannot later
        // overwrite the default image.
        if (isNiming==1){
            Glide.with(mContext).clear(viewHolder.item_teacher_head);
            viewHolder.item_teacher_head.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pic_touxiang));
        }else {
            // Any other flag value loads the URL center-cropped, showing the default avatar until
            // the image arrives.
            Glide.with(mContext).load(photo).apply(options).into(viewHolder.item_teacher_head);

        }
        viewHolder.item_teacher_xiangqing_pingjia_name.setText(nickName);
        viewHolder.item_teacher_xiangqing_pingjia_shijian.setText(time);
        viewHolder.tv_youxiulaoshi_des.setText(content);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }


    /**
     * Caches a row's child views so recycled rows skip repeated findViewById lookups.
     */
    private class TeacherPingJiaViewHolder {
        CircleImageView item_teacher_head;
        TextView item_teacher_xiangqing_pingjia_name;
        TextView item_teacher_xiangqing_pingjia_shijian;
        TextView tv_youxiulaoshi_des;
    }

}

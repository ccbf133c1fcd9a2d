/*
 * Fills a list of teacher rows with an avatar, a name and a specialty line, and opens the teacher
 * detail screen when a row is tapped. Every value comes from the constructor's list, read by
 * position when the row is bound and again when it is tapped.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.TeacherXiangQingActivity;
import com.caldevia.JapanVillage.bean.AllYouXiuTeacherBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class YouXiuLaoShiAdapter2 extends BaseAdapter {
    private Context mContext;
    List<AllYouXiuTeacherBean.DataBean.DataListBean> list = null;
    /**
     * A single holder reference is shared across calls; every getView overwrites it, so it only
     * refers to the row being bound at that moment.
     */
    private YouXiuViewHolder youXiuViewHolder;
 
    public YouXiuLaoShiAdapter2(Context mContext, List<AllYouXiuTeacherBean.DataBean.DataListBean> list) {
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
        
        return position;
    }

    @Override
    public View getView(final int position, View convertView,  ViewGroup parent) {
        // A fresh row is inflated and its child views are looked up once, then kept in the tag;
        // recycled rows take the holder back from the tag.
        if(convertView==null){
            youXiuViewHolder = new YouXiuViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_youxiulaoshi_adapter, null);
            youXiuViewHolder.rl_youxiulaoshi_item = (RelativeLayout) convertView.findViewById(R.id.rl_youxiulaoshi_item);
            youXiuViewHolder.item_youxiulaoshi_touxiang = (CircleImageView) convertView.findViewById(R.id.item_youxiulaoshi_touxiang);
            youXiuViewHolder.item_youxiulaoshi_name = (TextView) convertView.findViewById(R.id.item_youxiulaoshi_name);
            youXiuViewHolder.tv_youxiulaoshi_des = (TextView) convertView.findViewById(R.id.tv_youxiulaoshi_des);

            convertView.setTag(youXiuViewHolder);
        }else {
            youXiuViewHolder= (YouXiuViewHolder) convertView.getTag();
        }

        String imgUrl = list.get(position).getImgUrl();
        // The image path is appended to a fixed host and cropped to fill the round avatar, with
        // the placeholder showing while it loads.
        Glide.with(mContext)
                .asBitmap()
                .load("https://www.app-host.example"+imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang)
                .into(youXiuViewHolder.item_youxiulaoshi_touxiang);

        String name = list.get(position).getName();
        String specialty = list.get(position).getSpecialty();

        youXiuViewHolder.item_youxiulaoshi_name.setText(name);

        // An empty specialty and a null one both show the no-specialty text; otherwise the value
        // follows the label, e.g. specialty "grammar" gives 特长:grammar.
        if ("".equals(specialty)){
            youXiuViewHolder.tv_youxiulaoshi_des.setText("特长:暂无");
        }else if(specialty==null){
            youXiuViewHolder.tv_youxiulaoshi_des.setText("特长:暂无");
        }else {
            youXiuViewHolder.tv_youxiulaoshi_des.setText("特长:"+specialty);
        }

        // The listener covers the whole row and is replaced on each bind, so a recycled row opens
        // the entry for its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中跳转老师详情页
                String name = list.get(position).getName();
                String imgUrl = list.get(position).getImgUrl();
                boolean sex = list.get(position).isSex();
                String specialty = list.get(position).getSpecialty();
                // The numeric id is sent as a string, and the image path is sent under the key
                // imgUrl1 without the host prefix; the detail screen gets name, path, specialty
                // and id.
                String id = String.valueOf(list.get(position).getId());

                Intent intent = new Intent(mContext, TeacherXiangQingActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("imgUrl1",imgUrl);
                intent.putExtra("specialty",specialty);
                intent.putExtra("id",id);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }
    private class YouXiuViewHolder{
        RelativeLayout rl_youxiulaoshi_item;
        CircleImageView item_youxiulaoshi_touxiang;
        TextView item_youxiulaoshi_name,tv_youxiulaoshi_des;
    }
}

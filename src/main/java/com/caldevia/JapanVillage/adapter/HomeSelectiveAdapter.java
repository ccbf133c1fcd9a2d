/*
 * Binds each featured-teacher entry to a row with an avatar, name, nationality and up to two tags.
 * The avatar loads through GlideLoadUtil only when the URL object is non-null; otherwise the
 * default avatar is set directly. Tags are chosen by list size: none hides the tag area, one shows
 * a single tag and hides the second tag and the divider, and two or more show the first two. Every
 * branch sets the visibility it relies on, since recycled rows keep state from earlier items.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.HomePageBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeSelectiveAdapter extends BaseQuickAdapter<HomePageBean.DataBean.GoodTeacherBean, BaseViewHolder> {

    private Context context;

    public HomeSelectiveAdapter(int layoutResId, List<HomePageBean.DataBean.GoodTeacherBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.GoodTeacherBean item) {

        CircleImageView civHead = helper.getView(R.id.civ_head);
        View tvLine = helper.getView(R.id.tv_line); //分割线
        LinearLayout tvLinear = helper.getView(R.id.tv_linear);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddr = helper.getView(R.id.tv_addr);
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvTag2 = helper.getView(R.id.tv_tag2);

        String name = item.getName();
        // The URL comes as an Object, so it is turned into text with toString before loading.
        Object ossImgUrl = item.getOssImgUrl();
        item.getSpecialty();
        List<String> tagList = item.getTagList();  //最多展示2个标签
        String nationality = item.getNationality();

        if (ossImgUrl!=null) {
            // Exceptions from the load are swallowed, and the avatar is left without a new image.
            try {
                GlideLoadUtil.getInstance().glideLoad(context, ossImgUrl.toString(), civHead, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
            }catch (Exception e){
            }
        } else {
            civHead.setImageResource(R.mipmap.pic_touxiang);
        }

        tvName.setText(name);
        tvAddr.setText(nationality);

        if(tagList!=null){

            // Sizes 0 and 1 are handled separately. Any larger size shows the first two tags.
            switch (tagList.size()){
                case 0:
                    // INVISIBLE keeps the tag area's space, so the row stays as tall as rows that
                    // show tags.
                    tvLinear.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tvLinear.setVisibility(View.VISIBLE);


                    tvTag1.setText(tagList.get(0));

                    //隐藏
                    tvTag2.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);
                    break;
                default:
                    tvLinear.setVisibility(View.VISIBLE);
                    // The second tag and the divider are made visible again here because a row
                    // recycled from a one-tag item has them GONE.
                    tvTag2.setVisibility(View.VISIBLE);
                    tvLine.setVisibility(View.VISIBLE);


                    // Example: a list of size 3 reaches this branch and shows indexes 0 and 1;
                    // index 2 is not shown.
                    String tag1 = tagList.get(0);
                    String tag2 = tagList.get(1);

                    tvTag1.setText(tag1);
                    tvTag2.setText(tag2);

                    break;
            }



        }else {  //为空的情况
            // A null tag list is treated like an empty one, keeping the area's space but hiding
            // it.
            tvLinear.setVisibility(View.INVISIBLE);
        }



    }
}

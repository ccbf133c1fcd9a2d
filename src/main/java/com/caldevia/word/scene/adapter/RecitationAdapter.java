/*
 * Renders rows of a word-count ranking list. The item's rank number chooses which of three head
 * background images is visible and the colour of the rank text, and ranks other than 1 to 3 hide
 * all three. The avatar, nickname and count come straight from the item. The type given to the
 * constructor chooses the unit label shown beside the count.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.RecitationListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecitationAdapter extends BaseQuickAdapter<RecitationListBean.DataBean.StudyWordCountRankListBean, BaseViewHolder> {
    /**
     * Chooses the unit label in convert: 0 and 1 give the same label and 2 gives another. Any
     * other value leaves the label as it was in the layout or from the row's last bind.
     */
    private int type;
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public RecitationAdapter(int layoutResId, List<RecitationListBean.DataBean.StudyWordCountRankListBean> data, Context context,int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecitationListBean.DataBean.StudyWordCountRankListBean item) {
        TextView textView = helper.getView(R.id.ir_num_text);
        TextView tv_name = helper.getView(R.id.ir_name);
        TextView ir_count_remark=helper.getView(R.id.ir_count_remark);
        TextView ir_count=helper.getView(R.id.ir_count);
        ImageView iv_head_bg_img=helper.getView(R.id.ir_head_bg_img);
        ImageView iv_head_bg_img2=helper.getView(R.id.ir_head_bg_img2);
        ImageView iv_head_bg_img3=helper.getView(R.id.ir_head_bg_img3);
        CircleImageView iv_headpic =helper.getView(R.id.ir_head_pic);
        int adapterPosition = helper.getAdapterPosition();
        // The number shown comes from the item, not from the row position, so it follows the data
        // even when it does not match the position in the list.
        int rankNum = item.getRankNum();
        String headImgUrl = item.getImgUrl();
        String userName =item.getNickName();
        int value = item.getWordCount();

        int size = helper.getAdapterPosition();
        // Every branch sets all three images, because a recycled row keeps its old visibility: a
        // row reused from rank 1 for rank 5 would otherwise still show the first image.
        if (rankNum==1){
            iv_head_bg_img.setVisibility(View.VISIBLE);
            iv_head_bg_img2.setVisibility(View.INVISIBLE);
            iv_head_bg_img3.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#FFD44A"));
        }else if (rankNum==2){
            iv_head_bg_img.setVisibility(View.INVISIBLE);
            iv_head_bg_img2.setVisibility(View.VISIBLE);
            iv_head_bg_img3.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#B0DDE7"));
        }else if (rankNum==3){
            iv_head_bg_img.setVisibility(View.INVISIBLE);
            iv_head_bg_img2.setVisibility(View.INVISIBLE);
            iv_head_bg_img3.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#EE7F36"));
        }else {
            iv_head_bg_img.setVisibility(View.INVISIBLE);
            iv_head_bg_img2.setVisibility(View.INVISIBLE);
            iv_head_bg_img3.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#9695A0"));
        }
        // The int is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        textView.setText(rankNum+"");
        // The default avatar is passed as both the placeholder and the error image.
        GlideLoadUtil.getInstance().glideLoad(context,headImgUrl,iv_headpic,R.mipmap.wd_headpic,R.mipmap.wd_headpic);
        tv_name.setText(userName);
        // When type is not 0, 1 or 2, no branch sets the label.
        if (type == 0){
            ir_count_remark.setText("词");
        }else if (type == 1){
            ir_count_remark.setText("词");
        }else if (type == 2){
            ir_count_remark.setText("天");
        }
        // Also converted to a String so the count is not read as a resource id.
        ir_count.setText(value+"");

    }
}

/*
 * Binds leaderboard rows showing a rank number, avatar, nickname, rank name and diamond count. The
 * top three positions are styled in one of two ways, chosen by the type given at construction.
 * Type 1 shows the label, puts a background picture behind each of the top three avatars and tints
 * the number. Any other type hides the label and the background, and replaces the number with a
 * medal image for the top three. The rank shown is the adapter position plus one, so the list must
 * already be in rank order.
 */
package com.caldevia.word.battle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.LeaderBroardBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LeadrBroardAdapter extends BaseQuickAdapter<LeaderBroardBean.DataBean.DataListBean, BaseViewHolder> {
    private Context context;
    /**
     * The value 1 selects the background-picture style; any other value selects the medal style.
     */
    private int type;  // 要显示的布局类型
    private ItemClickInterfaces itemClickInterfaces;

    public LeadrBroardAdapter(int layoutResId, List<LeaderBroardBean.DataBean.DataListBean> datas, Context activity,
                              int type, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, datas);
        this.context = activity;
        this.type = type;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderBroardBean.DataBean.DataListBean item) {
        TextView ilb_star_num = (TextView) helper.getView(R.id.ilb_star_num);
        TextView ilb_num_text = (TextView) helper.getView(R.id.ilb_num_text);
        TextView ilb_name = (TextView) helper.getView(R.id.ilb_name);
        TextView ilb_rank = (TextView) helper.getView(R.id.ilb_rank);
        TextView ilb_label = (TextView) helper.getView(R.id.ilb_label);
        ImageView ilb_num_img = (ImageView) helper.getView(R.id.ilb_num_img);
        ImageView ilb_head_bg_img = (ImageView) helper.getView(R.id.ilb_head_bg_img);  //头像后面背景
        CircleImageView ilb_head_pic = (CircleImageView) helper.getView(R.id.ilb_head_pic);  // 头像
        // The adapter position is used as the rank. Because rows are recycled, each branch below
        // sets the visibility of every view it toggles, so no state is left over from the row's
        // previous item.
        int position = helper.getAdapterPosition();
        if (type==1) {
            ilb_label.setVisibility(View.VISIBLE);
            ilb_num_img.setVisibility(View.GONE);    // 奖牌排名
            // Positions 0, 1 and 2 each get their own background picture and number colour. From
            // position 3 on, the background is hidden and one shared colour is used.
            if (position==0) {
                ilb_head_bg_img.setVisibility(View.VISIBLE);
                ilb_head_bg_img.setImageResource(R.mipmap.lb_pic_1);
                ilb_num_text.setTextColor(Color.parseColor("#FFFFD349"));
            } else if (position==1) {
                ilb_head_bg_img.setVisibility(View.VISIBLE);
                ilb_head_bg_img.setImageResource(R.mipmap.lb_pic_2);
                ilb_num_text.setTextColor(Color.parseColor("#FFAFDDE6"));
            } else if (position==2) {
                ilb_head_bg_img.setVisibility(View.VISIBLE);
                ilb_head_bg_img.setImageResource(R.mipmap.lb_pic_3);
                ilb_num_text.setTextColor(Color.parseColor("#FFFF7B25"));
            } else {
                ilb_head_bg_img.setVisibility(View.GONE); // 背景圆圈
                ilb_num_text.setTextColor(Color.parseColor("#FFB9D9FF"));
            }
        } else {   // 前三名显示奖牌图片
            ilb_label.setVisibility(View.GONE);
            ilb_head_bg_img.setVisibility(View.GONE); // 背景圆圈
            // For the top three, the medal image takes the place of the number text. From position
            // 3 on, the number shows again and the medal is hidden.
            if (position==0) {   // 第一个
                ilb_num_img.setVisibility(View.VISIBLE);
                ilb_num_img.setImageResource(R.mipmap.lbw_pic_1);
                ilb_num_text.setVisibility(View.GONE);
            } else if (position==1) {   // 第二个
                ilb_num_img.setVisibility(View.VISIBLE);
                ilb_num_img.setImageResource(R.mipmap.lbw_pic_2);
                ilb_num_text.setVisibility(View.GONE);
            } else if (position==2){
                ilb_num_img.setVisibility(View.VISIBLE);
                ilb_num_img.setImageResource(R.mipmap.lbw_pic_3);
                ilb_num_text.setVisibility(View.GONE);
            } else {
                ilb_num_text.setVisibility(View.VISIBLE);
                ilb_num_img.setVisibility(View.GONE);
            }
        }
        // Position 0 shows "1". Adding empty text makes the argument a String, so setText never
        // treats it as a string resource id.
        ilb_num_text.setText((position+1)+"");
        // default_headpic is passed as both fallback images the loader takes, so a missing or
        // failed avatar shows the same default picture.
        GlideLoadUtil.getInstance().glideLoad(context,item.getHeaderIcon(),ilb_head_pic,R.mipmap.default_headpic, R.mipmap.default_headpic);
        ilb_name.setText(item.getNickName());
        ilb_rank.setText(item.getRankName());
        // The empty-text prefix turns the count into a String for setText, as with the rank number
        // above.
        ilb_star_num.setText(""+item.getDiamondNum());
    }
}

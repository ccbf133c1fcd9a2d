/*
 * Fills friend leaderboard header rows with a 1-based position number, avatar, nickname, title and
 * title time, one row per item.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 排行榜好友头部适配器
 *
 */

public class RankBuddyHeaderAdapter extends BaseQuickAdapter<RankFriendListBean.DataBean, BaseViewHolder> {

    /**
     * Passed to the image loader on every bind.
     */
    private Context context;


    public RankBuddyHeaderAdapter(int layoutResId, List<RankFriendListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankFriendListBean.DataBean item) {
        CircleImageView ivHeadPic = helper.getView(R.id.ibh_head_pic);
        TextView tvNum = helper.getView(R.id.ibh_num);
        TextView tvName = helper.getView(R.id.ibh_name);
        TextView tvTitle = helper.getView(R.id.ibh_title);
        TextView tvDate = helper.getView(R.id.ibh_date);
        //默认从0开始
        int i = helper.getAdapterPosition() + 1;
        // Position 0 shows "1" and position 2 shows "3". The number follows list order only, not
        // any rank field on the item.
        tvNum.setText(i + "");
        GlideLoadUtil.getInstance().glideLoad(context, item.getStudentIcon(), ivHeadPic, R.mipmap.default_headpic, R.mipmap.default_headpic);
        tvName.setText(item.getStudentNickName());
        tvTitle.setText(item.getTitleDesc());
        // The title time string is shown exactly as received, with no formatting.
        tvDate.setText(item.getTitleTime());
    }
}

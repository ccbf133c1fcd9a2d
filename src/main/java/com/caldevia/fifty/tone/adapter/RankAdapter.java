/*
 * Binds leaderboard entries as rows showing a computed place number, nickname, title, friend count
 * and avatar.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 排行榜适配器
 *
 */

public class RankAdapter extends BaseQuickAdapter<RankListBean.DataBean.StudentTitlesBean, BaseViewHolder> {

    private Context context;

    public RankAdapter(int layoutResId, List<RankListBean.DataBean.StudentTitlesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.DataBean.StudentTitlesBean item) {
        TextView irh_head_title = helper.getView(R.id.irh_head_title);
        TextView irh_sort_id = helper.getView(R.id.irh_sort_id);
        TextView irh_head_name = helper.getView(R.id.irh_head_name);
        TextView irh_head_friend = helper.getView(R.id.irh_head_friend);
        CircleImageView irh_head_pic = helper.getView(R.id.irh_head_pic);
        // The number is the adapter position minus one, plus 4. Position 1 gives 4 and position 2
        // gives 5, so the label follows the row's place in the adapter rather than any field of
        // the item.
        int adapterPosition = helper.getAdapterPosition() - 1;
        int i = 4 + adapterPosition;
        irh_sort_id.setText(i + "");
        irh_head_name.setText(item.getStudentNickName());
        irh_head_title.setText(item.getTitleDesc());
        // The friend count follows a fixed prefix, so 12 becomes "友x12".
        irh_head_friend.setText("友x"+item.getFriendCount());
        // The default_headpic image is given for both image-resource arguments of the loader call.
        GlideLoadUtil.getInstance().glideLoad(mContext,item.getStudentIcon(),irh_head_pic,R.mipmap.default_headpic,R.mipmap.default_headpic);

    }
}

/*
 * Shows friend-search results as rows with a name, an avatar and an add button. The button's text
 * and background show whether the person is already a friend. Tapping the button on a non-friend
 * row reports that row to the ItemClickInterfaces callback given to the constructor.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.RankFriendSearchBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 添加好友弹窗适配器
 *
 */

public class PopBuddyAddAdapter extends BaseQuickAdapter<RankFriendSearchBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;
    /**
     * Called with the row position, the constant 1 and the row's holder.
     */
    private ItemClickInterfaces itemClickInterfaces;

    public PopBuddyAddAdapter(int layoutResId, List<RankFriendSearchBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankFriendSearchBean.DataBean.DataListBean item) {
        TextView iab_add = helper.getView(R.id.iab_add);
        TextView iab_name = helper.getView(R.id.iab_name);
        CircleImageView iab_pic = helper.getView(R.id.iab_pic);
        // Read once at bind time. The click listener below reports this captured value, not the
        // position at the moment of the tap.
        int adapterPosition = helper.getAdapterPosition();
        boolean isFriend = item.isIsFriend();
        // Friend rows get the grey background with the "已添加" text. Other rows get the red
        // background with "添加".
        if (isFriend) {
            iab_add.setText("已添加");
            iab_add.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_grey_10dp));
        } else {
            iab_add.setText("添加");
            iab_add.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_red_10dp));
        }
        iab_name.setText(item.getNickName());
        GlideLoadUtil.getInstance().glideLoad(context, item.getImageUrl(), iab_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);

        // A new listener replaces the old one on each bind and captures this item's isFriend, so a
        // tap on a friend row does nothing.
        iab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFriend) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 1,helper);
                }

            }
        });

    }
}

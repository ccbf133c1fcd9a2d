/*
 * Binds one row of the message-center list per message category. Five per-category switches are
 * read from SharedPreferences on every bind, each defaulting to true. The row's msgType (1 system,
 * 2 study, 3 activity, 4 chat, 5 reward) selects which switch applies and which icon is shown. The
 * switch and the unread count together decide which of three indicators is visible: the numeric
 * badge, the plain dot or the more arrow.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MessageCenterBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import java.util.List;

/**
 * 消息中心列表
 */

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.DataBean, BaseViewHolder> {

    /**
     * Needed to read the notification switches from SharedPreferences.
     */
    private Context context;

    public MessageCenterAdapter(int layoutResId, List<MessageCenterBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.DataBean item) {
        //消息类型 1系统消息、2学习消息、3活动消息、4聊天消息、5打赏消息
        boolean learn = SharedPreferencesUtil.getBoolean(context, "learn", true);    //学习
        boolean movable = SharedPreferencesUtil.getBoolean(context, "movable", true);    //活动
        boolean chat = SharedPreferencesUtil.getBoolean(context, "chat", true);    //聊天
        boolean sys = SharedPreferencesUtil.getBoolean(context, "sys", true);    //系统
        boolean reward = SharedPreferencesUtil.getBoolean(context, "reward", true);    //打赏

        // The switch values above are read again on each bind, so a changed switch takes effect
        // the next time a row is bound.
        ImageView icon_img = helper.getView(R.id.icon_img);
        ImageView icon_more = helper.getView(R.id.icon_more);
        TextView im_title = helper.getView(R.id.im_title);
        TextView im_point_num = helper.getView(R.id.im_point_num);
        TextView im_point = helper.getView(R.id.im_point);

        int msgType = item.getMsgType();
        // The title comes from the item's own type string, not from msgType.
        im_title.setText(item.getMsgTypeStr());
        int unReadCounts = item.getUnReadCounts();
        // The count text is set for every type, even when the badge ends up hidden.
        im_point_num.setText(item.getUnReadCounts() + "");
        // Every case follows one rule. With the switch on and unread above 0, the number badge
        // shows; with it off and unread above 0, only the dot shows; with nothing unread, the more
        // arrow shows. E.g. chat off with 3 unread shows the dot, not 3. A msgType outside 1–5
        // matches no case, so the icon and the indicator visibility are left as they were.
        switch (msgType) {
            case 1:  //系统消息
                // Switch on: the unread count is shown in the badge.
                if (sys) {   //开
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.VISIBLE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        // Nothing unread: both indicators are hidden and the more arrow is shown
                        // instead.
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                } else {    //关
                    // Switch off: unread messages are flagged only by the dot, and the count stays
                    // hidden.
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.VISIBLE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                }
                // The icon depends only on the type, not on the switch or the unread count.
                icon_img.setImageResource(R.mipmap.message_icon_system);
                break;
            case 2:  //学习消息
                // Same three-way rule, driven by the learn switch.
                if (learn) {   //开
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.VISIBLE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                } else {    //关
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.VISIBLE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                }
                icon_img.setImageResource(R.mipmap.message_icon_study);
                break;
            case 3:  //活动消息
                // Same rule, driven by the movable switch.
                if (movable) {   //开
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.VISIBLE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                } else {    //关
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.VISIBLE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                }
                icon_img.setImageResource(R.mipmap.message_icon_activity);
                break;
            case 4:  //聊天消息
                // Same rule, driven by the chat switch.
                if (chat) {   //开
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.VISIBLE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                } else {    //关
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.VISIBLE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                }
                icon_img.setImageResource(R.mipmap.message_icon_chat);
                break;
            case 5:  //打赏消息
                // Same rule, driven by the reward switch.
                if (reward) {   //开
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.VISIBLE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                } else {    //关
                    if (unReadCounts > 0) {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.VISIBLE);
                        icon_more.setVisibility(View.GONE);
                    } else {
                        im_point_num.setVisibility(View.GONE);
                        im_point.setVisibility(View.GONE);
                        icon_more.setVisibility(View.VISIBLE);
                    }
                }
                icon_img.setImageResource(R.mipmap.message_icon_reward);
                break;
        }
    }
}

/*
 * Binds one message record per row of a quick-adapter list: convert looks up the avatar, name,
 * time, title and content views in the row and copies the record's text fields into them. The
 * context and click callback are kept from the constructor, and the base class manages the data
 * list.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.MessageOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RewardReminderAdapter extends BaseQuickAdapter<GetFrontMsgPageListAsyncBean.DataBean.DataListBean, BaseViewHolder> {
    private Context context;
    private MessageOnclickInterface onclickInterface;
    public RewardReminderAdapter(int layoutResId, List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean> data,Context context,MessageOnclickInterface onclickInterface) {
        super(layoutResId, data);
        this.context = context;


        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFrontMsgPageListAsyncBean.DataBean.DataListBean item) {
        CircleImageView irrHeadpic = helper.getView(R.id.irr_headpic);
        TextView irrName = helper.getView(R.id.irr_name);
        TextView irrTime = helper.getView(R.id.irr_time);
        TextView irrTitle= helper.getView(R.id.irr_title);
        TextView irrContent = helper.getView(R.id.irr_content);
        int adapterPosition = helper.getAdapterPosition();
        String title = item.getSubject();
        int msgType = item.getMsgType();
        String content = item.getText();
        String imgUrl = item.getImgUrl();
        String name = item.getTitle();
        // The record's title goes into the name view and its subject into the title view. The time
        // is shown as the record's ready-made string, with no parsing here.
        irrTime.setText(item.getCreateTimeStr());
        irrName.setText(name);
        irrTitle.setText(title);
        irrContent.setText(content);

    }


}

/*
 * Binds one attachment entry of a notification into a list row, putting the attachment's file name
 * in the title and choosing an icon from its numeric attach type. SystemNotificationAdapter
 * creates one of these per notification for its nested attachment list.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;

import java.util.List;

public class SysNotificationItemsAdapter extends BaseQuickAdapter<GetFrontMsgPageListAsyncBean.DataBean.DataListBean.AttachListBean, BaseViewHolder> {
private Context context;
    public SysNotificationItemsAdapter(int layoutResId, @Nullable List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean.AttachListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFrontMsgPageListAsyncBean.DataBean.DataListBean.AttachListBean item) {
        ImageView img = helper.getView(R.id.isni_img);
        TextView title = helper.getView(R.id.isni_title);
        // Type 1 selects the PNG icon and type 2 the PDF icon. Any other value leaves the
        // ImageView with whatever image it already holds.
        int type = item.getAttachType();
        title.setText(item.getAttachFileName());
        switch (type){

            case 1:
                img.setImageResource(R.mipmap.message_icon_png);
                break;
            case 2:
                img.setImageResource(R.mipmap.message_icon_pdf);
                break;
            default:
                break;
        }
    }
}

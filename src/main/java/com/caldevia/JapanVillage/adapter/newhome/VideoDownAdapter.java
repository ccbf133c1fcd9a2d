/*
 * Binds VideoTaskItem download tasks to item_video_down rows. Each row shows a cover, an avatar, a
 * title, a nickname, a time, a state label and a size or progress line. The isVier flag, set
 * through isManager, switches every row between the normal layout and a manage layout that shows a
 * check area. The item's own isManage flag picks the checked or unchecked icon. A tap on the check
 * area calls ItemClickInterfaces with the row position, the value 1 and the holder. The state
 * label and the info line both read getTaskState.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.video.VideoStorageUtils;
import com.caldevia.JapanVillage.activity.video.VideoTaskItem;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDownAdapter extends BaseQuickAdapter<VideoTaskItem,BaseViewHolder> {
    private Context mContext;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Manage-mode switch for the whole list. Only convert reads it, so a change shows on a row
     * only when that row is bound again.
     */
    private boolean isVier;

    public VideoDownAdapter(Context context, ItemClickInterfaces itemClickInterfaces) {
        super(R.layout.item_video_down);
        mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        ImageView ivr_img = helper.getView(R.id.ivr_img);
        TextView ivr_title = helper.getView(R.id.ivr_title);
        TextView ivr_time = helper.getView(R.id.ivr_time);
        TextView ivr_name = helper.getView(R.id.ivr_name);
        TextView ivr_term = helper.getView(R.id.ivr_term);
        CircleImageView ivr_head = helper.getView(R.id.ivr_head);
        LinearLayout check_ll = helper.getView(R.id.check_ll);
        ImageView check_img = helper.getView(R.id.check_img);
        LinearLayout data_ll = helper.getView(R.id.data_ll);
        // The position is read at bind time and captured by the click listener below, so a tap
        // reports this value rather than a position looked up at click time.
        int adapterPosition = helper.getAdapterPosition();
        ProgressBar pb = helper.getView(R.id.progress);
        // The layout branch runs before the null check, so the check area's visibility and the
        // padding are set even when the item is null.
        if (isVier){
            check_ll.setVisibility(View.VISIBLE);
            // In manage mode the data row gets a right padding of -100 px next to the visible
            // check area. Otherwise the right padding is 15 dp, converted to pixels by
            // SystemUtils.dip2px.
            data_ll.setPadding(0,0,-100,0);
        }else {
            check_ll.setVisibility(View.GONE);
            data_ll.setPadding(0,0, SystemUtils.dip2px(mContext,15.0F),0);

        }
        // With a null item, every view below keeps whatever the recycled holder showed last.
        if (item == null) return;
        // Both branches set an icon, so a recycled row never keeps the previous item's check
        // state.
        if (item.isManage()){
            check_img.setImageResource(R.mipmap.video_icon_xuanzhong);
        }else {
            check_img.setImageResource(R.mipmap.video_unselect_icon);

        }
        ivr_title.setText(item.getTitle());
        ivr_name.setText(item.getNickName());
        ivr_time.setText(item.getCreatTime());
        // shop_bg is passed for both fallback drawables of the cover load.
        GlideLoadUtil.getInstance().glideLoad2(mContext,item.getCoverUrl(),ivr_img,R.drawable.shop_bg, R.drawable.shop_bg);
        String headIcon = item.getHeadIcon();
        // A null avatar URL sets the default pic_touxiang directly. A non-null URL is loaded with
        // pic_touxiang as both fallbacks, and any exception from the load is swallowed so the rest
        // of the row still binds.
        if (headIcon!=null){
            try {
                GlideLoadUtil.getInstance().glideLoad(mContext,(Object) headIcon,ivr_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
            }catch (Exception e){

            }
        }else {
            ivr_head.setImageResource(R.mipmap.pic_touxiang);
        }
        // The state label is written into ivr_term.
        setStateText(ivr_term, ivr_time, item);

        TextView textView = (TextView) helper.getView(R.id.tv_size);
        setDownloadInfoText(textView, item,pb);
        // A new listener replaces the old one on every bind, so a recycled view only ever reports
        // its current position.
        check_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);
            }
        });
    }
    /**
     * Sets the flag convert reads. Rows already on screen change only when they are bound again.
     */
    public void isManager(boolean i){
        isVier = i;
    }

    // task states: -1/1 waiting, 2/3 downloading, 6 error, 7 paused, 50 finished
    private void setDownloadInfoText(TextView downloadInfoText, VideoTaskItem item,ProgressBar progressBar) {
        // The percentage is cast to int, which drops the fraction: 42.7 becomes bar progress 42.
        // The bar is made visible first, and only state 50 hides it again.
        progressBar.setProgress((int) item.getPercent());
        progressBar.setVisibility(View.VISIBLE);
        // Only states 50, 3 and 7 write the size text; other states clear it.
        switch (item.getTaskState()) {
            case 50: {
                downloadInfoText.setText(item.getDownloadSizeString());
                progressBar.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // Shows speed and total size, with the size formatted by
                // VideoStorageUtils.getSizeStr.
                downloadInfoText.setText("速度:"+ item.getSpeedString()+","+"总大小:"+VideoStorageUtils.getSizeStr(item.getTotalSize()));
                break;
            }
            case 7: {
                downloadInfoText.setText("进度:"+item.getPercentString());
                break;
            }
            default: {
                downloadInfoText.setText("");
                break;
            }
        }
    }

    /**
     * Maps the task state to label text and colour. Only taskStatusText is written.
     */
    private void setStateText(TextView taskStatusText, TextView downloadBtn, VideoTaskItem item) {

        // The red colour is reset on every call, before the switch. Only state 7 overrides it with
        // grey, so a recycled view never keeps the grey colour.
        taskStatusText.setTextColor(0xfffd5656);
        switch (item.getTaskState()) {
            case 6: {
                taskStatusText.setText("下载错误,点击重试");
                break;
            }

            case 2:
            case 3:{
                taskStatusText.setText("正在下载...");
                break;
            }

            case 7: {
                taskStatusText.setTextColor(0xff9695a0);
                taskStatusText.setText("已暂停");
                break;
            }

            case -1:
            case 1: {
                taskStatusText.setText("等待中");
                break;
            }

            case 50: {
                taskStatusText.setText("下载完成");
                break;
            }

            // Any code not listed, such as 0, gets the not-downloaded label.
            default: {
                taskStatusText.setText("未下载");
                break;
            }
        }
    }
}

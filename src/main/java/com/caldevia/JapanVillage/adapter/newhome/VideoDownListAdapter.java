/*
 * Binds VideoTaskItem download tasks to download_item rows. Each row shows the task URL, a state
 * line, a progress line and a play button. The button is visible only for finished tasks. A tap
 * starts VideoPlayActivity with the file path under the extra key "mp4", but only when that file
 * still exists; otherwise it just logs a warning. setStateText and setDownloadInfoText each switch
 * on getTaskState independently.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.videoReview.VideoPlayActivity;
import com.caldevia.JapanVillage.activity.video.LogUtils;
import com.caldevia.JapanVillage.activity.video.VideoTaskItem;

import java.io.File;

public class VideoDownListAdapter extends BaseQuickAdapter<VideoTaskItem,BaseViewHolder> {
    public VideoDownListAdapter() {
        super(R.layout.download_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        TextView urlText = (TextView) helper.getView(R.id.url_text);
        urlText.setText(item.getUrl());
        TextView taskStatusText = (TextView) helper.getView(R.id.status_txt);

        TextView downloadBtn = (TextView) helper.getView(R.id.download_play_btn);
        // The listener checks the file when it is tapped, not at bind time, so a file deleted
        // after the download finished is caught here.
        downloadBtn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            String filePath = item.getFilePath();
            File file = new File(filePath);
            // A missing file starts nothing; the only effect is a warning that names the path.
            if (file.exists()) {
                intent.putExtra("mp4", item.getFilePath());
                mContext.startActivity(intent);
            } else {
                LogUtils.w(TAG, "File = " + filePath +" is gone");
            }
        });

        // The listener is attached on every row, but setStateText leaves the button visible only
        // for state 50, so only finished rows can be tapped.
        setStateText(taskStatusText, downloadBtn, item);

        TextView downloadInfoText = (TextView) helper.getView(R.id.download_txt);
        setDownloadInfoText(downloadInfoText, item);
    }

    // task states: -1/1 waiting, 2/3 downloading, 6 error, 7 paused, 50 finished
    private void setStateText(TextView taskStatusText, TextView downloadBtn, VideoTaskItem item) {
        // Only state 50 shows the play button. Every other state hides it with INVISIBLE, so it
        // keeps its layout space.
        switch (item.getTaskState()) {
            case 50: {
                downloadBtn.setVisibility(View.VISIBLE);
                // A finished task's label carries the total size from getDownloadSizeString.
                taskStatusText.setText("下载完成, 总大小="+item.getDownloadSizeString());
                break;
            }

            case 2:
            case 3: {
                downloadBtn.setVisibility(View.INVISIBLE);
                taskStatusText.setText("下载中...");
                break;
            }

            case 7: {
                downloadBtn.setVisibility(View.INVISIBLE);
                // A paused task's label shows the size downloaded so far.
                taskStatusText.setText("下载暂停, 已下载="+item.getDownloadSizeString());
                break;
            }

            case -1:
            case 1: {
                downloadBtn.setVisibility(View.INVISIBLE);
                taskStatusText.setText("等待中");
                break;
            }

            case 6: {
                downloadBtn.setVisibility(View.INVISIBLE);
                taskStatusText.setText("下载错误");
                break;
            }

            default: {
                downloadBtn.setVisibility(View.INVISIBLE);
                taskStatusText.setText("未下载");
                break;
            }
        }
    }

    /**
     * Fills the second info line from the same state code as the label. Percent, speed and size
     * all come pre-formatted as strings from the item.
     */
    private void setDownloadInfoText(TextView downloadInfoText, VideoTaskItem item) {
        // Only states 50, 3 and 7 write the info text; any other state clears the text already in
        // the view.
        switch (item.getTaskState()) {
            case 50: {

                // A finished task shows only its percentage, the same as paused state 7. The speed
                // and downloaded size are added only while the state is 3.
                downloadInfoText.setText("进度:"+item.getPercentString());
                break;
            }
            case 3: {
                downloadInfoText.setText("进度:"+item.getPercentString()+", 速度:"+item.getSpeedString()+", 已下载:"+item.getDownloadSizeString());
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
}

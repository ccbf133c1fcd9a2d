/*
 * Binds test-classroom rows showing the room name, the start time, and either an enter button or
 * an expired label depending on whether the room has ended. Tapping enter reports the row's
 * position to the ItemClickInterfaces callback.
 */
package com.caldevia.JapanVillage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetTestRoomListBean;

import java.util.List;

public class TestClassroomAdapter extends BaseQuickAdapter<GetTestRoomListBean.DataBean.DataListBean, BaseViewHolder> {
    private ItemClickInterfaces itemClickInterfaces;

    public TestClassroomAdapter(int layoutResId, @Nullable List<GetTestRoomListBean.DataBean.DataListBean> data, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetTestRoomListBean.DataBean.DataListBean item) {
        TextView title = baseViewHolder.getView(R.id.tv_title);
        TextView time = baseViewHolder.getView(R.id.tv_time);
        TextView enter = baseViewHolder.getView(R.id.tv_enter);
        TextView expired = baseViewHolder.getView(R.id.tv_expired);

        String roomName = item.getRoomName();
        String startTimeStr = item.getStartTimeStr();
        boolean roomEnd = item.isIsRoomEnd();
        // A null or empty name or time is shown as empty text.
        if (!TextUtils.isEmpty(roomName)){
            title.setText(roomName);
        }else{
            title.setText("");
        }

        if (!TextUtils.isEmpty(startTimeStr)){
            time.setText(startTimeStr);
        }else{
            time.setText("");
        }

        // Exactly one of the two views is visible. An ended room hides the enter button, so it
        // cannot be tapped.
        if (roomEnd){
            //已结束
            enter.setVisibility(View.GONE);
            expired.setVisibility(View.VISIBLE);
        }else{
            enter.setVisibility(View.VISIBLE);
            expired.setVisibility(View.GONE);
        }

        // The position is read once at bind time and captured by the listener. The callback
        // receives it along with the constant 0 and the holder itself.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition,0,baseViewHolder);
            }
        });

    }
}

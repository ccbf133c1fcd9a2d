/*
 * Shows a fixed three-step checklist before class, where each row's image, title and button text
 * come from its position rather than from the String item. Two connector lines join the steps into
 * one column. A button tap hands the row position, a step code and the holder to the
 * ItemClickInterfaces callback given at construction.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;

import java.util.List;

public class ClassReadyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ItemClickInterfaces itemClickInterfaces;
    private Context context;

    public ClassReadyAdapter(int layoutResId, @Nullable List<String> data, ItemClickInterfaces itemClickInterfaces, Context context) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView btn = helper.getView(R.id.icr_btn);                  //按钮
        TextView titleView = helper.getView(R.id.icr_title);          //标题
        ImageView serialView = helper.getView(R.id.icr_serial_number);//序号

        View line1 = helper.getView(R.id.icr_line1);                  //线条1
        View line2 = helper.getView(R.id.icr_line2);                  //线条2

        // Position is read once at bind time and captured by the click listener below, so the
        // listener reports the position the row had when it was bound.
        int adapterPosition = helper.getAdapterPosition();
        // The top connector is hidden on the first row and the bottom one on the third, so the
        // line starts and ends at the outer steps.
        if (adapterPosition == 0) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }

        if (adapterPosition == 2) {
            line2.setVisibility(View.INVISIBLE);
        } else {
            line2.setVisibility(View.VISIBLE);
        }

        // Positions other than 0 to 2 match no case and keep whatever image and texts the recycled
        // row last showed.
        switch (adapterPosition) {
            case 0:
                serialView.setImageResource(R.mipmap.bc_pic_1);     //设置图片
                titleView.setText("关注公众号，接收上课提醒");
                btn.setText("关注公众号");
                break;
            case 1:
                serialView.setImageResource(R.mipmap.bc_pic_2);     //设置图片
                titleView.setText("添加助教老师微信，领取资料");
                btn.setText("联系老师");
                break;
            case 2:
                serialView.setImageResource(R.mipmap.bc_pic_3);     //设置图片
                titleView.setText("加入班级群，和同学一起互动");
                btn.setText("加入班级群");
                break;
        }

        //按钮点击
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Maps rows to step codes 1, 2 and 3; for example, a tap on the second row calls
                // the callback with position 1 and code 2, and other positions call nothing.
                if(adapterPosition == 0){

                    itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);      //关注公众号接口回调

                }else if(adapterPosition == 1){

                    itemClickInterfaces.itemClickInterfaces(adapterPosition,2,helper);      //联系老师接口回调

                }else if(adapterPosition == 2){

                    itemClickInterfaces.itemClickInterfaces(adapterPosition,3,helper);      //加入班级群接口回调
                }
            }
        });
    }
}

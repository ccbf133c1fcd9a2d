/*
 * Binds a fixed menu of up to four entry tiles chosen by adapter position alone; the string item
 * itself is never read. Each bind toggles a divider by position parity and schedules a one-time
 * resize of the image to width / 2.075 after layout. It then sets the tile's image, title, colours
 * and tag visibility for positions 0 to 3.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;

import java.util.List;

public class FreeLearnItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public FreeLearnItemAdapter(int layoutResId, List<String> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final LinearLayout ifl_height = helper.getView(R.id.ifl_height);
        View ifl_line = helper.getView(R.id.ifl_line);
        final ImageView ifl_img = helper.getView(R.id.ifl_img);
        TextView ifl_title = helper.getView(R.id.ifl_title);
        TextView ifl_type = helper.getView(R.id.ifl_type);

        int adapterPosition = helper.getAdapterPosition();

        // Even positions show ifl_line, and odd positions hide it.
        if(adapterPosition%2==0){
            ifl_line.setVisibility(View.VISIBLE);
        }else{
            ifl_line.setVisibility(View.GONE);
        }




        // The container width is only known after layout, so the image height is set from a global
        // layout listener that removes itself on its first call.
        ViewTreeObserver viewTreeObserver = ifl_height.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ifl_height.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = ifl_height.getMeasuredWidth();
                int height = ifl_height.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = ifl_img.getLayoutParams();
                // The height is width / 2.075, truncated: a width of 830 px gives 400 px, and 1080
                // px gives 520 px.
                layoutParams.height=(int) (width/2.075);
                ifl_img.setLayoutParams(layoutParams);
            }
        });
        // Positions 0, 1 and 2 differ only in image, title and colour (#2AACFE, #3C6AFF and
        // #8F3CFF) and show ifl_type; position 3 hides it. Positions beyond 3 match no branch and
        // keep whatever text and colours the recycled view had.
        if(adapterPosition==0){
            //单词篇
            GlideLoadUtil.getInstance().glideLoad2(mContext,"",ifl_img,R.drawable.learn_label1,R.drawable.learn_label1);
            ifl_title.setText("单词篇");
            ifl_title.setTextColor(Color.parseColor("#2AACFE"));
            ifl_type.setTextColor(Color.parseColor("#2AACFE"));
            ifl_type.setVisibility(View.VISIBLE);
        }else if(adapterPosition==1) {
            //句子篇
            GlideLoadUtil.getInstance().glideLoad2(mContext,"",ifl_img,R.drawable.learn_label2,R.drawable.learn_label2);
            ifl_title.setText("句子篇");
            ifl_title.setTextColor(Color.parseColor("#3C6AFF"));
            ifl_type.setTextColor(Color.parseColor("#3C6AFF"));
            ifl_type.setVisibility(View.VISIBLE);
        }else if(adapterPosition==2){


            //自由篇
            GlideLoadUtil.getInstance().glideLoad2(mContext,"",ifl_img,R.drawable.learn_label3,R.drawable.learn_label3);
            ifl_title.setText("自由篇");
            ifl_title.setTextColor(Color.parseColor("#8F3CFF"));
            ifl_type.setTextColor(Color.parseColor("#8F3CFF"));
            ifl_type.setVisibility(View.VISIBLE);
        }else if(adapterPosition==3){
            //购买记录
            GlideLoadUtil.getInstance().glideLoad2(mContext,"",ifl_img,R.drawable.learn_label3,R.drawable.learn_label4);
            ifl_title.setText("购买记录");
            ifl_title.setTextColor(Color.parseColor("#FF8E15"));
            // INVISIBLE keeps ifl_type's space, and its colour is not changed here, so it keeps
            // the colour from its last binding.
            ifl_type.setVisibility(View.INVISIBLE);
        }

    }

}

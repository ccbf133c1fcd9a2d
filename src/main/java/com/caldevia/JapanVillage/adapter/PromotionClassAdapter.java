/*
 * Shows a list of plain strings, each with a dot marker, and emphasises one row. Row views are
 * recycled, so the first bind of each view stores the layout's default text colours and dot
 * background in view tags. Later binds of rows without emphasis restore the look from those tags,
 * so emphasis does not carry over onto reused views.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;

import java.util.List;

public class PromotionClassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    public PromotionClassAdapter(int layoutResId, @Nullable List<String> data,Context context,ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context=context;
        this.itemClickInterfaces=itemClickInterfaces;
    }


    /**
     * These fields hold only the views of the row being bound and are overwritten on every convert
     * call.
     */
    private TextView pc_item_content;
    private ImageView pc_items_point;
    @Override
    protected void convert(BaseViewHolder helper, String s) {

        pc_item_content=helper.getView(R.id.pc_item_content);
        pc_items_point=helper.getView(R.id.pc_items_point);
        pc_item_content.setText(s.toString());
        // The view ids double as tag keys. A null tag marks a view that has never been bound, so
        // the layout's default look is captured once, before any emphasis is applied.
        if(pc_item_content.getTag(R.id.pc_item_content)==null){
            pc_item_content.setTag(R.id.pc_item_content, pc_item_content.getTextColors());
            pc_items_point.setTag(R.id.pc_items_point, pc_items_point.getBackground());
        }


        // Only the row at layout position 1 gets the bigfont colour and red dot. Other rows get
        // back the layout's original colour and background.
        if(helper.getLayoutPosition()==1){
            pc_item_content.setTextColor(context.getResources().getColor(R.color.bigfont));
            pc_items_point.setBackgroundResource(R.drawable.red_point);
        }else{
            pc_item_content.setTextColor((ColorStateList) pc_item_content.getTag(R.id.pc_item_content));
            pc_items_point.setBackground((Drawable) pc_items_point.getTag(R.id.pc_items_point));
        }

    }
}

/*
 * Shows portrait choices. Each row gets its caption from the bean, a fixed icon chosen by row
 * position, and a check mark shown or hidden from the bean's selection flag. Selection state lives
 * in the beans, so whoever changes isSelect has to rebind the row before the mark changes.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.UserPortraitBean;

import java.util.List;

public class UserPortraitAdapter extends BaseQuickAdapter<UserPortraitBean, BaseViewHolder> {
    private Context context;

    public UserPortraitAdapter(int layoutResId, List<UserPortraitBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPortraitBean item) {
        String uptextstr = item.getText();
        boolean uptextbollean = item.isSelect();
        ImageView upimg = helper.getView(R.id.iv_pic);
        TextView uptext = helper.getView(R.id.tv_title);
        ImageView up_img_selected = helper.getView(R.id.iv_select);
        uptext.setText(uptextstr);
        try{
            // Icons are tied to position rather than to the item, so reordering the data leaves
            // the icons where they are. Past position 5 the mapping is not in numeric order:
            // position 6 uses 08, 7 uses 09 and 8 uses 07. Positions outside 0 to 8 set no image.
            switch (helper.getAdapterPosition()){
                case 0:
                    upimg.setImageResource(R.mipmap.ic_userportrai01);
                    break;
                case 1:
                    upimg.setImageResource(R.mipmap.ic_userportrai02);
                    break;
                case 2:
                    upimg.setImageResource(R.mipmap.ic_userportrai03);
                    break;
                case 3:
                    upimg.setImageResource(R.mipmap.ic_userportrai04);
                    break;
                case 4:
                    upimg.setImageResource(R.mipmap.ic_userportrai05);
                    break;
                case 5:
                    upimg.setImageResource(R.mipmap.ic_userportrai06);
                    break;
                case 6:
                    upimg.setImageResource(R.mipmap.ic_userportrai08);
                    break;
                case 7:
                    upimg.setImageResource(R.mipmap.ic_userportrai09);
                    break;
                case 8:
                    upimg.setImageResource(R.mipmap.ic_userportrai07);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        if(uptextbollean){
            up_img_selected.setVisibility(View.VISIBLE);
        }else {
            up_img_selected.setVisibility(View.GONE);
        }
    }
}

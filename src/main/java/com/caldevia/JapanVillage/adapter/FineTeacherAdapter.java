/*
 * Binds a teacher row with an avatar, a name, sex and nationality icons, a horizontal strip of
 * teaching tags and a collect button. Each bind builds a fresh FineTeacherItemsAdapter over the
 * item's tag list for the nested RecyclerView. The look of the collect button follows the item's
 * favorites flag. A tap on it goes to the ItemClickInterfaces callback with type 1, the row
 * position and the holder, so the collect action itself is left to the caller.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FineTeacherBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FineTeacherAdapter extends BaseQuickAdapter<FineTeacherBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public FineTeacherAdapter(int layoutResId, List<FineTeacherBean.DataBean.DataListBean> data,
                              Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, FineTeacherBean.DataBean.DataListBean item) {
        CircleImageView iftItemNameImg = helper.getView(R.id.ift_img);
        ImageView iftItemNationality = helper.getView(R.id.ift_nationality);
        ImageView iftItemSex = helper.getView(R.id.ift_sex);
        TextView iftItemName = helper.getView(R.id.ift_name);
        RecyclerView iftRecyclerView = helper.getView(R.id.ift_recyclerView);

        // The nested list is horizontal and disabled. A new layout manager and adapter are set on
        // each bind, so a recycled row never shows the previous teacher's tags.
        iftRecyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        iftRecyclerView.setEnabled(false);

        LinearLayout iftItemCollectLinear = helper.getView(R.id.ift_collect_linear);
        ImageView iftItemCollectImg = helper.getView(R.id.ift_collect_status);
        TextView iftItemCollectText = helper.getView(R.id.ift_collect_text);

        // The position is read once here and captured by the click listener, so the callback gets
        // the position the row had when it was bound.
        int adapterPosition = helper.getAdapterPosition();
        List<String> teachTags = item.getTeachTags();
        FineTeacherItemsAdapter adapter = new FineTeacherItemsAdapter(R.layout.item_fine_teacher_item,
                teachTags, context);
        iftRecyclerView.setAdapter(adapter);

        String icon = item.getIcon();
        int nationality = item.getNationality();
        GlideLoadUtil.getInstance().glideLoad(context,icon,iftItemNameImg,
                R.mipmap.pic_touxiang,R.mipmap.pic_touxiang);
        String name = item.getName();
        iftItemName.setText(name);
        boolean sex = item.isSex();
        boolean favorites = item.isFavorites();

        // true selects the male icon and false the female one. The icon is set as the view's
        // background, not as its image.
        if (sex){
            iftItemSex.setBackgroundResource(R.mipmap.pic_male);
        } else {
            iftItemSex.setBackgroundResource(R.mipmap.pic_female);
        }

        // 0 shows the China flag and 1 the Japan flag. Any other value sets nothing, so the view
        // keeps whatever image it already had.
        switch (nationality){
            case 0:
                iftItemNationality.setImageResource(R.mipmap.pic_china);
                break;
            case 1:
                iftItemNationality.setImageResource(R.mipmap.pic_japan);
                break;
        }

        // Collected rows get a grey border, a collected icon, "已收藏" (collected) and grey text.
        // Other rows get a red background, a plus icon, "收藏" (collect) and white text. Both
        // branches set all four properties, so a recycled row never mixes the two looks.
        if (favorites){
            iftItemCollectLinear.setBackgroundResource(R.drawable.bg_grey_border);
            iftItemCollectImg.setImageResource(R.mipmap.icon_collected);
            iftItemCollectText.setText("已收藏");
            iftItemCollectText.setTextColor(Color.parseColor("#9695A0"));
        }else {
            iftItemCollectLinear.setBackgroundResource(R.drawable.fd5656_bg_red);
            iftItemCollectImg.setImageResource(R.mipmap.icon_plus);
            iftItemCollectText.setText("收藏");
            iftItemCollectText.setTextColor(Color.parseColor("#FFFFFF"));
        }

        iftItemCollectLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 marks the collect button. The holder is passed along so the caller can
                // update this row's views.
                itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);
            }
        });
    }
}

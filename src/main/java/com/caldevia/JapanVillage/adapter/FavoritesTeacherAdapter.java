/*
 * Binds a favorite-teacher row: avatar, name, sex icon, nationality flag and a horizontal strip of
 * tag chips. It also sets a collect text whose tap goes to the ItemClickInterfaces callback as
 * action 1, with the row position and the holder. The tag strip is a nested RecyclerView driven by
 * FineTeacherItemsAdapter, rebuilt on every bind.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FavoritesTeacherBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavoritesTeacherAdapter extends BaseQuickAdapter<FavoritesTeacherBean.DataBean.DataListBean, BaseViewHolder> {

    /**
     * Used for the nested layout manager, the tag adapter and the avatar load.
     */
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public FavoritesTeacherAdapter(int layoutResId, @Nullable List<FavoritesTeacherBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FavoritesTeacherBean.DataBean.DataListBean item) {
        CircleImageView ift_img = helper.getView(R.id.ift_img);
        ImageView ift_nationality = helper.getView(R.id.ift_nationality);
        ImageView ift_sex = helper.getView(R.id.ift_sex);
        TextView ift_name = helper.getView(R.id.ift_name);
        RecyclerView ift_recyclerView = helper.getView(R.id.ift_recyclerView);
        // Each bind creates a new horizontal LinearLayoutManager and, below, a new
        // FineTeacherItemsAdapter for this item's tags. The nested list therefore reflects the
        // current item after recycling.
        ift_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ift_recyclerView.setEnabled(false);
        TextView ift_collect_text = helper.getView(R.id.ift_collect_text);
        // Captured by the collect listener, so a tap reports the position from the last bind.
        final int adapterPosition = helper.getAdapterPosition();

        List<String> teachTags = item.getTeachTags();//标签
        FineTeacherItemsAdapter fineTeacherItemsAdapter = new FineTeacherItemsAdapter(R.layout.item_fine_teacher_item, teachTags, context);
        ift_recyclerView.setAdapter(fineTeacherItemsAdapter);

        String icon = item.getIcon();//头像
        int nationality = item.getNationality();//国籍	0中国,1日本
        GlideLoadUtil.getInstance().glideLoad(context, icon, ift_img , R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        ift_name.setText(item.getName());//姓名
        // Sex is set as the view's background, not its image source. true picks the male icon and
        // false the female one.
        if (item.isSex()) {
            ift_sex.setBackgroundResource(R.mipmap.pic_male);//	性别(true：男 false：女)
        } else {
            ift_sex.setBackgroundResource(R.mipmap.pic_female);//	性别(true：男 false：女)
        }
        // Only 0 and 1 set a flag. Any other value sets nothing, so the view keeps the image from
        // its previous bind.
        switch (nationality) {
            case 0:
                ift_nationality.setImageResource(R.mipmap.pic_china);//国籍	0中国,1日本
                break;
            case 1:
                ift_nationality.setImageResource(R.mipmap.pic_japan);//国籍	0中国,1日本
                break;
        }
        // Only the collect text is clickable here, and it always sends action code 1.
        ift_collect_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });

    }
}

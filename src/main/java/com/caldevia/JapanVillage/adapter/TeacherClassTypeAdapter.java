/*
 * Renders class-type options as selectable chips. The bean's choice flag decides the background
 * shape, the text colour and whether the tag icon shows. Selection state lives in the beans, so
 * the owner changes it there and then refreshes the adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassTypeBean;

import java.util.List;

public class TeacherClassTypeAdapter extends BaseQuickAdapter<ClassTypeBean, BaseViewHolder> {
    public TeacherClassTypeAdapter(int layoutResId, @Nullable List<ClassTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassTypeBean bean) {
        TextView textView = baseViewHolder.getView(R.id.tv_title);
        ImageView img = baseViewHolder.getView(R.id.iv_tag);
        baseViewHolder.getAdapterPosition();
        textView.setText(bean.getTitle());
        // The unchosen state uses INVISIBLE rather than GONE for the icon. The icon keeps its
        // space, so chips do not change size when selection toggles.
        if (bean.isChoice()){
            textView.setBackgroundResource(R.drawable.shape_book_name_y);
            img.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#FFFFFF"));

        }else {
            textView.setBackgroundResource(R.drawable.shape_book_name_n);
            img.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#9695A0"));
        }
    }
}

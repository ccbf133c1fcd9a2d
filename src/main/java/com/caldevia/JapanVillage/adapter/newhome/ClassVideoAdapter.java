/*
 * Renders each lesson outline as a header row with an arrow and a nested list of child titles
 * bound by ClassChildAdapter. The item's isOpen flag decides whether the nested list shows. Header
 * taps are registered as a child click on lay_parent, so a listener set on this adapter receives
 * them.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;

public class ClassVideoAdapter extends BaseQuickAdapter<PersonClassDetailBean.DataBean.LessonDetailsBean, BaseViewHolder> {
    private String id;
    public ClassVideoAdapter(String id) {
        super(R.layout.item_parent_class, null);
        this.id = id;
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonClassDetailBean.DataBean.LessonDetailsBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rl_children);
        // addOnClickListener sends taps on lay_parent to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.lay_parent);
        helper.setText(R.id.tv_parent,item.getOutLineTitle());
        ImageView imageView = (ImageView) helper.getView(R.id.img_close);
        // A new child adapter and layout manager are created on each bind, and the course id is
        // passed down for the child rows' video requests.
        ClassChildAdapter classChildAdapter = new ClassChildAdapter(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(classChildAdapter);
        classChildAdapter.setNewData(item.getChildTitles());
        // Open shows arrow_down_class and the list. Closed shows arrow_up_class and hides the
        // list.
        if (item.isOpen){
            imageView.setImageResource(R.mipmap.arrow_down_class);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else{
            imageView.setImageResource(R.mipmap.arrow_up_class);
            recyclerView.setVisibility(View.GONE);
        }
    }




}

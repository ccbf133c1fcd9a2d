/*
 * Lists entries of the wrong-answer book. Each row shows the word, its define text, how many times
 * it was missed, and a check area whose visibility and collect icon come from the item's open and
 * check flags. Every view property is set in both branches of its condition, so recycled rows
 * carry nothing over from earlier items.
 */
package com.caldevia.word.battle.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.WrongBookBean;

import java.util.List;

public class WrongBookAdapter extends BaseQuickAdapter<WrongBookBean.DataBean.DataListBean, BaseViewHolder> {
    private Activity context;
    private ItemClickInterfaces itemClickInterfaces;
    public WrongBookAdapter(int layoutResId, List<WrongBookBean.DataBean.DataListBean> data, Activity context, ItemClickInterfaces itemClickInterfaces   ) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WrongBookBean.DataBean.DataListBean item) {
        TextView iwb_WordName = helper.getView(R.id.iwb_WordName);
        TextView iwb_Define = helper.getView(R.id.iwb_Define);
        LinearLayout  iwb_check = helper.getView(R.id.iwb_check);
        ImageView iwb_tag = helper.getView(R.id.iwb_tag);
        TextView iwb_num = helper.getView(R.id.iwb_num);

int adapterPosition = helper.getAdapterPosition();
        String wordName = item.getWordName();
        String pseudonym = item.getPseudonym();
        String define = item.getDefine();
        // A word equal to its pseudonym is shown once, otherwise as "word(pseudonym)"; a null
        // wordName would throw here.
        if (wordName.equals(pseudonym)){
            iwb_WordName.setText(wordName);
        }else {
            iwb_WordName.setText(wordName+"("+pseudonym+")");
        }
        iwb_Define.setText(define);

        int num = item.getNum();
        // The count shows only above 1, so num 3 gives "错3次", while 0 or 1 makes the label
        // INVISIBLE, which still keeps its space in the layout.
        if (num>1){
            iwb_num.setVisibility(View.VISIBLE);
            iwb_num.setText("错"+num+"次");
        }else {
            iwb_num.setVisibility(View.INVISIBLE);
        }


        boolean open = item.isOpen();
        // The item's open flag toggles the check area; INVISIBLE keeps the row's layout unchanged
        // when it is hidden.
        if (open){
            iwb_check.setVisibility(View.VISIBLE);
        }else {
            iwb_check.setVisibility(View.INVISIBLE);
        }

        // The item's check flag picks ic_collect over the bg_wrong_book_check drawable.
        boolean isCollect = item.isCheck();
        if (isCollect){//选中/取消收藏
            iwb_tag.setBackgroundResource(R.mipmap.ic_collect);
        }else {
            iwb_tag.setBackgroundResource(R.drawable.bg_wrong_book_check);
        }


    }

}

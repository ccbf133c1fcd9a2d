/*
 * Binds study-card purchase rows, filling title, description and price from each bean and routing
 * taps on the purchase button through the adapter's child-click listener.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;

import java.util.List;

public class StudyCardAdapter extends BaseQuickAdapter<StudyCardListBean.DataBean, BaseViewHolder> {

    private Context context;
    public StudyCardAdapter(int layoutResId, List<StudyCardListBean.DataBean> data,Context context) {

        super(layoutResId, data);

        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCardListBean.DataBean item) {


        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvCardPrice = helper.getView(R.id.tv_card_price);


        String cardTitle = item.getCardTitle();
        String description = item.getDescription();
        String cardPrice = item.getCardPrice();

        tvTitle.setText(cardTitle);
        tvContent.setText(description);
        // The price string is shown unformatted after the yuan sign, exactly as the bean holds it.
        tvCardPrice.setText("￥"+cardPrice);



        // Lets the host tell which card's purchase button was tapped through the item position.
        helper.addOnClickListener(R.id.tv_purchase);


    }
}

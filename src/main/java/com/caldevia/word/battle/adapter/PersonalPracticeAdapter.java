/*
 * Binds the answer options of a practice question. Each row's bottom margin depends on the screen
 * height, and its look depends on whether the option is selected and whether that choice is right.
 * A tap on an option goes to the ItemClickInterfaces callback with type 1 and the row position.
 * Once the option is marked done, taps are ignored.
 */
package com.caldevia.word.battle.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.PersonalPracticeBean;

import java.util.List;

public class PersonalPracticeAdapter extends BaseQuickAdapter<PersonalPracticeBean.DataBean.OptionsBean, BaseViewHolder> {
    private Activity context;
    private ItemClickInterfaces itemClickInterfaces;
    public PersonalPracticeAdapter(int layoutResId, List<PersonalPracticeBean.DataBean.OptionsBean> datas, Activity activity, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, datas);
        this.context = activity;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalPracticeBean.DataBean.OptionsBean item) {
        LinearLayout item_ll = helper.getView(R.id.item_ll);
        ImageView ipp_label_img = (ImageView) helper.getView(R.id.ipp_label_img);
        RelativeLayout ipp_select_rl = (RelativeLayout) helper.getView(R.id.ipp_select_rl);
        TextView ipp_options_tv = (TextView) helper.getView(R.id.ipp_options_tv);
        // Screens up to 1920 tall get a 23 dp bottom margin and taller ones get 30 dp; for
        // example, a height of 2340 gives 30 dp. The cast to RecyclerView.LayoutParams needs
        // item_ll to sit directly in the RecyclerView, or it throws a ClassCastException.
        int mHeight = SystemUtils.getPhoneScreenHight(context);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item_ll.getLayoutParams();
        if (mHeight<=1920) {
            params.bottomMargin = SystemUtils.dip2px(context,23);
        } else {
            params.bottomMargin = SystemUtils.dip2px(context,30);
        }
        item_ll.setLayoutParams(params);
        // position and done are captured by the click listener below, so it reports the position
        // from the latest bind of this row.
        final int position = helper.getAdapterPosition();
        ipp_options_tv.setText(item.getOptName());  // 文本显示
        boolean isSelect = item.isSelected();  // 是否选中，选中的话，要有相对应的布局显示
        final boolean done = item.isDone();  // 是否提交做答了，提交了，就不能再选择其他数据了，要根据选择是否正确，显示相对应的选中图
        boolean isRight = item.isIsRight();  // 是否正确
        // A selected option shows the label image, with either a right or an error background, and
        // white text. An unselected option goes back to the plain background with blue text, and
        // its label is made INVISIBLE, so it keeps its space in the layout.
        if (isSelect) {
            ipp_label_img.setVisibility(View.VISIBLE);
            if (isRight) {  // 选中且正确
                ipp_select_rl.setBackgroundResource(R.drawable.shape_option_right_bg);
                ipp_label_img.setImageResource(R.mipmap.ic_item_right);
                ipp_options_tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                ipp_select_rl.setBackgroundResource(R.drawable.shape_option_error_bg);
                ipp_label_img.setImageResource(R.mipmap.ic_item_error);
                ipp_options_tv.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            ipp_select_rl.setBackgroundResource(R.drawable.shape_option_bg);
            ipp_label_img.setVisibility(View.INVISIBLE);
            ipp_options_tv.setTextColor(Color.parseColor("#FF0B83FD"));
        }

        // Each bind sets a new listener in place of the old one, so a recycled row never reports
        // for its previous item.
        ipp_select_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!done) {
                    itemClickInterfaces.itemClickInterfaces(position,1,helper);
                }
            }
        });
    }
}

/*
 * Binds one of the user's books in the header list: cover, title, learned percentage, daily quota,
 * remaining days, total words and a progress bar. The item's current flag picks between two looks.
 * The current book hides the delete icon, shows the label and uses the d7ecff button background;
 * any other book shows delete, hides the label and uses the 52acff background. Update, delete and
 * change taps are all registered as child clicks, so the adapter's child click listener handles
 * the actions.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.MyBookListBean;

import java.util.List;

public class MyBookHeaderAdapter extends BaseQuickAdapter<MyBookListBean.DataBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public MyBookHeaderAdapter(int layoutResId, List<MyBookListBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBookListBean.DataBean myBookList) {
        //删除
        ImageView book_delete = helper.getView(R.id.book_delete);
        //头图
        ImageView ibt_book_cover_img = helper.getView(R.id.ibt_book_cover_img);
        //正在学习
        TextView book_label = helper.getView(R.id.book_label);
        //标题
        TextView ibt_cover_title = helper.getView(R.id.ibt_cover_title);
        //描述
        TextView ibt_cover_remark = helper.getView(R.id.ibt_cover_remark);
        //百分比
        TextView ibt_cover_percentage = helper.getView(R.id.ibt_cover_percentage);
        //总数
        TextView ibt_cover_num = helper.getView(R.id.ibt_cover_num);
        //进度条
        ProgressBar progress_bar = helper.getView(R.id.progress_bar);
        //更新
        TextView ibt_update = helper.getView(R.id.ibt_update);
        //切换
        TextView ibt_change = helper.getView(R.id.ibt_change);

        String imgUrlOss = myBookList.getImgUrlOss();
        int wordsPerDay = myBookList.getWordsPerDay();
        int remainingDays = myBookList.getRemainingDays();
        double learnedRate = myBookList.getLearnedRate();
        int learnedWordNum = myBookList.getLearnedWordNum();
        int bookWordNum = myBookList.getBookWordNum();

        // Both branches set the same three views, so a recycled row never mixes the current and
        // non-current looks.
        if (myBookList.isIsCurrent()) {
            book_delete.setVisibility(View.GONE);
            book_label.setVisibility(View.VISIBLE);
            ibt_change.setBackgroundResource(R.drawable.rw_btn_d7ecff);
        } else {
            book_delete.setVisibility(View.VISIBLE);
            book_label.setVisibility(View.GONE);
            ibt_change.setBackgroundResource(R.drawable.rw_btn_52acff);
        }

        ibt_cover_title.setText(myBookList.getTitle());
        // The rate is formatted by SystemUtils.doubleTrans and wrapped in a font tag, which
        // Html.fromHtml renders as a colored span before the percent sign.
        ibt_cover_percentage.setText(Html.fromHtml("已学习" + "<font color='#FFB052'>" + SystemUtils.doubleTrans(learnedRate) + "</font>" + "%"));
        // Two colored numbers share one string. For example, 20 words per day and 15 remaining
        // days each get their own span.
        ibt_cover_remark.setText(Html.fromHtml("每日" + "<font color='#52ACFF'>" + wordsPerDay + "</font>" + "词，剩余" + "<font color='#52ACFF'>" + remainingDays + "</font>" + "天"));
        ibt_cover_num.setText("" + bookWordNum);
        Glide.with(context).load(imgUrlOss).into(ibt_book_cover_img);
        // The cast truncates, so a rate of 42.9 sets the progress to 42.
        progress_bar.setProgress((int) learnedRate);

        // Registration happens on every bind, so all three buttons report taps whichever look the
        // row has.
        helper.addOnClickListener(R.id.ibt_update);
        helper.addOnClickListener(R.id.book_delete);
        helper.addOnClickListener(R.id.ibt_change);


    }
}

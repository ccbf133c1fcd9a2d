/*
 * Binds system notification rows and makes long message bodies collapsible. For each item, convert
 * fills the header fields and then chooses a layout from the subject type: types 1 and 2 show the
 * course block, and other types show the text body. It measures the body with a StaticLayout at
 * screen width minus 30dp. Text longer than two lines gets a truncated "see more" version, a full
 * "collapse" version and a click toggle. The toggle uses the TextView's selected flag as its
 * collapsed state, and it also shows or hides the attachment list. Attachment clicks in the nested
 * SysNotificationItemsAdapter go to the MessageOnclickInterface callback with the attachment, view
 * and position.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.MessageOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;
import com.caldevia.JapanVillage.utils.CenterAlignImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SystemNotificationAdapter extends BaseQuickAdapter<GetFrontMsgPageListAsyncBean.DataBean.DataListBean, BaseViewHolder> {

    private int width;
    private Context context;
    private MessageOnclickInterface onclickInterface;
    /**
     * Number of lines shown while collapsed. It also picks the line whose start offset marks where
     * the truncated text ends.
     */
    private int maxLine = 2;
    public SystemNotificationAdapter(int layoutResId, @Nullable List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean> data, Context context, MessageOnclickInterface onclickInterface) {
        super(layoutResId, data);
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    /**
     * Runs on every bind of a recycled holder, so it resets each view's visibility and click
     * listener rather than relying on earlier state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, GetFrontMsgPageListAsyncBean.DataBean.DataListBean item) {
        CircleImageView headpic = helper.getView(R.id.civ_headpic);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);
        final TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView course_remark_text = helper.getView(R.id.course_remark_text);
        TextView course_hours_text = helper.getView(R.id.course_hours_text);
        final LinearLayout annex_linear = helper.getView(R.id.annex_linear);
        LinearLayout course_linear = helper.getView(R.id.course_linear);
        LinearLayout annex_unfold_linear = helper.getView(R.id.annex_unfold_linear);
        RecyclerView annex_recyclerView = helper.getView(R.id.annex_recyclerView);
        annex_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean.AttachListBean> attachList = item.getAttachList();
        helper.getAdapterPosition();

        String subject = item.getSubject();//标题
        item.getMsgType(); //消息类型
        int subjectType = item.getSubjectType();//标题类型
        final String text = item.getText();//详情文本
        item.getImgUrl();//头像logo
        String title = item.getTitle();//昵称
        String createTimeStr = item.getCreateTimeStr();//日期
        Object remark = item.getRemark();

        tv_time.setText(createTimeStr);
        tv_name.setText(title);
        tv_title.setText(subject);
        // Subject types 1 and 2 are course messages: the remark and text go to the course block,
        // and both the body and the attachment row are hidden.
        if (subjectType == 1 || subjectType == 2) {
            course_linear.setVisibility(View.VISIBLE);
            annex_linear.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
        } else {
            course_linear.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        }

        // Builds a new nested adapter over this item's attachment list on every bind. A click
        // forwards the tapped attachment through onclickInterface.
        final SysNotificationItemsAdapter itemsAdapter = new SysNotificationItemsAdapter(R.layout.item_sys_notification_item, attachList,context);
        annex_recyclerView.setAdapter(itemsAdapter);
        annex_recyclerView.setEnabled(false);
        itemsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onclickInterface.onClick(itemsAdapter.getData().get(position),view,position);
            }
        });

        course_hours_text.setText(text);
        // A null remark is shown as empty text instead of the string "null".
        course_remark_text.setText(remark == null ? "":remark.toString());
        TextPaint paint = tv_content.getPaint();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Estimated width of the text area. For example, a 1080px-wide screen at density 3 gives
        // 1080 - dip2px(30) = 1080 - 90 = 990px.
        final int textWidth = dm.widthPixels - dip2px(context, 30);//获取控件的宽度
        // Lays out the body with the TextView's own paint so that the line count matches what the
        // view would render at that width.
        StaticLayout staticLayout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        SpannableString span = null;
        if (staticLayout.getLineCount() > maxLine) {// 行数超过2行
            // The full text followed by the collapse label and two spaces. Only the last four
            // characters (label plus spaces) are coloured later, and the icon sits on the final
            // space.
            String allText = text + "收起  ";

            final SpannableString notEllipseString = new SpannableString(text);

            final SpannableString allString = new SpannableString(allText);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.message_icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);// 创建一个 ImageSpan 对象
            // Keeps the text up to one character before the start of the third line, which is the
            // end of the second line.
            String s = text.substring(0, staticLayout.getLineStart(maxLine) - 1);
            int lettterNum = 6;//表示要改变前几个字的颜色
            // Drops the last 6 characters and appends the "see more" label, so the result still
            // fits two lines. For example, a 40-character s gives 34 + 9 = 43 characters.
            // Characters 37 to 43 are the 4-character label plus 2 spaces, which is exactly the
            // lettterNum range coloured below.
            String subText = s.substring(0, Math.max(0, s.length() - lettterNum)) + "...查看更多  ";
            final SpannableString finalSpan = new SpannableString(subText);
            finalSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#4791F2")), subText.length() - lettterNum, subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same span instance places the arrow icon over the last space in both strings.
            finalSpan.setSpan(imageSpan, subText.length() - 1, subText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            allString.setSpan(new ForegroundColorSpan(Color.parseColor("#4791F2")), allText.length() - 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            allString.setSpan(imageSpan, allText.length() - 1, allText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(finalSpan);
            // A selected view means collapsed. On tap while collapsed, it expands: with
            // attachments it shows the plain full text and the attachment row, otherwise the full
            // text with the collapse label. On tap while expanded, it collapses only if there are
            // no attachments. With attachments, collapsing is left to the annex_unfold_linear
            // listener below.
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_content.isSelected()) {
                        if (attachList.size()>0){
                            tv_content.setText(notEllipseString);
                            annex_linear.setVisibility(View.VISIBLE);
                        }else {
                            tv_content.setText(allString);
                            annex_linear.setVisibility(View.GONE);
                        }
                        tv_content.setSelected(false);
                    } else if (attachList.size() <= 0) {
                        tv_content.setSelected(true);
                        tv_content.setText(finalSpan);
                    }
                }
            });

            span = finalSpan;

            // Each long-text bind starts collapsed, with attachments hidden and the unfold row
            // visible.
            tv_content.setSelected(true);
            annex_linear.setVisibility(View.GONE);
            annex_unfold_linear.setVisibility(View.VISIBLE);
        } else {// 行数没有超过2行
            tv_content.setText(text);//显示原文
            tv_content.setOnClickListener(null);//因为没有超过2行 所以不可点击
            // Attachments appear under short text only for non-course subject types. Course types
            // were already handled above.
            if (attachList.size()>0 && subjectType != 1 && subjectType != 2){
                annex_linear.setVisibility(View.VISIBLE);
                annex_unfold_linear.setVisibility(View.GONE);
            }else {
                annex_linear.setVisibility(View.GONE);
            }

        }
        // The span is non-null only on the long-text path. When the body fits in two lines, the
        // listener below receives null.
        final SpannableString finalSpan1 = span;
        // Collapses back to the truncated text, hides attachments and marks the view selected
        // again.
        annex_unfold_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_content.setText(finalSpan1);
                annex_linear.setVisibility(View.GONE);
                tv_content.setSelected(true);
            }
        });
    }
    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncation. For
     * example, 30dp at density 2.75 gives 82.5 + 0.5 = 83px.
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}

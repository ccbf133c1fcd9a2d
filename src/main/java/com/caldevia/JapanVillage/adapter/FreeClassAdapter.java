/*
 * Binds a row for a free course entitlement with the course type, creation time, course count,
 * days, an expiry date and a remark cut to two lines. getLastIndexForLimit measures the remark
 * with a StaticLayout at the screen width minus 40dp. If the remark needs more lines than the
 * limit, it shows a cut text ending in a blue "展开" (expand) link, and a tap on the remark then
 * shows the full text. The view's selected state records whether the text is currently cut.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FreeClassListBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class FreeClassAdapter extends BaseQuickAdapter<FreeClassListBean.DataBean.DataListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Both fields are overwritten by every row whose remark gets cut, so they hold only the latest
     * such row's text.
     */
    private SpannableString notElipseString;
    private SpannableString elipseString;

    public FreeClassAdapter(int layoutResId, List<FreeClassListBean.DataBean.DataListBean> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeClassListBean.DataBean.DataListBean item) {
        TextView type = helper.getView(R.id.ifca_type);
        TextView date = helper.getView(R.id.ifca_date);
        TextView hours = helper.getView(R.id.ifca_hours);
        TextView days = helper.getView(R.id.ifca_days);
        TextView remark = helper.getView(R.id.ifca_remark);
        TextView tv_termOfValidity = helper.getView(R.id.tv_termofvalidity);

        String courseTypeDesc = item.getCourseTypeDesc();
        String createTimeStr = item.getCreateTimeStr();
        double courseNum = item.getCourseNum();
        int courseDay = item.getCourseDay();
        String description = item.getDescription();
        String expireTime = item.getExpireTime();

        type.setText(courseTypeDesc);
        date.setText(createTimeStr);
        hours.setText(SystemUtils.doubleTrans(courseNum));
        days.setText(courseDay+"");
        // An empty or null expiry clears the field, so a recycled row does not keep an old value.
        if (TextUtils.isEmpty(expireTime)) {
            tv_termOfValidity.setText("");
        }else {
            tv_termOfValidity.setText(expireTime);
        }
        String text = "备注：" + description;
        getLastIndexForLimit(remark, 2, text);

    }

    public void getLastIndexForLimit(final TextView tv, final int lines, final String con) {
        TextPaint paint = tv.getPaint();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The measuring width is the full screen width minus 40dp. For example, 1080px at density
        // 3 gives 1080 - 120 = 960px.
        int i = metrics.widthPixels - dip2px(mContext, 40);
        StaticLayout staticLayout = new StaticLayout(con, paint, i, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineCount = staticLayout.getLineCount();//行数
        if (lineCount > lines) {
            notElipseString = new SpannableString(con);
            int indexStart = staticLayout.getLineStart(lines);// 第n行开始的位置
            String substring = con.substring(0, indexStart - 1 - 2);
            String elipseTxt = substring + " " + "展开";
            elipseString = new SpannableString(elipseTxt);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#4791F2")),
                    elipseTxt.length() - 2, elipseTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(elipseString);
            // The tap only expands. Once the full text is shown, selected is cleared and later
            // taps do nothing.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        tv.setText(con);
                        tv.setSelected(false);
                    }
                }
            });
            tv.setSelected(true);
        } else {
            // Short remarks drop any listener and selected state left over from a recycled row.
            tv.setOnClickListener(null);
            tv.setSelected(false);
            tv.setText(con);
        }
    }
    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. For example, 10dp at density 2.75
     * is 27.5, plus 0.5 gives 28.
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

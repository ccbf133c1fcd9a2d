/*
 * Binds one class-hour package row: a title with the total, an expiry line, a segmented progress
 * bar and three legend rows for the used, available and frozen amounts. convert reads the four
 * amounts from the item's class-hours object. It then picks one of eight branches by which of
 * used, available and frozen are above zero, and that branch sets the visibility, drawable and
 * weight of each bar segment. getDouble turns each amount into a segment weight. The labels and
 * the thaw line are set after the branches, so they override anything a branch set.
 */
package com.caldevia.JapanVillage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetCourseDetailsBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

/**
 * 课时包
 */
public class MyClassHoursItemAdapter extends BaseQuickAdapter<GetCourseDetailsBean.DataBean.MainsBean.SubsBean, BaseViewHolder> {
    /**
     * Hands the layout id and list to BaseQuickAdapter, which inflates the layout for each row and
     * calls convert with that row's item.
     */
    public MyClassHoursItemAdapter(int layoutResId, List<GetCourseDetailsBean.DataBean.MainsBean.SubsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bound row, and holders are reused across items. For that reason each branch
     * below sets the visibility of all three segments and all three legend rows explicitly, so a
     * row never keeps the previous item's bar.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCourseDetailsBean.DataBean.MainsBean.SubsBean item) {
        TextView tv_line = helper.getView(R.id.tv_line);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_used_progress = helper.getView(R.id.tv_used_progress);
        TextView tv_available_progress = helper.getView(R.id.tv_available_progress);
        TextView tv_frozen_progress = helper.getView(R.id.tv_frozen_progress);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_used = helper.getView(R.id.tv_used);
        TextView tv_available = helper.getView(R.id.tv_available);
        TextView tv_frozen = helper.getView(R.id.tv_frozen);
        TextView tv_freezing_time = helper.getView(R.id.tv_freezing_time);
        LinearLayout ll_frozen = helper.getView(R.id.ll_frozen);
        LinearLayout ll_available = helper.getView(R.id.ll_available);
        LinearLayout ll_used = helper.getView(R.id.ll_used);
        String categoryName = item.getCategoryName();
        int category = item.getCategory();
        // getClassHours() must not return null, since its four amounts are read with no check.
        // total, freeze, unused and used become the title count and the three segment amounts.
        GetCourseDetailsBean.DataBean.MainsBean.SubsBean.ClassHoursBean classHours = item.getClassHours();
        double total = classHours.getTotal();
        double frozen = classHours.getFreeze();
        double available = classHours.getUnused();
        double used = classHours.getUsed();
        String expireTime = item.getExpireTime();
        String nextTimeThaw = item.getNextTimeThaw();
        // The first row hides its top divider and every later row shows it, so separators appear
        // only between rows.
        if (helper.getAdapterPosition() == 0) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
        }
        // Segment widths come from layout weights. Each segment gets width 0 and weight
        // getDouble(amount), so its share is its weight over the sum of visible weights. Example:
        // used 5 and available 15 give weights 5 and 15, so used takes 25% of the bar.
        if (used > 0 && available > 0 && frozen == 0) {
            // Reached when used and available are both above zero and nothing is frozen. Example:
            // used 30 and available 90 both get weight 10, so each fills half the bar, although
            // used is a quarter of the amount.
            tv_time.setVisibility(View.VISIBLE);
            tv_freezing_time.setVisibility(View.GONE);
            ll_frozen.setVisibility(View.GONE);
            ll_used.setVisibility(View.VISIBLE);
            ll_available.setVisibility(View.VISIBLE);
            ll_frozen.setVisibility(View.GONE);
            tv_used_progress.setVisibility(View.VISIBLE);
            tv_available_progress.setVisibility(View.VISIBLE);
            tv_frozen_progress.setVisibility(View.GONE);
            tv_used_progress.setBackgroundResource(R.drawable.shape_used_progress);
            tv_available_progress.setBackgroundResource(R.drawable.shape_available_progress_r);
            //百分比
            tv_used_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(used)));
            tv_available_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(available)));
        } else if (used > 0 && frozen > 0 && available == 0) {
            //通过LayoutParams里面的weight 设置比例
            tv_time.setVisibility(View.VISIBLE);
            // Reached with used and frozen above zero and nothing available. Only these two
            // segments get weights: used 5 and frozen 3 give weights 5 and 3, so used fills 62.5%.
            tv_freezing_time.setVisibility(View.GONE);
            tv_used_progress.setVisibility(View.VISIBLE);
            tv_available_progress.setVisibility(View.GONE);
            tv_frozen_progress.setVisibility(View.VISIBLE);
            ll_used.setVisibility(View.VISIBLE);
            ll_available.setVisibility(View.VISIBLE);
            ll_frozen.setVisibility(View.VISIBLE);
            tv_used_progress.setBackgroundResource(R.drawable.shape_used_progress);
            tv_frozen_progress.setBackgroundResource(R.drawable.shape_frozen_progress);
            //百分比
            tv_used_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(used)));
            tv_frozen_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(frozen)));
        } else if (available > 0 && frozen > 0 && used == 0) {
            //已用不显示,可用占半，冻结占半
            tv_time.setVisibility(View.VISIBLE);
            // Reached when nothing is used, so available and frozen share the bar. Example:
            // available 250 and frozen 30 give weights 12.5 and 10, so available fills about 56%.
            tv_freezing_time.setVisibility(View.VISIBLE);
            ll_used.setVisibility(View.VISIBLE);
            ll_available.setVisibility(View.VISIBLE);
            ll_frozen.setVisibility(View.VISIBLE);
            tv_frozen_progress.setVisibility(View.VISIBLE);
            tv_used_progress.setVisibility(View.GONE);
            tv_available_progress.setVisibility(View.VISIBLE);
            tv_available_progress.setBackgroundResource(R.drawable.shape_available_progress_l);
            tv_frozen_progress.setBackgroundResource(R.drawable.shape_frozen_progress);
            //百分比
            tv_available_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(available)));
            tv_frozen_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(frozen)));
        } else if (used > 0 && available > 0 && frozen > 0) {
            // All three amounts are above zero, so three segments sit side by side. Example: 10,
            // 20 and 5 give weights 10, 10 and 5, so available shows 40% of the bar though it is
            // 57% of the amount.
            tv_time.setVisibility(View.VISIBLE);
            tv_freezing_time.setVisibility(View.VISIBLE);
            ll_frozen.setVisibility(View.VISIBLE);
            ll_available.setVisibility(View.VISIBLE);
            ll_used.setVisibility(View.VISIBLE);
            tv_frozen_progress.setVisibility(View.VISIBLE);
            tv_used_progress.setVisibility(View.VISIBLE);
            tv_available_progress.setVisibility(View.VISIBLE);
            tv_used_progress.setBackgroundResource(R.drawable.shape_used_progress);
            tv_available_progress.setBackgroundResource(R.drawable.shape_available_progress);
            tv_frozen_progress.setBackgroundResource(R.drawable.shape_frozen_progress);
            tv_used_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(used)));
            tv_available_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(available)));
            tv_frozen_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(frozen)));
        } else if (used > 0 && available == 0 && frozen == 0) {
            // Only used is above zero, so its single segment, drawn with the _one drawable, is the
            // only visible weighted child and fills the whole bar whatever its weight.
            tv_time.setVisibility(View.VISIBLE);
            tv_freezing_time.setVisibility(View.GONE);
            ll_frozen.setVisibility(View.GONE);
            ll_available.setVisibility(View.VISIBLE);
            ll_used.setVisibility(View.VISIBLE);
            tv_frozen_progress.setVisibility(View.GONE);
            tv_used_progress.setVisibility(View.VISIBLE);
            tv_available_progress.setVisibility(View.GONE);
            tv_used_progress.setBackgroundResource(R.drawable.shape_used_progress_one);
            tv_used_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(used)));
        } else if (used == 0 && available > 0 && frozen == 0) {
            // Only available is above zero, so its lone segment, with its _one drawable, fills the
            // bar.
            tv_time.setVisibility(View.VISIBLE);
            tv_freezing_time.setVisibility(View.GONE);
            ll_frozen.setVisibility(View.GONE);
            ll_available.setVisibility(View.VISIBLE);
            ll_used.setVisibility(View.VISIBLE);
            tv_frozen_progress.setVisibility(View.GONE);
            tv_used_progress.setVisibility(View.GONE);
            tv_available_progress.setVisibility(View.VISIBLE);
            tv_available_progress.setBackgroundResource(R.drawable.shape_available_progress_one);
            tv_available_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(available)));
        } else if (used == 0 && available == 0 && frozen > 0) {
            // Only frozen is above zero, so the frozen segment alone fills the bar.
            tv_time.setVisibility(View.VISIBLE);
            tv_freezing_time.setVisibility(View.VISIBLE);
            ll_frozen.setVisibility(View.VISIBLE);
            ll_available.setVisibility(View.GONE);
            ll_used.setVisibility(View.VISIBLE);
            tv_frozen_progress.setVisibility(View.VISIBLE);
            tv_used_progress.setVisibility(View.GONE);
            tv_available_progress.setVisibility(View.GONE);
            tv_frozen_progress.setBackgroundResource(R.drawable.shape_frozen_progress_one);
            tv_frozen_progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getDouble(frozen)));
        } else if (used == 0 && available == 0 && frozen == 0) {
            // Every amount is zero, so all three segments and all three legend rows are hidden.
            tv_freezing_time.setVisibility(View.GONE);
            ll_frozen.setVisibility(View.GONE);
            ll_available.setVisibility(View.GONE);
            ll_used.setVisibility(View.GONE);
            tv_used_progress.setVisibility(View.GONE);
            tv_frozen_progress.setVisibility(View.GONE);
            tv_available_progress.setVisibility(View.GONE);
        }
        // Amounts of 10000 or more get the unlimited label instead of a number, and the used,
        // available and frozen labels below use the same threshold. Example: a total of 10000
        // gives the unlimited title, while 9999 is formatted through SystemUtils.doubleTrans.
        if (total >= 10000) {
            tv_title.setText(categoryName + "(无限)");
        } else {
            tv_title.setText(categoryName + "(共" + SystemUtils.doubleTrans(total) + "学点" + ")");
        }
        // A null or empty expiry clears the text, so a reused row does not show another item's
        // date.
        if (!TextUtils.isEmpty(expireTime)) {
            tv_time.setText(expireTime + "到期");
        } else {
            tv_time.setText("");
        }
        if (used >= 10000) {
            tv_used.setText("已用无限");
        } else {
            tv_used.setText("已用" + SystemUtils.doubleTrans(used));
        }
        if (available >= 10000) {
            tv_available.setText("可用无限");
        } else {
            tv_available.setText("可用" + SystemUtils.doubleTrans(available));
        }
        if (frozen >= 10000) {
            tv_frozen.setText("冻结无限");
        } else {
            tv_frozen.setText("冻结" + SystemUtils.doubleTrans(frozen));
        }
        //冻结
        if (category == 1) {
            tv_freezing_time.setVisibility(View.VISIBLE);
            // A null or empty nextTimeThaw leaves the line visible but blank.
            if (!TextUtils.isEmpty(nextTimeThaw)) {
                tv_freezing_time.setText("下次解冻：" + nextTimeThaw);
            } else {
                tv_freezing_time.setText("");
            }
        } else {
            tv_freezing_time.setVisibility(View.GONE);
        }
    }

    // Scales a class-hour amount down to a layout weight for the progress bar
    private double getDouble(double value) {
        // v starts at 0, so a negative amount, which fits no band, comes back as weight 0.
        double v = 0;
        // Below 10 the amount is its own weight. From 20 upward each band divides by its leading
        // digit times a power of ten, so most results land between 10 and 20. Example: 250 / 20 =
        // 12.5 and 2500 / 200 = 12.5. Weights are not proportional to amounts: 9 gives 9, 10 gives
        // 10 and 20 gives 10.
        if (value >= 0 && value < 10) {
            v = value / 1;
        } else if (value >= 10 && value < 20) {
            v = value / 1;
        } else if (value >= 20 && value < 30) {
            v = value / 2;
        } else if (value >= 30 && value < 40) {
            v = value / 3;
        } else if (value >= 40 && value < 50) {
            v = value / 4;
        } else if (value >= 50 && value < 60) {
            v = value / 5;
        } else if (value >= 60 && value < 70) {
            v = value / 6;
        } else if (value >= 70 && value < 80) {
            v = value / 7;
        } else if (value >= 80 && value < 90) {
            v = value / 8;
        } else if (value >= 90 && value < 100) {
            v = value / 9;
        } else if (value >= 100 && value < 200) {
            v = value / 10;
        } else if (value >= 200 && value < 300) {
            v = value / 20;
        } else if (value >= 300 && value < 400) {
            v = value / 30;
        } else if (value >= 400 && value < 500) {
            v = value / 40;
        } else if (value >= 500 && value < 600) {
            v = value / 50;
        } else if (value >= 600 && value < 700) {
            v = value / 60;
        } else if (value >= 700 && value < 800) {
            v = value / 70;
        } else if (value >= 800 && value < 900) {
            v = value / 80;
        } else if (value >= 900 && value < 1000) {
            v = value / 90;
        } else if (value >= 1000 && value < 2000) {
            v = value / 100;
        } else if (value >= 2000 && value < 3000) {
            v = value / 200;
        } else if (value >= 3000 && value < 4000) {
            v = value / 300;
        } else if (value >= 4000 && value < 5000) {
            v = value / 400;
        } else if (value >= 5000 && value < 6000) {
            v = value / 500;
        } else if (value >= 6000 && value < 7000) {
            v = value / 600;
        } else if (value >= 7000 && value < 8000) {
            v = value / 700;
        } else if (value >= 8000 && value < 9000) {
            v = value / 800;
        } else if (value >= 9000 && value < 10000) {
            v = value / 900;
        } else if (value >= 10000) {
            // From 10000 upward the divisor stays 1000, so weights keep growing: 10000 gives 10
            // and 50000 gives 50.
            v = value / 1000;
        }
        return v;
    }
}

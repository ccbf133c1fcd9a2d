/*
 * Binds one test paper row: participation counts, the user's and the shortest completion time,
 * scores, rank, title and a hot badge. Which buttons show depends on whether the user has taken
 * the paper at least once. A row is unlocked when the stored permission is "1" or the item's
 * openId equals its volume id. Unlocked rows forward clicks on four controls to the
 * ItemClickInterfaces callback with an action code, while locked rows show an overlay and disable
 * those controls.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperTestListBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.view.ShadowLayout;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import java.util.List;

public class GradeTestListAdapter extends BaseQuickAdapter<GetPaperTestListBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Receives every button click of an unlocked row as (position, action code, holder).
     */
    private ItemClickInterfaces itemClickInterfaces;

    public GradeTestListAdapter(int layoutResId, List<GetPaperTestListBean.DataBean.ListBean> data, Context context,ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetPaperTestListBean.DataBean.ListBean item) {
        TextView tv_analysis = helper.getView(R.id.tv_analysis);
        TextView tv_practice = helper.getView(R.id.tv_practice);
        TextView tv_evaluation = helper.getView(R.id.tv_evaluation);
        LinearLayout ll_reset = helper.getView(R.id.ll_reset);
        TextView tv_ParticipateCounts = helper.getView(R.id.tv_ParticipateCounts);
        TextView tv_MyVolumetime = helper.getView(R.id.tv_MyVolumetime);
        TextView tv_MinVolumeTime = helper.getView(R.id.tv_MinVolumeTime);
        TextView tv_MyScore = helper.getView(R.id.tv_MyScore);
        TextView tv_MaxScore = helper.getView(R.id.tv_MaxScore);
        TextView tv_MyRank = helper.getView(R.id.tv_MyRank);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_MyParticipateCounts = helper.getView(R.id.tv_MyParticipateCounts);
        ImageView ivHot = helper.getView(R.id.iv_hot);
        ShadowLayout slRuturn = helper.getView(R.id.sl_evaluation);

        int participateCounts = item.getParticipateCounts();
        double minVolumeTime = item.getMinVolumeTime();
        double myVolumetime = item.getMyVolumetime();
        double myScore = item.getMyScore();
        double maxScore = item.getMaxScore();
        int myRank = item.getMyRank();
        String volumeName = item.getVolumeName();
        int myParticipateCounts = item.getMyParticipateCounts();
        boolean isHot = item.isIsHot();
        tv_ParticipateCounts.setText(participateCounts+"");
        // Times are in seconds. Above 60 they are converted to milliseconds and formatted by
        // getHoursMS, so 90.5 becomes 90500. Exactly 60 and any other nonzero value fall to the
        // plain seconds branch and show as, for example, "45秒". A time of exactly 0 shows "0" with
        // no unit.
        if (myVolumetime > 60) {
            tv_MyVolumetime.setText(DateFormatUtils.getHoursMS(Double.valueOf(myVolumetime * 1000).longValue())+"");
        }else if(myVolumetime == 0){
            tv_MyVolumetime.setText("0");
        }else{
            tv_MyVolumetime.setText(SystemUtils.doubleTrans(myVolumetime) + "秒");
        }
        // Same three-way formatting as the user's own time, applied to the shortest recorded time.
        if (minVolumeTime > 60) {
            tv_MinVolumeTime.setText(DateFormatUtils.getHoursMS(Double.valueOf(minVolumeTime * 1000).longValue())+"");
        }else if(minVolumeTime == 0){
            tv_MinVolumeTime.setText("0");
        }else{
            tv_MinVolumeTime.setText(SystemUtils.doubleTrans(minVolumeTime) + "秒");
        }
        tv_MyScore.setText(SystemUtils.doubleTrans(myScore)+"");
        tv_MaxScore.setText(SystemUtils.doubleTrans(maxScore)+"");
        tv_MyRank.setText(myRank + "");
        // An empty name clears the title.
        if(!TextUtils.isEmpty(volumeName)){
            tv_title.setText(volumeName);
        }else{
            tv_title.setText("");
        }
        tv_MyParticipateCounts.setText("测评次数：" + myParticipateCounts + "次");

        // A user who has taken the test at least once gets the analysis and practice buttons.
        // Otherwise only the evaluation button and its shadow container show, so the two groups
        // are never visible together.
        if (myParticipateCounts>0){
            tv_analysis.setVisibility(View.VISIBLE);
            tv_practice.setVisibility(View.VISIBLE);
            tv_evaluation.setVisibility(View.GONE);
            slRuturn.setVisibility(View.GONE);
        }else{
            tv_analysis.setVisibility(View.GONE);
            tv_practice.setVisibility(View.GONE);
            tv_evaluation.setVisibility(View.VISIBLE);
            slRuturn.setVisibility(View.VISIBLE);
        }

        if (isHot){
            ivHot.setVisibility(View.VISIBLE);
        }else{
            ivHot.setVisibility(View.GONE);
        }

        // Captured at bind time, so the listeners below report the position this row had at its
        // latest bind.
        final  int adapterPosition = helper.getAdapterPosition();


        // The row is unlocked when the permission string is exactly "1" or when the item's openId
        // equals its volume id. The permission check runs first, so the id comparison only matters
        // when that permission is missing.
        if("1".equals(Tool.getPermission(mContext)) || item.openId == item.getVolumeId())
        {
            helper.getView(R.id.lay_top).setVisibility(View.GONE);
            tv_analysis.setEnabled(true);
            tv_practice.setEnabled(true);
            slRuturn.setEnabled(true);
            ll_reset.setEnabled(true);
            tv_analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action codes are 0 for analysis, 1 for practice, 2 for evaluation and 3
                    // for reset. The callback tells them apart by this second argument.
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
                }
            });
            tv_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
                }
            });
            slRuturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);
                }
            });

            ll_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 3, helper);
                }
            });
        }
        else
        {
            // Locked rows show the top overlay and disable all four controls. Disabled views do
            // not turn touches into clicks.
            helper.getView(R.id.lay_top).setVisibility(View.VISIBLE);
            tv_analysis.setEnabled(false);
            tv_practice.setEnabled(false);
            slRuturn.setEnabled(false);
            ll_reset.setEnabled(false);
        }


    }
}

/*
 * Renders each class-session row: title, start time, teacher name and avatar, plus two action
 * areas whose look depends on the item's after-class state string and its homework flags. The
 * system area appears only for states "0", "1" and "2". State "2" can also reveal the score block.
 * The annex area appears only when homework is attached, and it is styled by whether that homework
 * has been submitted. Clicks never act directly: they pass the row position, an action code from 0
 * to 3 and the holder to the ItemClickInterfaces callback, and the host decides what each code
 * means.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MyMajorBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * my major
 */

public class MyMajorAdapter extends BaseQuickAdapter<MyMajorBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Receives every click from both action areas. The listeners call it without a null check, so
     * it must be non-null.
     */
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Used only as the Glide context for loading the teacher avatar.
     */
    private Context context;

    public MyMajorAdapter(int layoutResId, List<MyMajorBean.DataBean.DataListBean> data, ItemClickInterfaces itemClickInterfaces, Context context) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyMajorBean.DataBean.DataListBean item) {
        RelativeLayout rl_sys = helper.getView(R.id.imm_sys_rl);
        ImageView sysim = helper.getView(R.id.imm_sys_img);
        TextView systxt = helper.getView(R.id.imm_sys_text);
        RelativeLayout rl_annex = helper.getView(R.id.imm_annex_rl);
        ImageView annexim = helper.getView(R.id.imm_annex_img);
        TextView annextxt = helper.getView(R.id.imm_annex_text);
        //课时单位信息
        TextView labelTval = helper.getView(R.id.unit_label_tv);
        TextView myscore = helper.getView(R.id.unit_MyScore);
        TextView totalscore = helper.getView(R.id.unit_TotalScoe);
        TextView maxscore = helper.getView(R.id.unit_MaxScore);
        TextView ranknum = helper.getView(R.id.unit_RankNum);
        TextView totaldeal = helper.getView(R.id.unit_TotalDealSysCount);
        LinearLayout ll_unit = helper.getView(R.id.unit_ll);
        TextView titletv = helper.getView(R.id.tv_title);
        TextView timetv = helper.getView(R.id.tv_time);
        TextView teacher = helper.getView(R.id.tv_name);
        CircleImageView headimg = helper.getView(R.id.civ_head);

        String afterClassSate = item.getAfterClassSate();//-1 - 未下课/ 0 - 系统未处理/ 1 - 系统已处理/ 2 - 系统已处理有评分
        String title = item.getTitle();
        String time = item.getStartDateStr();
        String teachername = item.getTeacherName();
        String photo = item.getTeacherImgOss();

        titletv.setText(title);
        timetv.setText(time);
        teacher.setText(teachername);
        // The same default head picture is passed for both fallback arguments of the loader.
        GlideLoadUtil.getInstance().glideLoad(context, photo, headimg, R.mipmap.default_headpic, R.mipmap.default_headpic);

        //是否显示分数 布尔值
        boolean isShowScore = item.isIsShowScore();
        //是否有课后作业 布尔值
        boolean isAttachTask = item.isIsAttachTask();
        //是否已提交 布尔值
        boolean isDealAttach = item.isIsDealAttach();

        //班级类型
        int purposeType = item.getPurposeType();
        // Only purposeType 0 hides the unit label; every other value, negative ones included,
        // shows it.
        if (purposeType == 0) {
            //普通班
            labelTval.setVisibility(View.GONE);
        } else {
            labelTval.setVisibility(View.VISIBLE);
        }

        // A string switch in which "0" and "1" share one branch. Any other value, including "-1",
        // falls to default and hides both the system area and the score block. For example, "2"
        // with isShowScore false shows the 查看 button with no scores.
        switch (afterClassSate) {
            case "0":
            case "1":
                // The icon follows isAttachTask, while the area itself stays visible for these
                // states either way.
                if (isAttachTask) {
                    sysim.setVisibility(View.VISIBLE);
                } else {
                    sysim.setVisibility(View.GONE);
                }
                rl_sys.setVisibility(View.VISIBLE);
                // Scores are hidden here because only state "2" carries a rating.
                ll_unit.setVisibility(View.GONE);
                sysim.setImageResource(R.mipmap.oper_red2);
                rl_sys.setBackgroundResource(R.drawable.fd5656_bg_red);
                systxt.setText("做作业");
                break;
            case "2":
                if (isAttachTask) {
                    sysim.setVisibility(View.VISIBLE);
                } else {
                    sysim.setVisibility(View.GONE);
                }
                rl_sys.setVisibility(View.VISIBLE);
                sysim.setImageResource(R.mipmap.oper_yellow2);
                rl_sys.setBackgroundResource(R.drawable.bg_yellow);
                systxt.setText("查看");
                if (isShowScore) {
                    ll_unit.setVisibility(View.VISIBLE);
                    // Concatenating with "" turns each value into a String, so the text overload
                    // of setText is used. Total score and total count get a "/" prefix, so a pair
                    // displays as "85" followed by "/100".
                    myscore.setText(item.getMyScore() + "");
                    totalscore.setText("/" + item.getTotalScoe());
                    maxscore.setText(item.getMaxScore() + "");
                    ranknum.setText(item.getRankNum() + "");
                    totaldeal.setText("/" + item.getTotalDealSysCount());
                } else {
                    ll_unit.setVisibility(View.GONE);
                }
                break;
            default:
                rl_sys.setVisibility(View.GONE);
                ll_unit.setVisibility(View.GONE);
                break;
        }

        // The annex area is driven only by isAttachTask and isDealAttach, independent of the
        // switch above.
        if (isAttachTask) {//如果有课后作业 显示上传下载
            rl_annex.setVisibility(View.VISIBLE);
            // Homework still shows for a class that has not ended, but without its icon.
            if (afterClassSate.equals("-1")) {
                annexim.setVisibility(View.GONE);
            } else {
                annexim.setVisibility(View.VISIBLE);
            }
            if (isDealAttach) {
                annexim.setImageResource(R.mipmap.oper_yellow1);
                rl_annex.setBackgroundResource(R.drawable.bg_yellow);
                annextxt.setText("查看");
            } else {
                annexim.setImageResource(R.mipmap.oper_red1);
                rl_annex.setBackgroundResource(R.drawable.fd5656_bg_red);
                annextxt.setText("做作业");
            }
        } else {
            rl_annex.setVisibility(View.GONE);
        }
        // The position is read once at bind time and reused by both listeners below.
        final int adapterPosition = helper.getAdapterPosition();
        rl_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State "0" or "1" sends code 0, and "2" sends code 1. Other states send nothing,
                // and their area is hidden anyway.
                switch (afterClassSate) {
                    case "0":
                    case "1":
                        itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
                        break;
                    case "2":
                        itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
                        break;
                }
            }
        });
        rl_annex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A submitted task sends code 2, used for viewing; an unsubmitted one sends code
                // 3, used for doing the task.
                if (isDealAttach) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);
                } else {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 3, helper);
                }
            }
        });

    }
}

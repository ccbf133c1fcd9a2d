/*
 * Binds one comment of the daily-sentence comment list per row: nickname, content, avatar, like
 * count, like state and a relative post time. The time label comes from parsing the item's
 * createTime and nowTime strings with one pattern and sorting their millisecond difference into
 * fixed ranges. The like state is kept only in which heart image is visible. A tap on the like
 * area reads that visibility back and reports the row position, holder, a type code and a boolean
 * to the MeiRiYiJuDetails callback given to the constructor.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuDetails;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetDailyCommentListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 每日一句评论列表适配器
 */
public class MeiRiYiJuDetailsAdapter extends BaseQuickAdapter<GetDailyCommentListBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Context used to resolve the like colours and to load the avatar image.
     */
    private Context mContext;
    /**
     * Receives every like-area tap from every row; set once in the constructor.
     */
    private MeiRiYiJuDetails meiRiYiJuDetails;
    /**
     * Reassigned to the current row's like area on each bind, so after binding it refers to the
     * last row bound. The listener below is attached right after the assignment, within the same
     * convert call.
     */
    private LinearLayout ll_day_like;
    /**
     * Type code written inside each click before the callback runs: 1 when the row was not liked,
     * 0 when it was. One field is shared by all rows.
     */
    private int type = 0;

    public MeiRiYiJuDetailsAdapter(int layoutResId, List<GetDailyCommentListBean.DataBean.DataListBean> data,
                                   Context context, MeiRiYiJuDetails meiRiYiJuDetails) {
        super(layoutResId, data);
        this.mContext = context;
        this.meiRiYiJuDetails = meiRiYiJuDetails;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetDailyCommentListBean.DataBean.DataListBean item) {
        // Asks RecyclerView not to recycle this holder, so its views and the helper captured by
        // the click listener below are not rebound to another item.
        helper.setIsRecyclable(false);
        item.getDailyCommentId();
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_title, item.getCommentContent());
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        // Any negative count is shown as 0; zero and above are shown as they are.
        if (item.getThumbsUpNum() > -1) {
            helper.setText(R.id.tv_day_like, "" + item.getThumbsUpNum());
        } else {
            helper.setText(R.id.tv_day_like, "0");
        }
        ll_day_like = (LinearLayout) helper.getView(R.id.ll_day_like);
        CircleImageView iv_photo = (CircleImageView) helper.getView(R.id.iv_photo);
        final ImageView iv_day_like = (ImageView) helper.getView(R.id.iv_day_like);
        ImageView iv_day_like_red = (ImageView) helper.getView(R.id.iv_day_like_red);
        TextView tv_day_like = (TextView) helper.getView(R.id.tv_day_like);
        String ossImgUrl = item.getOssImgUrl();
        // Decides below which heart image is visible, and that visibility is the only like state
        // the click handler reads.
        boolean isThumbsUp = item.isIsThumbsUp();
        //根据时间来判断当前评论的时间 按照需求区间判断
        String createTime = item.getCreateTime();
        String nowTime = item.getNowTime();
        // Both timestamps must match this pattern. If either fails to parse, the catch shows
        // createTime unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate;
        Date endDate;
        try {
            startDate = simpleDateFormat.parse(createTime);
            endDate = simpleDateFormat.parse(nowTime);
            long diff = startDate.getTime();   //毫秒级别
            long newNowTime = endDate.getTime(); //毫秒级别
            //取的时间差 单位为毫秒
            long time2 = newNowTime - diff;
            // A createTime up to one second later than nowTime still counts as just now.
            if (time2 > -1000 && time2 < 180000) {   //当前时间差 小于3分钟按照需求 评论的时间已刚刚为基准
                tv_time.setText("刚刚");
            } else if (time2 > 180000 && time2 < 240000) {//3分钟
                tv_time.setText("3分钟前");
            } else if (time2 > 240000 && time2 < 300000) {//4分钟
                tv_time.setText("4分钟前");
            } else if (time2 > 300000 && time2 < 360000) {//5分钟
                tv_time.setText("5分钟前");
            } else if (time2 > 360000 && time2 < 420000) {//6分钟
                tv_time.setText("6分钟前");
            } else if (time2 > 420000 && time2 < 480000) {//7分钟
                tv_time.setText("7分钟前");
            } else if (time2 > 480000 && time2 < 540000) {//8分钟
                tv_time.setText("8分钟前");
            } else if (time2 > 540000 && time2 < 600000) {//9分钟
                tv_time.setText("9分钟前");
            } else if (time2 > 600000 && time2 < 1800000) {//10分钟
                tv_time.setText("10分钟前");
            } else if (time2 > 1800000 && time2 < 3600000) {//30分钟
                tv_time.setText("30分钟前");
            } else if (time2 > 3600000 && time2 < 7200000) {//1小时
                tv_time.setText("1小时前");
            } else if (time2 > 7200000 && time2 < 10800000) {//2小时
                tv_time.setText("2小时前");
            } else if (time2 > 10800000 && time2 < 14400000) {//3小时
                tv_time.setText("3小时前");
            } else if (time2 > 14400000 && time2 < 18000000) {//4小时
                tv_time.setText("4小时前");
            } else if (time2 > 18000000 && time2 < 21600000) {//5小时
                tv_time.setText("5小时前");
            } else if (time2 > 21600000 && time2 < 25200000) {//6小时
                tv_time.setText("6小时前");
            } else if (time2 > 25200000 && time2 < 28800000) {//7小时
                tv_time.setText("7小时前");
            } else if (time2 > 28800000 && time2 < 32400000) {//8小时
                tv_time.setText("8小时前");
            } else if (time2 > 32400000 && time2 < 36000000) {//9小时
                tv_time.setText("9小时前");
            } else if (time2 > 36000000 && time2 < 39600000) {//10小时
                tv_time.setText("10小时前");
            } else if (time2 > 39600000 && time2 < 43200000) {//11小时
                tv_time.setText("11小时前");
            } else if (time2 > 43200000 && time2 < 46800000) {//12小时
                tv_time.setText("12小时前");
            } else if (time2 > 46800000 && time2 < 50400000) {//13小时
                tv_time.setText("13小时前");
            } else if (time2 > 46800000 && time2 < 50400000) {//13小时
                tv_time.setText("13小时前");
            } else if (time2 > 50400000 && time2 < 54000000) {//14小时
                tv_time.setText("14小时前");
            } else if (time2 > 46800000 && time2 < 50400000) {//13小时
                tv_time.setText("13小时前");
            } else if (time2 > 50400000 && time2 < 54000000) {//14小时
                tv_time.setText("14小时前");
            } else if (time2 > 54000000 && time2 < 57600000) {//15小时
                tv_time.setText("15小时前");
            } else if (time2 > 57600000 && time2 < 61200000) {//16小时
                tv_time.setText("16小时前");
            } else if (time2 > 61200000 && time2 < 64800000) {//17小时
                tv_time.setText("17小时前");
            } else if (time2 > 64800000 && time2 < 68400000) {//18小时
                tv_time.setText("18小时前");
            } else if (time2 > 68400000 && time2 < 72000000) {//19小时
                tv_time.setText("19小时前");
            } else if (time2 > 72000000 && time2 < 75600000) {//20小时
                tv_time.setText("20小时前");
            } else if (time2 > 75600000 && time2 < 79200000) {//21小时
                tv_time.setText("21小时前");
            } else if (time2 > 79200000 && time2 < 82800000) {//22小时
                tv_time.setText("22小时前");
            } else if (time2 > 82800000 && time2 < 86400000) {//23小时
                tv_time.setText("23小时前");
            } else if (time2 > 86400000 && time2 < 1036800000) {//超过一天且不足十二天 展示时间为月 日
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd");
                String subString1 = simpleDateFormat1.format(startDate);
                tv_time.setText(subString1);
            } else {
                //其余情况 展示时间为年 月 日
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                String subString1 = simpleDateFormat1.format(startDate);
                tv_time.setText(subString1);
            }
        } catch (ParseException e) {
            //如果转换失败则显示之前的时间
            tv_time.setText(createTime);
        }

        // Liked rows show the red heart and the thumbsup colour; other rows show the plain heart
        // and the thumbsupcancel colour.
        if (isThumbsUp) {
            iv_day_like.setVisibility(View.GONE);
            iv_day_like_red.setVisibility(View.VISIBLE);
            tv_day_like.setTextColor(mContext.getResources().getColor(R.color.thumbsup));
        } else {
            iv_day_like.setVisibility(View.VISIBLE);
            iv_day_like_red.setVisibility(View.GONE);
            tv_day_like.setTextColor(mContext.getResources().getColor(R.color.thumbsupcancel));
        }
        // A null URL falls back to the default avatar. Otherwise the URL is set directly and is
        // also passed to GlideLoadUtil, with pic_touxiang given for both resource arguments.
        if (ossImgUrl != null) {
            iv_photo.setImageURI(Uri.parse(ossImgUrl));
            GlideLoadUtil.getInstance().glideLoad(mContext, ossImgUrl, iv_photo, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        } else {
            iv_photo.setImageResource(R.mipmap.pic_touxiang);
        }
        ll_day_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plain heart being hidden means the row is shown as liked, so type 0 and
                // false are sent; otherwise type 1 and true. No view is changed here. The holder
                // and position are handed to the callback as they are.
                if (iv_day_like.getVisibility() == View.GONE) {
                    type = 0;
                    meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, false);
                } else {
                    type = 1;
                    meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, true);
                }
            }
        });
    }
}

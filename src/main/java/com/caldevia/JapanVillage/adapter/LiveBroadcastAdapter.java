/*
 * Binds one live-lesson row for a BaseQuickAdapter list. convert reads the bean, loads the cover
 * and teacher images through GlideLoadUtil and writes either a reserved count or a red price with
 * the remaining quota. It then picks which action label to show from classType, isPast, isOrder,
 * lessonStatusId and the item's own type. The appointment, buy and enter labels report the row's
 * adapter position, an action code and the holder to the ItemClickInterfaces callback given at
 * construction. The action code lives in the one shared type field, which binds and clicks on any
 * row overwrite.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveBroadcastAdapter extends BaseQuickAdapter<LiveBroadcastBean.DataBean.ListBean, BaseViewHolder> {
    private ItemClickInterfaces itemClickInterfaces;
    private Context context;
    /**
     * Only compared with 2: the value 2 selects the branch that ignores isPast and leaves the buy,
     * full and past-period views alone. Any other value goes through the isPast branch.
     */
    private int classType;
    /**
     * Action code passed to itemClickInterfaces. The listeners set 1 for appointment, 4 for buy,
     * and 3 or 2 for enter. convert also writes 1 or 0 here while binding, so the value after a
     * bind depends on the last row bound.
     */
    private int type = 0;
    /**
     * Only tested for emptiness: a null or empty token hides the class tag on every row, after all
     * other visibility logic has run.
     */
    private String token;

    /**
     * The list goes to BaseQuickAdapter, which inflates layoutResId for each row and calls
     * convert. The context, callback, mode and token are kept for convert.
     */
    public LiveBroadcastAdapter(int layoutResId, List<LiveBroadcastBean.DataBean.ListBean> data, Context context, ItemClickInterfaces itemClickInterfaces, int classType, String token) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
        this.classType = classType;
        this.token = token;
    }

    /**
     * Runs for each bound row. Each branch sets the action labels it cares about explicitly, so a
     * recycled holder does not keep the previous row's label. A view a branch does not touch keeps
     * whatever the earlier bind left on it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final LiveBroadcastBean.DataBean.ListBean item) {
        ImageView sdv_live_broadcast = helper.getView(R.id.sdv_live_broadcast);
        TextView title = helper.getView(R.id.title);
        CircleImageView iv_teacherimg = helper.getView(R.id.iv_teacherimg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_usercount = helper.getView(R.id.tv_usercount);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_class_tag = helper.getView(R.id.iv_class_tag);
        TextView tv_appointment = helper.getView(R.id.tv_appointment);
        TextView tv_goto = helper.getView(R.id.tv_goto);
        TextView tv_end = helper.getView(R.id.tv_end);
        TextView tv_not_yet_begun = helper.getView(R.id.tv_not_yet_begun);
        TextView tv_transcoding = helper.getView(R.id.tv_transcoding);
        TextView tv_complete = helper.getView(R.id.tv_complete);
        TextView tv_suitcrowds = helper.getView(R.id.tv_suitcrowds);

        BabushkaText bt_discount_price = (BabushkaText) helper.getView(R.id.bt_discount_price);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        TextView tv_man = helper.getView(R.id.tv_man);
        ImageView iv_past_period = helper.getView(R.id.iv_past_period);

        // Captured at bind time, so the click listeners report the position the row had when
        // bound, not a position looked up at tap time.
        final int adapterPosition = helper.getAdapterPosition();
        String ossImgUrl = item.getOssImgUrl();
        String titleText = item.getTitle();
        String teacherImg = item.getOssTeacherImg();
        String name = item.getName();
        int userCount = item.getUserCount();
        String startTimeStr = item.getStartTimeStr();
        int lessonStatusId = item.getLessonStatusId();
        final boolean isOrder = item.isIsOrder();
        int isPast = item.getIsPast();
        item.getLessonStatus();
        String suitCrowds = item.getSuitCrowds();
        int payAmt = item.getPayAmt();
        int payNum = item.getPayNum();
        int maxPerson = item.getMaxPerson();
        // The item's own type, separate from the adapter's type field. The value 3 selects the
        // price-and-quota display and the buy/full labels. Inside convert the bare name refers to
        // this local, so the field is written as this.type.
        int type = item.getType();//状态类型




        tv_suitcrowds.setText(suitCrowds);
        title.setText(titleText);
        // Both images use the same drawable for the placeholder and the error image, so a missing
        // URL still shows a default picture.
        GlideLoadUtil.getInstance().glideLoad(context, ossImgUrl, sdv_live_broadcast, R.mipmap.def_home_gongkaike, R.mipmap.def_home_gongkaike);
        GlideLoadUtil.getInstance().glideLoad(context, teacherImg, iv_teacherimg, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        tv_name.setText(name);

        if (type == 3) {//秒杀
            // The remaining quota is maxPerson - payNum, and Html.fromHtml turns the font tag into
            // red text. For example, payNum 12 and maxPerson 20 show 12 reserved and 8 places
            // left, with the 8 in red.
            tv_usercount.setText(Html.fromHtml(payNum + "已约，余<font color=\'#FD5656\'>" + (maxPerson - payNum) + "</font>名额"));
            bt_discount_price.setVisibility(View.VISIBLE);
            // Clears the pieces from the previous bind of this recycled view; without it the new
            // price pieces would be appended after the old ones.
            bt_discount_price.reset();
            // Piece text sizes are converted from sp with the context, so a piece is added only
            // when the context is non-null. display() still runs either way.
            if (context != null) {
                bt_discount_price.addPiece(new BabushkaText.Piece.Builder("￥")
                        .textColor(Color.parseColor("#FD5656"))
                        .textSize((SystemUtils.sp2px(context, 13)))
                        .build()
                );
            }
            if (context != null) {
                bt_discount_price.addPiece(new BabushkaText.Piece.Builder(payAmt + "")
                        .textColor(Color.parseColor("#FD5656"))
                        .textSize((SystemUtils.sp2px(context, 24)))
                        .build()
                );
            }
            // Renders the pieces added above as one styled text.
            bt_discount_price.display();
        } else {
            // The price view is hidden for every other type, and the plain reserved count is shown
            // instead.
            bt_discount_price.setVisibility(View.GONE);
            // Counts of 10000 or more are shown in units of ten thousand with one truncated
            // decimal. For 123456, i=12, j=3456 and k=3, giving 12.3w. For 120500, k=0, giving
            // 12w. Lower counts are printed as they are.
            if (userCount >= 10000) {
                int i = userCount / 10000;
                int j = userCount - i * 10000;
                int k = j / 1000;
                if (k > 0) {
                    tv_usercount.setText(i + "." + k + "w人已约");
                } else {
                    tv_usercount.setText(i + "w人已约");
                }
            } else {
                tv_usercount.setText(userCount + "人已约");
            }
        }


        // The start time string is shown as received, after a fixed prefix.
        tv_time.setText("北京时间:" + startTimeStr);

        // In this mode isPast is never read. tv_buy, tv_man and iv_past_period are not set here,
        // so they keep their layout or recycled state.
        if (classType == 2) {
            // Not reserved: the tag is hidden and the appointment label is the default. Status 1
            // to 4 then swaps in a single status label. Status 0, or any other value, keeps the
            // appointment label.
            if (!isOrder) {
                iv_class_tag.setVisibility(View.GONE);
                tv_appointment.setVisibility(View.VISIBLE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                // Writes action code 1 into the shared field while binding. The appointment
                // listener sets the same code again before reporting a tap.
                this.type = 1;
                if (lessonStatusId == 1) {
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.VISIBLE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 2) {
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.VISIBLE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 3) {
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 4) {
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                }
            } else {
                // Reserved rows show the interest tag. Each status 0 to 4 shows exactly one label.
                // A status outside that range leaves the labels as the previous bind set them.
                iv_class_tag.setVisibility(View.VISIBLE);
                iv_class_tag.setImageResource(R.mipmap.ic_class_tag_interest);//已约
                if (lessonStatusId == 0) {//未开始
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.VISIBLE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 1) {//进入直播间
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.VISIBLE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 2) {//直播结束
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.VISIBLE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 3) {//正在转码
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                } else if (lessonStatusId == 4) {//转码完成
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Past lessons default to complete. Only status 3 switches the row to transcoding, and
            // buy and full are always hidden.
            if (isPast == 1) {//已过期
                iv_past_period.setVisibility(View.GONE);
                iv_class_tag.setVisibility(View.VISIBLE);
                iv_class_tag.setImageResource(R.mipmap.ic_class_tag_review);
                tv_appointment.setVisibility(View.GONE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.GONE);
                tv_man.setVisibility(View.GONE);
                // Writes action code 0 into the shared field while binding a past row.
                this.type = 0;
                if (lessonStatusId == 3) {
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    tv_buy.setVisibility(View.GONE);
                    tv_man.setVisibility(View.GONE);
                } else if (lessonStatusId == 4) {
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_buy.setVisibility(View.GONE);
                    tv_man.setVisibility(View.GONE);
                }
            } else {
                // Not past: the past-period marker is hidden and the tag is shown first. It may be
                // hidden again below, for unordered non-type-3 rows, or at the end when the token
                // is empty.
                iv_past_period.setVisibility(View.GONE);
                iv_class_tag.setVisibility(View.VISIBLE);
                // Unordered rows first choose a pre-start label from the item type, then let
                // lessonStatusId 1 to 4 override it. Status 0 keeps the pre-start choice.
                if (!isOrder) {
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);

                    if (type == 3) {//秒杀
                        iv_class_tag.setVisibility(View.VISIBLE);
                        tv_appointment.setVisibility(View.GONE);
                        // A row counts as full only when payNum equals maxPerson exactly. For
                        // example, 20 of 20 shows the full label, and 19 of 20 shows the buy
                        // label.
                        if (payNum == maxPerson) {
                            tv_buy.setVisibility(View.GONE);
                            tv_man.setVisibility(View.VISIBLE);
                        } else {
                            tv_buy.setVisibility(View.VISIBLE);
                            tv_man.setVisibility(View.GONE);
                        }
                        // Type-3 rows get their own tag image, replacing whatever image the
                        // recycled view showed.
                        iv_class_tag.setImageResource(R.mipmap.ic_pic_biaoqian);
                    } else {
                        // For other types the tag is hidden and the appointment label is offered,
                        // with buy and full both hidden.
                        iv_class_tag.setVisibility(View.GONE);
                        tv_appointment.setVisibility(View.VISIBLE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    }
                    // Once live, type-3 rows with a full quota show the full label instead of the
                    // enter label. In every status-1 case the buy label is then hidden, because it
                    // is no longer offered once live.
                    if (lessonStatusId == 1) {
                        tv_appointment.setVisibility(View.GONE);
                        if (type == 3) {
                            if (maxPerson == payNum) {
                                tv_goto.setVisibility(View.GONE);
                                tv_man.setVisibility(View.VISIBLE);
                            } else {
                                tv_goto.setVisibility(View.VISIBLE);
                                tv_man.setVisibility(View.GONE);
                            }
                        } else {
                            tv_goto.setVisibility(View.VISIBLE);
                            tv_man.setVisibility(View.GONE);
                        }

                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                    } else if (lessonStatusId == 2) {
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.VISIBLE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    } else if (lessonStatusId == 3) {
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.VISIBLE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    } else if (lessonStatusId == 4) {
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.VISIBLE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    }
                } else {
                    // Reserved rows use the same status-to-label mapping as the classType 2
                    // reserved branch, but also hide buy and full so recycled flash-sale rows
                    // don't keep them.
                    iv_class_tag.setVisibility(View.VISIBLE);
                    iv_class_tag.setImageResource(R.mipmap.ic_class_tag_interest);//已约
                    if (lessonStatusId == 0) {//未开始
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.VISIBLE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    } else if (lessonStatusId == 1) {//进入直播间
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.VISIBLE);
                        tv_man.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                    } else if (lessonStatusId == 2) {//直播结束
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.VISIBLE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    } else if (lessonStatusId == 3) {//正在转码
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.VISIBLE);
                        tv_complete.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    } else if (lessonStatusId == 4) {//转码完成
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.VISIBLE);
                        tv_buy.setVisibility(View.GONE);
                        tv_man.setVisibility(View.GONE);
                    }
                }

            }
        }

        // Runs after every branch, so an empty token overrides the tag visibility chosen above.
        if (TextUtils.isEmpty(token)) {
            iv_class_tag.setVisibility(View.GONE);
        }

        // Reports code 1 for a tap on the appointment label.
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBroadcastAdapter.this.type = 1;
                itemClickInterfaces.itemClickInterfaces(adapterPosition, LiveBroadcastAdapter.this.type, helper);
            }
        });

        // Reports code 4 for a tap on the buy label.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBroadcastAdapter.this.type = 4;
                itemClickInterfaces.itemClickInterfaces(adapterPosition, LiveBroadcastAdapter.this.type, helper);
            }
        });

        // isOrder is the value captured at bind time. A reserved row reports code 3 and an
        // unreserved row reports code 2 from the same enter label.
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOrder == true) {
                    LiveBroadcastAdapter.this.type = 3;
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, LiveBroadcastAdapter.this.type, helper);
                } else {
                    LiveBroadcastAdapter.this.type = 2;
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, LiveBroadcastAdapter.this.type, helper);
                }

            }
        });

    }




}

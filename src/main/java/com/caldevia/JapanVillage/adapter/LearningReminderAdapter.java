/*
 * Binds one message row showing the time, sender name and subject. Messages of type 4 show plain
 * text in tv_text. Other messages show a blue or grey read icon, and their text gets an action
 * phrase appended that is colored and clickable. The phrase is chosen from the trigger's action
 * and primaryCode. A tap on the phrase sends code 1, 2 or 3 with the position to
 * ItemClickInterfaces, and tv_text is registered as a child-click view of the adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LearningReminderAdapter extends BaseQuickAdapter<GetFrontMsgPageListAsyncBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public LearningReminderAdapter(int layoutResId,
                                   List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean> data,
                                   Context context,
                                   ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFrontMsgPageListAsyncBean.DataBean.DataListBean item) {

        CircleImageView civ = helper.getView(R.id.civ_headpic);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_text = helper.getView(R.id.tv_text);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_tag = helper.getView(R.id.iv_tag);

        String subject = item.getSubject();//标题
        int msgType = item.getMsgType();//消息类型
        String text = item.getText();//正文消息
        item.getImgUrl();
        String title = item.getTitle();
        String createTimeStr = item.getCreateTimeStr();
        // triggerVM must not be null, because its action and primaryCode are read straight away.
        GetFrontMsgPageListAsyncBean.DataBean.DataListBean.TriggerVMBean triggerVM = item.getTriggerVM();
        //动作类型
        int action = triggerVM.getAction();
        int primaryCode = triggerVM.getPrimaryCode();

        String readId = item.getReadId();//是否阅读
        tv_time.setText(createTimeStr);
        tv_name.setText(title);

        // Type 4 messages have no read tag and no link. Their text goes unchanged into tv_text.
        if (msgType == 4) {
            iv_tag.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
            tv_text.setText(text);
        } else {
            iv_tag.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_text.setVisibility(View.GONE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // readId must not be null: "0" gives the blue icon and any other value gives the grey
            // one.
            if (readId.equals("0")) {
                iv_tag.setImageResource(R.mipmap.icon_blue);
            } else {
                iv_tag.setImageResource(R.mipmap.icon_grey);
            }

            // Appends the phrase: action 1 with primaryCode 1 adds 去约课 (3 chars), action 1 with
            // primaryCode 2 adds 立即做作业 (5 chars), and any other action with primaryCode 4 adds
            // 点击查看 (4 chars). Every other combination appends nothing and sets no span.
            if (action == 1) {
                if (primaryCode == 1) {
                    text = text + "去约课";
                } else if (primaryCode == 2) {
                    text = text + "立即做作业";
                }
            } else {
                if (primaryCode == 4) {
                    text = text + "点击查看";
                }
            }


            builder.append(text);

            // 设置指定位置textView点击事件
            final int adapterPosition = helper.getAdapterPosition();


            // Maps the same action and primaryCode pairs to callback codes 1, 2 and 3, so a tap on
            // the phrase tells the caller which action to open.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (action == 1) {
                        if (primaryCode == 1) {
                            itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
                        } else if (primaryCode == 2) {
                            itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);
                        }
                    } else {
                        if (primaryCode == 4) {
                            itemClickInterfaces.itemClickInterfaces(adapterPosition, 3, helper);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去掉下划线
                }
            };


            // Each span starts back from the end of the text by the length of the appended phrase.
            // For example, "明天有课" plus "去约课" has length 7, so the span covers 4 to 7. Changing a
            // phrase means changing its offset here and in the color span below.
            if (action == 1) {
                if (primaryCode == 1) {
                    builder.setSpan(clickableSpan, text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置textView点击事件
                } else if (primaryCode == 2) {
                    builder.setSpan(clickableSpan, text.length() - 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置textView点击事件
                }
            } else {
                if (primaryCode == 4) {
                    builder.setSpan(clickableSpan, text.length() - 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


            tv_content.setText(builder);

            // Colors the same range as the clickable span, so the phrase shows in blue without an
            // underline.
            ForegroundColorSpan oneSpan = new ForegroundColorSpan(Color.parseColor("#4791F2"));
            if (action == 1) {
                if (primaryCode == 1) {
                    builder.setSpan(oneSpan, text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (primaryCode == 2) {
                    builder.setSpan(oneSpan, text.length() - 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (primaryCode == 4) {
                    builder.setSpan(oneSpan, text.length() - 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


            // Needed for the ClickableSpan to receive taps at all. Without it the phrase is only
            // colored text.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(builder);
        }

        // Subject goes in the title for both message kinds.
        tv_title.setText(subject);

        // Taps on tv_text reach the adapter's child-click listener, not ItemClickInterfaces.
        helper.addOnClickListener(R.id.tv_text);
    }
}

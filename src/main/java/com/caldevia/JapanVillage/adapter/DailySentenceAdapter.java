/*
 * Binds each daily-sentence entry into a list row and forwards the row's taps to a
 * MeiRiYiJuDetails callback. convert does the following for each row: sets the voice icons from
 * the item's play flag, hides the voice area when there is no audio URL, and colours the like
 * control from the item's thumbs-up flag. It also loads the picture, puts an inline icon before
 * the source and shortens large counts to a "w" form. Each of the four tap areas writes an action
 * code into the shared type field and then calls itemThumbsUp with the row position and holder. As
 * a result, type holds the code of the latest tap across all rows.
 */
package com.caldevia.JapanVillage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuDetails;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.view.AlignImageSpan;
import com.caldevia.JapanVillage.view.CheckedImageView;

import java.util.List;

public class DailySentenceAdapter extends BaseQuickAdapter<MeiRiYiJuBean.DataBean.DslistBean, BaseViewHolder> {
    private MeiRiYiJuDetails meiRiYiJuDetails;
    /**
     * Overwritten by every convert call with the current item's flag, so it reflects only the row
     * bound most recently.
     */
    private boolean isThumbsUp;
    private Context mContext;
    private Activity activity;
    /**
     * Set inside each click listener just before the callback, so the callback sees the code of
     * the tap being handled.
     */
    private int type = 0;//0取消点赞，1点赞，2留言，3分享，4播放语音

    /**
     * mContext supplies the colours, drawables and image loads used in convert.
     */
    public DailySentenceAdapter(int layoutResId, List<MeiRiYiJuBean.DataBean.DslistBean> data, Context mContext, MeiRiYiJuDetails meiRiYiJuDetails, Activity activity) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.meiRiYiJuDetails = meiRiYiJuDetails;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MeiRiYiJuBean.DataBean.DslistBean item) {
        ImageView picture = helper.getView(R.id.iv_meiriyiju_picture);
        LinearLayout ll_meiriyiju_adapter_two_zan = helper.getView(R.id.ll_meiriyiju_adapter_two_zan);
        LinearLayout ll_meiriyiju_adapter_two_liuyan = helper.getView(R.id.ll_meiriyiju_adapter_two_liuyan);
        LinearLayout ll_meiriyiju_adapter_two_fenxiang = helper.getView(R.id.ll_meiriyiju_adapter_two_fenxiang);

        final CheckedImageView iv_day_like = helper.getView(R.id.iv_day_like);
        final ImageView iv_day_like_red = helper.getView(R.id.iv_day_like_red);
        final TextView tv_day_like = helper.getView(R.id.tv_day_like);
        final TextView tv_day_comment = helper.getView(R.id.tv_day_comment);
        final TextView tv_day_transfer = helper.getView(R.id.tv_day_transfer);
        TextView tv_meiriyiju_Sentence = helper.getView(R.id.tv_meiriyiju_Sentence);
        final ImageView iv_voice = helper.getView(R.id.iv_voice);
        final ImageView iv_voice_img = helper.getView(R.id.iv_voice_img);
        TextView tv_textView = helper.getView(R.id.tv_textView);
        boolean play = item.isPlay();
        RelativeLayout rl_voice = helper.getView(R.id.rl_voice);
        // The item's play flag picks which of the two voice icons shows; after binding exactly one
        // of them is visible.
        if (play) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_img.setVisibility(View.VISIBLE);
        } else {
            iv_voice.setVisibility(View.VISIBLE);
            iv_voice_img.setVisibility(View.GONE);
        }
        isThumbsUp = item.isIsThumbsUp();
        // Rows whose audio URL is null or empty hide the whole voice area, so its click listener
        // cannot be reached for them.
        if (TextUtils.isEmpty(item.getAudioFileURL())) {
            rl_voice.setVisibility(View.GONE);
        } else {
            rl_voice.setVisibility(View.VISIBLE);
        }
        // A failure while colouring the like control or starting the image load is printed and
        // skipped, so the sentence, source and counts are still bound.
        try {
            if (isThumbsUp) {
                iv_day_like.setImageResource(R.mipmap.day_like_red);
                tv_day_like.setTextColor(mContext.getResources().getColor(R.color.thumbsup));
                // This checked state is what the like listener reads later to choose between
                // cancelling and liking.
                iv_day_like.setChecked(true);
            } else {
                iv_day_like.setImageResource(R.mipmap.day_like);
                tv_day_like.setTextColor(mContext.getResources().getColor(R.color.thumbsupcancel));
                iv_day_like.setChecked(false);
            }

            // No load is started when the image URL is empty; the picture view keeps its current
            // content.
            if (!TextUtils.isEmpty(item.getOssImg())) {
                GlideLoadUtil.getInstance().glideLoad(mContext, item.getOssImg(), picture,
                        R.mipmap.def_dajiaderiyu, R.mipmap.def_dajiaderiyu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_meiriyiju_Sentence.setText("" + item.getSentence());
        String source = item.getSource();
        // Cleared first because the source text below is appended; without this a recycled row
        // would pile up sources from earlier binds.
        tv_textView.setText("");

        // The two leading spaces give the image span a character to cover at index 0, leaving one
        // space between the icon and the source.
        SpannableString spannableString = new SpannableString("  " + source);
        Drawable drawable = null;
        // Context.getDrawable exists only from API 21; on older versions drawable stays null and
        // the plain-text branch is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            drawable = mContext.getDrawable(R.mipmap.ic_transfer);
        }
        // A null source falls to the else branch, where isEmpty is true and nothing is appended.
        if (drawable != null && source != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            AlignImageSpan imageSpan = new AlignImageSpan(drawable, 4);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_textView.append(spannableString);
        } else {
            if (!TextUtils.isEmpty(source)) {
                tv_textView.append(source);
            }
        }

        // Counts of 10000 and over are shown in units of ten thousand with one truncated decimal:
        // 12345 gives 1 and (12345-10000)/1000 = 2, so "1.2w"; 30500 gives 3 and 0, so "3w". A
        // negative like count leaves the text as an earlier bind of this view set it.
        int thumbsUpNum = item.getThumbsUpNum();
        if (thumbsUpNum >= 10000) {
            int unitsDigit = thumbsUpNum / 10000;
            int hundredsDigit = (thumbsUpNum - unitsDigit * 10000) / 1000;
            if (hundredsDigit > 0) {
                tv_day_like.setText("" + unitsDigit + "." + hundredsDigit + "w");
            } else {
                tv_day_like.setText("" + unitsDigit + "w");
            }
        } else if (thumbsUpNum > -1) {
            tv_day_like.setText("" + thumbsUpNum);
        }

        int commentNum = item.getCommentNum();
        // Same ten-thousand formatting as the like count, but any value under 10000, including a
        // negative one, is shown as it is.
        if (commentNum >= 10000) {
            int unitsDigit = commentNum / 10000;
            int hundredsDigit = (commentNum - unitsDigit * 10000) / 1000;
            if (hundredsDigit > 0) {
                tv_day_comment.setText("" + unitsDigit + "." + hundredsDigit + "w");
            } else {
                tv_day_comment.setText("" + unitsDigit + "w");
            }
        } else {
            tv_day_comment.setText("" + commentNum);
        }

        int shareNum = item.getShareNum();
        // Formatted the same way as the comment count.
        if (shareNum >= 10000) {
            int unitsDigit = shareNum / 10000;
            int hundredsDigit = (shareNum - unitsDigit * 10000) / 1000;
            if (hundredsDigit > 0) {
                tv_day_transfer.setText("" + unitsDigit + "." + hundredsDigit + "w");
            } else {
                tv_day_transfer.setText("" + unitsDigit + "w");
            }
        } else {
            tv_day_transfer.setText("" + shareNum);
        }

        ll_meiriyiju_adapter_two_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag of the icon, not the item data, decides the action: checked
                // sends 0 and unchecks, unchecked sends 1 and checks. The icon image and text
                // colour are not changed here.
                if (iv_day_like.isChecked()) {
                    type = 0;
                    meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, false);
                    iv_day_like.setChecked(false);
                } else {
                    type = 1;
                    meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, false);
                    iv_day_like.setChecked(true);
                }
            }
        });
        // Comment and share taps send codes 2 and 3 with the same position and holder as the like
        // tap.
        ll_meiriyiju_adapter_two_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, false);
            }
        });
        ll_meiriyiju_adapter_two_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, false);
            }
        });
        // Code 4 is reported first, then the playing image is loaded into the second voice icon;
        // whether that icon is visible depends on the play flag at the last bind.
        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                meiRiYiJuDetails.itemThumbsUp(helper.getPosition(), helper, type, false);

                // A failure to start the animation load is printed so the tap still completes
                // after the callback.
                try {
                    if (mContext != null) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.gift_banner);
                        Glide.with(mContext).load(R.mipmap.ic_playing).apply(options).into(iv_voice_img);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

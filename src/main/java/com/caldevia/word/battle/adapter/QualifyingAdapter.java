/*
 * Renders each answer option of a ranked-match question as one row, colouring it by whether the
 * option is correct and who picked it, and showing player avatars beside chosen rows. The owning
 * screen drives the look through setter-style methods named get...: getAnswer, getOwn,
 * getSelectIndex and getImg store flags, the selected position and avatar URLs that convert reads
 * on the next bind, so they must be called before the list is refreshed for a new state to show.
 * convert first paints the background, tag and left avatar from the option's own isChoice flag and
 * the stored selected position. A second pass over IsAnswer, isOwn and SelectIndex then overrides
 * the text colour and decides the right avatar's visibility.
 */
package com.caldevia.word.battle.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.QualifyingBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 拼好词-排位赛
 */
public class QualifyingAdapter extends BaseQuickAdapter<QualifyingBean.DataBean.OptionsBean, BaseViewHolder> {
    /**
     * -1 means no row is selected, because adapter positions start at 0 and convert compares
     * SelectIndex against helper.getAdapterPosition().
     */
    private int rightSelectIndex = -1, SelectIndex = -1;
    private Context context;
    /**
     * Both flags are false until getAnswer and getOwn set them, so until then every row not chosen
     * in the data takes the neutral branches in convert.
     */
    private boolean IsAnswer,isOwn;
    /**
     * imgleft comes from the constructor and can be replaced by getImg, while imgright is only
     * ever set by getImg.
     */
    private String imgleft,imgright;
    private Activity activity;


    /**
     * activity is used to read the screen height and context for dp conversion and image loading.
     */
    public QualifyingAdapter(int layoutResId, List<QualifyingBean.DataBean.OptionsBean> data, Context context, String imgleft, Activity activity) {
        super(layoutResId, data);
        this.context = context;
        this.imgleft = imgleft;

        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QualifyingBean.DataBean.OptionsBean item) {
        final RelativeLayout rl_item = helper.getView(R.id.rl_item);
        final TextView tv_content = helper.getView(R.id.tv_content);
        final CircleImageView iv_headpic_l = helper.getView(R.id.iv_headpic_l);
        final CircleImageView iv_headpic_r = helper.getView(R.id.iv_headpic_r);
        final RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        final ImageView iv_tag = helper.getView(R.id.iv_tag);

        // Screens reporting a height of at most 1920 get a 17dp top margin and taller ones 20dp,
        // so a height of 2340 gives 20dp.
        int height = SystemUtils.getPhoneScreenHight(activity);

        RecyclerView.LayoutParams ll = (RecyclerView.LayoutParams) rl_item.getLayoutParams();

        if (height <= 1920) {
            ll.topMargin = SystemUtils.dip2px(context, 17.0f);
        } else {
            ll.topMargin = SystemUtils.dip2px(context, 20.0f);
        }
        // The params are written back on every bind because rows are recycled and each row must
        // have its margin reset.
        rl_item.setLayoutParams(ll);

        // Both avatars are loaded on every bind even when hidden, so visibility alone decides
        // whether they appear.
        GlideLoadUtil.getInstance().glideLoad(context,imgleft, iv_headpic_l,
                R.mipmap.default_headpic,
                R.mipmap.default_headpic);
        GlideLoadUtil.getInstance().glideLoad(context,imgright, iv_headpic_r,
                R.mipmap.default_headpic,
                R.mipmap.default_headpic);

        // The position is compared with SelectIndex, so SelectIndex must be given in the same
        // positions as the adapter's data list.
        final int index = helper.getAdapterPosition();
        final boolean isRight = item.isIsRight();
        tv_content.setText(item.getOptName());
        // An option whose data marks it as chosen is always painted as answered, whatever
        // SelectIndex is: left avatar and tag visible, with the right or error background chosen
        // by isRight.
        if (item.isChoice()) {

            iv_headpic_l.setVisibility(View.VISIBLE);
            iv_tag.setVisibility(View.VISIBLE);
            if (isRight) {
                rl_bg.setBackgroundResource(R.drawable.shape_option_right_bg);
                iv_tag.setImageResource(R.mipmap.ic_item_right);
                tv_content.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                rl_bg.setBackgroundResource(R.drawable.shape_option_error_bg);
                iv_tag.setImageResource(R.mipmap.ic_item_error);
                tv_content.setTextColor(Color.parseColor("#FFFFFF"));
            }

        } else {
            // For an option not chosen in the data, the row at SelectIndex reveals right or error
            // only when isOwn is true; otherwise it looks like any unanswered option.
            if (index == SelectIndex) {
                if (isOwn) {
                    if (isRight) {
                        iv_tag.setVisibility(View.VISIBLE);
                        rl_bg.setBackgroundResource(R.drawable.shape_option_right_bg);
                        iv_tag.setImageResource(R.mipmap.ic_item_right);
                        tv_content.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {

                        iv_tag.setVisibility(View.VISIBLE);
                        rl_bg.setBackgroundResource(R.drawable.shape_option_error_bg);
                        iv_tag.setImageResource(R.mipmap.ic_item_error);
                        tv_content.setTextColor(Color.parseColor("#FFFFFF"));

                    }
                } else {
                    iv_tag.setVisibility(View.GONE);
                    rl_bg.setBackgroundResource(R.drawable.shape_option_bg);
                    tv_content.setTextColor(Color.parseColor("#0B83FD"));
                }
            } else {
                // Other rows reveal the correct option only when isOwn and IsAnswer are both true;
                // with SelectIndex 1 and option 3 correct, row 3 gets the right background and tag
                // while row 0 stays neutral.
                if (isOwn) {
                    if (IsAnswer) {
                        if (isRight) {
                            iv_tag.setVisibility(View.VISIBLE);
                            iv_tag.setImageResource(R.mipmap.ic_item_right);
                            rl_bg.setBackgroundResource(R.drawable.shape_option_right_bg);
                            tv_content.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            iv_tag.setVisibility(View.GONE);
                            rl_bg.setBackgroundResource(R.drawable.shape_option_bg);
                            tv_content.setTextColor(Color.parseColor("#0B83FD"));
                        }
                    } else {
                        iv_tag.setVisibility(View.GONE);
                        rl_bg.setBackgroundResource(R.drawable.shape_option_bg);
                        tv_content.setTextColor(Color.parseColor("#0B83FD"));
                    }

                } else {
                    iv_tag.setVisibility(View.GONE);
                    rl_bg.setBackgroundResource(R.drawable.shape_option_bg);
                    tv_content.setTextColor(Color.parseColor("#0B83FD"));
                }
            }
            // Rows not chosen in the data always hide both avatars here; the second pass below may
            // still show the right avatar on the SelectIndex row.
            iv_headpic_l.setVisibility(View.INVISIBLE);
            iv_headpic_r.setVisibility(View.INVISIBLE);


        }


        // This pass runs for every row and overwrites the text colour set above; iv_headpic_r
        // becomes visible only when IsAnswer, isOwn and index == SelectIndex all hold, and is
        // hidden in every other case.
        if(IsAnswer){// 验证右方头像
            if(isOwn){
                if(index == SelectIndex){
                    tv_content.setTextColor(Color.parseColor("#FFFFFF"));
                    iv_headpic_r.setVisibility(View.VISIBLE);
                }else{
                    if (item.isChoice()) {
                        tv_content.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        // A correct option revealed by the first pass gets #FFFFFF text here to
                        // match the right background painted for it.
                        if (isRight) {
                            tv_content.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            tv_content.setTextColor(Color.parseColor("#0B83FD"));
                        }
                    }
                    iv_headpic_r.setVisibility(View.INVISIBLE);
                }
            }else{
                // When the answer is shown but isOwn is false, the text colour follows only the
                // option's isChoice flag.
                if (item.isChoice()) {
                    tv_content.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    tv_content.setTextColor(Color.parseColor("#0B83FD"));

                }
                iv_headpic_r.setVisibility(View.INVISIBLE);
            }
        }else{
            if (item.isChoice()) {
                tv_content.setTextColor(Color.parseColor("#FFFFFF"));

            } else {
                tv_content.setTextColor(Color.parseColor("#0B83FD"));

            }
            iv_headpic_r.setVisibility(View.INVISIBLE);
        }



    }

    /**
     * Stores the flag rather than returning it; the change shows only when rows are bound again,
     * such as after notifyDataSetChanged.
     */
    public void getAnswer(boolean IsAnswer){
        this.IsAnswer = IsAnswer;
    }
    public void getOwn(boolean isOwn){
        this.isOwn = isOwn;
    }
    public void getRightSelectIndex(int rightSelectIndex){
        this.rightSelectIndex = rightSelectIndex;
    }
    /**
     * Pass the adapter position of the picked option, or -1 to clear the selection.
     */
    public void getSelectIndex(int selectIndex){
        this.SelectIndex = selectIndex;
    }
    /**
     * Replaces both avatar URLs; rows already on screen keep their old images until rebound.
     */
    public void getImg(String imgleft,String imgright){
        this.imgleft = imgleft;
        this.imgright = imgright;

    }



}

/*
 * Renders one evaluation card per item in the list handed to the constructor and turns a card's
 * input into an EvaluateBean passed to the AddOnclickInterface. onBindViewHolder resets the card's
 * views, fills its two six-tag groups (praise and disappointment) and wires listeners for the
 * anonymous toggle, the two group buttons, the four rating bars and submit. Ratings, tag sums, the
 * anonymous flags and the last submit time are fields of the adapter, not of the holder, so every
 * card reads and writes the same copies. Only the views and each card's selected tag indexes live
 * in CardHolder. Submit needs all four ratings above zero and encodes the selected tags as a sum
 * of distinct bits.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.Interfaces.AddOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.FlowTagLayout;
import com.caldevia.JapanVillage.TagLayout.OnTagSelectListener;
import com.caldevia.JapanVillage.bean.EvaluateBean;
import com.caldevia.JapanVillage.bean.UnEvaluateListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.view.CheckedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    /**
     * Held by reference: getItemCount and every bind read this list directly, so changes to it
     * need the matching RecyclerView notify call before the views follow.
     */
    private List<UnEvaluateListBean.DataBean> mCardBeanList;
    /**
     * Replaced with a new instance on every bind; initMobileData fills whichever instance is
     * stored here at that moment, so the assignment has to come first.
     */
    private PingJiaTagAdapter<String> mPingJiaTagAdapter;
    private PingJiaShiWangTagAdapter<String> mPingJiaShiWangTagAdapter;
    /**
     * Submit reassigns both from the holder before reading them, so whatever they held from
     * another card does not reach a submit.
     */
    private List<Integer> selectedList2 = new ArrayList<>();
    private List<Integer> selectedList3 = new ArrayList<>();
    AddOnclickInterface itemClickInterfaces;
    Context mcontext;
    private String StrZan;
    private String ShiWang;

    /**
     * Tag sums for praise and disappointment; submit zeroes them before rebuilding, and their
     * total is sent as subnum.
     */
    private int subzannum;
    private int subshiwangnum;
    private float rating1, rating2, rating3, rating4;
    /**
     * The value sent as isAnonymous. It is adapter-wide and not reset on bind, so a toggle made on
     * one card also applies to later submits from other cards.
     */
    private int IsAnonymous = 1;
    /**
     * Milliseconds of the last accepted submit. One value for all cards, so a submit from a second
     * card within 2000 ms of an accepted one on another card is not passed on either.
     */
    private long timeThumbsUpNo;

    private Boolean isAnonymous = false;

    public CardAdapter(List<UnEvaluateListBean.DataBean> mCardBeanList, AddOnclickInterface itemClickInterfaces, Context mcontext) {
        this.mCardBeanList = mCardBeanList;
        this.itemClickInterfaces = itemClickInterfaces;
        this.mcontext = mcontext;
    }


    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout params of card_new_item apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_new_item, parent, false);

        CardHolder holder = new CardHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CardHolder holder, final int position) {

        // A recycled holder can arrive with this button hidden by an earlier submit, so every bind
        // shows it again.
        holder.tv_submitted.setVisibility(View.VISIBLE);

        // Reset on every bind. Submit reads the ratings back from the submitted card's own bars.
        rating1 = 0;
        rating2 = 0;
        rating3 = 0;
        rating4 = 0;

        holder.et_remark.setText("");

        holder.ratingBar_interesting.setRating(rating1);
        holder.ratingBar_tv_interaction.setRating(rating2);
        holder.ratingBar_error.setRating(rating3);
        holder.ratingBar_thorough.setRating(rating4);

        //点赞
        mPingJiaTagAdapter = new PingJiaTagAdapter<>(mcontext);
        holder.pingjia_zan_tag.setTagCheckedMode(2);//多选
        holder.pingjia_zan_tag.setAdapter(mPingJiaTagAdapter);

        //失望
        mPingJiaShiWangTagAdapter = new PingJiaShiWangTagAdapter<>(mcontext);
        holder.pingjia_cai_tag.setTagCheckedMode(2);//多选
        holder.pingjia_cai_tag.setAdapter(mPingJiaShiWangTagAdapter);
        // Fresh lists so a recycled holder does not submit the previous card's tag selection.
        holder.zanSelected = new ArrayList<>();
        holder.caiSelected = new ArrayList<>();

        // Must follow the two adapter assignments above: both methods fill the adapter fields,
        // which now point at this card's new tag adapters.
        initMobileData();//点赞数据
        initShiWangData();//失望数据

        // The listeners below capture this bean, so a submit always uses the item that was at this
        // position when the card was bound.
        final UnEvaluateListBean.DataBean mcardlistbean = mCardBeanList.get(position);

        // pic_touxiang is passed for both fallback drawables, so a missing or failing teacher
        // image still shows the default avatar.
        GlideLoadUtil.getInstance().glideLoad(mcontext, mcardlistbean.getOssTeacherImg(), holder.civ_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);

        holder.tv_name.setText(mcardlistbean.getTeacherName());//老师名字
        holder.tv_time.setText(mcardlistbean.getStartTime());//时间

        // Typed as Object. toString is called only when it is non-null, otherwise the title text
        // is cleared.
        final Object courseTitle = mcardlistbean.getCourseTitle();
        if (courseTitle != null) {
            holder.tv_title.setText(courseTitle.toString());//课程标题
        } else {
            holder.tv_title.setText("");
        }

        // isAnonymous and IsAnonymous start as false and 1 and flip together on each click, so the
        // first click sends 0. The int IsAnonymous is what gets sent. The selected look goes with
        // 1 and the unselected look with 0.
        holder.card_anonymous_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isAnonymous == true) {
                    isAnonymous = false;
                    IsAnonymous = 1;

                    holder.card_anonymous_text.setTextColor(mcontext.getResources().getColor(R.color.color_FD5656));//选中
                    holder.card_anonymous_img.setBackgroundResource(R.mipmap.icon_selected);

                } else {
                    isAnonymous = true;
                    IsAnonymous = 0;

                    holder.card_anonymous_text.setTextColor(mcontext.getResources().getColor(R.color.color_B1B1B6));//未选中
                    holder.card_anonymous_img.setBackgroundResource(R.mipmap.icon_unselected);
                }
            }
        });

        // Selecting praise unchecks disappointment and hides its tags; since submit counts only
        // the group whose layout is visible, this choice decides which group's bits are sent.
        holder.ctv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.ctv_zan.setChecked(true);
                holder.ctv_cai.setChecked(false);

                holder.ctv_zan.setBackground(mcontext.getResources().getDrawable(R.mipmap.zann));
                holder.ctv_cai.setBackground(mcontext.getResources().getDrawable(R.mipmap.caii_gray));

                //显示点赞标签
                holder.pingjia_zan_tag.setVisibility(View.VISIBLE);
                holder.pingjia_cai_tag.setVisibility(View.GONE);
            }
        });

        // Mirror of the praise button: after this tap only the disappointment tags are shown and
        // counted at submit.
        holder.ctv_cai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.ctv_zan.setChecked(false);
                holder.ctv_cai.setChecked(true);

                holder.ctv_zan.setBackground(mcontext.getResources().getDrawable(R.mipmap.zann_gray));
                holder.ctv_cai.setBackground(mcontext.getResources().getDrawable(R.mipmap.caii));

                //显示失望标签
                holder.pingjia_zan_tag.setVisibility(View.GONE);
                holder.pingjia_cai_tag.setVisibility(View.VISIBLE);
            }
        });

        //评分
        holder.ratingBar_interesting.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            // Each listener only mirrors its bar into the shared field; submit does not depend on
            // these copies because it reloads all four values from its own card.
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rating1 = v;
            }
        });

        holder.ratingBar_tv_interaction.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rating2 = v;
            }
        });

        holder.ratingBar_error.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rating3 = v;
            }
        });

        holder.ratingBar_thorough.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rating4 = v;
            }
        });

        //点赞标签
        holder.pingjia_zan_tag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                // For a non-empty selection the tag texts are joined into StrZan in selection
                // order, and the same list object is stored in both the holder and selectedList2;
                // submit reads it from the holder.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i)).append("");
                    }
                    StrZan = sb.toString();
                    subzannum = 0;
                    selectedList2 = holder.zanSelected = selectedList;

                } else {
                    // An empty selection empties the holder's list, so submit sends no praise
                    // bits, and a toast tells the user no tag is chosen.
                    selectedList.clear();
                    holder.zanSelected.clear();
                    subzannum = 0;

                    Toasty.normal(mcontext, "没有选择标签").show();
                }
            }
        });

        // Same rules as the praise listener, writing ShiWang, selectedList3 and
        // holder.caiSelected.
        holder.pingjia_cai_tag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i)).append("");
                    }
                    ShiWang = sb.toString();
                    subshiwangnum = 0;
                    selectedList3 = holder.caiSelected = selectedList;

                } else {
                    selectedList.clear();
                    holder.caiSelected.clear();
                    subshiwangnum = 0;

                    Toasty.normal(mcontext, "没有选择标签").show();
                }
            }
        });

        //提交评价
        holder.tv_submitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final EditText et_remark = holder.et_remark;

                rating1 = holder.ratingBar_interesting.getRating();
                rating2 = holder.ratingBar_tv_interaction.getRating();
                rating3 = holder.ratingBar_error.getRating();
                rating4 = holder.ratingBar_thorough.getRating();
                // Selections also come from this card's holder, so the bit sums below reflect only
                // this card.
                selectedList2 = holder.zanSelected;
                selectedList3 = holder.caiSelected;

                // Needed because the loops add with +=; without it a second submit would add on
                // top of the first one's sums.
                subzannum = 0;
                subshiwangnum = 0;

                int size2 = selectedList2.size();//标签集个数
                int size3 = selectedList3.size();

                // Tag index to bit: praise 0..5 give 4, 1, 8, 16, 32, 64 and disappointment 0..5
                // give 2, 128, 256, 512, 1024, 2048, all distinct powers of two. Example: praise
                // tags 0 and 2 selected with the praise group visible give 4 + 8 = 12. An index
                // outside 0..5 adds nothing.
                if (size2 > 0 && holder.pingjia_zan_tag.getVisibility() == View.VISIBLE) {

                    for (int i = 0; i < size2; i++) {
                        Integer index = selectedList2.get(i);
                        if (index == 0) {
                            subzannum += 4;
                        } else if (index == 1) {
                            subzannum += 1;
                        } else if (index == 2) {
                            subzannum += 8;
                        } else if (index == 3) {
                            subzannum += 16;
                        } else if (index == 4) {
                            subzannum += 32;
                        } else if (index == 5) {
                            subzannum += 64;
                        }
                    }
                }

                // Counted only while the disappointment tags are visible, so after tapping praise
                // these selections are ignored even though the list still holds them.
                if (size3 > 0 && holder.pingjia_cai_tag.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < size3; i++) {
                        Integer index = selectedList3.get(i);
                        if (index == 0) {
                            subshiwangnum += 2;
                        } else if (index == 1) {
                            subshiwangnum += 128;
                        } else if (index == 2) {
                            subshiwangnum += 256;
                        } else if (index == 3) {
                            subshiwangnum += 512;
                        } else if (index == 4) {
                            subshiwangnum += 1024;
                        } else if (index == 5) {
                            subshiwangnum += 2048;
                        }
                    }
                }

                // The two groups use disjoint bits, so the sum acts as a bitwise OR; with only
                // praise tags 0 and 2 counted, subnum is 12 + 0 = 12.
                final int subnum = subzannum + subshiwangnum;//标签相加

                // Ratings are checked in bar order and only the first one still at 0 gets a toast;
                // nothing is passed on until all four are above zero.
                if (rating1 <= 0) {

                    Toasty.normal(mcontext, "请选择教学生动有趣").show();

                } else if (rating2 <= 0) {

                    Toasty.normal(mcontext, "请选择互动频繁及时").show();

                } else if (rating3 <= 0) {

                    Toasty.normal(mcontext, "请选择纠错及时").show();

                } else if (rating4 <= 0) {

                    Toasty.normal(mcontext, "请选择讲解明白透彻").show();

                } else {

                    // Hidden once the request is handed off. The only place it is made visible again is
                    // onBindViewHolder.
                    long currentTimeMillis = System.currentTimeMillis();

                    // A submit passes only when at least 2000 ms have elapsed since the last
                    // accepted one. timeThumbsUpNo starts at 0, so the first submit always passes.
                    if (currentTimeMillis - timeThumbsUpNo >= 2000) {

                        holder.tv_submitted.setVisibility(View.GONE);//防止重复请求，添加条件限制.防止连击
                        // Ids come from this card's bean and the scores, tags and flag from the
                        // values gathered above; the remark is sent as typed, including empty.
                        final EvaluateBean evaluateBean = new EvaluateBean();
                        evaluateBean.setLessonTypeId(mcardlistbean.getLessonTypeId());
                        evaluateBean.setRating1(rating1);
                        evaluateBean.setRating2(rating2);
                        evaluateBean.setRating3(rating3);
                        evaluateBean.setRating4(rating4);
                        evaluateBean.setRelationId(mcardlistbean.getCourseRecordId());
                        evaluateBean.setTeacherID(mcardlistbean.getTeacherId());
                        evaluateBean.setContent(et_remark.getText().toString());
                        evaluateBean.setSubnum(subnum);
                        evaluateBean.setIsAnonymous(IsAnonymous);

                        // Hands the list item and the filled bean to the AddOnclickInterface given
                        // to the constructor.
                        itemClickInterfaces.onClick(mcardlistbean, evaluateBean);

                        // Recorded only for an accepted submit, so rejected taps inside the window
                        // do not extend it.
                        timeThumbsUpNo = currentTimeMillis;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCardBeanList.size();
    }

    /**
     * The add order fixes each tag's index, which submit maps to a bit (first tag 4, second 1,
     * third 8 and so on), so reordering these lines changes the sums sent.
     */
    private void initMobileData() {
        List<String> data = new ArrayList<>();
        data.add("课堂气氛好");
        data.add("惊喜");
        data.add("课前准备充分");
        data.add("自我表达机会多");
        data.add("上课用心");
        data.add("有道具");
        mPingJiaTagAdapter.onlyAddAll(data);
    }

    /**
     * Same index-to-bit coupling as initMobileData, here starting with 2 for the first tag and 128
     * for the second.
     */
    private void initShiWangData() {
        List<String> data = new ArrayList<>();

        data.add("失望");
        data.add("枯燥");
        data.add("课前没准备");
        data.add("希望早点结束");
        data.add("赶课件");
        data.add("不被重视");

        mPingJiaShiWangTagAdapter.onlyAddAll(data);
    }

    /**
     * Looks up the card's views once per holder and keeps its own tag selection lists, which each
     * bind resets and the tag listeners replace.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        CircleImageView civ_head;
        TextView tv_name, tv_time, tv_title, card_anonymous_text, tv_submitted;
        EditText et_remark;
        ImageView card_anonymous_img;
        LinearLayout card_anonymous_linear;
        RatingBar ratingBar_interesting, ratingBar_tv_interaction, ratingBar_error, ratingBar_thorough;
        FlowTagLayout pingjia_zan_tag, pingjia_cai_tag;
        CheckedImageView ctv_zan, ctv_cai;
        List<Integer> zanSelected = new ArrayList<>(), caiSelected = new ArrayList<>();

        public CardHolder(View itemView) {
            super(itemView);
            tv_submitted = itemView.findViewById(R.id.tv_submitted);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);

            et_remark = itemView.findViewById(R.id.et_remark);

            card_anonymous_text = itemView.findViewById(R.id.card_anonymous_text);
            card_anonymous_img = itemView.findViewById(R.id.card_anonymous_img);
            card_anonymous_linear = itemView.findViewById(R.id.card_anonymous_linear);

            ratingBar_interesting = itemView.findViewById(R.id.ratingBar_interesting);
            ratingBar_tv_interaction = itemView.findViewById(R.id.ratingBar_tv_interaction);
            ratingBar_error = itemView.findViewById(R.id.ratingBar_error);
            ratingBar_thorough = itemView.findViewById(R.id.ratingBar_thorough);

            pingjia_zan_tag = itemView.findViewById(R.id.pingjia_zan_tag);
            pingjia_cai_tag = itemView.findViewById(R.id.pingjia_cai_tag);

//              点赞、踩按钮
            ctv_zan = itemView.findViewById(R.id.ctv_zan);
            ctv_cai = itemView.findViewById(R.id.ctv_cai);

        }
    }
}

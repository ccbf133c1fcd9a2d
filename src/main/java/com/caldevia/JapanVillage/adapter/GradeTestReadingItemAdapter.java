/*
 * Binds one sub-question of a graded-test reading item: a numbered stem, a nested list of its
 * options, and, in review mode, an answer line and an explanation line. The isAnalysis flag, fixed
 * at construction, picks the mode for every row. Review mode shows the answer area and leaves
 * option taps unwired. Answering mode hides that area and lets a tap select one option. Selection
 * state is written into the option beans and the sub-question bean, not the adapter, so it
 * survives a rebind that builds a fresh nested adapter over the same option list.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

public class GradeTestReadingItemAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean, BaseViewHolder> {

    /**
     * True renders the review view with answers and explanations; false renders the answering view
     * with tappable options.
     */
    private boolean isAnalysis;
    private Context context;

    public GradeTestReadingItemAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> data,
                                       Context context, ItemClickInterfaces itemClickInterfaces, boolean isAnalysis) {
        super(layoutResId, data);
        this.context = context;
        this.isAnalysis = isAnalysis;
    }

    public interface ItemClickInterfaces {
        public void itemClickInterfaces();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean sonQuestionListBean) {
        BabushkaText tv_answer = (BabushkaText) helper.getView(R.id.tv_answer);
        BabushkaText tv_analysis = (BabushkaText) helper.getView(R.id.tv_analysis);
        LinearLayout llAnswer = helper.getView(R.id.ll_answer);

        // The three answer fields are typed Object, so they are compared and shown through
        // toString(). Any of them may be null, and the branches below handle each null case.
        Object answer = sonQuestionListBean.getAnswer();
        Object rightAnswer = sonQuestionListBean.getRightAnswer();
        Object analysis = sonQuestionListBean.getAnalysis();
        boolean myAnswerRight = sonQuestionListBean.isMyAnswerRight();

        TextView title = helper.getView(R.id.title);
        if (isAnalysis) {
            llAnswer.setVisibility(View.VISIBLE);
            //答案
            tv_answer.reset();
            // The answer line is cleared and then built piece by piece: a bold label reading
            // "正确答案：" (correct answer), the right answer, then the user's part. Clearing first
            // keeps pieces from a question bound earlier to this reused holder from piling up.
            tv_answer.addPiece(new BabushkaText.Piece.Builder("正确答案： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            if (rightAnswer != null) {
                tv_answer.addPiece(new BabushkaText.Piece.Builder(rightAnswer.toString())
                        .textColor(Color.parseColor("#62C5A2"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
            }
            if (answer != null) {
                tv_answer.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
                // A match counts as correct in two ways: the two answers are equal as strings, or,
                // when they differ, the bean's isMyAnswerRight flag is set. Both ways show the
                // answer in the right-answer color followed by "，回答正确" (correct). For example,
                // answer "B" with right answer "B" takes the first branch, while "b" against "B"
                // falls through to the flag check.
                if (rightAnswer != null && answer.toString().equals(rightAnswer.toString())) {
                    tv_answer.addPiece(new BabushkaText.Piece.Builder(answer.toString())
                            .textColor(Color.parseColor("#62C5A2"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                    tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                } else {
                    if (myAnswerRight) {
                        tv_answer.addPiece(new BabushkaText.Piece.Builder(answer.toString())
                                .textColor(Color.parseColor("#62C5A2"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build());
                        tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                                .textColor(Color.parseColor("#333333"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build());
                    } else {
                        tv_answer.addPiece(new BabushkaText.Piece.Builder(answer.toString())
                                .textColor(Color.parseColor("#FD5656"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build());
                        tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                                .textColor(Color.parseColor("#333333"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build());
                    }
                }
            } else {
                // A null answer means the sub-question was left blank, so the line ends with
                // "本题未作答" (not answered) and has no answer piece.
                tv_answer.addPiece(new BabushkaText.Piece.Builder("，您的答案：本题未作答")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
            }

            tv_answer.display();  //Important: You need to call the display() function
            //解析
            tv_analysis.reset();
            // The explanation line is rebuilt the same way, label first. A null analysis and an
            // empty one both print "无" (none), so the line never ends at the bare label.
            tv_analysis.addPiece(new BabushkaText.Piece.Builder("解析： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            if (analysis != null) {
                tv_analysis.addPiece(new BabushkaText.Piece.Builder(analysis.toString().equals("") ? "无" : analysis.toString())
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
            } else {
                tv_analysis.addPiece(new BabushkaText.Piece.Builder("无")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
            }
            tv_analysis.display();  //Important: You need to call the display() function
        } else {
            // In answering mode the answer block is GONE, so it takes no layout space.
            llAnswer.setVisibility(View.GONE);
        }

        // Numbers the stem from the row position: position 0 shows "1、" before the stem, and
        // position 2 shows "3、".
        title.setText((helper.getAdapterPosition() + 1) + "、" + sonQuestionListBean.getQuestionStem());

        //选项
        List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> option = sonQuestionListBean.getOption();

        // A new layout manager and a new option adapter are created on every bind over this
        // sub-question's own option list, so the nested list always shows the beans' current
        // selection flags.
        RecyclerView read_items_recyclerView = helper.getView(R.id.read_items_recyclerView);
        read_items_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GradeTestItemReadingAdapter gradeTestItemReadingAdapter = new GradeTestItemReadingAdapter(R.layout.item_read_the_homework, option, mContext, isAnalysis);
        read_items_recyclerView.setAdapter(gradeTestItemReadingAdapter);

        read_items_recyclerView.setFocusableInTouchMode(false);
        read_items_recyclerView.requestFocus();

        //规定只能选 1 个
        if (!isAnalysis) {
            // Single choice: every option is cleared, then only the tapped one is marked. The
            // whole nested list is redrawn because two rows may change. setChoose(true) records on
            // the sub-question that an option was picked, and nothing here sets it back.
            gradeTestItemReadingAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> data = gradeTestItemReadingAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setOnSelected(false);
                }
                data.get(position).setOnSelected(true);
                gradeTestItemReadingAdapter.notifyDataSetChanged();
                sonQuestionListBean.setChoose(true);
            });
        }

    }

}

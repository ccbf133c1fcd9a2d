/*
 * Binds each sub-question of a practice set into a row with a numbered stem, a nested list of
 * options and, in practice mode, a composed answer and analysis block. Before the nested
 * ItemBrushReadingAdapter is built, each option is given the question's answer, practice flag,
 * correctness and right answer, so that adapter can render its rows from those beans. Tapping an
 * option makes it the single selected one, marks the question as done and posts a
 * TraversingOperatingEvent on EventBus.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ListenPracticeItemBean;
import com.caldevia.JapanVillage.events.TraversingOperatingEvent;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrushReadingItemAdapter extends BaseQuickAdapter<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean, BaseViewHolder> {
    private Context context;
    /**
     * Index of the last tapped option in any row's nested list, -1 before any tap; a single field
     * shared by all rows.
     */
    private int selectedPosition = -1;// 没有被选中时
    private boolean isShow;

    public void showAnalysis(boolean isShow) {
        this.isShow = isShow;
    }


    public BrushReadingItemAdapter(int layoutId, List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean sonQuestListBean) {
        BabushkaText tv_answer = helper.getView(R.id.tv_answer);
        BabushkaText tv_analysis = helper.getView(R.id.tv_analysis);
        LinearLayout ll_answer = helper.getView(R.id.ll_answer);
        TextView title = helper.getView(R.id.title);

        int position = helper.getAdapterPosition();
        sonQuestListBean.isDo();
        String questionStem = sonQuestListBean.getQuestionStem();
        Object answer = sonQuestListBean.getAnswer();
        String rightAnswer = sonQuestListBean.getRightAnswer();
        Object analysis = sonQuestListBean.getAnalysis();
        String news = "无";
        // A null analysis becomes the placeholder 无; an empty one is replaced later, inside
        // practice mode.
        String analysis1 = analysis == null ? news : analysis.toString();

        int isPractice = sonQuestListBean.getIsPractice();

        // Numbering is the adapter position plus one, so the first row reads "1. ". An empty stem
        // leaves whatever title the recycled view already showed.
        if (!TextUtils.isEmpty(questionStem)) {
            title.setText((position + 1) + ". " + questionStem);
        }

        // A null correctness value counts as wrong. A null answer becomes the empty string, which
        // later selects the not-answered wording.
        boolean answerIsRight = sonQuestListBean.getAnswerIsRight() == null ? false : (boolean) sonQuestListBean.getAnswerIsRight();
        String answer1 = answer == null ? "" : answer.toString();
        List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> questionOption = sonQuestListBean.getQuestionOption();

        //每个对象传入答案和对错
        for (int i = 0; i < questionOption.size(); i++) {
            // The option beans are changed in place, so these values stay in the question's option
            // list after binding.
            questionOption.get(i).setAnswer(answer1);
            questionOption.get(i).setIsPractice(isPractice);
            questionOption.get(i).setAnswerIsRight(answerIsRight);
            questionOption.get(i).setRightAnswer(rightAnswer);
        }

        // A new layout manager and nested adapter are created on every bind, so the click listener
        // below belongs to this binding's adapter and question.
        RecyclerView item_read_the_homework_rv = helper.getView(R.id.read_items_recyclerView);
        item_read_the_homework_rv.setLayoutManager(new LinearLayoutManager(mContext));
        ItemBrushReadingAdapter itemBrushReadingAdapter = new ItemBrushReadingAdapter(R.layout.item_read_the_homework, questionOption, mContext);
        item_read_the_homework_rv.setAdapter(itemBrushReadingAdapter);

        item_read_the_homework_rv.setFocusableInTouchMode(false);
        item_read_the_homework_rv.requestFocus();

        // Only isPractice 1 builds the answer block; otherwise ll_answer's visibility and both
        // composed texts are left as they were.
        if (isPractice == 1) {//练习模式
            ll_answer.setVisibility(View.VISIBLE);
            tv_answer.reset();
            tv_analysis.reset();
            //文本清空

            tv_answer.reset();
            //----------------------------拼装“正确答案”--------------------
            tv_answer.addPiece(new BabushkaText.Piece.Builder("正确答案： ").style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build()
            );

            // The right answer gets its own color. It is followed either by the not-answered text
            // or by the user's answer, colored by answerIsRight.
            tv_answer.addPiece(new BabushkaText.Piece.Builder(rightAnswer).textColor(Color.parseColor("#FF62C5A2"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build()
            );


            //----------------------------拼装“您的答案是”--------------------
            if (TextUtils.isEmpty(answer1)) {  //未作答
                tv_answer.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build()
                );

            } else {  //非空
                tv_answer.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build()
                );


                // For example, answer B with answerIsRight true reads the right answer, then "your
                // answer is" B in the right answer's color, then "answered correctly".
                if (answerIsRight) {
                    tv_answer.addPiece(new BabushkaText.Piece.Builder(answer1)
                            .textColor(Color.parseColor("#FF62C5A2"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build()
                    );

                    tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build()
                    );

                } else {

                    // A wrong answer is drawn in a color different from the right answer's,
                    // followed by "answered wrongly".
                    tv_answer.addPiece(new BabushkaText.Piece.Builder(answer1)
                            .textColor(Color.parseColor("#FFFD5656"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build()
                    );

                    tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build()
                    );
                }
            }
            //---------------------------拼装“解析”-----------------
            tv_analysis.addPiece(new BabushkaText.Piece.Builder("解析：").style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build()
            );

            //若解析为""则展示“无”
            analysis1 = analysis1.equals("") ? news : analysis1;
            // An empty analysis was switched to 无 just above, so the analysis line never ends
            // blank.
            tv_analysis.addPiece(new BabushkaText.Piece.Builder(analysis1)
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build()
            );


            tv_answer.display();
            tv_analysis.display();

        }

        // The listener captures this row's question bean and nested adapter, so a tap updates the
        // question the row was bound to.
        itemBrushReadingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选取消其他选中状态----------------------------------------------------
                selectedPosition = position;
                //选中状态的刷新
                List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> data = itemBrushReadingAdapter.getData();
                // Clearing every option and then setting the tapped one leaves exactly one
                // selected; tapping the same option again keeps it selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                //标记父列表项
                sonQuestListBean.setDo(true);
                // Refreshes only the nested list; the outer row is not rebound here, even though
                // its question is now marked done.
                itemBrushReadingAdapter.notifyDataSetChanged();

                // Posted after the selection and done flag are updated, so subscribers see the
                // question already marked.
                EventBus.getDefault().post(new TraversingOperatingEvent(true));
                //---------------------------------------------------------------------
            }
        });


    }
}

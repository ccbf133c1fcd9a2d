/*
 * Binds each sub-question of a wrong-answer reading set into a row. Each row gets a numbered stem,
 * a nested option list drawn by WrongItemBrushReadingAdapter and, for practised questions, styled
 * answer and analysis text built piece by piece in BabushkaText views. Before the nested adapter
 * is created, every option bean is stamped with the shown answer, the practice flag, the
 * correctness flag and the right answer, so the option adapter can style each choice from its own
 * item. fragmentType, set through setFragmentType, decides which stored answer is shown and
 * whether the source and right-rate panel appears. Tapping an option selects it alone, marks the
 * sub-question as done and posts a TraversingOperatingEvent on the default EventBus.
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
import com.caldevia.JapanVillage.bean.WrongListenPracticeItemBean;
import com.caldevia.JapanVillage.events.TraversingOperatingEvent;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WrongBrushReadingItemAdapter extends BaseQuickAdapter<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean, BaseViewHolder> {
    private boolean isShow;
    private Context context;
    /**
     * Set to the option index of the most recent tap in any row's nested list, so it holds only
     * the last tap across the whole adapter.
     */
    private int selectedPosition = -1;
    /**
     * convert switches on 0, 1 and 2. 0 shows only the latest answer and hides the source panel, 1
     * falls back to the stored answer and fills the panel, and 2 shows no answer text. Any other
     * value leaves the answer empty and the panel untouched.
     */
    private int fragmentType = 0;
    /**
     * These three are overwritten at the start of every convert call and read only later in that
     * same call, so each row uses its own bean's values.
     */
    private String questionSource   =""; //错题来源
    private int    practiceNum =0;//练习次数
    private String rightRate ="";//正确率
    public WrongBrushReadingItemAdapter(int layoutResId, List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean sonQuestListBean) {
        BabushkaText wpWrongAnalysisMessage = (BabushkaText) helper.getView(R.id.wp_wrong_analysis_message);
        BabushkaText wpWrongErrorMessage = (BabushkaText) helper.getView(R.id.wp_wrong_error_message);
        LinearLayout wpWrongAnalysismLinear = (LinearLayout) helper.getView(R.id.wp_wrong_analysis_linear);
        BabushkaText tv_answer = (BabushkaText) helper.getView(R.id.tv_answer);
        BabushkaText tv_analysis = (BabushkaText) helper.getView(R.id.tv_analysis);
        LinearLayout ll_answer = (LinearLayout) helper.getView(R.id.ll_answer);
        TextView title = (TextView) helper.getView(R.id.title);
        questionSource = sonQuestListBean.getQuestionSource();
        practiceNum= sonQuestListBean.getPracticeNum();
        rightRate = sonQuestListBean.getRightRate();
        /**设置标题 **/
        int adapterPosition = helper.getAdapterPosition();
        //是否是做过题
        boolean isDo = sonQuestListBean.isDo();
        /**设置题干**/
        String questionStem = sonQuestListBean.getQuestionStem();
        //获取正确答案
        Object rightAnswers = sonQuestListBean.getRightAnswer();
        // A null right answer becomes an empty string, so the right-answer piece shows nothing
        // instead of the text "null".
        String rightAnswer = "";
        if (rightAnswers == null) {
            rightAnswer = "";
        } else {
            rightAnswer = rightAnswers.toString();
        }
        //获取解析
        Object analysis = sonQuestListBean.getAnalysis();
        String new_analysis = "";
        // A null analysis becomes "无", and the piece built later also maps an empty analysis to
        // "无", so null and "" display the same way.
        if (analysis == null) {
            new_analysis = "无";
        } else {
            new_analysis = analysis.toString();
        }
        //是否已练习
        int isPractice = sonQuestListBean.getIsPractice();
        if (!TextUtils.isEmpty(questionStem)) {
            // getAdapterPosition is zero-based, so the row at position 2 is titled "3. " followed
            // by the stem.
            int position1 = adapterPosition + 1;
            title.setText(position1 + ". " + questionStem);
        } else {
            // Clearing the title keeps a recycled holder from showing the previous row's stem when
            // this stem is empty.
            title.setText("");
        }


        //是否做对了
        boolean latelyAnswerIsRight = sonQuestListBean.isLatelyAnswerIsRight();
        //获取我的答案
        Object newAnswers = sonQuestListBean.getAnswer();
        //获取最近一次的答案
        Object latelyAnswers = sonQuestListBean.getLatelyAnswer();
        String new_Answere = "";
        // Picks the answer to display. Case 0 uses latelyAnswer or "". Case 1 prefers a non-empty
        // latelyAnswer and otherwise uses answer, so latelyAnswer "" with answer "B" gives "B".
        // Case 2 and any other value leave it "".
        switch (fragmentType) {
            case 0:
                if (latelyAnswers != null) {
                    new_Answere = latelyAnswers.toString();
                }
                break;
            case 1:
                if (latelyAnswers == null) {
                    if (newAnswers != null) {
                        new_Answere = newAnswers.toString();
                    }
                } else {
                    if (!TextUtils.isEmpty(latelyAnswers.toString())) {
                        new_Answere = latelyAnswers.toString();
                    } else {
                        if (newAnswers != null) {
                            new_Answere = newAnswers.toString();
                        }

                    }
                }
                break;
            case 2:
                break;
        }
        List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> questionOption = sonQuestListBean.getQuestionOption();
        // The nested adapter receives this same list, so these per-option copies are all that
        // WrongItemBrushReadingAdapter reads to decide each choice's marks.
        for (int i = 0; i < questionOption.size(); i++) {
            questionOption.get(i).setAnswer(new_Answere);
            questionOption.get(i).setIsPractice(isPractice);
            questionOption.get(i).setAnswerIsRight(latelyAnswerIsRight);
            questionOption.get(i).setRightAnswer(rightAnswer);
        }
        RecyclerView read_items_recyclerView = helper.getView(R.id.read_items_recyclerView);
        // A new layout manager and option adapter are made on every bind, so a rebound row always
        // shows the current bean's options.
        read_items_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        WrongItemBrushReadingAdapter itemBrushReadingAdapter = new WrongItemBrushReadingAdapter(R.layout.item_read_the_homework, questionOption, mContext);
        read_items_recyclerView.setAdapter(itemBrushReadingAdapter);

        // 防止输入框获取焦点
        read_items_recyclerView.setFocusableInTouchMode(false);
        read_items_recyclerView.requestFocus();
        // Only practised questions (isPractice == 1) write the answer and analysis views. For
        // other questions the answer box and the source panel are hidden.
        if (isPractice == 1) {
            // Case 0 hides the source panel, case 1 rebuilds and shows it, and case 2 leaves its
            // visibility as the holder last had it.
            switch (fragmentType) {
                case 0:
                    wpWrongAnalysismLinear.setVisibility(View.GONE);
                    break;
                case 1:
                    wpWrongAnalysismLinear.setVisibility(View.VISIBLE);
                    // Resetting first stops a recycled holder from appending these pieces after
                    // the previous row's text.
                    wpWrongErrorMessage.reset();
                    wpWrongAnalysisMessage.reset();
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder("错题来源：")
                            .textColor(Color.parseColor("#FF9695A0"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder(questionSource)
                            .style(Typeface.BOLD)
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder("，本题共被作答：")
                            .textColor(Color.parseColor("#FF9695A0"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    // The count is shown with a "次" suffix, so a practiceNum of 5 reads "5次".
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder(practiceNum+"次")
                            .style(Typeface.BOLD)
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder("，")
                            .textColor(Color.parseColor("#FF9695A0"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    wpWrongAnalysisMessage.addPiece(new BabushkaText.Piece.Builder("正确率：")
                            .textColor(Color.parseColor("#FF9695A0"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    wpWrongAnalysisMessage.addPiece(new BabushkaText.Piece.Builder(rightRate)
                            .textColor(Color.parseColor("#FF50C79D"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    wpWrongErrorMessage.display();
                    wpWrongAnalysisMessage.display();
                    break;
                case 2:
                    break;
            }
            // The answer box is shown only in this practised branch and is hidden again in the
            // else branch for rows that are not practised.
            ll_answer.setVisibility(View.VISIBLE);
            tv_answer.reset();
            tv_analysis.reset();
            tv_answer.addPiece(new BabushkaText.Piece.Builder("正确答案： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(context,15)).build());
            tv_answer.addPiece(new BabushkaText.Piece.Builder(rightAnswer)
                    .textColor(Color.parseColor("#FF62C5A2"))
                    .textSize(SystemUtils.sp2px(context,15)).build());
            // An empty answer gets the not-answered text, so under fragmentType 2 every practised
            // row reads as unanswered. A non-empty answer is coloured green when
            // latelyAnswerIsRight is true and red otherwise, followed by the matching verdict.
            if (TextUtils.isEmpty(new_Answere)) {
                tv_answer.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(context,15)).build());
            } else {
                tv_answer.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(context,15)).build());
                if (latelyAnswerIsRight) {
                    tv_answer.addPiece(new BabushkaText.Piece.Builder(new_Answere)
                            .textColor(Color.parseColor("#FF62C5A2"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                } else {
                    tv_answer.addPiece(new BabushkaText.Piece.Builder(new_Answere)
                            .textColor(Color.parseColor("#FFFD5656"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                    tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context,15)).build());
                }
            }
            tv_analysis.addPiece(new BabushkaText.Piece.Builder("解析：")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(context,15)).build());
            // Shows "无" when the analysis converted to an empty string.
            tv_analysis.addPiece(new BabushkaText.Piece.Builder(new_analysis.equals("") ? "无" : new_analysis)
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(context,15)).build());
            tv_answer.display();
            tv_analysis.display();
        } else {
            // For questions that are not practised, both the source panel and the answer box are
            // hidden whatever fragmentType is.
            wpWrongAnalysismLinear.setVisibility(View.GONE);
            ll_answer.setVisibility(View.GONE);
        }
        // Clears select on every option and then sets it on the tapped one, so only one option is
        // selected. notifyDataSetChanged rebinds the nested rows, so the non-practised branch of
        // WrongItemBrushReadingAdapter draws the checked style.
        itemBrushReadingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                selectedPosition = i;
                List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> data = itemBrushReadingAdapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setSelect(false);
                }
                data.get(i).setSelect(true);
                sonQuestListBean.setDo(true);
                itemBrushReadingAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new TraversingOperatingEvent(true));
            }
        });
    }

    public void showAnalysis(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Triggers no refresh: rows bound before this call keep their old rendering until they are
     * rebound.
     */
    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }
}

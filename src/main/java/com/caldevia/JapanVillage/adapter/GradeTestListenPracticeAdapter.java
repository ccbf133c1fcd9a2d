/*
 * Renders each listening sub-question with its numbered stem and a nested list of options drawn by
 * GradeTestListenPracticeItemsAdapter. Each bind builds a fresh inner adapter over the
 * sub-question's option list, so selection state has to live in the option beans, not in the
 * adapter. In answering mode, tapping an option makes it the only selected one and flags the
 * sub-question as chosen. In analysis mode no click handler is attached. Instead, a panel shows
 * the correct answer, the user's answer with a verdict, and the explanation text.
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

/**
 * 听力练习
 */
public class GradeTestListenPracticeAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean, BaseViewHolder> {

    boolean isShow;
    private int selectedPosition = -1;
    private Context context;
    private boolean isAnalysis;
    /**
     * isAnalysis is fixed here and passed on to every inner adapter, so one instance serves either
     * answering or review, never both.
     */
    public GradeTestListenPracticeAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> data, Context context, boolean isAnalysis){
        super(layoutResId, data);
        this.context = context;
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean item) {
        final TextView item_lp_content = helper.getView(R.id.item_lp_content);
        final RecyclerView item_lp_recyclerView = helper.getView(R.id.item_lp_recyclerView);
        final LinearLayout item_lp_analysis_linear = helper.getView(R.id.item_lp_analysis_linear);
        final BabushkaText item_lp_error_message = helper.getView(R.id.item_lp_error_message);
        final BabushkaText item_lp_analysis_message = helper.getView(R.id.item_lp_analysis_message);

        final   Object answer = item.getAnswer();
        final   Object rightAnswer = item.getRightAnswer();
        final   boolean myAnswerRight = item.isMyAnswerRight();
        final   Object analysis =item.getAnalysis();


        int adapterPosition = helper.getAdapterPosition();
        // Numbering is the row position plus one, so the first row reads "1、" followed by the
        // stem.
        item_lp_content.setText((adapterPosition+1)+"、"+item.getQuestionStem());
        List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> option = item.getOption();

        item_lp_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is built on every bind. It reads the onSelected and correctness
        // flags from the option beans, which is why earlier picks reappear when the row is
        // rebound.
        final GradeTestListenPracticeItemsAdapter liAdapter = new GradeTestListenPracticeItemsAdapter(R.layout.item_read_the_homework, option, context,isAnalysis);
        item_lp_recyclerView.setAdapter(liAdapter);
        if (!isAnalysis){//练习题
            liAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //选项设置为单选
                    List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> data = liAdapter.getData();
                    // Clearing every option before flagging the tapped one keeps the choice
                    // single. Tapping option 2 after option 0 leaves only option 2 flagged.
                    for (int i = 0; i < data.size(); i++) {
                            data.get(i).setOnSelected(false);
                    }
                    data.get(position).setOnSelected(true);
                    // A full refresh is used because both the previously selected row and the
                    // newly selected row change their look.
                    liAdapter.notifyDataSetChanged();

                    //当前对应的子小题标为已选择
                    item.setChoose(true);
                }
            });
        }


        if(isAnalysis){
            //是看解析  item_lp_analysis_linear
            item_lp_analysis_linear.setVisibility(View.VISIBLE);
            // Pieces pile up across addPiece calls and only appear after display(). Without the
            // reset, a recycled row would repeat the previous question's text.
            item_lp_error_message.reset();//先清理要打印到界面中的内容
            BabushkaText.Piece piece = new BabushkaText.Piece.Builder("正确答案： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build();
            item_lp_error_message.addPiece(piece);
            // A null correct answer just leaves the label with no value after it.
            if(rightAnswer != null){
                BabushkaText.Piece piece3 = new BabushkaText.Piece.Builder(rightAnswer.toString())
                        .textColor(Color.parseColor("#62C5A2"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build();
                item_lp_error_message.addPiece(piece3);
            }
            if(answer != null){
                BabushkaText.Piece piece4 = new BabushkaText.Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build();
                item_lp_error_message.addPiece(piece4);
                // The verdict is first decided by comparing the text of both answers. For example,
                // "B" against "B" is shown in the correct colour with 回答正确. Only when the texts
                // differ, or the correct answer is null, does the myAnswerRight flag decide. So
                // the flag can still mark an answer correct even when its text does not match.
                if(rightAnswer != null && answer.toString().equals(rightAnswer.toString())){
                    BabushkaText.Piece piece5 = new BabushkaText.Piece.Builder(answer.toString())
                            .textColor(Color.parseColor("#62C5A2"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build();
                    item_lp_error_message.addPiece(piece5);
                    BabushkaText.Piece piece6 = new BabushkaText.Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build();
                    item_lp_error_message.addPiece(piece6);

                }else{
                    if(myAnswerRight){
                        BabushkaText.Piece piece5 = new BabushkaText.Piece.Builder(answer.toString())
                                .textColor(Color.parseColor("#62C5A2"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build();
                        item_lp_error_message.addPiece(piece5);
                        BabushkaText.Piece piece6 = new BabushkaText.Piece.Builder("，回答正确")
                                .textColor(Color.parseColor("#333333"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build();
                        item_lp_error_message.addPiece(piece6);
                    }else{
                        BabushkaText.Piece piece5 = new BabushkaText.Piece.Builder(answer.toString())
                                .textColor(Color.parseColor("#FD5656"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build();
                        item_lp_error_message.addPiece(piece5);
                        BabushkaText.Piece piece6 = new BabushkaText.Piece.Builder("，回答错误")
                                .textColor(Color.parseColor("#333333"))
                                .textSize(SystemUtils.sp2px(context, 15))
                                .build();
                        item_lp_error_message.addPiece(piece6);
                    }

                }

            }else{
                // A null answer means the sub-question was left unanswered, and no
                // correct/incorrect verdict is added.
                BabushkaText.Piece piece6 = new BabushkaText.Piece.Builder("，您的答案：本题未作答")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build();
                item_lp_error_message.addPiece(piece6);
            }
            // Rendered once, after every piece of the answer line has been collected.
            item_lp_error_message.display();

            //设置解析内容
            item_lp_analysis_message.reset();//先清理要打印到界面中的内容
            BabushkaText.Piece piece7 = new BabushkaText.Piece.Builder("解析： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build();
            item_lp_analysis_message.addPiece(piece7);
            if(analysis != null){
                // A null analysis and an empty analysis both show 无.
                BabushkaText.Piece piece8 = new BabushkaText.Piece.Builder(analysis.toString().equals("") ?"无":analysis.toString())
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build();
                item_lp_analysis_message.addPiece(piece8);
            }else{
                BabushkaText.Piece piece9 = new BabushkaText.Piece.Builder("无")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build();
                item_lp_analysis_message.addPiece(piece9);
            }
            item_lp_analysis_message.display();


        } else{
            // Outside analysis mode the whole answer and explanation panel stays hidden.
            item_lp_analysis_linear.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows the result of a vote in a full-screen popup opened at the top of the anchor's window.
 * setData checks the user's submitted choices against their correct flags to pick a right or wrong
 * icon and a headline count, and prints the chosen and the correct option labels. It then fills
 * one of two sections by vote type: type 2 shows per-option statistics, and any other type shows
 * up to three ranking entries or an empty state. The last data and anchor stay in fields, so
 * changeView can inflate a fresh view, replay setData and show it again; mPopupWindow turns null
 * once the popup is closed.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.adapter.LiveClassVoteCountResultAdapter;
import com.selmelia.tmplus.widget.adapter.LiveClassVoteResultAdapter;
import com.selmelia.tutormeetplussdk.data.UserInfo;
import com.selmelia.tutormeetplussdk.data.VoteAnnounce;
import com.selmelia.tutormeetplussdk.data.VoteInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassVoteResultPop{
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mView;
    private VoteAnnounce mData; // data
    private List<VoteInfo.ItemDetails> mRightAnswers; //正确答案
    private List<VoteInfo.ItemDetails> mChoice; // 选择项
    /**
     * Kept so that changeView can pass it back into setData; setData also hands it to the ranking
     * adapter.
     */
    private UserInfo userInfo;

    private ImageView iv_close;
    private ImageView iv_score;

    private TextView tv_answer; // 答案
    private TextView tv_identical; //共同答案
    private TextView tv_title; // 标题
    private ImageView iv_empty; // 无排行时显示

    private LiveClassVoteCountResultAdapter mCountAdapter; // 统计适配器
    private LiveClassVoteResultAdapter mAdapter; //排行适配器

    private RecyclerView rv_result; // 前三名
    private RecyclerView rv_statistics; // 统计结果
    private TextView tv_my_choice; // 投票项
    private LinearLayout ll_statistics; // 统计结果布局
    private View view_answer; // 正确答案布局
    /**
     * Anchor saved by show and reused by changeView.
     */
    private View root;

    public LiveClassVoteResultPop(Context context){
        this.mContext = context;
        initView();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_class_vote_result,null,false);
        // On a rebuild from changeView, the old window is dismissed before a new one takes its
        // place.
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(mView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);

        iv_close = (ImageView)mView.findViewById(R.id.iv_close);
        iv_score = (ImageView)mView.findViewById(R.id.iv_score);
        tv_answer = (TextView)mView.findViewById(R.id.tv_answer);
        tv_identical = (TextView)mView.findViewById(R.id.tv_identical);
        rv_result = (RecyclerView)mView.findViewById(R.id.rv_result);
        iv_empty = (ImageView)mView.findViewById(R.id.iv_empty);
        tv_title = (TextView)mView.findViewById(R.id.tv_title);

        tv_my_choice = (TextView)mView.findViewById(R.id.tv_my_choice);

        ll_statistics = (LinearLayout)mView.findViewById(R.id.ll_statistics);
        view_answer = mView.findViewById(R.id.view_answer);

        rv_statistics = (RecyclerView)mView.findViewById(R.id.rv_statistics);
        rv_statistics.setLayoutManager(new LinearLayoutManager(mContext));
        mCountAdapter= new LiveClassVoteCountResultAdapter();
        rv_statistics.setAdapter(mCountAdapter);

        mAdapter = new LiveClassVoteResultAdapter();
        rv_result.setLayoutManager(new LinearLayoutManager(mContext));
        rv_result.setAdapter(mAdapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Clearing the reference marks the popup as closed, so a later changeView or
                // dismiss does nothing.
                mPopupWindow = null;
            }
        });
    }
    /**
     * Rebuilds the popup from a fresh inflate with the saved data and anchor, so setData and show
     * must both have run before; once the popup is closed it does nothing.
     */
    public void changeView(){
        if (mPopupWindow != null){
            initView();
            setData(mData,mChoice,mRightAnswers,userInfo);
            show(root);
        }
    }

    /**
     *  @param data 投票结果
     * @param choice 投票数据项
     */
    public void setData(VoteAnnounce data, List<VoteInfo.ItemDetails> choice, List<VoteInfo.ItemDetails> rightAnswers, UserInfo userInfo){
        this.mData = data;
        this.mChoice = choice;
        this.mRightAnswers = rightAnswers;
        this.userInfo = userInfo;
        // Stays false when there is no choice, so a user who did not submit gets the wrong icon
        // and the plain count.
        boolean isRight = false;
        List<VoteAnnounce.ItemTops> details = new ArrayList<>();
        String myChoice = "";
        if (choice != null && choice.size() > 0){
            // For type 1, a single choice leaves isRight false and myChoice empty; with two or
            // more choices the answer is right only if every chosen item is flagged correct.
            if (data.getType() == 1)
            {
                if (choice.size() > 1) //选择项大于一个否则不会显示正确答案
                {
                    isRight = true;
                    for (VoteInfo.ItemDetails itemDetails : choice){
                        myChoice += itemDetails.getOption();
                        if (!itemDetails.isCorrect()){
                            isRight = false;
                        }
                    }
                }
            }else {
                // Other types check every chosen item: choices A (correct) and C (not correct)
                // give myChoice "AC" and isRight false.
                isRight = true;
                for (VoteInfo.ItemDetails itemDetails : choice){
                    myChoice += itemDetails.getOption();
                    if (!itemDetails.isCorrect()){
                        isRight = false;
                    }
                }
            }
        }
        if (isRight){ // 如果回答正确
            iv_score.setImageResource(R.drawable.icon_live_class_vote_answer_right);
        }else {
            iv_score.setImageResource(R.drawable.icon_live_class_vote_answer_bad);
        }
        if (isRight){ //  如果回答正确
            String amount = mContext.getString(R.string.lblResultTip2_plural);
            // When right, the headline shows one less than getCorrects: 5 correct answers show 4
            // in red, followed by the plural tip text.
            tv_identical.setText(Html.fromHtml("<font color='red'>" + (mData.getCorrects() - 1) +"</font>" + amount));
        }else {
            String amount = mContext.getString(R.string.lblResultTip3);
            tv_identical.setText(Html.fromHtml("<font color='red'>" + mData.getCorrects() +"</font>" + amount));
        }
        // myChoice is empty when nothing was chosen or when type 1 had a single choice, and then
        // the line is hidden.
        if (TextUtils.isEmpty(myChoice)){ // 判断是否有选择项
            tv_my_choice.setVisibility(View.GONE);
        }else {
            tv_my_choice.setVisibility(View.VISIBLE);
            String myChoiceStr = mContext.getString(R.string.lblCorrectChoice);
            tv_my_choice.setText(Html.fromHtml(myChoiceStr + "<font color='red'>" + myChoice + "</font>"));
        }

        String right = "";
        // With no right answers, tv_answer keeps whatever text it already had.
        if (rightAnswers != null && rightAnswers.size() > 0){
            for (VoteInfo.ItemDetails item : rightAnswers){
                right += item.getOption();
            }
            String answerString = mContext.getString(R.string.lblCorrectAnswer);
            tv_answer.setText(Html.fromHtml(answerString + "："+"<font color='red'>"+right + "</font>"));
        }

        // Type 2 hides the correct-answer section and shows per-option counts; the user's choice
        // is set on the count adapter before the counts are added.
        if (data.getType() == 2){
            String announcement = mContext.getString(R.string.live_class_vote_result_announcement);
            tv_title.setText(announcement);
            view_answer.setVisibility(View.GONE);
            ll_statistics.setVisibility(View.VISIBLE);
            if (data.getDetails() != null && data.getDetails().size() > 0){
                mCountAdapter.setChoice(mChoice);
                mCountAdapter.addData(data.getDetails());
            }
        }else {
            String announcement = mContext.getString(R.string.live_class_correct_answer_announcement);
            tv_title.setText(announcement);
            view_answer.setVisibility(View.VISIBLE);
            ll_statistics.setVisibility(View.GONE);
            if (data.getTops() != null && data.getTops().size() > 0){
                int position = 0;
                // Copies at most the first three ranking entries: five entries give a list of the
                // first three.
                for (VoteAnnounce.ItemTops itemTops : data.getTops()){
                    if (position == 3)break;
                    details.add(itemTops);
                    position++;
                }
                // The user info goes to the ranking adapter before the rows are added.
                mAdapter.setUserInfo(userInfo);
                mAdapter.addData(details);
                iv_empty.setVisibility(View.GONE);
            }else {
                // With no ranking, the headline count set above is replaced by an empty-state
                // message and the empty image is shown.
                String empty = mContext.getString(R.string.lblResultTip4);
                tv_identical.setText(empty);
                iv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing once the popup is closed; afterwards changeView also does nothing.
     */
    public void dismiss(){
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public void show(View view) {
        this.root = view;
        // mPopupWindow must not have been cleared by dismiss or by the close button before this is
        // called.
        mPopupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
    }
}

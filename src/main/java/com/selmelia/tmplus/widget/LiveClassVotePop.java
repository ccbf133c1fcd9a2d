/*
 * Shows a vote as two linked popups: a full-screen panel with the title, a countdown and the
 * option list, and a bottom bar that carries only the countdown. addData loads a VoteInfo into the
 * adapter and starts one CountDownTimer that writes the remaining seconds into both countdown
 * views and dismisses both windows when time runs out. Clicking the panel, its down arrow or the
 * bar's up arrow switches between panel and bar. The submit button hands the vote id and title to
 * the registered listener, and the getters then read the selection or the correct options back
 * out.
 */
package com.selmelia.tmplus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.able.OnLiveClassVotePopListener;
import com.selmelia.tmplus.widget.adapter.LiveClassVoteAdapter;
import com.selmelia.tutormeetplussdk.data.VoteInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassVotePop implements LiveClassVoteAdapter.OnLiveClassVoteItemClick, View.OnClickListener {
    private Activity mContext;
    private View mView;
    private PopupWindow mPopupWindow;
    private View mBottomView;
    private PopupWindow mBottomPopupWindow;
    private TextView btn_submit;
    private TextView tv_title;
    private TextView tv_count_down;
    private TextView tv_bottom_count_down;
    private ImageView ivDown,ivUp;
    private VoteInfo mData;
    /**
     * Set only by the submit click and never cleared here; getChoiceData returns the adapter's
     * selection only once this is true.
     */
    boolean isSubmit;
    private LiveClassVoteAdapter mAdapter;
    private OnLiveClassVotePopListener liveClassVotePopListener;
    private RecyclerView rv_answer;
    /**
     * Anchor saved by show so that the up-arrow click can reopen the full panel in the same
     * window.
     */
    private View root;
    /**
     * The countdown currently running; addData and dismiss cancel it before replacing it or
     * closing the windows.
     */
    private CountDownTimer mTimer;
    public LiveClassVotePop(Activity context){
        this.mContext = context;
        initView(context);
        initBottomView(context);
    }


    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_live_class_vote,null,false);
        mPopupWindow = new PopupWindow(mView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Outside touches do not close the panel; it is hidden by the down arrow, by a tap on the
        // panel itself, by the timer or by dismiss.
        mPopupWindow.setOutsideTouchable(false);

        tv_title = (TextView)mView.findViewById(R.id.tv_title);
        tv_count_down = (TextView)mView.findViewById(R.id.tv_count_down);
        btn_submit = (TextView)mView.findViewById(R.id.btn_submit);
        ivDown = (ImageView)mView.findViewById(R.id.iv_down);
        rv_answer = (RecyclerView)mView.findViewById(R.id.rv_answer);
        // Picks a one-column list in portrait and a two-column grid otherwise, based on the
        // orientation at construction time.
        changeLayoutManager(isPortrait());
        mAdapter = new LiveClassVoteAdapter();
        // The adapter reports the current selection through onItemClick, which enables or disables
        // submit.
        mAdapter.setLiveClassVoteItemClick(this);
        rv_answer.setAdapter(mAdapter);

        btn_submit.setOnClickListener(this);
        // A tap anywhere on the panel's root view collapses it to the bottom bar, the same as the
        // down arrow.
        mView.setOnClickListener(this);
        ivDown.setOnClickListener(this);
    }

    private void initBottomView(Context context) {
        mBottomView = LayoutInflater.from(context).inflate(R.layout.pop_live_class_vote_bottom,null,false);
        mBottomPopupWindow = new PopupWindow(mBottomView);
        mBottomPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mBottomPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomPopupWindow.setOutsideTouchable(false);

        // The bottom layout reuses the id tv_count_down, but the lookup is in mBottomView, so this
        // is a separate view from the panel's countdown.
        tv_bottom_count_down = (TextView)mBottomView.findViewById(R.id.tv_count_down);
        ivUp = (ImageView)mBottomView.findViewById(R.id.iv_up);

        // The bar window is opened together with the panel in show, but its content stays hidden
        // until the panel is collapsed.
        mBottomView.setVisibility(View.GONE);

        ivUp.setOnClickListener(this);
    }

    public void addData(VoteInfo data){
        this.mData = data;
        mAdapter.setType(data.getType());
        // The time limit is in seconds: 30 gives 30000 ms, with a tick every 1000 ms.
        CountDownTimer timer = new CountDownTimer(data.getTimeLimit()*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String countDown = mContext.getString(R.string.live_class_countdown);
                String sec = mContext.getString(R.string.live_class_date_unit_sec);
                // Remaining seconds are truncated, so 29500 ms left shows as 29; the number sits
                // in a red font tag that Html.fromHtml renders as coloured text, and the bar gets
                // the same text so both stay in step.
                tv_count_down.setText(Html.fromHtml(countDown + "："+"<font color='red'>"+millisUntilFinished/1000 + "</font>"+" "+sec));
                tv_bottom_count_down.setText(Html.fromHtml(countDown + "："+"<font color='red'>"+millisUntilFinished/1000 + "</font>"+" "+sec));
            }

            @Override
            public void onFinish() {
                // Skips dismissing when the activity is gone or already finishing.
                if (mContext == null || mContext.isFinishing())return;
                mPopupWindow.dismiss();
                mBottomPopupWindow.dismiss();
            }
        };
        // The previous vote's timer is cancelled before the new one starts, so an old countdown
        // cannot overwrite the new text or dismiss the new vote.
        if (mTimer != null) mTimer.cancel();
        mTimer = timer;
        timer.start();
        tv_title.setText(data.getTitle());
        // The vote type is set on the adapter at the top, before the options are added here.
        mAdapter.addData(data.getDetails());
    }

    public void show(View view) {
        this.root = view;
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mBottomPopupWindow.showAtLocation(view,Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onItemClick(List<VoteInfo.ItemDetails> datas) {
        // Submit is enabled only while the adapter reports at least one selected item; an empty
        // list disables it.
        if (datas.size() > 0 ){
            btn_submit.setEnabled(true);
        }else {
            btn_submit.setEnabled(false);
        }
    }

    public void dismiss(){
        // Cancelling the timer first keeps onFinish from running later against windows that are
        // already closed.
        if (mTimer != null) mTimer.cancel();
        mPopupWindow.dismiss();
        mBottomPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, every click is ignored, including collapse and expand.
        if (liveClassVotePopListener != null){
            if (id == R.id.btn_submit){
                isSubmit = true;
                // Only the vote id and title go to the listener; the selected options stay in the
                // adapter and are read through getAnswers or getChoiceData.
                liveClassVotePopListener.submitAnswer(mData.getVoteId(),mData.getTitle());
            }else  if (id == R.id.iv_down || v == mView){
                mBottomView.setVisibility(View.VISIBLE);
                // Collapsing dismisses only the panel; the bar window stays open and its content
                // becomes visible.
                mPopupWindow.dismiss();
            }else if (id == R.id.iv_up){
                mBottomView.setVisibility(View.GONE);
                // Reopens the panel at the anchor saved by show, so show must have been called
                // first.
                mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Returns the ids of the options currently selected in the adapter, in the adapter's order,
     * whether or not submit was pressed.
     */
    public List<String> getAnswers(){
        List<String> answers = new ArrayList<>();
        for (VoteInfo.ItemDetails bean : mAdapter.getAnswers()){
            answers.add(bean.getId());
        }
        return answers;
    }

    /**
     * Before submit this is an empty list, so a user who never submitted counts as having made no
     * choice.
     */
    public List<VoteInfo.ItemDetails> getChoiceData(){
        if (isSubmit){
            return mAdapter.getAnswers();
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Reads the correct flags from the loaded vote, so addData must have run first.
     */
    public List<VoteInfo.ItemDetails> getRightAnswer(){
        List<VoteInfo.ItemDetails> rightAnswers = new ArrayList<>();
        for (VoteInfo.ItemDetails detail : mData.getDetails()){
            if (detail.isCorrect()){
                rightAnswers.add(detail);
            }
        }
        return rightAnswers;
    }

    public void setLiveClassVotePopListener(OnLiveClassVotePopListener listener){
        this.liveClassVotePopListener = listener;
    }

    private boolean isPortrait(){
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Public so that a caller can switch between a one-column list and a two-column grid after the
     * orientation changes.
     */
    public void changeLayoutManager(boolean isPortrait){
        if (isPortrait){
            rv_answer.setLayoutManager(new LinearLayoutManager(mContext));
        }else {
            rv_answer.setLayoutManager(new GridLayoutManager(mContext,2));
        }
    }
}

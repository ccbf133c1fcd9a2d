/*
 * Shows the review of a finished match and then opens GameResultActivity. The mode comes from the
 * QuestionType extra. Mode 0 requests review rows for HomeId through the contract presenter, and
 * the reply arrives in showDataInfo. In that mode the player ticks or unticks rows, and Continue
 * sends the ticked word ids as JSON through CouncilReviewPresenter. Any other mode lists the
 * QualifyingBean passed in the intent and saves nothing. setListener relies on the views and
 * extras that getView has already read.
 */
package com.caldevia.word.battle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.CouncilReviewAdapter;
import com.caldevia.word.battle.adapter.ReviewCouncilAdapter;
import com.caldevia.word.battle.base.DataTwoContract;
import com.caldevia.word.battle.bean.GetFightReviewBean;
import com.caldevia.word.battle.bean.QualifyingBean;
import com.caldevia.word.battle.bean.WrongWordSaveBean;
import com.caldevia.word.battle.presenter.CouncilReviewPresenter;
import com.caldevia.word.battle.utils.ParameterMap;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.zhangke.websocket.WebSocketHandler;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CouncilReviewActivity extends BasicActivity implements View.OnClickListener, DataTwoContract.View<GetFightReviewBean, String> {
    private ImageView iv_close;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private TextView tv_continue;
    private TextView tv_save;
    /**
     * A value of 0 selects the fetched, tickable review. Any other value shows the QualifyingBean
     * passed in the intent.
     */
    private int questionType;
    private CouncilReviewAdapter councilReviewAdapter;
    private QualifyingBean qualifyingBean;
    private DataTwoContract.Presenter presenter;
    private CouncilReviewPresenter councilReviewPresenter;
    private Dialog progressDialog;
    /**
     * Identifies the match. It is sent in the review request and forwarded to GameResultActivity.
     * getView replaces the empty default with the extra, which is null when the extra is absent.
     */
    private String HomeId="";
    private String messageType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_councilreview;
    }

    @Override
    protected void getView() {
        if (WebSocketHandler.getDefault() != null) {
            //关闭长连接
            WebSocketHandler.getDefault().destroy();
        }
        Intent intent = getIntent();
        HomeId=intent.getStringExtra("HomeId");
        // A missing extra defaults to 0, which selects the fetched review mode.
        questionType = intent.getIntExtra("QuestionType", 0);
        // Read only in the non-zero mode.
        qualifyingBean = (QualifyingBean) intent.getSerializableExtra("QualifyingBean");
        messageType = intent.getStringExtra("MessageType");
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_continue = (TextView) findViewById(R.id.tv_continue);
        tv_save = (TextView) findViewById(R.id.tv_save);
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("本局回顾");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (questionType == 0) {
            tv_save.setVisibility(View.VISIBLE);
            // Starts with no rows. showDataInfo fills the list once the review request answers.
            councilReviewAdapter = new CouncilReviewAdapter(R.layout.item_councilreview, null, this);
            recyclerView.setAdapter(councilReviewAdapter);
            councilReviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the tapped row's choice flag. notifyDataSetChanged then redraws every
                    // row, so the new ticked state shows.
                    GetFightReviewBean.DataBean dataBean = councilReviewAdapter.getData().get(position);
                    if (dataBean.isChoice()) {
                        dataBean.setChoice(false);
                    } else {
                        dataBean.setChoice(true);
                    }
                    councilReviewAdapter.notifyDataSetChanged();
                }
            });
        } else {
            tv_save.setVisibility(View.GONE);
            List<QualifyingBean.DataBean> data = qualifyingBean.getData();
            // The adapter stays local and is not stored. councilReviewAdapter remains null in this
            // mode, so Continue only navigates.
            ReviewCouncilAdapter reviewCouncilAdapter = new ReviewCouncilAdapter(R.layout.item_councilreview, data, this);
            recyclerView.setAdapter(reviewCouncilAdapter);
        }
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The request below goes through the presenter field, not councilReviewPresenter. That
        // field is set only by setPresenter, so it must already be assigned before start is
        // called.
        councilReviewPresenter = new CouncilReviewPresenter(this, this);
        if (questionType == 0) {
            presenter.start(ParameterMap.GetFightReview(HomeId));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_continue:
                // Null outside mode 0, so nothing is saved there.
                if (councilReviewAdapter != null){
                    List<WrongWordSaveBean> wrongWordSaveBeanList = new ArrayList<>();
                    List<GetFightReviewBean.DataBean> data = councilReviewAdapter.getData();
                    // Keeps only the ticked rows. For example, with three rows where the first and
                    // third are ticked, the JSON becomes an array of two objects that carry only
                    // wordId.
                    for (int i=0;i<data.size();i++){
                        GetFightReviewBean.DataBean dataBean = data.get(i);
                        if (dataBean.isChoice()){
                            WrongWordSaveBean wrongWordSaveBean = new WrongWordSaveBean();
                            wrongWordSaveBean.setWordId(dataBean.getWordId());
                            wrongWordSaveBeanList.add(wrongWordSaveBean);
                        }
                    }
                    // Sends no save request when no row is ticked.
                    if (wrongWordSaveBeanList.size() > 0){
                        String fightErrorWord = JSON.toJSONString(wrongWordSaveBeanList);
                        councilReviewPresenter.SaveFightErrorWord(fightErrorWord);
                    }
                }
                // Navigation does not wait for the save result, so the save is fired and this
                // screen is left straight away.
                Intent intent = new Intent(this,GameResultActivity.class);
                intent.putExtra("HomeId",HomeId);
                intent.putExtra("MessageType",messageType);
                startActivity(intent);
                // Removes the review screen, so Back does not return to it.
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Skips showing the dialog once the activity is destroyed, since a dialog cannot be
        // attached to a dead window.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Dismisses only a dialog that is currently showing and only while the activity is alive.
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDataInfo(GetFightReviewBean getFightReviewBean) {
        if (getFightReviewBean != null) {
            // Status 1 is treated as success. Any other status shows the server message, and the
            // string concatenation turns a null message into the text "null".
            if (getFightReviewBean.getStatus() == 1) {
                List<GetFightReviewBean.DataBean> data = getFightReviewBean.getData();
                // A null or empty list leaves the review empty, with no message shown.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        GetFightReviewBean.DataBean dataBean = data.get(i);
                        // Pre-ticks every wrongly answered word, so pressing Continue right away
                        // saves all mistakes. The player can untick rows first.
                        if (!dataBean.isIsRight()) {
                            dataBean.setChoice(true);
                        }
                    }
                    // Replaces the empty list the adapter was created with.
                    councilReviewAdapter.setNewData(data);
                }
            } else {
                Toasty.normal(this, "" + getFightReviewBean.getMsg()).show();
            }
        }
    }

    @Override
    public String loadUserToken() {
        return getUserToken();
    }

    @Override
    public String loadId() {
        // Returns getUserId_2, which the presenter uses as the user id.
        return getUserId_2();
    }

    @Override
    public void showTwoDataInfo(String s) {

    }
}

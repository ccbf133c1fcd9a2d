/*
 * Answer-card screen for a graded test: it receives the paper as a serialized GetPaperInfoBean
 * intent extra and lists its entries through AnswerCardAdapter. Selecting an entry sets a result
 * with code Constants.GradeTestCard_SetResult carrying the entry's position and an IsClick flag of
 * true, then finishes. The back arrow finishes without setting a result. The submit button is
 * hidden from the start. No presenter is created here; the loading dialog is shown and dismissed
 * through the View callbacks, and the token and user id from shared preferences are returned on
 * request.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicGradeTestActivity;
import com.caldevia.JapanVillage.adapter.answercard.AnswerCardAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.bean.SubmitPaperInfoBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class GradeCardAnswerActivity extends BasicGradeTestActivity implements View.OnClickListener, DataContract.View<String> {
    private GetPaperInfoBean getPaperInfoBean;
    private ImageView iv_left;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private ArrayList<Integer> alreadyDoneList;
    private ArrayList<Integer> tolList;
    private ArrayList<SubmitPaperInfoBean.QuestionSumbitsBean> questionSumbitsBeans;
    private Dialog progressDialog;
    private String token;
    private String userId;
    private Button btn_sub;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gradetest_card;
    }

    @Override
    protected void initData() {
        try {
            // Asks the window to dismiss the keyguard, turn the screen on and keep it on while
            // this screen is shown; any exception is printed and ignored.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getView() {
        alreadyDoneList = new ArrayList<>();
        tolList = new ArrayList<>();
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // Null when the extra is missing, in which case initData builds no list.
        getPaperInfoBean = (GetPaperInfoBean) getIntent().getSerializableExtra("GetPaperInfoBean");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_sub = (Button) findViewById(R.id.btn_sub);
        btn_sub.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        questionSumbitsBeans = new ArrayList<>();
        initData(getPaperInfoBean);
        // The dialog exists only from here on; showLoading does nothing if called earlier, because
        // it checks for null.
        progressDialog = ProgressDialogUtil.create(this, "正在加载中...");
    }

    /**
     * A layout manager and adapter are set only when the bean and its data list are non-null and
     * the list is non-empty; otherwise the RecyclerView stays without an adapter.
     */
    private void initData(GetPaperInfoBean getPaperInfoBean) {
        if (getPaperInfoBean != null) {
            List<GetPaperInfoBean.DataBean> data = getPaperInfoBean.getData();
            if (data != null) {
                if (data.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(R.layout.item_gradetestcard, data, this, new SelectedInterface() {
                        @Override
                        public void itemSelected(int position) {
                            // The position is the one the adapter reports for the tapped entry,
                            // and it is sent back with IsClick set to true.
                            Intent intent = new Intent();
                            intent.putExtra("Position", position);
                            intent.putExtra("IsClick", true);
                            setResult(Constants.GradeTestCard_SetResult, intent);
                            finish();
                        }
                    });
                    recyclerView.setAdapter(answerCardAdapter);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The title is set here rather than in getView.
        tv_title.setText("答题卡");
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; finishing without setResult leaves the platform's
        // default cancelled result.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * The presenter passed in is ignored.
     */
    @Override
    public void setPresenter(DataContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Skips the dismiss once the activity is destroyed, and dismisses only a dialog that
            // is showing; any exception is printed and ignored.
            if (!isDestroyed()) {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDataInfo(String dataInfo) {

    }

    @Override
    public void errorView() {

    }

    /**
     * Token and user id are read from shared preferences in getView, defaulting to an empty
     * string.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }
}

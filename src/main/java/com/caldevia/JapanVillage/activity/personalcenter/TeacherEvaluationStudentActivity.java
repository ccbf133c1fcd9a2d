/*
 * Shows a teacher's read-only evaluation of a student as four rating bars and three text fields.
 * The evaluation bean passed in the intent fills the screen at once. Its evaluateId and the course
 * type are then sent through a presenter to fetch the details, and showDataInfo redraws the same
 * views with the fetched values. The user token and id are read from shared preferences up front
 * and handed to the presenter on request through loadUserToken and loadId.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.bean.EvaluationCenterBean;
import com.caldevia.JapanVillage.bean.TeacherEvaluationStudentBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.TeacherEvaluationStudentPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;

public class TeacherEvaluationStudentActivity extends BasicActivity implements View.OnClickListener,
        DataContract.View<TeacherEvaluationStudentBean> {

    RatingBar ratingBar1, ratingBar2,ratingBar3,ratingBar4;
    private DataContract.Presenter presenter;
    private TextView tv_classTitle,
            tv_stdDescription,
            tv_todayPerformance, //今天表现
            tv_title;
    /**
     * Evaluation row taken from the intent. It may be null, in which case nothing is prefilled and
     * evaluateId stays 0.
     */
    private EvaluationCenterBean.DataBean.DataListBean dataListBean;
    /**
     * Set only by initData, then sent with the detail request in setData.
     */
    private int evaluateId;
    /**
     * Defaults to 1 when the intent has no "CourseType" extra.
     */
    private int courseType;
    private String token;
    private String userid;
    private ImageView iv_left;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_evalation;
    }

    @Override
    protected void getView() {

        // Empty string when no token is stored; loadUserToken returns it unchanged.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userid = SharedPreferencesUtil.getString(this, "id", "");

        //设置状态栏颜色
        FitStateUI.setWindowStatusBarColor(TeacherEvaluationStudentActivity.this, R.color.white);

        ratingBar1 = findViewById(R.id.ratingBar1);
        ratingBar2 = findViewById(R.id.ratingBar2);
        ratingBar3= findViewById(R.id.ratingBar3);
        ratingBar4= findViewById(R.id.ratingBar4);
        tv_classTitle = findViewById(R.id.tv_classTitle);
        tv_stdDescription = findViewById(R.id.tv_stdDescription);
        tv_todayPerformance = findViewById(R.id.tv_todayPerformance);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);

        Intent intent = getIntent();
        // The views must already be found before this, because initData writes into them directly.
        dataListBean = (EvaluationCenterBean.DataBean.DataListBean) intent.getSerializableExtra("EvaluationCenterBean");
        courseType = intent.getIntExtra("CourseType", 1);
        initData(dataListBean);
    }

    /**
     * A text field is overwritten only when its value is non-null and its string form is
     * non-empty; otherwise the layout's own text stays. Each score is cast to float, so a
     * correctness score of 3 becomes 3.0f on ratingBar1.
     */
    private void initData(EvaluationCenterBean.DataBean.DataListBean dataListBean) {

        if (dataListBean != null) {
            evaluateId = dataListBean.getEvaluateId();
            float stdCorrectness = (float) dataListBean.getStdCorrectness();//正确性
            float stdFluency = (float) dataListBean.getStdFluency();//流利度
            float stdExpressive = (float) dataListBean.getStdExpressive();
            float stdConversation = (float) dataListBean.getStdConversation();//会话
            Object stdDescription = dataListBean.getStdDescription();
            Object classTitle = dataListBean.getClassTitle();
            Object todayPerformance = dataListBean.getTodayPerformance();//今天表现


            if (stdDescription != null) {
                String stdDescription1 = stdDescription.toString();
                if (!TextUtils.isEmpty(stdDescription1)) {
                    tv_stdDescription.setText(stdDescription1);
                }
            }

            if (classTitle != null) {
                String classTitle1 = classTitle.toString();
                if (!TextUtils.isEmpty(classTitle1)) {
                    tv_classTitle.setText(classTitle1);
                }
            }

            if (todayPerformance != null) {
                String todayPerformance1 = todayPerformance.toString();
                if (!TextUtils.isEmpty(todayPerformance1)) {
                    tv_todayPerformance.setText(todayPerformance1);
                }
            }

            ratingBar1.setRating(stdCorrectness);
            ratingBar2.setRating(stdFluency);
            ratingBar3.setRating(stdExpressive);
            ratingBar4.setRating(stdConversation);
            // Indicator mode makes the bars display-only, so the user cannot change the teacher's
            // scores.
            ratingBar1.setIsIndicator(true);
            ratingBar2.setIsIndicator(true);
            ratingBar3.setIsIndicator(true);
            ratingBar4.setIsIndicator(true);

        }
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("老师的评价");
        // The presenter field is assigned only in setPresenter. The start call below therefore
        // needs this constructor to have passed the presenter back; otherwise the field is still
        // null.
        new TeacherEvaluationStudentPresenter(this, this);
        // Both ids are sent as strings, so courseType 2 and evaluateId 57 become "2" and "57".
        presenter.start(ParameterMap.getEvaluateByStudentDetail(courseType + "", evaluateId + ""));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(TeacherEvaluationStudentBean resultBean) {

        if (resultBean != null) {
            TeacherEvaluationStudentBean.DataBean data =resultBean.getData();
            if(data!=null){
                // These boxed Float values are unboxed again when they are passed to setRating.
                Float stdConversation = (float)data.getStdConversation();
                Float stdCorrectness = (float)data.getStdCorrectness();
                Float stdFluency = (float)data.getStdFluency();
                Float stdExpressive = (float)data.getStdExpressive();
                String stdDescription = data.getStdDescription();
                Object classTitle = data.getClassTitle();
                String  todayPerformance = data.getTodayPerformance();
                if (stdDescription != null) {
                    String stdDescription1 = stdDescription.toString();
                    if (!TextUtils.isEmpty(stdDescription1)) {
                        tv_stdDescription.setText(stdDescription1);
                    }
                }

                if (classTitle != null) {
                    String classTitle1 = classTitle.toString();
                    if (!TextUtils.isEmpty(classTitle1)) {
                        tv_classTitle.setText(classTitle1);
                    }
                }

                if (todayPerformance != null) {
                    String todayPerformance1 = todayPerformance.toString();
                    if (!TextUtils.isEmpty(todayPerformance1)) {
                        tv_todayPerformance.setText(todayPerformance1);
                    }
                }

                ratingBar1.setRating(stdCorrectness);
                ratingBar2.setRating(stdFluency);
                ratingBar3.setRating(stdExpressive);
                ratingBar4.setRating(stdConversation);
                ratingBar1.setIsIndicator(true);
                ratingBar2.setIsIndicator(true);
                ratingBar3.setIsIndicator(true);
                ratingBar4.setIsIndicator(true);

            }

        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Read once in getView; it is an empty string when nothing is stored.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userid;
    }

    @Override
    public void errorView() {

    }

}

/*
 * Shows one student's evaluation of a teacher's lesson: four scores, the praise and complaint tags
 * that were picked, the written remark and an anonymity label. setData fills the header from
 * Intent extras. It then either renders the evaluation straight from further extras or, when the
 * extra teaVividTeaching is absent, asks StudentEvaluationPresenter for it and renders the answer
 * in showDataInfo. Both paths end in showEvaluation, which uses joinTags to turn six 0/1 flags per
 * group into one line of tag names.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.StudentEvaluationBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.StudentEvaluationPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 查看评价：学生对一节课老师的评价（四项评分、选中的标签、评语）。
 * 评价中心带着评价内容打开；课表只带评价 id 和课程类型（"CourseType"）打开，这时向服务器取评价详情。
 */
public class PingJiaActivity extends BasicActivity implements DataContract.View<StudentEvaluationBean>, View.OnClickListener {

    /**
     * Assigned only in setPresenter; setData reads it right after constructing the presenter.
     */
    private DataContract.Presenter presenter;
    private RelativeLayout rl_back;
    private TextView tv_title, tv_name, tv_course_title, tv_start_time;
    private TextView tv_vivid_teaching, tv_interaction, tv_error_correction, tv_clear;
    private TextView tv_good_tags, tv_bad_tags, tv_description, tv_anonymous;
    private CircleImageView iv_teacher_img;
    /**
     * Read from SharedPreferences in getView with an empty string as default, and handed back to
     * the presenter through loadUserToken and loadId.
     */
    private String token;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ping_jia;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        iv_teacher_img = findViewById(R.id.iv_teacher_img);
        tv_name = findViewById(R.id.tv_name);
        tv_course_title = findViewById(R.id.tv_course_title);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_vivid_teaching = findViewById(R.id.tv_vivid_teaching);
        tv_interaction = findViewById(R.id.tv_interaction);
        tv_error_correction = findViewById(R.id.tv_error_correction);
        tv_clear = findViewById(R.id.tv_clear);
        tv_good_tags = findViewById(R.id.tv_good_tags);
        tv_bad_tags = findViewById(R.id.tv_bad_tags);
        tv_description = findViewById(R.id.tv_description);
        tv_anonymous = findViewById(R.id.tv_anonymous);
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("查看评价");
        Intent intent = getIntent();
        // The header comes from the caller on both paths; a missing extra gives null, which
        // setText shows as an empty view.
        tv_name.setText(intent.getStringExtra("name"));
        tv_course_title.setText(intent.getStringExtra("courseTitle"));
        tv_start_time.setText(intent.getStringExtra("startTime"));
        String teacherImg = intent.getStringExtra("teacherImg");
        // Without a picture URL the image view keeps its layout content; otherwise the default
        // avatar serves as both placeholder and error image.
        if (teacherImg != null) {
            GlideLoadUtil.getInstance().glideLoad(this, teacherImg, iv_teacher_img, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        }
        // This one extra decides the path; the other rating and tag extras are then read with 0 as
        // default, so a missing tag counts as not selected.
        if (intent.hasExtra("teaVividTeaching")) {
            // 评价中心已带来评价内容
            showEvaluation(intent.getDoubleExtra("teaVividTeaching", 0), intent.getDoubleExtra("teaInteraction", 0),
                    intent.getDoubleExtra("teaErrorCorrection", 0), intent.getDoubleExtra("teaClear", 0),
                    new int[]{intent.getIntExtra("ketangqifenhao", 0), intent.getIntExtra("jingxi", 0),
                            intent.getIntExtra("keqianzhunbeichongfen", 0), intent.getIntExtra("rangwoyoubiaodayijiandemoli", 0),
                            intent.getIntExtra("youdaoju", 0), intent.getIntExtra("shangkeyongxin", 0)},
                    new int[]{intent.getIntExtra("shiwang", 0), intent.getIntExtra("kuzao", 0),
                            intent.getIntExtra("keqianmeizhunbei", 0), intent.getIntExtra("xiwangzaodianjiesu", 0),
                            intent.getIntExtra("gankejian", 0), intent.getIntExtra("bubeizhongshi", 0)},
                    intent.getStringExtra("teaDescription"), intent.getIntExtra("anonymous", 0));
        } else {
            // Nothing here assigns presenter except setPresenter, so the next line depends on this
            // constructor having called it. CourseType falls back to 1 and id to 0, and both
            // become strings by concatenation with an empty string.
            new StudentEvaluationPresenter(this, this);
            presenter.start(ParameterMap.getEvaluateByStudentDetail(intent.getIntExtra("CourseType", 1) + "",
                    intent.getIntExtra("id", 0) + ""));
        }
    }

    /**
     * 显示评价：标签的值为 1 表示选了该标签，顺序与评价弹窗的标签一致
     */
    private void showEvaluation(double vividTeaching, double interaction, double errorCorrection, double clear,
                                int[] good, int[] bad, String description, int isAnonymous) {
        // Name order must match the order of the flag arrays built in setData and showDataInfo,
        // index for index.
        String[] goodNames = {"课堂气氛好", "惊喜", "课前准备充分", "让我有表达自己意见的魔力", "有道具", "上课用心"};
        String[] badNames = {"失望", "枯燥", "课前没准备", "希望早点结束", "赶课件", "不被重视"};
        // Concatenating a double prints Java's default form, so a score of 4.5 shows as 4.5 and a
        // score of 5 shows as 5.0.
        tv_vivid_teaching.setText("生动教学：" + vividTeaching);
        tv_interaction.setText("课堂互动：" + interaction);
        tv_error_correction.setText("及时纠错：" + errorCorrection);
        tv_clear.setText("语言清晰：" + clear);
        tv_good_tags.setText(joinTags(goodNames, good));
        tv_bad_tags.setText(joinTags(badNames, bad));
        // A null or empty remark both leave the view blank.
        tv_description.setText(TextUtils.isEmpty(description) ? "" : description);
        // Only the value 1 shows the label; 0 or any other value leaves it blank.
        tv_anonymous.setText(isAnonymous == 1 ? "匿名评价" : "");
    }

    /**
     * Joins the names whose flag is exactly 1, separated by two spaces and with no leading
     * separator. Example: flags {1, 0, 1, 0, 0, 0} give the first name, two spaces, then the third
     * name; all zeros give an empty string. values must be at least as long as names, or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    private String joinTags(String[] names, int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (values[i] == 1) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }

    @Override
    public void showDataInfo(StudentEvaluationBean bean) {
        StudentEvaluationBean.DataBean data = bean.getData();
        // A response without data leaves the screen as setData left it, and the isFinishing check
        // keeps a closing activity's views from being updated.
        if (data == null || isFinishing()) {
            return;
        }
        showEvaluation(data.getTeaVividTeaching(), data.getTeaInteraction(), data.getTeaErrorCorrection(), data.getTeaClear(),
                new int[]{data.getKetangqifenhao(), data.getJingxi(), data.getKeqianzhunbeichongfen(),
                        data.getRangwoyoubiaodayijiandemoli(), data.getYoudaoju(), data.getShangkeyongxin()},
                new int[]{data.getShiwang(), data.getKuzao(), data.getKeqianmeizhunbei(), data.getXiwangzaodianjiesu(),
                        data.getGankejian(), data.getBubeizhongshi()},
                data.getTeaDescription(), data.getIsAnonymous());
    }

    /**
     * The loading and error callbacks do nothing here, so a failed request leaves only the header
     * filled in.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public void errorView() {
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}

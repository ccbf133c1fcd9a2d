/*
 * Renders a course detail screen. getView reads the login values and the LessonTypeId, Type and
 * CourseUserCount extras, binds the views, and lets initData pick static titles, tags, backgrounds
 * and highlight rows for the lesson type. setListener wires the clicks, the scroll-driven top bar
 * fade and the four course-setting tabs, and setData starts the presenter request. Server answers
 * arrive through the five DataFiveContract callbacks. These store the adviser id, teacher ids and
 * video lists, rebuild the video pager and request teacher details. The fields teacherIdList,
 * curr, teacherId, videoUrl and isexpCourse carry those answers over to later clicks.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.bigclass.FamousTeacherDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherEvaluationActivity;
import com.caldevia.JapanVillage.activity.personalcenter.TeacherPlayVideoActivity;
import com.caldevia.JapanVillage.adapter.AutoPollAdapter;
import com.caldevia.JapanVillage.adapter.ClassDetailsPageAdapter;
import com.caldevia.JapanVillage.adapter.ClassDetailsPageOneAdapter;
import com.caldevia.JapanVillage.adapter.ClassDetailsPageSetAdapter;
import com.caldevia.JapanVillage.adapter.ClassDetailsViewPagerAdapter;
import com.caldevia.JapanVillage.adapter.RvBrightSpotAdapter;
import com.caldevia.JapanVillage.adapter.RvLearningStyleAdapter;
import com.caldevia.JapanVillage.adapter.RvTechnologicalProcessAdapter;
import com.caldevia.JapanVillage.bean.ClassDetailsPageBean;
import com.caldevia.JapanVillage.bean.ClassDetailsPageSetBean;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeYuYueBean;
import com.caldevia.JapanVillage.bean.Get1v1CourseIndexBean;
import com.caldevia.JapanVillage.bean.GetTeacherAndEvaListBean;
import com.caldevia.JapanVillage.bean.RvBrightSpotBean;
import com.caldevia.JapanVillage.bean.TeacherDetailBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.fragment.appointment.ClassDetailsFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ClassDetailsPagePresenter;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.Utils;
import com.caldevia.JapanVillage.view.AutoPollRecyclerView;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.ObservableScrollView;
import com.caldevia.JapanVillage.view.ShadowLayout;
import com.caldevia.JapanVillage.view.viewpager.CardTransformerClassDatails;
import com.caldevia.JapanVillage.view.viewpager.UtilShowAnim;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class ClassDetailsPageActivity extends BasicActivity implements View.OnClickListener, DataFiveContract.View<ClassDetailsPageBean, TeacherDetailBean, Get1v1CourseIndexBean, GetTeacherAndEvaListBean, CourseappTiYanKeYuYueBean> {

    private ImageView iv_left;
    private ImageView iv_refresh;
    private RelativeLayout rl_top;
    private ObservableScrollView scrollView;
    /**
     * Alpha for the top bar when the page is scrolled to the top. Nothing in this class changes it
     * from 0, so the bar is fully transparent there.
     */
    private int tempY = 0;
    private BabushkaText bt_number;
    private ViewPager viewpage;
    private AutoPollRecyclerView rv_class;
    private RelativeLayout rl_activity;
    private TextView tv_activity_title, tv_name, tv_description; //活动标题
    private ImageView iv_teacher;
    private LinearLayout ll_more;
    private RecyclerView rv_set; //课程设置
    private TextView tv_gaokao,tv_gaokao_content; //高考
    private TextView tv_liangdian,tv_liangdian_content; //亮点
    private TextView tv_renqun,tv_renqun_content; //人群
    private TextView tv_title_n1n2,tv_n1n2,tv_renqun_n1,tv_renqun_content_n1; //N1，N2

    /**
     * Animation helper and page transformer for the video pager; setListVideo creates both again
     * on every call.
     */
    private UtilShowAnim mUtilAnim;
    private CardTransformerClassDatails mTransformer;

    private RecyclerView ev_evaluate;

    /**
     * Presenter used by setData to start the first request. It is assigned only in setPresenter,
     * so it must be handed in before setData runs.
     */
    private DataFiveContract.Presenter presenter;
    /**
     * Review adapter built in setListener and filled by showTwoDataInfo. showFourDataInfo replaces
     * it on ev_evaluate with its own adapter.
     */
    private ClassDetailsPageAdapter classDetailsPageAdapter;
    private RelativeLayout rl_customers;
    private TextView tv_add_wechat;
    /**
     * Intro video link of the teacher now shown, read by the play button. The teacher answers set
     * it and hide the button when it is empty.
     */
    private String videoUrl;
    private ImageView iv_play_teacher,iv_bg;
    /**
     * Presenter for teacher details and trial booking. It is created in setData, so the clicks and
     * answers that call it depend on setData having run.
     */
    private ClassDetailsPagePresenter classDetailsPagePresenter;
    private TextView tv_sign_up,tv_score,tv_tag1,tv_tag2,tv_learning_style;
    private TextView tv_title;
    private Dialog dialog;
    private LinearLayout ll_evaluation_no_data;
    /**
     * Banner height minus top bar height, measured once after the first layout pass. It stays 0
     * until then, and the scroll listener treats 0 as already past the banner.
     */
    private int mHeight;
    /**
     * Adviser contact id from the latest course answer. tv_add_wechat copies it, and an empty
     * value hides rl_activity.
     */
    private String adviserPhone;
    /**
     * Starts from the CourseUserCount extra and is overwritten by showDataInfo. showThreeDataInfo
     * uses a local of the same name and leaves this field unchanged.
     */
    private int courseUserCount;
    private RelativeLayout rl_famous_teacher,rl_about_the_teacher,rl_experience_class;
    /**
     * Video lists from the two kinds of course answer, kept in fields so setListVideo can merge
     * the one stored earlier with the newest one.
     */
    private List<ClassDetailsPageBean.DataBean.GrammarVideoUrlListBean> grammarVideoUrlList;
    private List<Get1v1CourseIndexBean.DataBean.VideoUrlListBean> videoUrlList;
    /**
     * Teacher ids from the latest course answer; the refresh button walks through them in order.
     */
    private List<Integer> teacherIdList; //老师id列表
    /**
     * Teacher shown now. Its id goes to the teacher-detail request and, as a string, to the review
     * list screen.
     */
    private int teacherId; //老师id
    /**
     * Read from shared preferences in getView, empty when missing, and handed to the presenter by
     * loadUserToken and loadId.
     */
    private String userToken,userId; //token和id
    private ImageView iv_classdetails_tag;
    private RecyclerView rv_bright_spot; //亮点
    private RecyclerView rv_technological_process; //流程
    /**
     * Lesson type from the intent, default 0. Case 1 is the trial class, and initData knows only
     * 1, 2, 3, 6 and 7; other values keep the layout's own section visibility.
     */
    private int lessonTypeId;
    private ShadowLayout sl_recruit_students; //课程招生布局
    private ShadowLayout sl_class_setting; //课程设置布局
    private ShadowLayout sl_technological_process; //流程布局
    private ShadowLayout sl_bright_spot; //亮点布局
    private ShadowLayout sl_teaching_service; //教学服务
    private TextView tv_class_title; //课程标题
    private TextView tv_synopsis; //课程简介
    private TextView tv_courseUserCount; //报名人数
    /**
     * Type extra, default 0, sent as a string in the first request.
     */
    private int type;
    private TextView tv_activity; //优惠指南or光速排课
    private TextView tv_shopping_courses; //选购课程
    /**
     * Whether the trial class is already booked. showThreeDataInfo and showFiveDataInfo set it,
     * and the sign-up click reads it.
     */
    private boolean isexpCourse;


    /**
     * 初始化view
     */
    @Override
    protected void getView() {
        // Token and id fall back to an empty string when nothing is stored.
        userToken = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // UserPoolType defaults to 1; the three extras below default to 0 when missing.
        int UserPoolType = SPUtils.getInt(this, "UserPoolType", 1);
        Intent intent = getIntent();
        lessonTypeId = intent.getIntExtra("LessonTypeId", 0);
        courseUserCount = intent.getIntExtra("CourseUserCount", 0);
        type = intent.getIntExtra("Type", 0);
        // Pool type 2 with lesson type 1 opens the famous-teacher screen instead. finish() does
        // not leave this method, so the rest of getView still runs for this instance.
        if (UserPoolType == 2 && lessonTypeId == 1) {
            Intent intent1 = new Intent(ClassDetailsPageActivity.this, FamousTeacherDetailActivity.class);
            intent1.putExtra("IsClassDetails", true);
            startActivity(intent1);
            finish();
        }
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        tv_score = findViewById(R.id.tv_score);
        tv_tag1 = findViewById(R.id.tv_tag1);
        tv_tag2 = findViewById(R.id.tv_tag2);
        iv_classdetails_tag = findViewById(R.id.iv_classdetails_tag);
        sl_recruit_students = findViewById(R.id.sl_recruit_students); //课程招生布局
        sl_class_setting = findViewById(R.id.sl_class_setting); //课程设置布局
        sl_technological_process = findViewById(R.id.sl_technological_process); //流程布局
        rv_technological_process = findViewById(R.id.rv_technological_process); //流程
        sl_bright_spot = findViewById(R.id.sl_bright_spot); //亮点布局
        sl_teaching_service = findViewById(R.id.sl_teaching_service); //教学服务
        tv_learning_style = findViewById(R.id.tv_learning_style); //学习风格标题
        tv_courseUserCount = findViewById(R.id.tv_courseUserCount); //报名人数
        rv_bright_spot = findViewById(R.id.rv_bright_spot); //学习风格内容
        iv_bg = findViewById(R.id.iv_bg);
        tv_class_title = findViewById(R.id.tv_class_title);
        tv_synopsis = findViewById(R.id.tv_synopsis);
        tv_shopping_courses = findViewById(R.id.tv_shopping_courses);
        tv_title = findViewById(R.id.tv_title);
        iv_left = findViewById(R.id.iv_left);
        rl_top = findViewById(R.id.rl_top);
        scrollView = findViewById(R.id.scrollView);
        bt_number = findViewById(R.id.bt_number);
        viewpage = findViewById(R.id.viewpage);
        rv_class = findViewById(R.id.rv_class);
        rl_activity = findViewById(R.id.rl_activity);
        tv_activity_title = findViewById(R.id.tv_activity_title);
        tv_name = findViewById(R.id.tv_name);
        tv_description = findViewById(R.id.tv_description);
        iv_teacher = findViewById(R.id.iv_teacher);
        iv_refresh = findViewById(R.id.iv_refresh);
        rv_set = findViewById(R.id.rv_set); //课程设置

        tv_gaokao = findViewById(R.id.tv_gaokao); //高考
        tv_gaokao_content = findViewById(R.id.tv_gaokao_content); //高考内容
        tv_liangdian = findViewById(R.id.tv_liangdian); //亮点
        tv_liangdian_content = findViewById(R.id.tv_liangdian_content); //亮点内容
        tv_renqun = findViewById(R.id.tv_renqun); //人群
        tv_renqun_content = findViewById(R.id.tv_renqun_content); //人群内容

        tv_title_n1n2 = findViewById(R.id.tv_title_n1n2); //N1，N2
        tv_n1n2 = findViewById(R.id.tv_n1n2); //N1，N2内容
        tv_renqun_n1 = findViewById(R.id.tv_renqun_n1); //N1，N2人群
        tv_renqun_content_n1 = findViewById(R.id.tv_renqun_content_n1); //N1，N2人群内容

        ev_evaluate = findViewById(R.id.ev_evaluate);
        rl_customers = findViewById(R.id.rl_customers);
        tv_add_wechat = findViewById(R.id.tv_add_wechat);
        iv_play_teacher = findViewById(R.id.iv_play_teacher);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        ll_evaluation_no_data = findViewById(R.id.ll_evaluation_no_data);
        rl_famous_teacher = findViewById(R.id.rl_famous_teacher);
        rl_about_the_teacher = findViewById(R.id.rl_about_the_teacher);
        rl_experience_class = findViewById(R.id.rl_experience_class);
        tv_activity = findViewById(R.id.tv_activity);
        // The banner height is known only after layout, so it is read in a layout callback. The
        // callback removes itself on first use so mHeight is set once.
        iv_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //viewTreeObserver 清除回调，否则会重复回调
            @Override
            public void onGlobalLayout() {
                iv_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 700 px banner under a 100 px top bar gives mHeight 600, the scroll
                // distance over which the bar fades in.
                mHeight = iv_bg.getHeight() - rl_top.getHeight();//头部区域的高度,这里减去标题栏的高度。
            }
        });
        dialog = ProgressDialogUtil.create(this, "正在加载中...");
        // Static content depends only on the lesson type, so it is filled before any network
        // answer arrives.
        initData(lessonTypeId);
    }

    /**
     * 配置数据
     */
    private void initData(int lessonTypeId) {
        // Both lists stack vertically, and each starts with an empty adapter, so a type that adds
        // no rows leaves them blank.
        rv_bright_spot.setLayoutManager(new LinearLayoutManager(this));
        rv_technological_process.setLayoutManager(new LinearLayoutManager(this));
        RvBrightSpotAdapter rvBrightSpotAdapter = new RvBrightSpotAdapter(R.layout.item_rv_bright_spot, null);
        List<RvBrightSpotBean> list = new ArrayList<>();
        List<RvBrightSpotBean> experienceList = new ArrayList<>();
        rv_bright_spot.setAdapter(rvBrightSpotAdapter);
        RvTechnologicalProcessAdapter rvTechnologicalProcessAdapter = new RvTechnologicalProcessAdapter(R.layout.item_rvtechnologicalprocess, null);
        rv_technological_process.setAdapter(rvTechnologicalProcessAdapter);
        // Each case first sets which of the five section cards show, then sets the titles, tags,
        // background and rows. A value with no case changes none of them.
        switch (lessonTypeId) {
            case 1: //体验课
                sl_recruit_students.setVisibility(View.GONE); //课程招生布局
                sl_class_setting.setVisibility(View.GONE); //课程设置布局
                sl_bright_spot.setVisibility(View.VISIBLE); //亮点布局
                sl_teaching_service.setVisibility(View.GONE); //教学服务
                sl_technological_process.setVisibility(View.VISIBLE); //流程
                // The fixed 5.0 score is set only for the trial class.
                tv_score.setText("5.0");
                tv_title.setText(R.string.class_details_title1);
                tv_class_title.setText(R.string.class_details_title1);
                tv_synopsis.setText(R.string.class_details_synopsis1);
                tv_tag1.setText(R.string.class_details_tag11);
                tv_tag2.setText(R.string.class_details_tag21);

                // Four fixed step rows feed the process list, which is visible only for this type.
                experienceList.add(new RvBrightSpotBean(R.mipmap.ic_experiencepic_1, R.string.experiencepic_title1, R.string.experiencepic_content1));
                experienceList.add(new RvBrightSpotBean(R.mipmap.ic_experiencepic_2, R.string.experiencepic_title2, R.string.experiencepic_content2));
                experienceList.add(new RvBrightSpotBean(R.mipmap.ic_experiencepic_3, R.string.experiencepic_title3, R.string.experiencepic_content3));
                experienceList.add(new RvBrightSpotBean(R.mipmap.ic_experiencepic_4, R.string.experiencepic_title4, R.string.experiencepic_content4));
                // Passes the step count, 4 here, to the adapter before the rows themselves.
                rvTechnologicalProcessAdapter.setPosition(experienceList.size());
                rvTechnologicalProcessAdapter.setNewData(experienceList);

                tv_learning_style.setText(R.string.class_details_learning_style7);
                // These rows pass 0 where the other types pass a description string id.
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teachingzhongjiao, R.string.zhongjiao1, 0));
                list.add(new RvBrightSpotBean(R.mipmap.iv_teaching_service_shebei, R.string.shipin_describe7, 0));
                // For the trial class the bright-spot list shows this learning-style adapter in
                // place of the one set at the top.
                RvLearningStyleAdapter rvLearningStyleAdapter = new RvLearningStyleAdapter(R.layout.item_rvlearningstyle, null);
                rvLearningStyleAdapter.setNewData(list);
                rv_bright_spot.setAdapter(rvLearningStyleAdapter);

                iv_bg.setBackgroundResource(R.mipmap.ic_experienceclass_bg);
                break;
            // Types 2, 3 and 7 show the bright-spot and teaching-service cards and differ only in
            // strings, images and rows; type 7 has five rows, the others four.
            case 2:
                sl_recruit_students.setVisibility(View.GONE); //课程招生布局
                sl_class_setting.setVisibility(View.GONE); //课程设置布局
                sl_bright_spot.setVisibility(View.VISIBLE); //亮点布局
                sl_teaching_service.setVisibility(View.VISIBLE); //教学服务
                sl_technological_process.setVisibility(View.GONE); //流程
                tv_title.setText(R.string.class_details_title5);
                tv_class_title.setText(R.string.class_details_title5);
                tv_synopsis.setText(R.string.class_details_synopsis5);
                tv_tag1.setText(R.string.class_details_tag1_5);
                tv_tag2.setText(R.string.class_details_tag2_5);
                iv_bg.setBackgroundResource(R.mipmap.ic_chinese_teaching_bg5);

                tv_learning_style.setText(R.string.class_details_learning_style6);
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teachingzhongjiao, R.string.zhongjiao5, R.string.zhongjiao_describe5));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_customize, R.string.customize5, R.string.customize_describe5));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_book, R.string.book5, R.string.book_describe5));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_tiku, R.string.tiku5, R.string.tiku_describe5));
                rvBrightSpotAdapter.setNewData(list);
                break;
            case 3:
                sl_recruit_students.setVisibility(View.GONE); //课程招生布局
                sl_class_setting.setVisibility(View.GONE); //课程设置布局
                sl_bright_spot.setVisibility(View.VISIBLE); //亮点布局
                sl_teaching_service.setVisibility(View.VISIBLE); //教学服务
                sl_technological_process.setVisibility(View.GONE); //流程
                tv_title.setText(R.string.class_details_title6);
                tv_class_title.setText(R.string.class_details_title6);
                tv_synopsis.setText(R.string.class_details_synopsis6);
                tv_tag1.setText(R.string.class_details_tag1_6);
                tv_tag2.setText(R.string.class_details_tag2_6);
                iv_bg.setBackgroundResource(R.mipmap.ic_chinese_teaching_bg6);

                tv_learning_style.setText(R.string.class_details_learning_style6);
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teachingzhongjiao, R.string.zhongjiao6, R.string.zhongjiao_describe6));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_customize, R.string.customize6, R.string.customize_describe6));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_book, R.string.book6, R.string.book_describe6));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_tiku, R.string.tiku6, R.string.tiku_describe6));
                rvBrightSpotAdapter.setNewData(list);
                break;
            // Type 6 shows the enrolment and course-setting cards and adds no rows. showDataInfo
            // can hide the enrolment card again when no current classes come back.
            case 6:
                sl_recruit_students.setVisibility(View.VISIBLE); //课程招生布局
                sl_class_setting.setVisibility(View.VISIBLE); //课程设置布局
                sl_bright_spot.setVisibility(View.GONE); //亮点布局
                sl_teaching_service.setVisibility(View.GONE); //教学服务
                sl_technological_process.setVisibility(View.GONE); //流程
                tv_title.setText(R.string.class_details_title4);
                tv_class_title.setText(R.string.class_details_title4);
                tv_synopsis.setText(R.string.class_details_synopsis4);
                tv_tag1.setText(R.string.class_details_tag1);
                tv_tag2.setText(R.string.class_details_tag2);
                iv_bg.setBackgroundResource(R.mipmap.classdetailspage_banner);
                break;
            case 7:
                sl_recruit_students.setVisibility(View.GONE); //课程招生布局
                sl_class_setting.setVisibility(View.GONE); //课程设置布局
                sl_bright_spot.setVisibility(View.VISIBLE); //亮点布局
                sl_teaching_service.setVisibility(View.VISIBLE); //教学服务
                sl_technological_process.setVisibility(View.GONE); //流程
                tv_title.setText(R.string.class_details_title7);
                tv_class_title.setText(R.string.class_details_title7);
                tv_synopsis.setText(R.string.class_details_synopsis7);
                tv_tag1.setText(R.string.class_details_tag1_7);
                tv_tag2.setText(R.string.class_details_tag2_7);

                tv_learning_style.setText(R.string.class_details_learning_style7);
                iv_bg.setBackgroundResource(R.mipmap.ic_chinese_teaching_bg7);
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teachingzhongjiao, R.string.zhongjiao7, R.string.zhongjiao_describe7));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_customize, R.string.customize7, R.string.customize_describe7));
                list.add(new RvBrightSpotBean(R.mipmap.iv_teaching_service_shipin, R.string.book7, R.string.book_describe7));
                list.add(new RvBrightSpotBean(R.mipmap.iv_teaching_service_shebei, R.string.shipin7, R.string.shipin_describe7));
                list.add(new RvBrightSpotBean(R.mipmap.ic_chinese_teaching_tiku, R.string.tiku7, R.string.tiku_describe7));
                rvBrightSpotAdapter.setNewData(list);
                break;
        }
    }

    /**
     * 绑定监听
     */
    @Override
    protected void setListener() {
        // Every click here goes through onClick. ll_more gets its listener later, when a review
        // footer is inflated.
        tv_sign_up.setOnClickListener(this);
        iv_play_teacher.setOnClickListener(this);
        tv_add_wechat.setOnClickListener(this);
        rl_customers.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        rv_class.setFocusableInTouchMode(false);
        rv_class.requestFocus();
        rv_bright_spot.setFocusableInTouchMode(false);
        rv_bright_spot.requestFocus();
        rv_technological_process.setFocusableInTouchMode(false);
        rv_technological_process.requestFocus();

        // The review list starts empty; the teacher detail answers fill it.
        ev_evaluate.setLayoutManager(new LinearLayoutManager(this));
        classDetailsPageAdapter = new ClassDetailsPageAdapter(R.layout.item_persona_center, null, this);
        ev_evaluate.setAdapter(classDetailsPageAdapter);
        //设置监听
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (y <= 0) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.white).init();
                rl_top.setBackgroundColor(Color.argb(tempY, 255, 255, 255));
                tv_title.setVisibility(View.INVISIBLE);
                iv_left.setImageResource(R.mipmap.icon_w_back);
            } else if ((y > 0) && (y < mHeight)) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                // Example: with mHeight 600 and y 150, scale is 0.25 and alpha is 63.75, cast to
                // 63 out of 255.
                float scale = (float) y / mHeight;
                float alpha = (255 * scale);
                //设置文字颜色
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).init();
                // Below API 26 the bar skips the fade and turns solid white as soon as y is
                // positive.
                if (Build.VERSION.SDK_INT >= 26) {
                    rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rl_top.setBackgroundColor(Color.WHITE);
                }
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.icon_back_black);
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
                rl_top.setBackgroundColor(Color.WHITE);
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.icon_back_black);
            }
        });
        // Four fixed tabs with the first preselected. The grid has four columns, so they sit in
        // one row.
        List<ClassDetailsPageSetBean> list = new ArrayList<>();
        list.add(new ClassDetailsPageSetBean("初级语法", true));
        list.add(new ClassDetailsPageSetBean("中级语法", false));
        list.add(new ClassDetailsPageSetBean("高级语法", false));
        list.add(new ClassDetailsPageSetBean("应考冲刺", false));
        rv_set.setLayoutManager(new GridLayoutManager(this, 4));
        ClassDetailsPageSetAdapter classDetailsPageSetAdapter = new ClassDetailsPageSetAdapter(R.layout.item_classdetailspageset, list, this);
        rv_set.setAdapter(classDetailsPageSetAdapter);
        // Single choice: every tab is cleared, the tapped one is set and the whole grid is
        // redrawn, then the text block below is switched.
        classDetailsPageSetAdapter.setOnItemClickListener((adapter, view, position) -> {  //课程设置
            List<ClassDetailsPageSetBean> data = classDetailsPageSetAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChoice(false);
            }
            data.get(position).setChoice(true);
            classDetailsPageSetAdapter.notifyDataSetChanged();
            // Tabs 0 to 2 show the highlight and audience texts and hide the exam and N1/N2 parts.
            // Tab 3 hides the highlight and shows the exam, audience and N1/N2 parts. Until the
            // first tap the texts are whatever the layout holds.
            switch (position) {
                case 0: //初级语法
                    tv_gaokao.setVisibility(View.GONE); //高考
                    tv_gaokao_content.setVisibility(View.GONE); //高考内容
                    tv_liangdian.setVisibility(View.VISIBLE); //亮点
                    tv_liangdian_content.setVisibility(View.VISIBLE); //亮点内容
                    tv_renqun.setVisibility(View.VISIBLE); //人群
                    tv_renqun_content.setVisibility(View.VISIBLE); //人群内容

                    tv_title_n1n2.setVisibility(View.GONE); //N1，N2
                    tv_n1n2.setVisibility(View.GONE); //N1，N2内容
                    tv_renqun_n1.setVisibility(View.GONE); //N1，N2人群
                    tv_renqun_content_n1.setVisibility(View.GONE); //N1，N2人群内容

                    tv_liangdian_content.setText(R.string.class_liangdian);
                    tv_renqun_content.setText(R.string.class_renqun);
                    break;
                case 1: //中级语法
                    tv_gaokao.setVisibility(View.GONE); //高考
                    tv_gaokao_content.setVisibility(View.GONE); //高考内容
                    tv_liangdian.setVisibility(View.VISIBLE); //亮点
                    tv_liangdian_content.setVisibility(View.VISIBLE); //亮点内容
                    tv_renqun.setVisibility(View.VISIBLE); //人群
                    tv_renqun_content.setVisibility(View.VISIBLE); //人群内容

                    tv_title_n1n2.setVisibility(View.GONE); //N1，N2
                    tv_n1n2.setVisibility(View.GONE); //N1，N2内容
                    tv_renqun_n1.setVisibility(View.GONE); //N1，N2人群
                    tv_renqun_content_n1.setVisibility(View.GONE); //N1，N2人群内容

                    tv_liangdian_content.setText(R.string.class_brightspot_intermediate);
                    tv_renqun_content.setText(R.string.class_crowd_intermediate);
                    break;
                case 2: //高级语法
                    tv_gaokao.setVisibility(View.GONE); //高考
                    tv_gaokao_content.setVisibility(View.GONE); //高考内容
                    tv_liangdian.setVisibility(View.VISIBLE); //亮点
                    tv_liangdian_content.setVisibility(View.VISIBLE); //亮点内容
                    tv_renqun.setVisibility(View.VISIBLE); //人群
                    tv_renqun_content.setVisibility(View.VISIBLE); //人群内容

                    tv_title_n1n2.setVisibility(View.GONE); //N1，N2
                    tv_n1n2.setVisibility(View.GONE); //N1，N2内容
                    tv_renqun_n1.setVisibility(View.GONE); //N1，N2人群
                    tv_renqun_content_n1.setVisibility(View.GONE); //N1，N2人群内容
                    tv_liangdian_content.setText(R.string.class_brightspot_senior);
                    tv_renqun_content.setText(R.string.class_crowd_senior);
                    break;
                case 3: //应考冲刺
                    tv_gaokao.setVisibility(View.VISIBLE); //高考
                    tv_gaokao_content.setVisibility(View.VISIBLE); //高考内容
                    tv_liangdian.setVisibility(View.GONE); //亮点
                    tv_liangdian_content.setVisibility(View.GONE); //亮点内容
                    tv_renqun.setVisibility(View.VISIBLE); //人群
                    tv_renqun_content.setVisibility(View.VISIBLE); //人群内容

                    tv_title_n1n2.setVisibility(View.VISIBLE); //N1，N2
                    tv_n1n2.setVisibility(View.VISIBLE); //N1，N2内容
                    tv_renqun_n1.setVisibility(View.VISIBLE); //N1，N2人群
                    tv_renqun_content_n1.setVisibility(View.VISIBLE); //N1，N2人群内容

                    tv_gaokao_content.setText(R.string.class_chongci);
                    tv_renqun_content.setText(R.string.class_crowd_gaokao);
                    tv_n1n2.setText(R.string.class_n1n2);
                    tv_renqun_content_n1.setText(R.string.class_crowd_n1);
                    break;
            }
        });
    }

    /**
     * 设置数据
     */
    @Override
    protected void setData(boolean isNetWork) {
        // isNetWork is not read. The teacher presenter is created before the request starts,
        // because the answer handlers call into it.
        classDetailsPagePresenter = new ClassDetailsPagePresenter(this, this, lessonTypeId);
        // Type goes out as its decimal string, so the default 0 is sent as "0".
        presenter.start(ParameterMap.GetGrammarCourseIndex(type+""));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left: //返回
                finish();
                break;
            case R.id.iv_refresh: //刷新
                if(teacherIdList != null && teacherIdList.size()>0){
                    // Shown only while the activity is alive, as in showLoading, and only when a
                    // request goes out whose answer dismisses it.
                    if (dialog != null && !isDestroyed()) {
                        dialog.show();
                    }
                    // Cycles through the ids. With three ids listsize is 2, so curr goes 0, 1, 2,
                    // then back to 0. The course answer already shows index 0, so the first tap
                    // shows the second teacher. With one id, curr stays 0 and the same teacher
                    // reloads.
                    int listsize = teacherIdList.size()-1;
                    if (listsize == curr) {
                        curr = 0;
                    } else if (listsize > curr) {
                        curr++;
                    }
                    teacherId = teacherIdList.get(curr);
                    // Type 6 uses setTeacher, as showDataInfo does. Every other type uses
                    // getTeacherAndEvaList, as showThreeDataInfo does.
                    if (lessonTypeId == 6) {
                        classDetailsPagePresenter.setTeacher(ParameterMap.GetTeacherDetailAndEva(teacherId + ""));
                    } else {
                        classDetailsPagePresenter.getTeacherAndEvaList(ParameterMap.GetTeacherDetailAndEva(teacherId + ""));
                    }
                }
                break;
            case R.id.ll_more: //尾布局跳转
                // Opens the full review list for the teacher shown now, with the id as a string
                // extra.
                Intent intent1 = new Intent(this, ExcellentTeacherEvaluationActivity.class);
                intent1.putExtra("teacherId", teacherId + "");
                startActivity(intent1);
                break;
            case R.id.iv_play_teacher: //视频播放
                intent = new Intent(this, TeacherPlayVideoActivity.class);
                // Passes the current teacher's link. The teacher answers hide this button when the
                // link is empty.
                intent.putExtra("VideoUrl", videoUrl);
                startActivity(intent);
                break;
            case R.id.tv_sign_up: //立即报名
            case R.id.rl_customers: //联系客服
                // Only a trial class that is not yet booked sends the booking request, with the
                // jump extra as a string ("0" when missing). A booked trial and every other type
                // open the guide dialog with fixed arguments.
                if (lessonTypeId == 1) {
                    if(!isexpCourse) {
                        classDetailsPagePresenter.mashangquyuyue(getIntent().getIntExtra("jump", 0)+"");
                    }else{
                        Utils.popGuideDialog(this, 5, 3, "0");
                    }
                }else{
                    Utils.popGuideDialog(this, 6, 3, "0");
                }
                break;
            case R.id.tv_add_wechat: //跳转微信
                // With no adviser id stored the tap does nothing.
                if (!TextUtils.isEmpty(adviserPhone)) {
                    getWechatApi(adviserPhone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载presenter
     */
    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        // Stores the presenter that setData starts; it is the only place the field is set.
        this.presenter = presenter;
    }

    /**
     * 加载网络实现
     */
    @Override
    public void showLoading() {
        // Skipped when the dialog is missing or the activity is destroyed, so a call that lands
        // after teardown does not touch the window.
        if (dialog != null && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * 去除加载实现
     */
    @Override
    public void dismissLoading() {
        // Same guard as showLoading, for the dismiss side.
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void showDataInfo(ClassDetailsPageBean t) {
        // A null answer or null data leaves the screen as it was.
        if (t != null) {
            ClassDetailsPageBean.DataBean data = t.getData();
            if (data != null) {
                boolean isshow = data.isIsshow();
                String adviserName = data.getAdviserName();
                adviserPhone = data.getAdviserPhone();
                if (!TextUtils.isEmpty(adviserName)) {
                    // With no adviser name the text drops the name part. adviserPhone is inserted
                    // as it came in both forms.
                    tv_activity_title.setText("点击复制【" + adviserName + "】老师微信【" + adviserPhone + "】获取最新的优惠信息");
                }else{
                    tv_activity_title.setText("点击复制老师微信【" + adviserPhone + "】获取最新的优惠信息");
                }
                List<ClassDetailsPageBean.DataBean.CurrentGrammarClassListBean> currentGrammarClassList = data.getCurrentGrammarClassList();
                grammarVideoUrlList = data.getGrammarVideoUrlList();
                courseUserCount = data.getCourseUserCount();
                teacherIdList = data.getTeacherIdList();
                // The activity banner needs both the isshow flag and a non-empty adviser id.
                if (isshow) {
                    if (!TextUtils.isEmpty(adviserPhone)) {
                        rl_activity.setVisibility(View.VISIBLE);
                    } else {
                        rl_activity.setVisibility(View.GONE);
                    }
                } else {
                    rl_activity.setVisibility(View.GONE);
                }

                // Merges this answer's grammar videos with any list showThreeDataInfo stored
                // earlier, and rebuilds the pager.
                setListVideo(grammarVideoUrlList, videoUrlList);

                // The enrolment card shows only when there is at least one current class, and its
                // rows then auto-scroll. This overrides initData's choice for the type.
                if (currentGrammarClassList != null) {
                    if (currentGrammarClassList.size() > 0) {
                        sl_recruit_students.setVisibility(View.VISIBLE);
                        rv_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        AutoPollAdapter autoPollAdapter = new AutoPollAdapter(getApplicationContext(), currentGrammarClassList);
                        rv_class.setAdapter(autoPollAdapter);
                        rv_class.start();
                    } else {
                        sl_recruit_students.setVisibility(View.GONE);
                    }
                } else {
                    sl_recruit_students.setVisibility(View.GONE);
                }

                // Loads the first teacher at once; the refresh button walks the rest.
                if(teacherIdList != null && teacherIdList.size()>0){
                    teacherId = teacherIdList.get(0);
                    classDetailsPagePresenter.setTeacher(ParameterMap.GetTeacherDetailAndEva(teacherId + ""));
                }

                // Counts of 10,000 and up are shown in units of 10,000 with one decimal, cut off
                // rather than rounded. 12,345 gives w 1 and q 2, so "1.2w". 19,999 gives "1.9w".
                // 30,400 gives q 0, so "3w". 9,999 stays "9999".
                if(courseUserCount >= 10000){
                    int w = courseUserCount / 10000;
                    int q = (courseUserCount - 10000 * w) / 1000;
                    if(q > 0){
                        tv_courseUserCount.setText(w+"."+q+"w人报名");
                    }else{
                        tv_courseUserCount.setText(w+"w人报名");
                    }
                }else{
                    tv_courseUserCount.setText(courseUserCount+"人报名");
                }

                // The rich count text is cleared first because each answer builds it again;
                // display() renders the pieces at the end.
                bt_number.reset();
                bt_number.addPiece(new BabushkaText.Piece.Builder(courseUserCount + "")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#FD5656"))
                        .textSize(SystemUtils.sp2px(this, 22))
                        .build());

                // Trial class wording versus enrolment wording for the count suffix and the two
                // buttons.
                if (lessonTypeId == 1) {
                    bt_number.addPiece(new BabushkaText.Piece.Builder("人使用加速排课")
                            .textColor(Color.parseColor("#C7C7C7"))
                            .textSize(SystemUtils.sp2px(this, 17))
                            .build());
                    tv_sign_up.setText("联系客服");
                    tv_shopping_courses.setText("联系客服加速排课");
                } else {
                    bt_number.addPiece(new BabushkaText.Piece.Builder("人已报名")
                            .textColor(Color.parseColor("#C7C7C7"))
                            .textSize(SystemUtils.sp2px(this, 17))
                            .build());
                    tv_sign_up.setText("立即报名");
                    tv_shopping_courses.setText("联系客服选购课程");
                }

                bt_number.display();
            }
        }


    }

    @Override
    public void showTwoDataInfo(TeacherDetailBean t) {
        if (t != null) {
            TeacherDetailBean.DataBean data = t.getData();
            if (data != null) {
                List<TeacherDetailBean.DataBean.TeacherEvaBean> teacherEva = data.getTeacherEva();
                // A null review list leaves the list and the empty view as they were. An empty
                // list hides the list and shows the no-data view.
                if (teacherEva != null) {
                    if (teacherEva.size() > 0) {
                        ev_evaluate.setVisibility(View.VISIBLE);
                        // A new footer is inflated for each answer and ll_more points at it. Old
                        // footers are removed first, so repeated refreshes do not stack footers.
                        View view = View.inflate(this, R.layout.classdetails_footerview, null);
                        ll_more = view.findViewById(R.id.ll_more);
                        ll_more.setOnClickListener(this);
                        classDetailsPageAdapter.removeAllFooterView();
                        classDetailsPageAdapter.addFooterView(view);
                        classDetailsPageAdapter.setNewData(teacherEva);
                        ll_evaluation_no_data.setVisibility(View.GONE);
                    } else {
                        ev_evaluate.setVisibility(View.GONE);
                        ll_evaluation_no_data.setVisibility(View.VISIBLE);
                        classDetailsPageAdapter.removeAllFooterView();
                    }
                }
                String name = data.getName();
                String imgUrl = data.getImgUrl();
                String chineseDescription = data.getChineseDescription();
                videoUrl = data.getVideoUrl();
                tv_name.setText(name);
                tv_description.setText(chineseDescription);
                // The image load is skipped once the activity is destroyed. The default avatar
                // covers both the loading and the failed image.
                if (!isDestroyed()) {
                    GlideLoadUtil.getInstance().glideLoad(this, imgUrl, iv_teacher, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
                }
                // The play button tracks whether this teacher has a video link.
                if (TextUtils.isEmpty(videoUrl)) {
                    iv_play_teacher.setVisibility(View.GONE);
                } else {
                    iv_play_teacher.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showThreeDataInfo(Get1v1CourseIndexBean t) {
        if (t != null) {
            Get1v1CourseIndexBean.DataBean data = t.getData();
            if (data != null) {
                String adviserName = data.getAdviserName();
                adviserPhone = data.getAdviserPhone();
                // This local shadows the field, so the field keeps its earlier value while the
                // texts below use the new count.
                int courseUserCount = data.getCourseUserCount();
                teacherIdList = data.getTeacherIdList();
                videoUrlList = data.getVideoUrlList();
                boolean isshow = data.isIsshow();
                // The trial class gets fast-scheduling wording and the others get discount
                // wording. A missing adviser name drops the name part, as in showDataInfo.
                if (lessonTypeId == 1) {
                    tv_activity.setText("光速排课：");
                    if (!TextUtils.isEmpty(adviserName)) {
                        tv_activity_title.setText("点击复制【" + adviserName + "】老师微信【" + adviserPhone + "】享受光速排课服务");
                    }else{
                        tv_activity_title.setText("点击复制老师微信【" + adviserPhone + "】享受光速排课服务");
                    }
                } else {
                    tv_activity.setText("优惠课程活动：");
                    if (!TextUtils.isEmpty(adviserName)) {
                        tv_activity_title.setText("点击复制【" + adviserName + "】老师微信【" + adviserPhone + "】获取最新的优惠信息");
                    }else{
                        tv_activity_title.setText("点击复制老师微信【" + adviserPhone + "】获取最新的优惠信息");
                    }
                }
                // Same cut-off format as showDataInfo: 15,600 shows as "1.5w".
                if(courseUserCount >= 10000){
                    int w = courseUserCount / 10000;
                    int q = (courseUserCount - 10000 * w) / 1000;
                    if(q > 0){
                        tv_courseUserCount.setText(w+"."+q+"w人报名");
                    }else{
                        tv_courseUserCount.setText(w+"w人报名");
                    }
                }else{
                    tv_courseUserCount.setText(courseUserCount+"人报名");
                }

                // The banner again needs both isshow and a non-empty adviser id.
                if (isshow) {
                    if (!TextUtils.isEmpty(adviserPhone)) {
                        rl_activity.setVisibility(View.VISIBLE);
                    } else {
                        rl_activity.setVisibility(View.GONE);
                    }
                } else {
                    rl_activity.setVisibility(View.GONE);
                }

                // Uses the grammar list stored by showDataInfo, if any, together with this
                // answer's list.
                setListVideo(grammarVideoUrlList, videoUrlList);

                // Trial classes load no teacher here; other types load the first id.
                if(lessonTypeId != 1) {
                    if (teacherIdList != null && teacherIdList.size() > 0) {
                        teacherId = teacherIdList.get(0);

                            classDetailsPagePresenter.getTeacherAndEvaList(ParameterMap.GetTeacherDetailAndEva(teacherId + ""));

                    }
                }


                bt_number.reset();
                bt_number.addPiece(new BabushkaText.Piece.Builder(courseUserCount + "")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#FD5656"))
                        .textSize(SystemUtils.sp2px(this, 22))
                        .build());

                if (lessonTypeId == 1) { //体验课
                    bt_number.addPiece(new BabushkaText.Piece.Builder("人使用加速排课")
                            .textColor(Color.parseColor("#C7C7C7"))
                            .textSize(SystemUtils.sp2px(this, 17))
                            .build());
                    // Picks contact wording or booking wording, and onClick reads the same flag to
                    // decide whether to book.
                    isexpCourse = data.isIsexpCourse();
                    if (isexpCourse) { //已约课
                        tv_shopping_courses.setText("联系客服加速排课");
                        tv_sign_up.setText("联系客服");
                        iv_classdetails_tag.setImageResource(R.mipmap.ic_classdetailspage_contact);
                    } else { //未约课
                        tv_shopping_courses.setText("预约体验课");
                        tv_sign_up.setText("立即预约");
                        iv_classdetails_tag.setImageResource(R.mipmap.icon_classdetails_yuyue);
                    }
                    // For the trial class the teacher and review parts are hidden and the
                    // experience part is shown.
                    rl_famous_teacher.setVisibility(View.GONE);
                    rl_about_the_teacher.setVisibility(View.GONE);
                    ev_evaluate.setVisibility(View.GONE);
                    rl_experience_class.setVisibility(View.VISIBLE);
                }else{ //其它课程
                    bt_number.addPiece(new BabushkaText.Piece.Builder("人已报名")
                            .textColor(Color.parseColor("#C7C7C7"))
                            .textSize(SystemUtils.sp2px(this, 17))
                            .build());
                    tv_sign_up.setText("立即报名");
                    iv_classdetails_tag.setImageResource(R.mipmap.ic_classdetailspage_contact);
                    tv_shopping_courses.setText("联系客服选购课程");
                }

                bt_number.display();
            }
        }

    }

    @Override
    public void showFourDataInfo(GetTeacherAndEvaListBean t) {
        if (t != null) {
            GetTeacherAndEvaListBean.DataBean data = t.getData();
            if (data != null) {
                String chineseDescription = data.getChineseDescription();
                String imgUrl = data.getImgUrl();
                String name = data.getName();
                // The video field is typed as Object, so its string form is used. Null becomes an
                // empty string, which hides the play button.
                Object videoUrl2 = data.getVideoUrl();
                if(videoUrl2 != null)
                {
                    videoUrl = videoUrl2.toString();
                }else{
                    videoUrl = "";
                }
                List<GetTeacherAndEvaListBean.DataBean.TeacherEvaBean> teacherEva = data.getTeacherEva();
                tv_name.setText(name);
                tv_description.setText(chineseDescription);
                if (!isDestroyed()) {
                    GlideLoadUtil.getInstance().glideLoad(this, imgUrl, iv_teacher, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    iv_play_teacher.setVisibility(View.GONE);
                } else {
                    iv_play_teacher.setVisibility(View.VISIBLE);
                }

                // Each answer puts a new adapter on ev_evaluate, replacing whatever was there,
                // including the one from setListener.
                ClassDetailsPageOneAdapter classDetailsPageOneAdapter = new ClassDetailsPageOneAdapter(R.layout.item_persona_center, null, this);
                ev_evaluate.setAdapter(classDetailsPageOneAdapter);

                // Same rules as showTwoDataInfo: a null list changes nothing, an empty one shows
                // the no-data view, and a non-empty one gets a fresh footer.
                if (teacherEva != null) {
                    if (teacherEva.size() > 0) {
                        ev_evaluate.setVisibility(View.VISIBLE);
                        View view = View.inflate(this, R.layout.classdetails_footerview, null);
                        ll_more = view.findViewById(R.id.ll_more);
                        ll_more.setOnClickListener(this);
                        classDetailsPageOneAdapter.removeAllFooterView();
                        classDetailsPageOneAdapter.addFooterView(view);
                        classDetailsPageOneAdapter.setNewData(teacherEva);
                        ll_evaluation_no_data.setVisibility(View.GONE);
                    } else {
                        ev_evaluate.setVisibility(View.GONE);
                        ll_evaluation_no_data.setVisibility(View.VISIBLE);
                        classDetailsPageAdapter.removeAllFooterView();
                    }
                }
            }
        }
    }

    @Override
    public void showFiveDataInfo(CourseappTiYanKeYuYueBean t) {
        // Any non-null answer counts as a booked trial. The buttons switch to contact wording,
        // isexpCourse turns on so later taps open the guide dialog, and an Experience flag is
        // saved in preferences.
        if (t != null) {
            tv_sign_up.setText("联系客服");
            iv_classdetails_tag.setImageResource(R.mipmap.ic_classdetailspage_contact);
            tv_shopping_courses.setText("联系客服加速排课");
            isexpCourse = true;
            SPUtils.saveBoolean(this, "Experience", true);
        }
    }

    @Override
    public String loadUserToken() {
        // Empty string when no token was stored at getView time.
        return userToken;
    }

    @Override
    public String loadId() {
        // Empty string when no id was stored at getView time.
        return userId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classdetailspage;
    }

    /**
     * 加载fragment视频内容
     */
    public void setListVideo(List<ClassDetailsPageBean.DataBean.GrammarVideoUrlListBean> grammarVideoUrlList, List<Get1v1CourseIndexBean.DataBean.VideoUrlListBean> videoUrlList) {
        // Grammar videos come first, then the other list. Each loop numbers its pages from 0, so 2
        // grammar and 3 other videos give indexes 0, 1, 0, 1, 2. With both lists empty the pager
        // gets no pages.
        List<ClassDetailsFragment> mlist = new ArrayList<>();
        if (grammarVideoUrlList != null && grammarVideoUrlList.size() > 0) { //语法课程视频列表
            for (int i = 0; i < grammarVideoUrlList.size(); i++) {
                ClassDetailsPageBean.DataBean.GrammarVideoUrlListBean videoUrlListBean = grammarVideoUrlList.get(i);
                String photo = videoUrlListBean.getPhoto();
                ClassDetailsFragment homeTwoFragment = ClassDetailsFragment.newInstance(i, videoUrlListBean.getUrl(), photo);
                mlist.add(homeTwoFragment);
            }

        }
        if (videoUrlList != null && videoUrlList.size() > 0) { //非语法课程视频列表
            for (int i = 0; i < videoUrlList.size(); i++) {
                Get1v1CourseIndexBean.DataBean.VideoUrlListBean videoUrlListBean = videoUrlList.get(i);
                String photo = videoUrlListBean.getPhoto();
                ClassDetailsFragment homeTwoFragment = ClassDetailsFragment.newInstance(i, videoUrlListBean.getUrl(), photo);
                mlist.add(homeTwoFragment);
            }
        }
        // The helper, adapter and transformer are built again on every call, so each course answer
        // replaces the whole pager content.
        mUtilAnim = new UtilShowAnim(viewpage);

        // 设置适配器
        ClassDetailsViewPagerAdapter adapter = new ClassDetailsViewPagerAdapter(getSupportFragmentManager(), mlist);
        viewpage.setAdapter(adapter);
        //设置切换动画
        mTransformer = new CardTransformerClassDatails();
        viewpage.setPageTransformer(true, mTransformer);
        // The value returned by setTransformerType(2) becomes the offscreen page limit.
        int type = mTransformer.setTransformerType(2);
        viewpage.setOffscreenPageLimit(type);
        mUtilAnim.cardAnim(1);
    }

    /**
     * Index into teacherIdList of the teacher shown. Only the refresh click moves it; the course
     * answers do not reset it.
     */
    private int curr = 0;

    private void getWechatApi(String wechatId) {
        try {
            // Copies the id first, so it is on the clipboard even when the app cannot be opened.
            copy(wechatId);
            // Starts the chat app's launcher activity in a new task. Only
            // ActivityNotFoundException is caught, and it shows the not-installed toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toasty.normal(ClassDetailsPageActivity.this, "检查到您手机没有安装微信，请安装后使用该功能").show();
        }

    }

    /**
     * 复制微信号
     */
    private void copy(String copyStr) {
        // Any failure is printed, and the success toast is skipped because it comes after
        // setPrimaryClip.
        try {

            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", copyStr);
            myClipboard.setPrimaryClip(myClip);
            Toasty.normal(this, "微信号已复制到剪贴板!").show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //媒体播放生命周期调整
    @Override
    public void onBackPressed() {
        try {
            // When the video player handles the back press the activity stays open. An exception
            // from the player falls through to the normal back handling.
            if (Jzvd.backPress()) {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player when the screen leaves the foreground, so playback does not
        // continue behind other screens.
        Jzvd.releaseAllVideos();
    }

}

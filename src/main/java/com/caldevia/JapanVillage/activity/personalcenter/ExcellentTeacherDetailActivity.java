/*
 * Shows one teacher's profile screen and lets the user save the teacher as a favorite or book a
 * class. Setup runs in three stages: getView binds the views, setListener wires the adapters and
 * click handlers to those views, and setData shows the loading dialog and starts the requests.
 * Results come back through the DataThreeContract.View callbacks: showDataInfo fills the header
 * with profile data, showTwoDataInfo sets the favorite and button state, and showThreeDataInfo
 * asks for that state again when Status is 1. The token, isCollected and buttonStatus fields are
 * shared between these callbacks and the click handlers, and onResume reloads everything when the
 * screen returns after a pause.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.ExcellentTeacherDetailAdapter;
import com.caldevia.JapanVillage.adapter.TeacherCertificateAdapter;
import com.caldevia.JapanVillage.adapter.TeacherStrictSelectionAdapter;
import com.caldevia.JapanVillage.adapter.TeacherStudentEvaluationAdapter;
import com.caldevia.JapanVillage.bean.TeacherDetailBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ExcellentTeacherDetailPresenter;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.popup.TeacherCollectPop;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole profile lives in header_view, which is added as the header of detailAdapter. Its
 * certificates, reviews and recommendations each use their own nested RecyclerView.
 */
public class ExcellentTeacherDetailActivity extends BasicActivity
        implements DataThreeContract.View<TeacherDetailBean, String, String>, View.OnClickListener,
        ItemClickInterfaces {

    LinearLayout bottom_linear;

    LinearLayout etd_favorites_linear;
    ImageView etd_favorites_img;
    TextView etd_favorites_text;
    TextView etd_btn;

    private View header_view;
    ImageView ivLeft;
    private ImageView iv_arrow, iv_chinese_bg;
    TextView tvTitle, etdh_address,
            etdh_name, etdh_tag1, etdh_tag2, etdh_tag3, etdh_specialty, etdh_introduction;
    private TextView tv_chinese_description, tv_more;
    private LinearLayout ll_chinese_linear;
    VpSwipeRefreshLayout swipeRefresh;
    LinearLayout etdh_arrow_linear, etdh_introduction_linear;
    ImageView etdh_arrow;
    ImageView etdh_head_img, etdh_head_cover_img, etdh_sex;

    private ExcellentTeacherDetailAdapter detailAdapter;

    RecyclerView recyclerView;

    RelativeLayout teacher_top_relative;

    LinearLayout etdh_china_introduction_linear, etdh_certificate_linear, etdh_evaluation_no_data,
            etdh_evaluation_more;
    RelativeLayout etdh_evaluation_relative;

    RecyclerView etdh_certificate_recyclerView, etdh_evaluation_recyclerView,
            etdh_strict_selection_recyclerView;

    TeacherCertificateAdapter certificateAdapter;
    TeacherStudentEvaluationAdapter evaluationAdapter;
    TeacherStrictSelectionAdapter strictSelectionAdapter;

    /**
     * Holds the certificate image sources from the last profile response. The image viewer reads
     * it when a certificate is tapped, so it only holds data after showDataInfo has run.
     */
    private ArrayList<Object> certificateList;

    /**
     * Id of the teacher on show, read from the "id" intent extra. It is separate from the field
     * id, which is the logged-in user's "id" preference.
     */
    String teacherId = "";
    /**
     * An empty token means no user is logged in. Every login check in this class tests it with
     * TextUtils.isEmpty.
     */
    private String token, id, videoUrl;
    /**
     * Only the status response or the logged-out default in setData changes this. Tapping favorite
     * sends the current value and never flips it locally.
     */
    private boolean isCollected;
    /**
     * Only status 1 makes etd_btn start a booking. Statuses 0 and 2 change only the label and
     * background.
     */
    private int buttonStatus;
    /**
     * Set in onPause and cleared in onResume, so a reload happens only when the screen comes back
     * after being paused.
     */
    private boolean up;
    /**
     * Cached copy of the "isBuy" preference. Certificates are shown only when it equals "2".
     */
    private String isBuy;
    private String teacherName;

    /**
     * True while the English introduction is expanded to all of its lines. False means it is
     * clamped to 3 lines.
     */
    Boolean isIntroductionCheck = false;
    /**
     * Same expand state for the Chinese description, which also swaps the arrow, label and
     * background.
     */
    private boolean isChineseCheck = false;
    /**
     * Assigned only in setPresenter. It must be set before setData, the refresh handler or
     * onResume call presenter.start.
     */
    DataThreeContract.Presenter presenter;
    /**
     * Handles the favorite and button-status requests; the profile request goes through presenter.
     */
    ExcellentTeacherDetailPresenter teacherPresenter;
    /**
     * Created once in getView, shown in setData and closed by dismissLoading.
     */
    private Dialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.excellent_teacher_detail;
    }

    @Override
    protected void getView() {

        // On API 22 and up the status bar is made translucent so the header image can draw behind
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
        }

        // Token and user id come from shared preferences; an empty default means logged out.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
        // getStringExtra returns null when the extra is missing. teacherId is later passed to
        // every request and to Integer.parseInt.
        teacherId = getIntent().getStringExtra("id");

        bottom_linear = findViewById(R.id.bottom_linear);

        etd_favorites_linear = findViewById(R.id.etd_favorites_linear);
        etd_favorites_img = findViewById(R.id.etd_favorites_img);
        etd_favorites_text = findViewById(R.id.etd_favorites_text);
        etd_btn = findViewById(R.id.etd_btn);

        // Inflated with no parent because setListener attaches it to detailAdapter as a header
        // rather than to the layout.
        header_view = View.inflate(this, R.layout.excellent_teacher_detail_header, null);
        ivLeft = header_view.findViewById(R.id.iv_left);
        tvTitle = header_view.findViewById(R.id.tv_title);
        teacher_top_relative = header_view.findViewById(R.id.teacher_top_relative);

        etdh_head_img = header_view.findViewById(R.id.etdh_head_img);
        etdh_head_cover_img = header_view.findViewById(R.id.etdh_head_cover_img);
        etdh_name = header_view.findViewById(R.id.etdh_name);
        etdh_sex = header_view.findViewById(R.id.etdh_sex);

        etdh_tag1 = header_view.findViewById(R.id.etdh_tag1);
        etdh_tag2 = header_view.findViewById(R.id.etdh_tag2);
        etdh_tag3 = header_view.findViewById(R.id.etdh_tag3);
        etdh_address = header_view.findViewById(R.id.etdh_address);
        etdh_specialty = header_view.findViewById(R.id.etdh_specialty);
        etdh_introduction = header_view.findViewById(R.id.etdh_introduction);
        etdh_arrow_linear = header_view.findViewById(R.id.etdh_arrow_linear);
        etdh_introduction_linear = header_view.findViewById(R.id.etdh_introduction_linear);
        etdh_evaluation_more = header_view.findViewById(R.id.etdh_evaluation_more);
        etdh_arrow = header_view.findViewById(R.id.etdh_arrow);
        tv_more = header_view.findViewById(R.id.tv_more);
        etdh_certificate_linear = header_view.findViewById(R.id.etdh_certificate_linear);
        etdh_evaluation_no_data = header_view.findViewById(R.id.etdh_evaluation_no_data);
        etdh_china_introduction_linear = header_view.findViewById(R.id.etdh_china_introduction_linear);
        etdh_evaluation_relative = header_view.findViewById(R.id.etdh_evaluation_relative);
        etdh_certificate_recyclerView = header_view.findViewById(R.id.etdh_certificate_recyclerView);
        etdh_evaluation_recyclerView = header_view.findViewById(R.id.etdh_evaluation_recyclerView);
        etdh_strict_selection_recyclerView = header_view.findViewById(R.id.etdh_strict_selection_recyclerView);
        tv_chinese_description = header_view.findViewById(R.id.tv_chinese_description);
        ll_chinese_linear = header_view.findViewById(R.id.ll_chinese_linear);
        iv_arrow = header_view.findViewById(R.id.iv_arrow);
        iv_chinese_bg = header_view.findViewById(R.id.iv_chinese_bg);

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        tvTitle.setText("老师介绍");

        // Pushes the top bar down by the status bar height so that, with the translucent status
        // bar, the back button and title are not drawn under it.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) teacher_top_relative.getLayoutParams();
        relativeParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        teacher_top_relative.setLayoutParams(relativeParams);

        // Built here but only shown in setData, so each fresh load has a dialog ready.
        progressDialog = ProgressDialogUtil.createGray(ExcellentTeacherDetailActivity.this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailAdapter = new ExcellentTeacherDetailAdapter(R.layout.excellent_teacher_detail_adapter, null);
        recyclerView.setAdapter(detailAdapter);

        // The header must be added after setAdapter. The main adapter starts with null data, so
        // the header holds what the user sees.
        detailAdapter.addHeaderView(header_view);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before acting. If the spinner was already stopped in that time
                // nothing is requested; otherwise the profile is re-requested and the spinner is
                // hidden at once, without waiting for the reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            presenter.start(ParameterMap.GetTeacherDetailAndEva(teacherId));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        etdh_certificate_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal certificate strip. The viewer below needs its LayoutManager to find the
        // thumbnail for each page.
        etdh_certificate_recyclerView.setEnabled(false);
        certificateAdapter = new TeacherCertificateAdapter(R.layout.teacher_certificate_items, null, this, this);
        etdh_certificate_recyclerView.setAdapter(certificateAdapter);
        // Opens a full-screen viewer on the tapped certificate, using certificateList as the image
        // source.
        certificateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.certificate_bg) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.certificate_bg);
                    // With exactly one certificate the single-image viewer is used, so there is no
                    // paging. For example, a list of 4 images opens the paged viewer at the tapped
                    // position.
                    if (certificateList.size() == 1) {
                        new XPopup.Builder(ExcellentTeacherDetailActivity.this)
                                .asImageViewer(imageView, certificateList.get(0), false, -1, -1, -1,
                                        false, new ImageLoader()).show();
                    } else {
                        // The paged viewer calls onSrcViewUpdate as the user swipes. The callback
                        // looks up the thumbnail at that position so the close animation returns
                        // to the right image.
                        new XPopup.Builder(ExcellentTeacherDetailActivity.this)
                                .asImageViewer(imageView, position, certificateList, true, -1, -1, -1,
                                        false, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                                        // findViewByPosition returns null for a thumbnail scrolled
                                        // off screen; the source view is then left as it was.
                                        View view1 = etdh_certificate_recyclerView.getLayoutManager().findViewByPosition(position);
                                        if (view1 != null) {
                                            ImageView imageView = (ImageView) view1.findViewById(R.id.certificate_bg);
                                            popupView.updateSrcView((ImageView) imageView);
                                        }
                                    }
                                }, new ImageLoader()).show();
                    }
                }
            }
        });
        etdh_evaluation_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        etdh_evaluation_recyclerView.setEnabled(false);
        evaluationAdapter = new TeacherStudentEvaluationAdapter(R.layout.teacher_student_evaluation_items, null, this);
        etdh_evaluation_recyclerView.setAdapter(evaluationAdapter);

        etdh_strict_selection_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        etdh_strict_selection_recyclerView.setEnabled(false);
        strictSelectionAdapter = new TeacherStrictSelectionAdapter(R.layout.teacher_strict_selection_items, null, this);
        etdh_strict_selection_recyclerView.setAdapter(strictSelectionAdapter);
        // A recommended teacher opens a fresh copy of this activity. The int id becomes a string
        // because teacherId is read back with getStringExtra.
        strictSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TeacherDetailBean.DataBean.TeacherRecommendBean> list = adapter.getData();
                int id = list.get(position).getId();
                Intent intent = new Intent(getApplicationContext(), ExcellentTeacherDetailActivity.class);
                intent.putExtra("id", id + "");
                startActivity(intent);
            }
        });

        ivLeft.setOnClickListener(this);
        etdh_arrow_linear.setOnClickListener(this);
        etdh_evaluation_more.setOnClickListener(this);
        etdh_head_cover_img.setOnClickListener(this);
        ll_chinese_linear.setOnClickListener(this);

        etd_favorites_linear.setOnClickListener(this);
        etd_favorites_img.setOnClickListener(this);
        etd_btn.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isFirstIn) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The presenter is created before presenter.start runs on the next line. The shown code
        // assigns presenter only in setPresenter, so that must have been called by now.
        teacherPresenter = new ExcellentTeacherDetailPresenter(this, this);
        presenter.start(ParameterMap.GetTeacherDetailAndEva(teacherId));
        // When logged out, no status request is made: the screen shows "not favorited" and button
        // state 0, which keeps the booking action inert.
        if (TextUtils.isEmpty(token)) {
            isCollected = false;
            buttonStatus = 0;
            etd_favorites_img.setImageResource(R.mipmap.icon_collect_n);
            etd_btn.setBackgroundResource(R.drawable.fd5656_bg_red);
            etd_btn.setText("联系客服购课");
            etd_favorites_text.setText("收藏");
        } else {
            teacherPresenter.getStauts(teacherId);
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(TeacherDetailBean teacherDetailBean) {

        if (teacherDetailBean != null) {

            TeacherDetailBean.DataBean dataBean = teacherDetailBean.getData();
            if (dataBean != null) {
                teacherName = dataBean.getName();
                etdh_name.setText(teacherName);
                if (dataBean.isSex()) {//男
                    etdh_sex.setImageResource(R.mipmap.man);
                } else {
                    etdh_sex.setImageResource(R.mipmap.women);
                }

                try {
                    // Glide refuses to start a load for a destroyed activity, so the avatar is
                    // skipped once the activity is gone. Any other exception from the load is
                    // ignored.
                    if (!isDestroyed()) {
                        GlideLoadUtil.getInstance().glideLoad(this, dataBean.getImgUrl(),
                                etdh_head_img, R.mipmap.pic_touxiang_ground, R.mipmap.pic_touxiang_ground);
                    }
                } catch (Exception e) {
                }

                videoUrl = dataBean.getVideoUrl();
                // The play overlay on the avatar is shown only when a video URL exists. Tapping it
                // passes videoUrl to TeacherPlayVideoActivity.
                if (TextUtils.isEmpty(videoUrl)) {
                    etdh_head_cover_img.setVisibility(View.GONE);
                } else {
                    etdh_head_cover_img.setVisibility(View.VISIBLE);
                }

                List<TeacherDetailBean.DataBean.TeacherTagBean> tagBeanList = dataBean.getTeacherTag();
                // Shows at most three tags, hiding the unused slots. For example, 4 tags show the
                // first three, and 1 tag shows only etdh_tag1.
                if (tagBeanList != null) {
                    if (tagBeanList.size() >= 3) {
                        etdh_tag1.setVisibility(View.VISIBLE);
                        etdh_tag2.setVisibility(View.VISIBLE);
                        etdh_tag3.setVisibility(View.VISIBLE);
                        etdh_tag1.setText(tagBeanList.get(0).getTagName());
                        etdh_tag2.setText(tagBeanList.get(1).getTagName());
                        etdh_tag3.setText(tagBeanList.get(2).getTagName());
                    } else if (tagBeanList.size() == 2) {
                        etdh_tag1.setVisibility(View.VISIBLE);
                        etdh_tag2.setVisibility(View.VISIBLE);
                        etdh_tag3.setVisibility(View.GONE);
                        etdh_tag1.setText(tagBeanList.get(0).getTagName());
                        etdh_tag2.setText(tagBeanList.get(1).getTagName());
                    } else if (tagBeanList.size() == 1) {
                        etdh_tag1.setVisibility(View.VISIBLE);
                        etdh_tag2.setVisibility(View.GONE);
                        etdh_tag3.setVisibility(View.GONE);
                        etdh_tag1.setText(tagBeanList.get(0).getTagName());
                    } else {
                        etdh_tag1.setVisibility(View.GONE);
                        etdh_tag2.setVisibility(View.GONE);
                        etdh_tag3.setVisibility(View.GONE);
                    }
                } else {
                    etdh_tag1.setVisibility(View.GONE);
                    etdh_tag2.setVisibility(View.GONE);
                    etdh_tag3.setVisibility(View.GONE);
                }

                etdh_address.setText(dataBean.getNationality());

                String specialty = dataBean.getSpecialty();
                if (TextUtils.isEmpty(specialty)) {
                    etdh_specialty.setText("暂无");
                } else {
                    etdh_specialty.setText(specialty);
                }

                // With no description the whole introduction block is hidden, and the old text
                // stays in etdh_introduction.
                String description = dataBean.getDescription();
                if (TextUtils.isEmpty(description)) {
                    etdh_introduction_linear.setVisibility(View.GONE);
                } else {
                    etdh_introduction_linear.setVisibility(View.VISIBLE);
                    etdh_introduction.setText(description);
                }

                // Posted so that it runs after layout, when getLineCount reflects the measured
                // text. The expand arrow appears only for more than 3 lines, for example 5 lines
                // shows it and 3 lines hides it.
                etdh_introduction.post(new Runnable() {
                    @Override
                    public void run() {
                        if (etdh_introduction.getLineCount() > 3) {
                            etdh_arrow_linear.setVisibility(View.VISIBLE);
                        } else {
                            etdh_arrow_linear.setVisibility(View.GONE);
                        }
                    }
                });

                dataBean.getDescList();

                String chineseDescription = dataBean.getChineseDescription();
                // The same posted line-count check decides whether the "more" toggle for the
                // Chinese description is shown.
                if (!TextUtils.isEmpty(chineseDescription)) {
                    etdh_china_introduction_linear.setVisibility(View.VISIBLE);
                    tv_chinese_description.setText(chineseDescription);
                    tv_chinese_description.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_chinese_description.getLineCount() > 3) {
                                ll_chinese_linear.setVisibility(View.VISIBLE);
                            } else {
                                ll_chinese_linear.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    etdh_china_introduction_linear.setVisibility(View.GONE);
                }


                // The raw cast keeps whatever element type the response holds. The viewer and the
                // adapter take these entries as image sources.
                certificateList = (ArrayList) dataBean.getCertificateImgArry();
                int isShowCertificate = dataBean.getIsShowCertificate();
                // Read fresh on each response, so a purchase saved elsewhere takes effect on the
                // next reload.
                isBuy = SharedPreferencesUtil.getString(ExcellentTeacherDetailActivity.this, "isBuy", "");
                // Case 0 shows certificates only to a logged-in user whose isBuy is "2" and who
                // has at least one certificate. Case 1 hides them. Any other value leaves the
                // section in whatever state it had.
                switch (isShowCertificate) {
                    case 0://用户登录才展示.
                        if (TextUtils.isEmpty(token)) {
                            etdh_certificate_linear.setVisibility(View.GONE);
                        } else {
                            //购买了才看.
                            if (isBuy.equals("2")) {
                                if (certificateList != null && certificateList.size() > 0) {
                                    etdh_certificate_linear.setVisibility(View.VISIBLE);
                                    certificateAdapter.setNewData(certificateList);
                                } else {
                                    etdh_certificate_linear.setVisibility(View.GONE);
                                }
                            } else {
                                etdh_certificate_linear.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1://都不展示.
                        etdh_certificate_linear.setVisibility(View.GONE);
                        break;
                }

                List<TeacherDetailBean.DataBean.TeacherEvaBean> evaBeanList = dataBean.getTeacherEva();
                if (evaBeanList != null) {
                    if (evaBeanList.size() > 0) {
                        etdh_evaluation_no_data.setVisibility(View.GONE);
                        etdh_evaluation_recyclerView.setVisibility(View.VISIBLE);
                        // Exactly 3 reviews hides the "more" link with INVISIBLE, which keeps its
                        // space, while 4 or more shows it. An empty or null list shows the no-data
                        // view instead.
                        if (evaBeanList.size() <= 3) {
                            etdh_evaluation_more.setVisibility(View.INVISIBLE);
                        } else {
                            etdh_evaluation_more.setVisibility(View.VISIBLE);
                        }
                    } else {
                        etdh_evaluation_no_data.setVisibility(View.VISIBLE);
                        etdh_evaluation_recyclerView.setVisibility(View.GONE);
                        etdh_evaluation_more.setVisibility(View.INVISIBLE);
                    }
                } else {
                    etdh_evaluation_no_data.setVisibility(View.VISIBLE);
                    etdh_evaluation_recyclerView.setVisibility(View.GONE);
                    etdh_evaluation_more.setVisibility(View.INVISIBLE);
                }

                // The screen lists at most three reviews. With 5 reviews, subList(0, 3) passes the
                // first three, and the full list is only reachable through "more". subList is a
                // view backed by evaBeanList.
                if (evaBeanList != null && evaBeanList.size() > 3) {
                    List<TeacherDetailBean.DataBean.TeacherEvaBean> list = evaBeanList.subList(0, 3);
                    evaluationAdapter.setNewData(list);
                } else {
                    evaluationAdapter.setNewData(evaBeanList);
                }

                List<TeacherDetailBean.DataBean.TeacherRecommendBean> strictList = dataBean.getTeacherRecommend();
                // Recommended teachers are passed as-is, and the item click handler reads their
                // ids back from adapter.getData.
                strictSelectionAdapter.setNewData(strictList);
            }
        }
    }

    @Override
    public void showTwoDataInfo(String s) {
        String data = JsonUtils.getString(s, "Data", "");
        // An empty or missing Data leaves the current favorite and button state untouched.
        if (!TextUtils.isEmpty(data)) {
            isCollected = JsonUtils.getBoolean(data, "IsCollected", false);
            buttonStatus = JsonUtils.getInt(data, "ButtonStatus", 0);//0 显示联系客服   1 显示约课   2 暂无课程安排

            //收藏
            if (isCollected) {
                etd_favorites_img.setImageResource(R.mipmap.icon_collect_s);
                etd_favorites_text.setText("已收藏");
            } else {
                etd_favorites_img.setImageResource(R.mipmap.icon_collect_n);
                etd_favorites_text.setText("收藏");
            }

            //按钮状态
            switch (buttonStatus) {
                case 0:
                    etd_btn.setBackgroundResource(R.drawable.fd5656_bg_red);
                    etd_btn.setText("联系客服购课");
                    break;
                case 1:
                    etd_btn.setBackgroundResource(R.drawable.fd5656_bg_red);
                    etd_btn.setText("约课");
                    break;
                case 2:
                    etd_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                    etd_btn.setText("暂无课程安排");
                    break;
            }

        }
    }

    @Override
    public void showThreeDataInfo(String s) {
        int status = JsonUtils.getInt(s, "Status", 1);
        if (status == 1) {
            teacherPresenter.getStauts(teacherId);
        }
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.etdh_head_cover_img:
                Intent playIntent = new Intent(ExcellentTeacherDetailActivity.this, TeacherPlayVideoActivity.class);
                playIntent.putExtra("VideoUrl", videoUrl);
                startActivity(playIntent);
                break;
            case R.id.etdh_arrow_linear:
                // Toggles between 3 lines and Integer.MAX_VALUE lines. The arrow icon follows the
                // same flag, so repeated taps alternate between collapsed and expanded.
                if (isIntroductionCheck) {
                    isIntroductionCheck = false;
                    etdh_arrow.setImageResource(R.mipmap.icon_down);
                    etdh_introduction.setMaxLines(3);
                } else {
                    isIntroductionCheck = true;
                    etdh_arrow.setImageResource(R.mipmap.icon_up);
                    etdh_introduction.setMaxLines(Integer.MAX_VALUE);
                }
                break;
            case R.id.etdh_evaluation_more:
                Intent intent = new Intent(this, ExcellentTeacherEvaluationActivity.class);
                intent.putExtra("teacherId", teacherId);
                startActivity(intent);
                break;
            case R.id.ll_chinese_linear:
                // Same toggle for the Chinese description, which also switches the label text and
                // background image to match the state.
                if (isChineseCheck) {
                    isChineseCheck = false;
                    iv_arrow.setImageResource(R.mipmap.icon_chinese_down);
                    tv_chinese_description.setMaxLines(3);
                    tv_more.setText("更多");
                    iv_chinese_bg.setImageResource(R.mipmap.ic_pic_bg);
                } else {
                    isChineseCheck = true;
                    iv_arrow.setImageResource(R.mipmap.icon_chinese_up);
                    tv_chinese_description.setMaxLines(Integer.MAX_VALUE);
                    tv_more.setText("收起");
                    iv_chinese_bg.setImageResource(R.mipmap.bg_2);
                }
                break;
            case R.id.etd_favorites_linear:
            case R.id.etd_favorites_img:
                // Both the favorite row and its icon land here. A logged-out user is sent to
                // OneLoginActivity, and onResume re-reads the token on return.
                if (TextUtils.isEmpty(token)) {
                    Intent loginIntent = new Intent(ExcellentTeacherDetailActivity.this, OneLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    // Removing a favorite first shows TeacherCollectPop and sends the change only
                    // from its callback. Adding one is sent at once. Both send the current
                    // isCollected value and the teacher id parsed as an int.
                    if (isCollected) {
                        new XPopup.Builder(this).moveUpToKeyboard(false)
                                .asCustom(new TeacherCollectPop(this, new TeacherCollectPop.OnclickInterface() {
                                    @Override
                                    public void onClick(int position) {
                                        teacherPresenter.setCollectStatusChange(ParameterMap.CollectStatusChange(isCollected, Integer.parseInt(teacherId)));
                                    }
                                })).show();
                    } else {
                        teacherPresenter.setCollectStatusChange(ParameterMap.CollectStatusChange(isCollected, Integer.parseInt(teacherId)));
                    }
                }
                break;
            case R.id.etd_btn:
                // Only status 1 acts on a tap. A logged-in user goes to TeacherAppointmentActivity
                // with the teacher's id and the name saved in showDataInfo, so that name is null
                // if the profile has not loaded.
                if (buttonStatus == 1) {//1 显示约课
                    if (TextUtils.isEmpty(token)) {
                        Intent appointmentIntent = new Intent(ExcellentTeacherDetailActivity.this, OneLoginActivity.class);
                        startActivity(appointmentIntent);
                    } else {
                        Intent appointmentIntent = new Intent(ExcellentTeacherDetailActivity.this, TeacherAppointmentActivity.class);
                        appointmentIntent.putExtra("teacherId", teacherId);
                        appointmentIntent.putExtra("teacherName", teacherName);
                        startActivity(appointmentIntent);
                    }
                }
                break;
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        ImageView imageView = (ImageView) helper.getView(R.id.certificate_bg);
        if (type == 1) {
            new XPopup.Builder(this).asImageViewer(imageView, position, certificateList, true, -1, -1, -1,
                    false, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                            View view1 = etdh_certificate_recyclerView.getLayoutManager().findViewByPosition(position);
                            if (view1 != null) {
                                ImageView imageView = (ImageView) view1.findViewById(R.id.certificate_bg);
                                popupView.updateSrcView((ImageView) imageView);
                            }
                        }
                    }, new ImageLoader()).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");

        // Reloads the profile and, only when logged in, the favorite and button status, then
        // clears the flag so later resumes without a pause skip the reload.
        if (up) {
            presenter.start(ParameterMap.GetTeacherDetailAndEva(teacherId));
            if (!TextUtils.isEmpty(token)) {
                teacherPresenter.getStauts(teacherId);
            }
            up = false;
        }

        //防止rv直接获取焦点
        if (etdh_certificate_recyclerView != null) {
            etdh_certificate_recyclerView.setFocusable(false);
        }
        if (etdh_evaluation_recyclerView != null) {
            etdh_evaluation_recyclerView.setFocusable(false);
        }
        if (etdh_strict_selection_recyclerView != null) {
            etdh_strict_selection_recyclerView.setFocusable(false);
        }

    }


    /**
     * Loader the image viewer uses for both displaying and saving certificate images.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            try {
                // Loads at original size so the zoomable viewer gets full resolution, with a
                // placeholder while loading. Any exception is ignored.
                Glide.with(imageView).load(uri).apply(new RequestOptions()
                        .placeholder(R.mipmap.def_dajiaderiyu).override(Target.SIZE_ORIGINAL)).into(imageView);
            } catch (Exception e) {
            }
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // submit().get() blocks the calling thread until the download finishes. Any
                // failure is printed and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

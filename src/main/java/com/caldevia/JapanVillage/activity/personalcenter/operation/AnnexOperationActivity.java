/*
 * Shows one attachment homework for a course arrangement and lets the student upload and delete
 * image attachments for it. Page data is loaded through the `DataFourContract` presenter and
 * rendered in a header view that holds two nested lists: teacher files on top and student files
 * below. An upload starts at the submit button and follows a fixed order: the five-file check,
 * runtime permissions, the image picker, `onActivityResult`, a Luban compression per image,
 * `postImg`, `showTwoDataInfo`, `postAnnex` and finally `showThreeDataInfo`. `uploadIndex`,
 * `imageslist` and the progress dialog are shared across those callbacks. Each successful submit
 * or delete reloads the page through `presenter.start`.
 */
package com.caldevia.JapanVillage.activity.personalcenter.operation;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.AnnexBottomAdapter;
import com.caldevia.JapanVillage.adapter.AnnexTopAdapter;
import com.caldevia.JapanVillage.adapter.ComEmptyAdapter;
import com.caldevia.JapanVillage.bean.AnnexOperationBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.AnnexOperationPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.AnnexDeletePopup;
import com.caldevia.JapanVillage.view.GlideLoader;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
description：附件作业
 */
public class AnnexOperationActivity extends BasicActivity implements DataFourContract.View<AnnexOperationBean,String, String, String>, View.OnClickListener, ItemClickInterfaces {

    /**
     * Passed to the picker through `ImageConfig` and checked again in `onActivityResult`, so both
     * places must keep the same value.
     */
    private static final int REQUEST_CODE = 108;
    /**
     * Progress dialog shown during a batch upload; it is dismissed after the last successful
     * submit or on the first failure.
     */
    private Dialog dialog;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    /**
     * Header inflated once in `getView`; all homework details and both file lists live inside it,
     * not in the outer list.
     */
    private View headerView;

    private TextView annex_title;//作业标题、TeacherName教师名称、StartDateStr开始时间、AssignmentId作业ID
    private TextView annex_name;
    private TextView annex_time;
    private CircleImageView annex_head;

    private TextView annex_submit;

    private RecyclerView an_recyclerView;
    private AnnexTopAdapter topAdapter;

    private TextView su_no_date_tv;
    private RecyclerView su_recyclerView;
    private AnnexBottomAdapter bottomAdapter;

    /**
     * Outer list adapter; it starts with no items and exists to host `headerView`.
     */
    private ComEmptyAdapter emptyAdapter;

    /**
     * Read from the launching intent; both values go into every `GetAttachTask_URL` reload.
     */
    private int courseArrangeID;
    private int courseType;

    private String userId;
    private String token;

    private List<AnnexOperationBean.DataBean.StudentFileListBean> studentFileList;
    /**
     * Taken from the last page load in `showDataInfo`; `SubmitAttach_URL` needs it, so a submit
     * can only succeed after data has loaded.
     */
    private String assignmentId;

    /**
     * `operationPresenter` is used for upload, submit and delete calls; `presenter` is assigned
     * through `setPresenter` and only loads page data.
     */
    private AnnexOperationPresenter operationPresenter;
    private DataFourContract.Presenter presenter;

    /**
     * Picker result for the current batch; its size is the number of submit successes needed
     * before the upload counts as finished.
     */
    private ArrayList<String> imageslist;
    private ImageConfig imageConfig;
    private ArrayList<File> imageFile;

    private ArrayList<String> saveImg;

    /**
     * Reset to zero in `onClick` before each batch, so counts from an earlier batch cannot reach
     * the new target.
     */
    private int uploadIndex=0;//批量上传计数


    @Override
    protected void getView() {
        ButterKnife.bind(this);
        // Created up front so the same dialog instance can be shown in `onActivityResult` and
        // dismissed from any later callback.
        dialog = ProgressDialogUtil.create(this, "上传中...");
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(AnnexOperationActivity.this, "id", "");

        // A missing `courseArrangeID` falls back to 0 and a missing `courseType` to 1; both
        // defaults are sent to the server unchanged.
        courseArrangeID = getIntent().getIntExtra("courseArrangeID", 0);
        courseType = getIntent().getIntExtra("courseType", 1);
        FitStateUI.setWindowStatusBarColor(AnnexOperationActivity.this, R.color.white);

        // Each child view is found on `headerView`, not on the activity, because the header is not
        // part of the activity layout.
        headerView = View.inflate(this, R.layout.header_annex, null);
        annex_submit = headerView.findViewById(R.id.annex_submit);
        annex_title = headerView.findViewById(R.id.annex_title);
        annex_name = headerView.findViewById(R.id.annex_name);
        annex_time = headerView.findViewById(R.id.annex_time);

        su_no_date_tv = headerView.findViewById(R.id.su_no_date_tv);

        an_recyclerView = headerView.findViewById(R.id.an_recyclerView);
        an_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is passed twice, once as context and once as the `ItemClickInterfaces`
        // callback, so row taps reach `itemClickInterfaces` with operation 0.
        topAdapter = new AnnexTopAdapter(R.layout.item_annex_top, null, this, this);
        an_recyclerView.setAdapter(topAdapter);

        su_recyclerView = headerView.findViewById(R.id.su_recyclerView);
        su_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bottomAdapter = new AnnexBottomAdapter(R.layout.item_annex_bottom, null, this, this);
        su_recyclerView.setAdapter(bottomAdapter);

        annex_head = headerView.findViewById(R.id.annex_head);

        // Only the header makes this list visible; `emptyAdapter` itself holds no data rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        emptyAdapter = new ComEmptyAdapter(R.layout.item_com_empty, null, this);
        emptyAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(emptyAdapter);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        // Pull-to-refresh reloads nothing; it only stops the spinner after 2000 ms if the spinner
        // is still running.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void setListener() {
        ivLeft.setOnClickListener(this);
        annex_submit.setOnClickListener(this);//提交作业


        // The lists are created here, so any code path that reads `imageslist` must run after
        // `setListener`.
        imageslist = new ArrayList<>();
        imageFile = new ArrayList<>();
        saveImg = new ArrayList<>();
    }

    @Override
    protected void setData(boolean savedInstanceState) {
        tvTitle.setText("附件作业");
        operationPresenter = new AnnexOperationPresenter(this, this);
        // This requires the `presenter` field to be set already, and the stored id must be a
        // decimal integer because `Integer.parseInt` throws `NumberFormatException` on the empty
        // default.
        presenter.start(ParameterMap.GetAttachTask_URL(courseArrangeID, courseType, Integer.parseInt(userId)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_annex_operation;
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /*
    获取页面数据
     */
    @Override
    public void showDataInfo(AnnexOperationBean annexOperationBean) {
        // A null bean leaves the page as it was; a non-null bean is expected to carry non-null
        // data.
        if (annexOperationBean != null) {
            AnnexOperationBean.DataBean data = annexOperationBean.getData();
            String shareTitle = data.getTitle();
            String shareName = data.getTeacherName();
            String shareHeadPic = data.getTeacherImg();
            String shareTime = data.getStartDateStr();

            // Saved on every load, so a reload after a submit or delete refreshes the id used by
            // the next submit.
            this.assignmentId = data.getAssignmentId();

            annex_title.setText(shareTitle);
            annex_name.setText(shareName);

            annex_time.setText(shareTime);
            GlideLoadUtil.getInstance().glideLoad(this, shareHeadPic, annex_head, R.mipmap.default_headpic, R.mipmap.default_headpic);

            List<AnnexOperationBean.DataBean.TeacherFileListBean> teacherFileList = data.getTeacherFileList();
            // An empty or null teacher list does not call `setNewData`, so any rows `topAdapter`
            // already shows remain.
            if (teacherFileList != null && teacherFileList.size() > 0) {
                topAdapter.setNewData(teacherFileList);
            }

            studentFileList = data.getStudentFileList();
            // An empty or null student list also clears bottomAdapter, so no stale rows count
            // toward the five-file limit.
            bottomAdapter.setNewData(studentFileList);
            // The empty-state text and the student list are toggled as a pair, so exactly one of
            // them is visible after each load.
            if (studentFileList != null) {
                if (studentFileList.size() > 0) {
                    su_no_date_tv.setVisibility(View.GONE);
                    su_recyclerView.setVisibility(View.VISIBLE);
                    bottomAdapter.setNewData(studentFileList);
                } else {
                    su_no_date_tv.setVisibility(View.VISIBLE);
                    su_recyclerView.setVisibility(View.GONE);
                }
            } else {
                su_no_date_tv.setVisibility(View.VISIBLE);
                su_recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /*
    获取文件上传路径
     */
    @Override
    public void showTwoDataInfo(String s) {
        // First step after `postImg`: a `Status` of 1 means the image was stored and `Data` holds
        // its server path.
        int status = JsonUtils.getInt(s, "Status", 0);
        if (status == 1) {
            String path = JsonUtils.getString(s, "Data", "");
            // The path is submitted against the current assignment; the trailing 2 is a fixed
            // argument of `SubmitAttach_URL`.
            operationPresenter.postAnnex(ParameterMap.SubmitAttach_URL(assignmentId, path, Integer.parseInt(userId), 2));
        } else {
            uploadFailed(JsonUtils.getString(s, "Msg", ""));
        }

    }

    /**
     * Shared failure exit for the compression, upload and submit steps. An empty or null message
     * falls back to the default failure text, and the dialog is touched only while the activity is
     * alive and the dialog is showing.
     */
    private void uploadFailed(String msg) {
        if (!isDestroyed() && null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toasty.normal(this, TextUtils.isEmpty(msg) ? "上传失败" : msg).show();
    }

    @Override
    public void showThreeDataInfo(String s) {
        int status = JsonUtils.getInt(s, "Status", 0);
        String msg = JsonUtils.getString(s, "Msg", "");
        if (status == 1) {
            // Each successful submit response advances the counter; the dialog closes and the page
            // reloads only when every selected image has been submitted. A failed compression,
            // path or submit step never advances it; it closes the dialog and tells the user.
            uploadIndex++;
            // Equality is used instead of order because compressions and uploads run independently
            // and may finish in any order; for example, with three selected images the third
            // success of any of them closes the batch.
            if (uploadIndex == imageslist.size()) {
                if (!isDestroyed() && null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toasty.normal(this, "上传成功").show();
                // A reload brings the new files into `bottomAdapter`, which also updates the count
                // used by the five-file check.
                presenter.start(ParameterMap.GetAttachTask_URL(courseArrangeID, courseType, Integer.parseInt(userId)));
            }
        } else {
            uploadFailed(msg);
        }
    }

    @Override
    public void showFourDataInfo(String s) {
        int status = JsonUtils.getInt(s, "Status", 0);
        String msg = JsonUtils.getString(s, "Msg", "");
        // Delete response; on success the server message is shown and the list is reloaded, and on
        // failure nothing is shown.
        if (status == 1) {
            Toasty.normal(this, msg).show();
            presenter.start(ParameterMap.GetAttachTask_URL(courseArrangeID, courseType, Integer.parseInt(userId)));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Returned to the presenter layer; the token is read once in `getView` and not refreshed
     * later.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.annex_submit:
                if (isDestroyed()) {
                    return;
                }
                List<AnnexOperationBean.DataBean.StudentFileListBean> data = bottomAdapter.getData();
                // The limit counts the rows currently in `bottomAdapter`, so it depends on the
                // last page load.
                if (data.size() >= 5) {
                    Toasty.normal(this, "最多可上传5个附件").show();
                    return;
                }
                // The counter is reset before the permission request, so it is zero by the time
                // the picker result comes back.
                uploadIndex = 0;
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (data != null) {
                                // The picker maximum is the remaining room; for example, with 2
                                // files already uploaded, `value` is 3. The `else` branch cannot
                                // be reached in practice because 5 or more files return early
                                // above.
                                int value = 5 - data.size();
                                if (value > 0) {
                                    phoneImage(value);
                                } else {
                                    phoneImage(5);
                                }
                            }
                        } else {
                            // Any denied permission routes to the guide dialog and no picker is
                            // opened.
                            RegexUtil.showPermissionGuideDialog(AnnexOperationActivity.this, "此功能需要相机以及文件权限");
                        }
                    }
                });

                break;
        }
    }

    private void phoneImage(int mutiSelectMaxSize) {
        // Cleared before it is given to `pathList`, so no earlier selection appears preselected in
        // the picker.
        imageslist.clear();
        // The two builders match except that `showCamera` is only enabled on Lollipop and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageConfig = new ImageConfig.Builder(new GlideLoader())
                    .steepToolBarColor(getResources().getColor(R.color.black))
                    .titleBgColor(getResources().getColor(R.color.black))
                    .titleSubmitTextColor(getResources().getColor(R.color.white))
                    .titleTextColor(getResources().getColor(R.color.white))
                    // 开启多选
                    .mutiSelect()
                    // 多选时的最大数量
                    .mutiSelectMaxSize(mutiSelectMaxSize)
                    .requestCode(REQUEST_CODE)
                    .pathList(imageslist)
                    // 拍照后存放的图片路径
                    .filePath("/日本村日语")
                    .showCamera()
                    .build();
        } else {
            imageConfig = new ImageConfig.Builder(new GlideLoader())
                    .steepToolBarColor(getResources().getColor(R.color.black))
                    .titleBgColor(getResources().getColor(R.color.black))
                    .titleSubmitTextColor(getResources().getColor(R.color.white))
                    .titleTextColor(getResources().getColor(R.color.white))
                    // 开启多选
                    .mutiSelect()
                    // 多选时的最大数量
                    .mutiSelectMaxSize(mutiSelectMaxSize)
                    .requestCode(REQUEST_CODE)
                    .pathList(imageslist)
                    // 拍照后存放的图片路径
                    .filePath("/日本村日语")
                    .build();
        }


        // The selection comes back asynchronously in `onActivityResult` under `REQUEST_CODE`.
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // This replaces the cleared list with the picker's result, which becomes the batch
                // target for `showThreeDataInfo`.
                imageslist = data.getStringArrayListExtra("select_result");
                // A null extra would fail here; an empty selection shows no dialog and uploads
                // nothing.
                if (imageslist.size() > 0) {
                    if (!isDestroyed() && null != dialog) {
                        dialog.show();
                    }
                    // Each path is compressed and uploaded on its own, so one image failing does
                    // not stop the others from being sent.
                    for (int i = 0; i < imageslist.size(); i++) {
                        compressionFile(imageslist.get(i));
                    }
                }
            }
        }
    }

    void compressionFile(String path) {

        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {

                        // Each compressed file is uploaded on its own; the server path arrives in
                        // `showTwoDataInfo`.
                        operationPresenter.postImg(file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null gives the default failure text; `uploadIndex` does not advance, so
                        // the batch cannot reach its target.
                        uploadFailed(null);
                    }
                }).launch();

    }


    /**
     * Kept as a field to hold the most recent delete confirmation popup.
     */
    private BasePopupView popupView;

    @Override
    public void itemClickInterfaces(int position, int operation, BaseViewHolder helper) {
        switch (operation) {
            // Only teacher previews pass `fileName` to `AnnexPreviewActivity`.
            case 0://teacher attachment

                AnnexOperationBean.DataBean.TeacherFileListBean fileListBean = this.topAdapter.getData().get(position);
                int fileTheType = fileListBean.getFileType();
                String docTheUrl = fileListBean.getDocUrl();
                String theFileName = fileListBean.getFileName();

                Intent t_intent = new Intent(this, AnnexPreviewActivity.class);
                t_intent.putExtra("fileType", fileTheType);
                t_intent.putExtra("docUrl", docTheUrl);
                t_intent.putExtra("fileName", theFileName);
                startActivity(t_intent);

                break;
            // Student previews pass only the type and URL.
            case 1://student attachment

                AnnexOperationBean.DataBean.StudentFileListBean student = this.bottomAdapter.getData().get(position);
                int fileType = student.getFileType();
                String docUrl = student.getDocUrl();

                Intent intent = new Intent(this, AnnexPreviewActivity.class);
                intent.putExtra("fileType", fileType);
                intent.putExtra("docUrl", docUrl);
                startActivity(intent);

                break;
            case 2:

                // The id is captured before the popup opens, so the delete targets the row that
                // was tapped even if the list is reloaded meanwhile.
                String id = this.bottomAdapter.getData().get(position).getId();

                popupView = new XPopup.Builder(AnnexOperationActivity.this)
                        .autoOpenSoftInput(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new AnnexDeletePopup(this)
                                .setOnClickListener(new OnclickInterface() {
                            @Override
                            public void onClick(String text) {
                                // The popup's text argument is ignored; any confirm sends the
                                // delete, and the result arrives in `showFourDataInfo`.
                                operationPresenter.deleteAnnex(ParameterMap.DeleteAttach_URL(id, Integer.parseInt(userId)));
                            }
                        }));
                popupView.show();

                break;
        }
    }
}

/*
 * Collects a feedback or complaint, meaning a type, text of up to 200 characters, a phone or
 * WeChat contact and up to three pictures, and sends it through a presenter. Picking pictures goes
 * through a permission popup and the system gallery. Each picked file is uploaded at once with
 * feedBackPresenter.postImg, and the names that come back in showDataInfo pile up in saveImg. On
 * submit, the first three names in saveImg go out as img1 to img3 with the text through
 * presenter.start, and showTwoDataInfo handles the answer. The lists imageslist, imageFile and
 * saveImg are shared across these callbacks and must stay in step with the adapter's data.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jaiky.imagespickers.ImageConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.FeedBackInterface;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.FeedBackTypeAdapter;
import com.caldevia.JapanVillage.adapter.ImageSuggestAdapter;
import com.caldevia.JapanVillage.bean.FeedBackTypeBean;
import com.caldevia.JapanVillage.bean.PostFeedBackFileAPPBean;
import com.caldevia.JapanVillage.bean.SaveUserComplainAdviseBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.presenter.FeedBackPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.StatusView;
import com.caldevia.JapanVillage.view.popup.PermissionPopup;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈/我要投诉界面
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, DataTwoContract.View<PostFeedBackFileAPPBean, SaveUserComplainAdviseBean>, FeedBackInterface {
    /**
     * The only request code onActivityResult accepts.
     */
    private static final int REQUEST_CODE = 108;
    private View add_image_food;
    private EditText et_remark, et_phone;
    private Dialog progressDialog;
    private ImageView user_image, back;
    private TextView tv_feedback, tv_submission;
    private ImageSuggestAdapter adapter;
    private ImageConfig imageConfig;
    private RecyclerView recyclerView, type_recyclerView;
    /**
     * imageslist holds local paths, imageFile holds one File per path for upload, and saveImg
     * holds the names the upload returns, which is what submit sends.
     */
    private ArrayList<File> imageFile;
    private ArrayList<String> imageslist, saveImg;
    private FeedBackPresenter feedBackPresenter;
    private FeedBackTypeAdapter feedBackTypeAdapter;
    private int Type = 1;//反馈类型（1，反馈；2，投诉；3，提问；4，其他）
    private StatusView statusView;
    /**
     * Only assigned through setPresenter; submit calls start on it, so it must have been set
     * before the button is tapped.
     */
    private DataTwoContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        FitStateUI.setWindowStatusBarColor(FeedBackActivity.this, R.color.white);

        getView();
        setListener();
        setData();
    }

    public void getView() {
        type_recyclerView = findViewById(R.id.type_recyclerView);
        recyclerView = findViewById(R.id.recyclerView);
        et_remark = findViewById(R.id.et_remark);
        et_phone = findViewById(R.id.et_phone);
        tv_submission = findViewById(R.id.tv_submission);
        tv_feedback = findViewById(R.id.tv_feedback);
        // Inflated without a parent, so it belongs to no layout until setListener adds it as the
        // picture list's footer, where it acts as the add-picture button.
        add_image_food = View.inflate(FeedBackActivity.this, R.layout.add_image_food, null);
        user_image = add_image_food.findViewById(R.id.user_image);
        back = findViewById(R.id.back);
        ScrollView ll_content = findViewById(R.id.ll_content);

        // The loading layout is shown over the ll_content area.
        statusView = StatusView.init(FeedBackActivity.this, R.id.ll_content);
        statusView.setLoadingView(R.layout.sv_loading_layout);

        SpannableString ss = new SpannableString("请留下您的手机号或微信，方便工作人员与您联系");
        // The true flag makes 12 a dip size, so only the hint text is shrunk to 12dp while typed
        // text keeps its own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss1 = new SpannedString(ss);
        et_phone.setHint(ss1);

        // Shown and hidden only through showLoading and dismissLoading.
        progressDialog = ProgressDialogUtil.createGray(FeedBackActivity.this, "正在提交中...");

    }

    public void setListener() {
        user_image.setOnClickListener(this);
        tv_submission.setOnClickListener(this);
        back.setOnClickListener(this);

        // The lists are created here, so setListener must run before any picture or upload
        // callback touches them.
        imageslist = new ArrayList<>();
        imageFile = new ArrayList<>();
        saveImg = new ArrayList<>();

        // Four types, 1 to 4; the first is pre-chosen to match the default Type of 1.
        ArrayList<FeedBackTypeBean> feedBackTypeBeans = new ArrayList<>();
        FeedBackTypeBean feedBackTypeBean1 = new FeedBackTypeBean();
        feedBackTypeBean1.setChoice(true);
        feedBackTypeBean1.setTitle("# 我要反馈");
        feedBackTypeBean1.setType(1);
        feedBackTypeBeans.add(feedBackTypeBean1);
        FeedBackTypeBean feedBackTypeBean2 = new FeedBackTypeBean();
        feedBackTypeBean2.setChoice(false);
        feedBackTypeBean2.setTitle("# 我要投诉");
        feedBackTypeBean2.setType(2);
        feedBackTypeBeans.add(feedBackTypeBean2);
        FeedBackTypeBean feedBackTypeBean3 = new FeedBackTypeBean();
        feedBackTypeBean2.setChoice(false);
        feedBackTypeBean3.setTitle("# 我要提问");
        feedBackTypeBean3.setType(3);
        feedBackTypeBeans.add(feedBackTypeBean3);
        FeedBackTypeBean feedBackTypeBean = new FeedBackTypeBean();
        feedBackTypeBean.setChoice(false);
        feedBackTypeBean.setTitle("# 其他");
        feedBackTypeBean.setType(4);
        feedBackTypeBeans.add(feedBackTypeBean);

        type_recyclerView.setLayoutManager(new GridLayoutManager(FeedBackActivity.this, 2));
        feedBackTypeAdapter = new FeedBackTypeAdapter(R.layout.item_feedbacktype, feedBackTypeBeans, FeedBackActivity.this, new ItemClickInterfaces() {
            @Override
            public void itemClickInterfaces(int positions, int Type, BaseViewHolder baseViewHolder) {
                // Single choice: every entry is cleared, then the tapped one is set and its type
                // number is copied into Type. For example, tapping position 1 sets Type to 2.
                List<FeedBackTypeBean> typeBeanList = feedBackTypeAdapter.getData();
                for (int i = 0; i < typeBeanList.size(); i++) {
                    typeBeanList.get(i).setChoice(false);
                }
                FeedBackTypeBean feedBackTypeBeans = feedBackTypeAdapter.getData().get(positions);
                feedBackTypeBeans.setChoice(true);
                feedBackTypeAdapter.notifyDataSetChanged();
                FeedBackActivity.this.Type = feedBackTypeBeans.getType();
            }
        });
        type_recyclerView.setAdapter(feedBackTypeAdapter);
        // Starts with no data; pictures arrive later through addData.
        adapter = new ImageSuggestAdapter(R.layout.image_suggest_item, null, FeedBackActivity.this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(add_image_food);

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is checked on trimmed text. Past 200 it keeps the first 200
                // characters, and setText fires this watcher again, which now takes the else
                // branch and shows 200 in the counter.
                if (et_remark.getText().toString().trim().length() > 200) {
                    //超过200
                    Toasty.normal(FeedBackActivity.this, "不能超过200个字哦~").show();
                    String substring = et_remark.getText().toString().trim().substring(0, 200);
                    et_remark.setText(substring);
                    et_remark.setSelection(substring.length());
                } else {
                    int length = et_remark.getText().toString().length();
                    tv_feedback.setText(length + "");
                }
            }
        });
    }

    public void setData() {
        feedBackPresenter = new FeedBackPresenter(this, FeedBackActivity.this, statusView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.tv_submission:
                //提交
                String phone = et_phone.getText().toString().trim();
                String remark = et_remark.getText().toString().trim();
                // Names are mapped by index into three fixed slots. With two uploaded names, img1
                // and img2 are set and img3 stays empty; names past the third are never sent.
                String img1 = "", img2 = "", img3 = "";
                for (int i = 0; i < saveImg.size(); i++) {
                    switch (i) {
                        case 0:
                            img1 = saveImg.get(0);
                            break;
                        case 1:
                            img2 = saveImg.get(1);
                            break;
                        case 2:
                            img3 = saveImg.get(2);
                            break;
                    }
                }

                // Text is checked before contact, so only one message shows per tap.
                if (TextUtils.isEmpty(remark)) {
                    //内容为空
                    Toasty.normal(FeedBackActivity.this, "内容不能为空哦!").show();
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    //手机号为空
                    Toasty.normal(FeedBackActivity.this, "请输入手机号或微信号!").show();
                    return;
                }
                // remark is trimmed, so surrounding spaces don't count toward the 200 limit.
                if (remark.length() <= 200) {
                    presenter.start(ParameterMap.SaveUserComplainAdvise(phone, remark, Type + "", img1, img2, img3));
                } else {
                    //内容超过200字
                    Toasty.normal(FeedBackActivity.this, "内容不能超过200个字哦!").show();
                }
                break;
            case R.id.user_image:
                //选择图片
                new XPopup.Builder(FeedBackActivity.this)
                        .dismissOnTouchOutside(true) //点击外部是否隐藏
                        .dismissOnBackPressed(true) //按返回键是否自动隐藏
                        .asCustom(new PermissionPopup(FeedBackActivity.this, 2, new PermissionPopup.OnclickInterface() {
                            @Override
                            public void onClick() {
                                //相册
                                RxPermissions rxPermissions = new RxPermissions(FeedBackActivity.this);
                                // RxPermissions emits one Boolean that is true only when all three
                                // permissions are granted; otherwise a guide dialog explains the
                                // need.
                                rxPermissions
                                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA
                                        )
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    phoneImage();
                                                } else {
                                                    RegexUtil.showPermissionGuideDialog(FeedBackActivity.this, "此功能需要相机以及文件读写权限");
                                                }
                                            }
                                        });
                            }
                        }))
                        .show();


                break;
        }
    }

    private void phoneImage() {
        PictureSelector.create(FeedBackActivity.this)
                .openSystemGallery(SelectMimeType.ofImage())
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        imageslist.clear();

                        // Caps a selection at three; picking five keeps only the first three.
                        if (result.size() >= 3) {
                            result = new ArrayList<>(result.subList(0, 3));
                        }
                        for (int i = 0; i < result.size(); i++) {
                            String path = result.get(i).getRealPath();
                            imageslist.add(path);
                        }
                        // The new selection replaces any earlier pictures in the list rather than
                        // adding to them.
                        adapter.getData().clear();
                        adapter.addData(imageslist);

                        imageFile.clear();
                        for (int i = 0; i < imageslist.size(); i++) {
                            imageFile.add(new File(imageslist.get(i)));
                        }

                        // saveImg is emptied before the new uploads start, so names from an
                        // earlier selection are not sent; each answer is added in showDataInfo.
                        saveImg.clear();
                        for (int i = 0; i < imageFile.size(); i++) {
                            feedBackPresenter.postImg(imageFile.get(i));
                        }
                        // With three pictures shown, the add footer is removed; itemSelected puts
                        // it back when the count drops below three.
                        if (adapter.getData().size() >= 3) {
                            adapter.removeAllFooterView();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(PostFeedBackFileAPPBean data) {
        // Every returned name is appended, so saveImg grows by one call per upload answer.
        List<String> ossdata = data.getOssdata();
        for (int i = 0; i < ossdata.size(); i++) {
            saveImg.add(ossdata.get(i));
        }
    }

    @Override
    public void showTwoDataInfo(SaveUserComplainAdviseBean data) {
        // A null answer is ignored. Only status 1 with a true data flag closes the screen; every
        // other answer just shows the server message.
        if (data != null) {
            int status = data.getStatus();
            if (status == 1) {
                if (data.isData()) {
                    Toasty.normal(FeedBackActivity.this, data.getMsg()).show();
                    finish();
                } else {
                    Toasty.normal(FeedBackActivity.this, data.getMsg()).show();
                }
            } else {
                Toasty.normal(FeedBackActivity.this, data.getMsg()).show();
            }
        }
    }

    @Override
    public String loadUserToken() {
        return getToken();
    }

    @Override
    public String loadId() {
        return getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes every path under "select_result" with no three-picture cap here, then follows the
        // same upload and footer steps as phoneImage.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                imageslist = data.getStringArrayListExtra("select_result");

                adapter.getData().clear();
                adapter.addData(imageslist);
                imageFile.clear();

                for (int i = 0; i < imageslist.size(); i++) {
                    imageFile.add(new File(imageslist.get(i)));
                }

                saveImg.clear();
                for (int i = 0; i < imageFile.size(); i++) {
                    feedBackPresenter.postImg(imageFile.get(i));
                }
                if (adapter.getData().size() >= 3) {
                    adapter.removeAllFooterView();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void itemSelected(int pos) {
        // pos is the adapter position of the tapped picture; the same index is used into saveImg
        // below.
        if (adapter.getData().size() > 0) {

            // remove(Object) drops the first equal path, keeping imageslist in step with the list
            // shown.
            if (imageslist.contains(adapter.getData().get(pos))) {
                imageslist.remove(adapter.getData().get(pos));
            }
            adapter.getData().remove(pos);
            // The footer is re-added only if it is absent, so it never appears twice.
            if (adapter.getData().size() < 3 && adapter.getFooterLayoutCount() == 0) {
                adapter.addFooterView(add_image_food);
            }
            // A picture whose upload has not answered yet has no name to remove.
            if (pos < saveImg.size()) {
                saveImg.remove(saveImg.get(pos));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断是否应该在触摸事件中隐藏输入法
     */
    @SuppressLint("NewApi")
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the focused field's rectangle in window coordinates, with
        // edges excluded. A field at (20,100) sized 300 by 50 covers 20<x<320 and 100<y<150, so a
        // tap at x=20 counts as outside and returns true.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or with focus on a non-EditText, the keyboard is left alone.
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param context 不为null
     * @param view    焦点所在的View,不能为空
     */
    public static Boolean hideInputMethod(Context context, View view) {
        // Hiding uses the focused view's window token; the result is false if the service is
        // missing.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger-down of a gesture is checked, so moves and lifts never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideInputMethod(this, view);
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Shows the Japanese question-bank screen with three lists: special practice for the chosen level,
 * grade tests, and past exam papers. The chosen level lives in the label hm_level_remark and is
 * parsed into Level and NEMTType, which are sent to both presenters to load data. The
 * special-practice list is loaded through presenter, and the grade-test and past-paper lists
 * through happyPresenter. Results come back through the showDataInfo, showTwoDataInfo and
 * showThreeDataInfo callbacks. Each item click first checks the saved token: without it the login
 * screen opens, and with it a practice or test screen opens with extras built from the item and
 * the current level.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.JapanVillage.Interfaces.GetWechatStateCallback;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.GradeTestAdapter;
import com.caldevia.JapanVillage.adapter.SpecialAdapter;
import com.caldevia.JapanVillage.adapter.TrueQuestionAdapter;
import com.caldevia.JapanVillage.bean.JapaneseGradeTestBean;
import com.caldevia.JapanVillage.bean.JapaneseLevelQuestionBean;
import com.caldevia.JapanVillage.bean.JapaneseSpecialBean;
import com.caldevia.JapanVillage.bean.TrueQuestionBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.HappyMeasurementPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.view.HappyTestLevelPopup;
import com.caldevia.JapanVillage.view.popup.HappyResetLevelPopup;
import com.caldevia.JapanVillage.view.popup.PermissionWordPopup;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.battle.utils.ObjectUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日语测评页面
 */
public class HappyMeasurementActivity extends BasicActivity implements View.OnClickListener, DataThreeContract.View<JapaneseSpecialBean, JapaneseLevelQuestionBean, String> {
    private TextView tv_title;
    private ImageView iv_left;
    private LinearLayout hm_level_linear;
    private TextView hm_level_remark;
    private RecyclerView rv_special;
    /**
     * Adapter for the horizontal special-practice row; setListener uses each item's position to
     * choose the practice type it launches.
     */
    private SpecialAdapter specialAdapter;
    private RecyclerView rv_grade_test;
    private RecyclerView rv_true_question;
    private GradeTestAdapter gradeTestAdapter;
    private TrueQuestionAdapter trueQuestionAdapter;
    /**
     * Numeric level sent with every special-practice request and parsed with Integer.parseInt when
     * a practice starts, so it must stay a digit string; "0" is used for the real-exam and mock
     * choices.
     */
    private String Level = "5";
    /**
     * "0" means a plain N-level, "1" a label containing 真题, and "2" a label containing 模拟, as set
     * in onClick and onResume.
     */
    private String NEMTType = "0";
    /**
     * Login token read from shared preferences; empty means not logged in, and every item click
     * then routes to OneLoginActivity instead.
     */
    private String token;
    private BasePopupView popupView;
    /**
     * Assigned only in setPresenter, so it must be supplied before setData or onResume call start
     * on it.
     */
    private DataThreeContract.Presenter presenter;
    private HappyMeasurementPresenter happyPresenter;
    private LinearLayout reset_linear;
    private ImageView reset_img;
    private TextView reset_text;
    /**
     * True once any special-practice item reports answered questions; it gates the reset popup in
     * onClick and is recomputed in showDataInfo.
     */
    private boolean isDone = false;

    private String userId; // 用户ID
    /**
     * Raw launch payload, taken from the intent URI first and otherwise from the JMessageExtra
     * extra; stays null when neither exists.
     */
    private String data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_happymeasurement;
    }

    @Override
    protected void getView() {

        // Runs before the views are looked up, so it can only read the intent and must not touch
        // UI fields.
        handleOpenClick();

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Token and user id are read here and read again in onResume, so a login finished on
        // another screen is picked up on return.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        // Every view used later by setListener and setData is looked up here, so this method must
        // run before them or they would hit null fields.
        reset_text = (TextView) findViewById(R.id.reset_text);
        reset_img = (ImageView) findViewById(R.id.reset_img);
        reset_linear = (LinearLayout) findViewById(R.id.reset_linear);
        hm_level_remark = (TextView) findViewById(R.id.hm_level_remark);
        hm_level_linear = (LinearLayout) findViewById(R.id.hm_level_linear);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);

        rv_special = (RecyclerView) findViewById(R.id.rv_special);
        rv_grade_test = (RecyclerView) findViewById(R.id.rv_grade_test);
        rv_true_question = (RecyclerView) findViewById(R.id.rv_true_question);

    }


    /**
     * Takes the launch payload and parses it as JSON, looking into its n_extras object for a type
     * key; malformed JSON is caught and only printed, so a bad payload never stops the screen from
     * opening.
     */
    private void handleOpenClick() {
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        // The extras are consulted only when the intent carried no data URI or an empty one.
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        if (TextUtils.isEmpty(data)) {
            return;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String extras = jsonObject.optString("n_extras");
                int type = jsonObject.optInt("rom_type");
                String msg_id = jsonObject.optString("msg_id");

                // n_extras is itself a JSON string, so it is parsed a second time; getInt throws
                // JSONException when the type value is not numeric, and the catch below absorbs
                // that.
                if (!TextUtils.isEmpty(extras)) {
                    JSONObject extrasJson = new JSONObject(extras);
                    if (extras.contains("type")) {
                        int typeId = extrasJson.getInt("type");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setListener() {
        // Each list is made non-focusable in touch mode before requestFocus, which keeps the
        // surrounding page from jumping to a list when it is laid out.
        rv_special.setFocusableInTouchMode(false);
        rv_special.requestFocus();

        rv_grade_test.setFocusableInTouchMode(false);
        rv_grade_test.requestFocus();

        rv_true_question.setFocusableInTouchMode(false);
        rv_true_question.requestFocus();

        iv_left.setOnClickListener(this);
        hm_level_linear.setOnClickListener(this);
        reset_linear.setOnClickListener(this);

        rv_special.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // All three adapters start with no data and are filled later by the presenter callbacks.
        specialAdapter = new SpecialAdapter(R.layout.item_special, null, this);
        rv_special.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item click checks the token before doing anything else; with no token only
                // the login screen opens and no practice screen starts.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(HappyMeasurementActivity.this, OneLoginActivity.class));
                } else {
                    JapaneseSpecialBean.DataBean dataBean = specialAdapter.getData().get(position);
                    int questionTotal = dataBean.getQuestionTotal();
                    Bundle bundle;
                    Intent intent;
                    // Each position maps to a launch type of position + 2: position 0 sends type 2
                    // and position 4 sends type 6. Positions past 4 do nothing. The bundle is the
                    // same in all cases, with Id fixed at 0 and the current Level and NEMTType as
                    // ints.
                    switch (position) {
                        case 0:
                            // An item with no questions for this level shows a toast instead of
                            // opening an empty practice.
                            if (questionTotal > 0) {
                                bundle = new Bundle();
                                bundle.putInt("QuestionType", dataBean.getQuestionType());
                                bundle.putInt("level", Integer.parseInt(Level));
                                bundle.putInt("Id", 0);
                                bundle.putInt("NEMTType", Integer.parseInt(NEMTType));
                                bundle.putInt("QuestionTotal", dataBean.getQuestionTotal());
                                intent = new Intent(HappyMeasurementActivity.this, IntermediaryActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                Toasty.normal(getApplicationContext(), "暂无该等级练习题").show();
                            }
                            break;
                        case 1:
                            if (questionTotal > 0) {
                                bundle = new Bundle();
                                bundle.putInt("QuestionType", dataBean.getQuestionType());
                                bundle.putInt("level", Integer.parseInt(Level));
                                bundle.putInt("Id", 0);
                                bundle.putInt("NEMTType", Integer.parseInt(NEMTType));
                                bundle.putInt("QuestionTotal", dataBean.getQuestionTotal());
                                intent = new Intent(HappyMeasurementActivity.this, IntermediaryActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                Toasty.normal(getApplicationContext(), "暂无该等级练习题").show();
                            }
                            break;
                        case 2:
                            if (questionTotal > 0) {
                                bundle = new Bundle();
                                bundle.putInt("QuestionType", dataBean.getQuestionType());
                                bundle.putInt("level", Integer.parseInt(Level));
                                bundle.putInt("Id", 0);
                                bundle.putInt("NEMTType", Integer.parseInt(NEMTType));
                                bundle.putInt("QuestionTotal", dataBean.getQuestionTotal());
                                intent = new Intent(HappyMeasurementActivity.this, IntermediaryActivity.class);
                                intent.putExtra("type", 4);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                Toasty.normal(getApplicationContext(), "暂无该等级练习题").show();
                            }
                            break;
                        case 3:
                            if (questionTotal > 0) {
                                bundle = new Bundle();
                                bundle.putInt("QuestionType", dataBean.getQuestionType());
                                bundle.putInt("level", Integer.parseInt(Level));
                                bundle.putInt("Id", 0);
                                bundle.putInt("NEMTType", Integer.parseInt(NEMTType));
                                bundle.putInt("QuestionTotal", dataBean.getQuestionTotal());
                                intent = new Intent(HappyMeasurementActivity.this, IntermediaryActivity.class);
                                intent.putExtra("type", 5);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                Toasty.normal(getApplicationContext(), "暂无该等级练习题").show();
                            }
                            break;
                        case 4:
                            if (questionTotal > 0) {
                                bundle = new Bundle();
                                bundle.putInt("QuestionType", dataBean.getQuestionType());
                                bundle.putInt("level", Integer.parseInt(Level));
                                bundle.putInt("Id", 0);
                                bundle.putInt("NEMTType", Integer.parseInt(NEMTType));
                                bundle.putInt("QuestionTotal", dataBean.getQuestionTotal());
                                intent = new Intent(HappyMeasurementActivity.this, IntermediaryActivity.class);
                                intent.putExtra("type", 6);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                Toasty.normal(getApplicationContext(), "暂无该等级练习题").show();
                            }
                            break;
                    }
                }
            }
        });

        // Grade tests are laid out three per row; showTwoDataInfo fills them with five entries, so
        // they take two rows.
        rv_grade_test.setLayoutManager(new GridLayoutManager(this, 3));
        gradeTestAdapter = new GradeTestAdapter(R.layout.item_gradetest, null, this);
        rv_grade_test.setAdapter(gradeTestAdapter);
        gradeTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(HappyMeasurementActivity.this, OneLoginActivity.class));
                } else {
                    if (gradeTestAdapter != null) {
                        // The size check guards get(position) on an empty list; the code and count
                        // are passed on, with the count turned into a string by nCount + "".
                        List<JapaneseGradeTestBean> data = gradeTestAdapter.getData();
                        if (data != null && data.size() > 0) {
                            JapaneseGradeTestBean japaneseGradeTestBean = data.get(position);

                            String ncode = japaneseGradeTestBean.getNcode();
                            int nCount = japaneseGradeTestBean.getnCount();
                            Intent intent = new Intent(HappyMeasurementActivity.this, GradeTestActivity.class);
                            intent.putExtra("Ncode", ncode);
                            intent.putExtra("NCount", nCount + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        rv_true_question.setLayoutManager(new LinearLayoutManager(this));
        trueQuestionAdapter = new TrueQuestionAdapter(R.layout.item_truequestion, null, this);
        rv_true_question.setAdapter(trueQuestionAdapter);
        trueQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(HappyMeasurementActivity.this, OneLoginActivity.class));
                } else {
                    if (gradeTestAdapter != null) {
                        // Past-paper items open the same GradeTestActivity as grade tests and
                        // reuse the Ncode and NCount keys, but fill them from the item's Zcode and
                        // zCount.
                        List<TrueQuestionBean> data = trueQuestionAdapter.getData();
                        if (data != null && data.size() > 0) {
                            TrueQuestionBean japaneseGradeTestBean = data.get(position);

                            String ncode = japaneseGradeTestBean.getZcode();
                            int nCount = japaneseGradeTestBean.getzCount();
                            Intent intent = new Intent(HappyMeasurementActivity.this, GradeTestActivity.class);
                            intent.putExtra("Ncode", ncode);
                            intent.putExtra("NCount", nCount + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The level is taken from the label by dropping its first character, e.g. "N3" gives "3".
        // A label of one character or fewer gives an empty string, or throws on an empty label.
        Level = hm_level_remark.getText().toString().trim().substring(1);
        tv_title.setText("日语题库");
        // The second presenter is created on every setData call, and it must exist before onClick
        // or onResume use happyPresenter.
        happyPresenter = new HappyMeasurementPresenter(this, this);
        // Special practice is requested with the current Level and NEMTType, while the grade-test
        // and past-paper counts are requested with no parameters.
        presenter.start(ParameterMap.getSpecialPractice(Level, NEMTType));
        happyPresenter.levelQuestion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left: // 返回
                goBack();
                break;

            case R.id.reset_linear:  // 日语测评重置

                // The reset popup opens only when some practice item has answered questions;
                // otherwise the tap is ignored.
                if (isDone) {
                    new XPopup.Builder(HappyMeasurementActivity.this)
                            .autoOpenSoftInput(false)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)//按返回键是否关闭
                            .asCustom(new HappyResetLevelPopup(this, hm_level_remark.getText().toString()).setOnClickListener(new OnclickInterface() {
                                @Override
                                public void onClick(String value) {
                                    // The confirm callback ignores the value it receives and
                                    // resets using Level and NEMTType as they stand when it fires.
                                    happyPresenter.ResetSpecialPractice(ParameterMap.ResetSpecialPractice(Level, NEMTType));
                                }
                            }))
                            .show();
                }
                break;

            case R.id.hm_level_linear:  //选择日语等级

                // A user who is not logged in is sent to login and the method returns before any
                // popup or permission check.
                if (Tool.noLogin(this)) {
                    Tool.goLogin(HappyMeasurementActivity.this);
                    return;
                }

                // Only permission "1" can pick a level; any other value shows the permission
                // popup, whose action leads to the QR-code flow in getImg.
                if ("1".equals(Tool.getPermission(this))) {
                    popupView = new XPopup.Builder(HappyMeasurementActivity.this)
                            .autoOpenSoftInput(false)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)//按返回键是否关闭
                            .asCustom(new HappyTestLevelPopup(this, hm_level_remark.getText().toString()).setOnClickListener(new OnclickInterface() {
                                @Override
                                public void onClick(String value) {
                                    // The popup sends either the marker "permission", which opens
                                    // the QR code, or the label chosen by the user.
                                    if ("permission".equals(value)) {
                                        getImg();
                                    } else {
                                        hm_level_remark.setText(value);
                                        // The label decides the query. One containing 真题 gives
                                        // Level "0" and NEMTType "1", and one containing 模拟 gives
                                        // "0" and "2". Anything else keeps the text after the
                                        // first character, e.g. "N4" gives "4" and "0".
                                        if (value.contains("真题")) {
                                            Level = "0";
                                            NEMTType = "1";
                                        } else if (value.contains("模拟")) {
                                            Level = "0";
                                            NEMTType = "2";
                                        } else {
                                            Level = value.substring(1);
                                            NEMTType = "0";
                                        }
                                        // The reload after a level change goes through
                                        // happyPresenter.loadData, not presenter.start as in
                                        // setData and onResume.
                                        happyPresenter.loadData(ParameterMap.getSpecialPractice(Level, NEMTType));
                                    }
                                }
                            }));
                    popupView.show();
                } else {
                    new XPopup.Builder(HappyMeasurementActivity.this)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)//按返回键是否关闭
                            .asCustom(new PermissionWordPopup(this, new OnclickCallBack() {
                                @Override
                                public void onClick(int position) {
                                    getImg();
                                }
                            }))
                            .show();
                }
                break;
        }
    }

    /**
     * 获取二维码地址并弹出二维码
     */
    private void getImg() {
        // Type "3" selects which QR address is asked for. On success the URL is shown in the code
        // dialog, and on failure the error message is shown as a toast.
        getAddress("3", new OnLoadDatasListener<CodeAddressBean>() {
            @Override
            public void onSuccess(CodeAddressBean dataBeans, String msg) {
                SPUtils.popCodeDialog(HappyMeasurementActivity.this, 1, dataBeans.getQRCodeUrl());
            }

            @Override
            public void onFailure(String mesg) {
                Toasty.error(HappyMeasurementActivity.this, mesg).show();
            }
        });
    }

    /**
     * Adapts the network observer to a listener: each failure or success from the request is
     * passed on unchanged to datasListener.
     */
    public void getAddress(String type, OnLoadDatasListener<CodeAddressBean> datasListener) {
        RetrofitFactory.getInstence().getAddress(type, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                datasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(CodeAddressBean bean, String msg) throws Exception {
                datasListener.onSuccess(bean, msg);
            }
        });
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(JapaneseSpecialBean japaneseSpecialBean) {
        // A null or empty list leaves the adapter, the reset styling and isDone as they were
        // before.
        List<JapaneseSpecialBean.DataBean> data = japaneseSpecialBean.getData();
        if (data != null && data.size() > 0) {
            specialAdapter.setNewData(data);
            // Level "0", used for real-exam and mock sets, is passed to the adapter as -1; other
            // levels are passed as their number.
            if (Level.equals("0")) {
                specialAdapter.setLevel(-1);
            } else {
                specialAdapter.setLevel(Integer.parseInt(Level));
            }

            // Scans items in order: each item with no answered questions sets the light style and
            // isDone false, and the first item above zero sets the dark style and isDone true,
            // then stops. For counts [0, 0, 3] the third item wins. For [0, 0] isDone ends false.
            for (int i = 0; i < data.size(); i++) {
                int questionedNum = data.get(i).getQuestionedNum();
                if (questionedNum > 0) {
                    isDone = true;

                    reset_img.setBackgroundResource(R.mipmap.reset_grey);
                    reset_text.setTextColor(Color.parseColor("#9695A0"));
                    // 只要有一个大于0 后面不必再遍历
                    break;
                } else {
                    isDone = false;
                    reset_img.setBackgroundResource(R.mipmap.reset_light_grey);
                    reset_text.setTextColor(Color.parseColor("#D2D1D5"));
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(JapaneseLevelQuestionBean bean) {
        // Nothing is updated when the response has no data object, so both lists keep their
        // earlier contents.
        JapaneseLevelQuestionBean.DataBean dataBean = bean.getData();
        if (dataBean != null) {
            // Builds the five grade entries N1 to N5 from separate fields, then reverses them so
            // the grid shows N5 first and N1 last.
            List<JapaneseGradeTestBean> gradeTestBeans = new ArrayList<>();
            JapaneseGradeTestBean japaneseGradeTestBean = new JapaneseGradeTestBean();
            japaneseGradeTestBean.setnCount(dataBean.getN1());
            japaneseGradeTestBean.setNcode(dataBean.getN1code());
            JapaneseGradeTestBean japaneseGradeTestBean2 = new JapaneseGradeTestBean();
            japaneseGradeTestBean2.setnCount(dataBean.getN2());
            japaneseGradeTestBean2.setNcode(dataBean.getN2code());
            JapaneseGradeTestBean japaneseGradeTestBean3 = new JapaneseGradeTestBean();
            japaneseGradeTestBean3.setnCount(dataBean.getN3());
            japaneseGradeTestBean3.setNcode(dataBean.getN3code());
            JapaneseGradeTestBean japaneseGradeTestBean4 = new JapaneseGradeTestBean();
            japaneseGradeTestBean4.setnCount(dataBean.getN4());
            japaneseGradeTestBean4.setNcode(dataBean.getN4code());
            JapaneseGradeTestBean japaneseGradeTestBean5 = new JapaneseGradeTestBean();
            japaneseGradeTestBean5.setnCount(dataBean.getN5());
            japaneseGradeTestBean5.setNcode(dataBean.getN5code());
            gradeTestBeans.add(japaneseGradeTestBean);
            gradeTestBeans.add(japaneseGradeTestBean2);
            gradeTestBeans.add(japaneseGradeTestBean3);
            gradeTestBeans.add(japaneseGradeTestBean4);
            gradeTestBeans.add(japaneseGradeTestBean5);
            Collections.reverse(gradeTestBeans);
            gradeTestAdapter.setNewData(gradeTestBeans);

            // The two past-paper entries come from Z1 and Z2 in that order and are not reversed.
            List<TrueQuestionBean> trueQuestionBeans = new ArrayList<>();
            TrueQuestionBean trueQuestionBean = new TrueQuestionBean();
            trueQuestionBean.setzCount(dataBean.getZ1());
            trueQuestionBean.setZcode(dataBean.getZ1code());
            TrueQuestionBean trueQuestionBean2 = new TrueQuestionBean();
            trueQuestionBean2.setzCount(dataBean.getZ2());
            trueQuestionBean2.setZcode(dataBean.getZ2code());

            trueQuestionBeans.add(trueQuestionBean);
            trueQuestionBeans.add(trueQuestionBean2);
            trueQuestionAdapter.setNewData(trueQuestionBeans);
        }
    }

    @Override
    public void showThreeDataInfo(String bean) {
        // A missing Status is read as 1. Both outcomes show the returned message, but only success
        // reloads the special-practice list, which makes showDataInfo recompute isDone.
        if (!TextUtils.isEmpty(bean)) {
            int Status = JsonUtils.getInt(bean, "Status", 1);
            String Msg = JsonUtils.getString(bean, "Msg", "");
            if (Status == 1) {
                Toasty.normal(this, Msg).show();
                presenter.start(ParameterMap.getSpecialPractice(Level, NEMTType)); // 日语测评重置
            } else {
                Toasty.normal(this, Msg).show();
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
     * Returns the token as last read in getView or onResume.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    /**
     * The system back key goes through the same exit logic as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 返回
     */
    private void goBack() {
        // 已付费或未登录时直接退出
        if (ObjectUtils.hasPaid(HappyMeasurementActivity.this) || Tool.noLogin(this)) {
            // Finishes at once for paid users and for users who are not logged in; any other user
            // waits on an asynchronous check before the screen closes.
            finish();
        } else {
            JsonUtil.getWechatState(new GetWechatStateCallback() {
                @Override
                public void onClick(Boolean flag) {
                    // A true flag closes the screen. A false flag closes it only if the bank guide
                    // was already shown; otherwise QUESTION_BANK is stored as true and the guide
                    // dialog opens, and the activity stays open.
                    if (flag) {
                        finish();
                    } else {
                        // 是否弹出过
                        if (Tool.bankHasPop(HappyMeasurementActivity.this)) {
                            finish();
                        } else {
                            SharedPreferencesUtil.putBoolean(HappyMeasurementActivity.this, "QUESTION_BANK", true);
                            ObjectUtils.popGuideTwoDialog(HappyMeasurementActivity.this, "QUESTION_BANK", 2, "0");
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the user id as last read from preferences in getView or onResume.
     */
    @Override
    public String loadId() {
        return userId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Token and user id are reread on each resume so that returning from the login screen
        // takes effect without restarting the page.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");


        // The first substring assignment is overwritten in each branch below. Labels with 真题 or 模拟
        // get Level "0", and others keep the text after the first character.
        String levelName = hm_level_remark.getText().toString().trim();
        Level = levelName.substring(1);
        if (levelName.contains("真题")) {
            Level = "0";
            NEMTType = "1";
        } else if (levelName.contains("模拟")) {
            Level = "0";
            NEMTType = "2";
        } else {
            Level = levelName.substring(1);
            NEMTType = "0";
        }
        // Both data sets are requested again on each resume, so counts changed on the practice
        // screens show up when the user comes back.
        presenter.start(ParameterMap.getSpecialPractice(Level, NEMTType));
        happyPresenter.levelQuestion();
    }
}

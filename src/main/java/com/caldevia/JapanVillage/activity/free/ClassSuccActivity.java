/*
 * Shows the screen after a trial-class order, where the user fills in four preferences: Japanese
 * level, contact time, expected date and expected time. Each value is picked in its own popup and
 * sent to the server at once as a separate partial edit. setData starts two independent requests.
 * One loads a QR code image. The other loads the user's saved record, whose id becomes huaCode and
 * whose values prefill the fields. Every edit sends huaCode as "Id" and the intent's id as
 * "ArticleId". Leaving the screen with the back button or the back key goes through goback, which
 * asks for confirmation when fewer than three fields are filled.
 */
package com.caldevia.JapanVillage.activity.free;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.view.mdatepicker.MTimePickerDialog;
import com.caldevia.JapanVillage.view.myview.SuperButton;
import com.caldevia.JapanVillage.view.popup.newclass.MySingleDialog;
import com.caldevia.JapanVillage.view.popup.newclass.SinglePopup;
import com.caldevia.JapanVillage.view.popup.newclass.TimeDayPopup;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.model.bean.newhome.ErweiBean;
import com.caldevia.fifty.tone.model.bean.newhome.RenxiangBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class ClassSuccActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Holds the id of the record loaded in getResult, and submit sends it as "Id" with every edit.
     */
    private String huaCode;

    private LinearLayout lay_current;
    private LinearLayout lay_contact;
    private LinearLayout lay_date;
    private LinearLayout lay_time;
    private LinearLayout lay_img;
    private SuperButton mAddBtn;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_contact;
    private TextView tv_time;
    private TextView tv_date;
    private TextView tv_cur;
    private ImageView img_code;

    /**
     * paramNoon and paramWeek are both set by the contact picker and sent together in a "day"
     * edit, and paramCur holds the level code sent as "JPNLevel".
     */
    private String paramWeek;
    private String paramNoon;
    private String paramCur;
    private String type;
    private String freeid;

    /**
     * Starts as "AM", is replaced by the time picker's second value, and goes out as
     * ExceptMeridiem next to ExceptTime.
     */
    private String typeNoon = "AM";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_succ;
    }

    @Override
    protected void getView() {
        // Both extras come from the launching intent: freeid is sent as ArticleId with every edit,
        // and type "buy" (set by ClassZeroActivity) switches the header text.
        freeid = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        lay_current = findViewById(R.id.lay_current);
        lay_contact = findViewById(R.id.lay_contact);
        lay_date = findViewById(R.id.lay_date);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        lay_img = findViewById(R.id.lay_img);
        lay_time = findViewById(R.id.lay_time);
        tv_cur = findViewById(R.id.tv_cur);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        img_code = findViewById(R.id.img_code);
        tv_contact = findViewById(R.id.tv_contact);
        mAddBtn = findViewById(R.id.btn_add);
        // Only a "buy" launch replaces the title and content with a payment-success message, and
        // any other type keeps the layout's own text.
        if ("buy".equals(type)) {
            tv_title.setText("支付成功");
            tv_content.setText("你已成功购买0元日语体验课！\n" +
                    "接下来请选择适合你的上课时间完成约课操作");
        }
    }

    @Override
    protected void setListener() {
        // This method uses views found in getView (mAddBtn and the four layouts), so it must run
        // after getView.
        findViewById(R.id.iv_back).setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        lay_time.setOnClickListener(this);
        lay_date.setOnClickListener(this);
        lay_contact.setOnClickListener(this);
        lay_current.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_time:
                // The picker's "year" argument is shown as the time and its "month" argument is
                // kept in typeNoon, and flag 3 marks the edit as an ExceptTime change.
                new MTimePickerDialog.Builder(this)
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(true)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MTimePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(String year, String month) {
                                // An empty result leaves both the displayed field and the server
                                // unchanged.
                                if (!TextUtils.isEmpty(year)) {
                                    tv_time.setText(year);
                                    typeNoon = month;
                                    submit("ExceptTime", tv_time.getText().toString(), 3);
                                }
                            }
                        })
                        .build()
                        .show();
                break;

            case R.id.iv_back:
                goback();
                break;

            case R.id.btn_add:
                // Opens a WeChat mini-program page, passing the user id stored in shared
                // preferences (an empty string if none is saved) as UserInfoId.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "gh_placeholder";
                req.path = "pages/customer/index?courseId=0&type=3&UserInfoId=" + SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
                req.miniprogramType = Configure.Applets();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                wxapi.sendReq(req);
                break;
            case R.id.lay_current:
                new XPopup.Builder(this)
                        .autoOpenSoftInput(false)
                        .asCustom(new SinglePopup(this, new SinglePopup.OnclickInterface() {
                            @Override
                            public void onClick(String position) {
                                if (!TextUtils.isEmpty(position)) {
                                    tv_cur.setText(position);
                                    // Maps the chosen label to a level code from "1" to "7", for
                                    // example "N3" gives "5". A label outside this list leaves
                                    // paramCur at its previous value, which is then submitted.
                                    switch (position) {
                                        case "0基础":
                                            paramCur = "1";
                                            break;
                                        case "会五十音":
                                            paramCur = "2";
                                            break;
                                        case "N5":
                                            paramCur = "3";
                                            break;
                                        case "N4":
                                            paramCur = "4";
                                            break;
                                        case "N3":
                                            paramCur = "5";
                                            break;
                                        case "N2":
                                            paramCur = "6";
                                            break;
                                        case "N1":
                                            paramCur = "7";
                                            break;
                                    }
                                    // Flag 1 marks a level edit.
                                    submit("JPNLevel", paramCur, 1);
                                }
                            }
                        }))
                        .show();
                break;

            case R.id.lay_date:
                new XPopup.Builder(this)
                        .autoOpenSoftInput(false)
                        .asCustom(new TimeDayPopup(this, new TimeDayPopup.OnclickInterface() {
                            @Override
                            public void onClick(String position) {
                                if (!TextUtils.isEmpty(position)) {
                                    tv_date.setText(position);
                                    // Flag 2 marks an expected-date edit, and the chosen text is
                                    // sent as it is.
                                    submit("ExceptDate", tv_date.getText().toString(), 2);
                                }
                            }
                        }))
                        .show();
                break;

            case R.id.lay_contact:
                new MySingleDialog.Builder(this)
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(true)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MySingleDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(String first, String second) {
                                if (!TextUtils.isEmpty(first)) {
                                    // The display joins both labels with a comma, the same form
                                    // getResult uses. For example, "上午" and "周末" show "上午,周末" and
                                    // give paramNoon "2" and paramWeek "2".
                                    tv_contact.setText(first + "," + second);
                                    switch (first) {
                                        case "全天":
                                            paramNoon = "1";
                                            break;
                                        case "上午":
                                            paramNoon = "2";
                                            break;
                                        case "下午":
                                            paramNoon = "3";
                                            break;
                                    }
                                    switch (second) {
                                        case "工作日":
                                            paramWeek = "1";
                                            break;
                                        case "周末":
                                            paramWeek = "2";
                                            break;
                                        case "不限":
                                            paramWeek = "3";
                                            break;
                                    }
                                    // Passing paramNoon as vals has no effect, because submit's
                                    // "day" branch reads paramNoon and paramWeek from the fields
                                    // directly.
                                    submit("day", paramNoon, 4);
                                }
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * Builds one request map for a single edit: Id, the field or fields for the kind of edit,
     * EditingType set to flag, and ArticleId. For example, submit("ExceptDate", "周末", 2) sends Id,
     * ExceptDate "周末", EditingType 2 and ArticleId.
     */
    private void submit(String param, String vals, int flag) {
        Map<String, Object> mLoginMap = new HashMap<>();
        mLoginMap.put("Id", huaCode);
        if ("day".equals(param)) {
            mLoginMap.put("AllowContactNoon", paramNoon);
            mLoginMap.put("AllowContactWeekDay", paramWeek);
        } else if ("ExceptTime".equals(param)) {
            mLoginMap.put(param, vals);
            mLoginMap.put("ExceptMeridiem", typeNoon);
        } else {
            mLoginMap.put(param, vals);
        }
        mLoginMap.put("EditingType", flag);
        mLoginMap.put("ArticleId", freeid);
        setDataMy(mLoginMap);
    }

    /**
     * Counts how many of the four displayed fields are non-empty. If fewer than three are filled,
     * it shows ClassZeroPopup, which cannot be dismissed by an outside touch or the back key, and
     * the screen closes only from that popup's callback. For example, with only the level and date
     * filled the sum is 2 and the popup appears. With three or four filled, the screen finishes at
     * once.
     */
    private void goback() {
        int sum = 0;
        Boolean acrom = false;
        if (!TextUtils.isEmpty(tv_cur.getText().toString())) {
            sum++;
        }
        if (!TextUtils.isEmpty(tv_contact.getText().toString())) {
            sum++;
        }
        if (!TextUtils.isEmpty(tv_date.getText().toString())) {
            sum++;
        }
        if (!TextUtils.isEmpty(tv_time.getText().toString())) {
            sum++;
        }
        if (sum < 3) {
            new XPopup.Builder(ClassSuccActivity.this)
                    .autoOpenSoftInput(acrom)
                    .dismissOnTouchOutside(acrom)
                    .dismissOnBackPressed(acrom)
                    .asCustom(new ClassZeroPopup(ClassSuccActivity.this, new OnclickCallBack() {
                        @Override
                        public void onClick(int state) {
                            // The screen finishes whatever state the popup reports.
                            finish();
                        }
                    }))
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through goback. The method returns false for every key without
        // calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goback();
        }
        return false;
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The two requests are independent and may complete in either order.
        getCode();
        getResult();
    }

    public void getCode() {
        RetrofitFactory.getInstence().getErweiCode(new BaseObserver<ErweiBean>() {
            @Override
            protected void onSuccees(ErweiBean dataBeans, String msg) throws Exception {
                // The QR image is shown only when a URL is present, and otherwise the whole image
                // block is hidden.
                if (dataBeans != null && !TextUtils.isEmpty(dataBeans.getQRCodeUrl())) {
                    GlideLoadUtil.getInstance().glideLoad(ClassSuccActivity.this, dataBeans.getQRCodeUrl(), img_code);
                } else {
                    lay_img.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFailure(String error) throws Exception {
                // On failure the error is only logged, used as both the log tag and the message,
                // and the image block stays visible.
                Log.d(error, error);
            }
        });
    }

    public void getResult() {
        RetrofitFactory.getInstence().getRenxiang(new BaseObserver<RenxiangBean>() {
            @Override
            protected void onSuccees(RenxiangBean dataBeans, String msg) throws Exception {
                // huaCode is set here, and every later edit depends on it. Each field is prefilled
                // only when the server value is non-empty, so goback's count also includes values
                // saved earlier.
                huaCode = String.valueOf(dataBeans.getId());
                if (!TextUtils.isEmpty(dataBeans.getAllowContactNoonStr())) {
                    tv_contact.setText(dataBeans.getAllowContactNoonStr() + "," + dataBeans.getAllowContactWeekDayStr());
                }
                if (!TextUtils.isEmpty(dataBeans.getJPNLevelStr())) {
                    tv_cur.setText(dataBeans.getJPNLevelStr());
                }
                if (!TextUtils.isEmpty(dataBeans.getExceptDate())) {
                    tv_date.setText(dataBeans.getExceptDate());
                }
                if (!TextUtils.isEmpty(dataBeans.getExceptTime())) {
                    tv_time.setText(dataBeans.getExceptTime());
                }
            }

            @Override
            protected void onFailure(String error) throws Exception {
                Log.d(error, error);
                // On failure the server error is shown as a toast and the fields keep the layout's
                // text.
                Toasty.normal(ClassSuccActivity.this, error).show();
            }
        });
    }

    /**
     * Sends one edit map, and on success shows the server's message as a toast.
     */
    public void setDataMy(Map<String, Object> mLoginMap) {
        RetrofitFactory.getInstence().setData(mLoginMap, new BaseObserver<String>() {
            @Override
            protected void onSuccees(String dataBeans, String msg) throws Exception {
                Toasty.normal(ClassSuccActivity.this, msg).show();
            }

            @Override
            protected void onFailure(String error) throws Exception {
                Log.d(error, error);
                Toasty.normal(ClassSuccActivity.this, error).show();
            }
        });
    }
}

/*
 * Walks the user through a three-step profile form on one screen: sex, then birthday, then one
 * learning aim. The int type (0, 1, 2) records the current step, and each move between steps
 * toggles ll_sex, rl_date and ll_interest and rewrites the title. The choices build up in Sex,
 * Birthday and LearningAims, and the last button sends them to the presenter. showDataInfo reads
 * the JSON reply and, on Status 1, may open WebViewActivity with the launching Intent's url and
 * jumpType before closing. If view setup throws, default values are submitted at once and
 * isException silences the result toasts.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.adapter.UserPortraitAdapter;
import com.caldevia.JapanVillage.bean.UserPortraitBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.UserPortraitPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.view.mdatepicker.MDatePickerDialog;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用户画像 选择性别 年龄 及标签
 **/
public class UserPortraitActivity extends BasicActivity implements View.OnClickListener, DataContract.View<String> {


    /**
     * Back arrow. It is visible at the first step only when isBuy is "2"; otherwise it appears
     * after leaving step 0 and is hidden again on returning to it.
     */
    private ImageView iv_left;

    private RecyclerView recyclerView;

    private RelativeLayout rl_choice;

    private boolean isMan = false;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout ll_sex;
    private RelativeLayout rl_date;
    private LinearLayout ll_interest;
    //0--选择性别 1--选择年龄 2--选择兴趣
    private int type = 0;
    private RelativeLayout rl_male;
    private RelativeLayout rl_female;
    private ImageView iv_male;
    private ImageView iv_female;
    private TextView tv_date;
    private TextView tv_sex_next;
    private String userId;
    private String token;

    /**
     * Default "1" is what the fallback submission sends when no choice was made. Tapping rl_male
     * stores "2" and tapping rl_female stores "1".
     */
    private String Sex = "1";
    /**
     * Stays empty until the date picker returns a date. tv_sex_next only advances once isTime is
     * set, so the final step is never reached with this still empty.
     */
    private String Birthday = "";
    /**
     * Holds the text of the single selected label and is replaced on every item tap.
     */
    private String LearningAims = "";

    private TextView tv_interest_next;
    private DataContract.Presenter presenter;
    /**
     * One bean per label, shared with the adapter. The item click listener changes their select
     * flags in place.
     */
    private ArrayList<UserPortraitBean> userPortraitBeans;

    //选择日期
    private boolean isSelectDate = false;

    /**
     * Initial date shown by the picker. Every picked date overwrites these three fields, so
     * reopening the dialog starts from the last choice. 1990-01-01 matches the date used by the
     * fallback submission.
     */
    private int year = 1990;
    private int month = 1;
    private int day = 1;
    //是否点击了 学习目的
    private boolean isInterest = false;
    //是否选择了时间
    private boolean isTime = false;
    /**
     * Read from preferences. The value "2" is what lets the back arrow and back key leave the page
     * from step 0.
     */
    private String isBuy;

    /**
     * Taken from the launching Intent and forwarded to WebViewActivity after a successful submit.
     * With a null or empty url the page just finishes.
     */
    private String url;
    private int jumpType = 0;

    //异常状态的处理
    private boolean  isException = false ;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userportrait;
    }

    @Override
    protected void getView() {
        try{
            // Both values default to "" and are handed to the presenter through loadUserToken and
            // loadId.
            token = SharedPreferencesUtil.getString(this, "Token", "");
            userId = SharedPreferencesUtil.getString(this, "id", "");
            isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");

            //获取外部跳转
            Intent intent = getIntent();
            url = intent.getStringExtra("url");
            jumpType = intent.getIntExtra("jumpType",0);

            // The transparent status bar is applied only on API level 22 and above.
            if (Build.VERSION.SDK_INT >= 22) {
                StatusBarUtil.setTransparent(this);
            }
            // Eight labels, shown in this order in the grid. The last one is also the aim sent by
            // the fallback submission.
            ArrayList<String> labelList = new ArrayList<>();
            labelList.add("工作");
            labelList.add("留学");
            labelList.add("出国");
            labelList.add("动漫");
            labelList.add("旅游");
            labelList.add("商务");
            labelList.add("翻译");
            labelList.add("其他兴趣");

            // Every bean starts unselected, so tv_interest_next refuses to submit until a label is
            // tapped.
            userPortraitBeans = new ArrayList<>();
            for (int i = 0; i < labelList.size(); i++) {
                UserPortraitBean bean = new UserPortraitBean();
                bean.setText(labelList.get(i));
                bean.setSelect(false);
                userPortraitBeans.add(bean);
            }


            iv_left = findViewById(R.id.iv_left);
            recyclerView = findViewById(R.id.recyclerView);
            rl_choice = findViewById(R.id.rl_choice);
            tv_title = findViewById(R.id.tv_title);
            tv_content = findViewById(R.id.tv_content);
            ll_sex = findViewById(R.id.ll_sex);
            rl_date = findViewById(R.id.rl_date);
            ll_interest = findViewById(R.id.ll_interest);
            tv_date = findViewById(R.id.tv_date);

            rl_male = findViewById(R.id.rl_male);
            rl_female = findViewById(R.id.rl_female);

            iv_male = findViewById(R.id.iv_male);
            iv_female = findViewById(R.id.iv_female);
            tv_sex_next = findViewById(R.id.tv_sex_next);
            tv_interest_next = findViewById(R.id.tv_interest_next);

            // This is the only place the arrow is made visible at step 0, which is what lets
            // onClick's type 0 branch close the page.
            if (isBuy.equals("2")) {
                iv_left.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){
            e.printStackTrace();
            isException = true;
            token = SharedPreferencesUtil.getString(this, "Token", "");
            userId = SharedPreferencesUtil.getString(this, "id", "");
            isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");

            //获取外部跳转
            Intent intent = getIntent();
            url = intent.getStringExtra("url");
            jumpType = intent.getIntExtra("jumpType",0);
            // The reply reaches showDataInfo, where isException hides the toast. On Status 1 the
            // page closes or moves on to the url.
            new UserPortraitPresenter(this, this)
                    .start(ParameterMap.getSubmitUserPortra(Sex,"1990-01-01", "其他兴趣"));
        }

    }

    @Override
    protected void setListener() {
        try{
            iv_left.setOnClickListener(this);
            rl_choice.setOnClickListener(this);
            rl_female.setOnClickListener(this);
            rl_male.setOnClickListener(this);
            tv_sex_next.setOnClickListener(this);
            tv_interest_next.setOnClickListener(this);

            // Lays the labels out three per row, so the eight labels fill rows of 3, 3 and 2.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            try{
                UserPortraitAdapter userPortraitAdapter = new UserPortraitAdapter(R.layout.item_userportrait, userPortraitBeans, this);
                recyclerView.setAdapter(userPortraitAdapter);

                // Single selection: every bean is cleared before the tapped one is marked. The
                // full notifyDataSetChanged redraws the previously selected cell as well.
                userPortraitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<UserPortraitBean> data = userPortraitAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                        }

                        UserPortraitBean bean = data.get(position);
                        bean.setSelect(true);
                        LearningAims = bean.getText();
                        userPortraitAdapter.notifyDataSetChanged();
                        // The red background signals that submitting is now possible, and
                        // isInterest is the flag tv_interest_next actually checks.
                        tv_interest_next.setBackgroundResource(R.drawable.shape_screen_text_bg_red);
                        isInterest = true;
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
                isException = true;
                token = SharedPreferencesUtil.getString(this, "Token", "");
                userId = SharedPreferencesUtil.getString(this, "id", "");
                isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");

                //获取外部跳转
                Intent intent = getIntent();
                url = intent.getStringExtra("url");
                jumpType = intent.getIntExtra("jumpType",0);
                new UserPortraitPresenter(this, this)
                        .start(ParameterMap.getSubmitUserPortra(Sex,"1990-01-01", "其他兴趣"));
            }

        }catch(Exception e){
            e.printStackTrace();
            isException = true;
            token = SharedPreferencesUtil.getString(this, "Token", "");
            userId = SharedPreferencesUtil.getString(this, "id", "");
            isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");

            //获取外部跳转
            Intent intent = getIntent();
            url = intent.getStringExtra("url");
            jumpType = intent.getIntExtra("jumpType",0);
            new UserPortraitPresenter(this, this)
                    .start(ParameterMap.getSubmitUserPortra(Sex,"1990-01-01", "其他兴趣"));
        }


    }

    @Override
    protected void setData(boolean isNetWork) {
        // The presenter object is not kept here. The presenter field is assigned only through
        // setPresenter, and tv_interest_next's submit depends on it being set.
        new UserPortraitPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // With isBuy "2" the arrow goes back one step, stays visible, and at step 0 closes
                // the page.
                if (isBuy.equals("2")) {
                    if (iv_left.getVisibility() == View.VISIBLE) {
                        if (type == 0) {
                            finish();
                        } else if (type == 1) {
                            ll_sex.setVisibility(View.VISIBLE);
                            rl_date.setVisibility(View.GONE);
                            ll_interest.setVisibility(View.GONE);
                            iv_left.setVisibility(View.VISIBLE);
                            tv_content.setVisibility(View.VISIBLE);
                            type = 0;
                            tv_title.setText("选择性别");
                            tv_content.setText("方便学习中为您匹配合适的老师/学伴");
                        } else if (type == 2) {
                            ll_sex.setVisibility(View.GONE);
                            rl_date.setVisibility(View.VISIBLE);
                            ll_interest.setVisibility(View.GONE);
                            iv_left.setVisibility(View.VISIBLE);
                            tv_content.setVisibility(View.VISIBLE);
                            type = 1;
                            tv_title.setText("你的年龄");
                            tv_content.setText("方便合理安排你的学习强度");
                        }
                    }

                } else {
                    // Without "2", returning to step 0 hides the arrow again, so the arrow never
                    // closes the page.
                    if (iv_left.getVisibility() == View.VISIBLE) {
                        if (type == 1) {
                            ll_sex.setVisibility(View.VISIBLE);
                            rl_date.setVisibility(View.GONE);
                            ll_interest.setVisibility(View.GONE);
                            iv_left.setVisibility(View.GONE);
                            tv_content.setVisibility(View.VISIBLE);
                            type = 0;
                            tv_title.setText("选择性别");
                            tv_content.setText("方便学习中为您匹配合适的老师/学伴");
                        } else if (type == 2) {
                            ll_sex.setVisibility(View.GONE);
                            rl_date.setVisibility(View.VISIBLE);
                            ll_interest.setVisibility(View.GONE);
                            iv_left.setVisibility(View.VISIBLE);
                            tv_content.setVisibility(View.VISIBLE);
                            type = 1;
                            tv_title.setText("你的年龄");
                            tv_content.setText("方便合理安排你的学习强度");
                        }
                    }

                }
                break;
            case R.id.rl_choice:
                // Date-only picker. The result callback is the only place Birthday and isTime are
                // set.
                MDatePickerDialog dialog = new MDatePickerDialog.Builder(this)
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(true)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long date) {
                                isSelectDate = true;
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(date);
                                // Formats the chosen millis as yyyy-MM-dd and splits it into
                                // numbers. For example, "1995-07-23" gives year 1995, month 7, day
                                // 23, and Birthday becomes "1995-07-23".
                                SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                                format.applyPattern("yyyy-MM-dd");

                                String string = format.format(new Date(date));
                                String[] split = string.split("-");

                                year = Integer.parseInt(split[0]);
                                month = Integer.parseInt(split[1]);
                                day = Integer.parseInt(split[2]);

                                // Shows the date, turns the next button red and sets isTime, the
                                // flag tv_sex_next checks before moving to the last step.
                                if (!TextUtils.isEmpty(string)) {
                                    tv_date.setText(string);
                                    tv_sex_next.setBackgroundResource(R.drawable.shape_screen_text_bg_red);
                                    tv_date.setTextColor(getResources().getColor(R.color.black));
                                    Birthday = string;
                                    isTime = true;
                                }
                            }
                        })
                        .build();

                // Reopens at the last picked date, or 1990-01-01 if none has been picked yet.
                dialog.setDataTime(year, month, day);
                dialog.show();
                break;
            case R.id.rl_male:
                // Marks the male option and scales its tick in from zero over 300 ms.
                iv_male.setImageResource(R.mipmap.ic_user_selected);
                iv_female.setImageResource(R.mipmap.ic_gou_gray);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                iv_male.startAnimation(scaleAnimation);
                // The step change is delayed by the animation's 300 ms so the tick finishes before
                // the sex panel is hidden. It then moves to step 1 and stores Sex "2".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isMan = false;
                        ll_sex.setVisibility(View.GONE);
                        rl_date.setVisibility(View.VISIBLE);
                        ll_interest.setVisibility(View.GONE);
                        iv_left.setVisibility(View.VISIBLE);
                        tv_title.setText("你的年龄");
                        tv_content.setText("方便合理安排你的学习强度");
                        type = 1;
                        Sex = "2";
                    }
                }, 300);

                break;
            case R.id.rl_female:
                // Mirror of the male branch, but it stores Sex "1".
                iv_male.setImageResource(R.mipmap.ic_gou_gray);
                iv_female.setImageResource(R.mipmap.ic_user_selected);
                ScaleAnimation scaleAnimation1 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation1.setDuration(300);
                iv_female.startAnimation(scaleAnimation1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isMan = true;
                        ll_sex.setVisibility(View.GONE);
                        rl_date.setVisibility(View.VISIBLE);
                        ll_interest.setVisibility(View.GONE);
                        iv_left.setVisibility(View.VISIBLE);
                        tv_title.setText("你的年龄");
                        tv_content.setText("方便合理安排你的学习强度");
                        Sex = "1";
                        type = 1;
                    }
                }, 300);
                break;
            case R.id.tv_sex_next:
                // Moves from the date step to the learning-aim step only after a date has been
                // picked; otherwise it shows a toast.
                if (isTime) {
                    ll_sex.setVisibility(View.GONE);
                    rl_date.setVisibility(View.GONE);
                    ll_interest.setVisibility(View.VISIBLE);
                    iv_left.setVisibility(View.VISIBLE);
                    tv_title.setText("学习目的");
                    tv_content.setVisibility(View.GONE);
                    type = 2;
                } else {
                    Toasty.normal(this, "请选择你的年龄").show();
                }
                break;
            case R.id.tv_interest_next:
                if (isInterest) {
                    // Sends the collected values through the presenter, and the reply arrives in
                    // showDataInfo. Tapping again before a reply sends another request.
                    presenter.start(ParameterMap.getSubmitUserPortra(Sex, Birthday, LearningAims));
                } else {
                    Toasty.normal(this,"请选择你的学习目的").show();
                }
                break;
        }
    }

    /**
     *设置接口数据
     * */
    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        // Sole assignment of the presenter field used by tv_interest_next.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showDataInfo(String s) {
        // An empty reply is ignored. A missing Status reads as 0 and is treated as failure, and
        // Msg defaults to "".
        if (!TextUtils.isEmpty(s)) {
            String msg = JsonUtils.getString(s, "Msg", "");
            int status = JsonUtils.getInt(s, "Status", 0);
            if (status == 1) {
                if (!isException){
                    Toasty.normal(UserPortraitActivity.this, msg).show();
                }
                // Moves on to the web page only when a url was passed in. On success the page
                // finishes either way, so the form is not shown again.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("jumpType", jumpType);
                    startActivity(intent);
                }
                finish();
            } else {
                // On failure the page stays open so the user can submit again.
                if (!isException){
                    Toasty.normal(UserPortraitActivity.this, msg).show();
                }

            }

        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    /**
     * 拦截返回键，仅当 isBuy 为 "2" 且处于性别选择步骤时关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed by returning true, so the system never closes the page
        // itself. The hardware key does not step back between steps; only the arrow does. Other
        // keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBuy.equals("2")) {

                if (type == 0) {
                    finish();
                }
            }
            return true;
        }
        return false;
    }
}

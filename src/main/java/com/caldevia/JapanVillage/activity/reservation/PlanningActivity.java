/*
 * Lets the user send a free-text request for a planning guidance course, and shows whether a
 * request can still be made. The presenter created in setData answers through showDataInfo, which
 * turns the submit button on or off. The button opens a confirmation dialog, and its confirm
 * button posts the text with SubmitShenQing. A successful post runs the presenter check again so
 * the button shows the new state. The token and id from shared preferences go to the presenter
 * through loadUserToken and loadId, are sent as request headers here, and are read again in
 * onResume.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.bean.CourseAppGuiHuaZhiDaoKeBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PlanningIsReservationPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.MaxTextLengthFilter;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import org.json.JSONObject;

public class PlanningActivity extends BasicActivity implements DataContract.View<String>{
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.planning_content)
    EditText planningContent;
    @BindView(R.id.planning_btn)
    TextView planningBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Login token and user id from shared preferences, read again in onResume and sent as the
     * Access-Token and Access-Value headers.
     */
    private String token;
    private String id;
    /**
     * Assigned only through setPresenter.
     */
    private DataContract.Presenter presenter;
    private AlertDialog submitDialog;
    private AlertDialog overdueDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_planning;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(PlanningActivity.this, R.color.white);
        ButterKnife.bind(this);

        token = SharedPreferencesUtil.getString(this, "Token", "");
        id=SharedPreferencesUtil.getString(this,"id","");

        // Caps the request text at 200 characters through the project's filter, which also
        // receives the limit message.
        planningContent.setFilters(new InputFilter[]{new MaxTextLengthFilter(this,200,"限200字以内")});
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("规划指导课");
        tvRight.setText("申请记录");
        // The new presenter is not stored here. The presenter field is filled only by
        // setPresenter, so the start call below depends on that callback having run inside this
        // constructor.
        new PlanningIsReservationPresenter(this,this);
        presenter.start("");
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showDataInfo(String bean) {

        // A missing or unreadable "Data" flag falls back to false, which shows the button as
        // already applied and disabled.
        boolean data = JsonUtils.getBoolean(bean, "Data", false);
        if (!data){
            //不能申请
            planningBtn.setText("已申请");
            planningBtn.setBackgroundResource(R.mipmap.btn_login1);
            planningBtn.setEnabled(false);
        }else {
            planningBtn.setText("提交申请");
            planningBtn.setBackgroundResource(R.mipmap.btn_login2);
            planningBtn.setEnabled(true);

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
        return id;
    }

    @OnClick({R.id.iv_left,R.id.planning_btn,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.planning_btn:
                showSubmitDialog();
                break;
            case R.id.tv_right:
                jumpToActivity(PlanningHistoryActivity.class);
                break;
        }
    }

    private void showSubmitDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Two copies of the dialog layout are inflated: the one passed to setView below, and this
        // one. This one replaces the window content after show() and is the only copy whose
        // buttons get listeners.
        View layout = inflater.inflate(R.layout.planning_submit_dialog,null);
        TextView textView = layout.findViewById(R.id.ps_submit_text);
        TextView confirmBtn = layout.findViewById(R.id.ps_dialog_btn);
        TextView cancelBtn = layout.findViewById(R.id.ps_dialog_cancel_btn);

        String str="<font color='#FD5656'> 3VIP学点</font>";
        // The cost is wrapped in a font tag so that Html.fromHtml shows it in red inside the
        // question.
        textView.setText(Html.fromHtml("申请此课程需花费 "+str+"，是否申请？ "));

        submitDialog = new AlertDialog.Builder(PlanningActivity.this, R.style.Dialog).create();

        submitDialog.setView(inflater.inflate(R.layout.planning_submit_dialog,null));

        // Neither an outside touch nor the back key closes the dialog, so it ends only through its
        // two buttons.
        submitDialog.setCanceledOnTouchOutside(false);
        submitDialog.setCancelable(false);
        submitDialog.show();

        // Set after show() so that this layout, with the wired buttons, is what the user sees.
        submitDialog.getWindow().setContentView(layout);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes, and its result arrives later in
                // the callback.
                SubmitShenQing();
                submitDialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDialog.cancel();
            }
        });
    }

    //提交申请
    private void SubmitShenQing(){
        String url = UrlUtil.SubmitApplyPlanGuide_URL;
        //创建键值对参数
        HashMap<String, Object> params = new HashMap<>();
        // The text is trimmed, so input made only of spaces is sent as an empty description.
        params.put("desc", planningContent.getText().toString().trim());

        final String postData = new JSONObject(params).toString();
        PostRequest request = OkGo.post(url);
        request.headers("Access-Token", token);
        request.headers("Access-Value", id);
        request.upJson(postData);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Status is read with fastjson, apart from the bean. An unparsable body leaves
                // status null, which never equals "1".
                com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSONObject.parseObject(body);
                String status = parse != null ? parse.getString("Status") : null;
                CourseAppGuiHuaZhiDaoKeBean courseAppGuiHuaZhiDaoKeBean = JsonUtil.parseJsonToBean(body, CourseAppGuiHuaZhiDaoKeBean.class);
                if (courseAppGuiHuaZhiDaoKeBean!=null){
                    String msg = courseAppGuiHuaZhiDaoKeBean.getMsg();
                    // Status "1" shows the server message and runs the eligibility check again,
                    // both only when the message is non-empty. Otherwise, error code "107" with a
                    // message opens the overdue dialog, any other non-empty code shows nothing,
                    // and an empty code shows the message as a toast.
                    if ("1".equals(status)){
                        if (!TextUtils.isEmpty(msg)){
                            Toasty.normal(PlanningActivity.this,msg).show();
                            presenter.start("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(courseAppGuiHuaZhiDaoKeBean.getErrorCode())){
                            if (courseAppGuiHuaZhiDaoKeBean.getErrorCode().equals("107")){
                                if (!TextUtils.isEmpty(msg)){
                                    showOverdueDialog(msg);
                                }
                            }
                        }else {
                            if (!TextUtils.isEmpty(msg)){
                                Toasty.normal(PlanningActivity.this,msg).show();
                            }
                        }

                    }
                }

                // Runs for every response that reaches onSuccess, whatever its status or parse
                // result, so the text is cleared in all those cases; only onError leaves it in
                // place.
                planningContent.setText("");

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toasty.normal(PlanningActivity.this,"提交申请失败").show();
            }
        });

    }


    //显示Overdue的Dialog
    private void showOverdueDialog(String dialogText){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same pattern as the submit dialog: the copy passed to setView is replaced after show()
        // by this layout, which carries the text and the close button's listener.
        View layout = inflater.inflate(R.layout.overdue_dialog,null);
        TextView overdueText = layout.findViewById(R.id.overdue_text);
        TextView overdueBtn = layout.findViewById(R.id.overdue_btn);
        overdueText.setText(dialogText);

        overdueDialog = new AlertDialog.Builder(PlanningActivity.this, R.style.Dialog).create();

        overdueDialog.setView(inflater.inflate(R.layout.overdue_dialog,null));

        overdueDialog.setCanceledOnTouchOutside(false);
        overdueDialog.setCancelable(false);
        overdueDialog.show();

        overdueDialog.getWindow().setContentView(layout);

        overdueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overdueDialog.cancel();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The preferences are read again before the check, so a token or id stored while this
        // screen was in the background is used for the new request.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id=SharedPreferencesUtil.getString(this,"id","");
        presenter.start("");
    }
}

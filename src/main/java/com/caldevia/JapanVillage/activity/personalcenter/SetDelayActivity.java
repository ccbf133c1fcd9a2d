/*
 * Lets the user extend a package's expiry by a number of months, paying delayCost VIP points per
 * month. setData builds SetDelayPresenter, whose load fills showDataInfo with the expiry time,
 * per-month cost, avatar and nickname. The month count comes either from a preset grid (1, 2, 3,
 * 4, 6, 12) or from typed text capped at 24, and both paths write the shared month field and
 * refresh the total. Submit requires at least one month, asks for confirmation, then calls
 * SaveUserInfoDelayExpiresTime; showTwoDataInfo shows the server message and closes the screen
 * when Status is 1.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.SetDelayAdapter;
import com.caldevia.JapanVillage.bean.SetDelayBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.SetDelayPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 套餐延期页面
 */
public class SetDelayActivity extends BasicActivity implements DataTwoContract.View<SetDelayBean, String>, View.OnClickListener {
    private ImageView iv_left;
    private TextView title,tv_time,tv_delayCost,tv_class_hour,tv_name;
    private EditText et_number;
    private Button btn_sub;
    private CircleImageView iv_headpic;
    private RecyclerView recyclerView;
    private DataTwoContract.Presenter presenter;
    private SetDelayAdapter setDelayAdapter;
    /**
     * month starts at 1, while delayCost stays 0 until showDataInfo runs, so any total shown
     * before loading is 0.
     */
    private int month = 1,delayCost;
    private String token, userId;
    private ArrayList<Integer> listDelay;
    private Dialog progressDialog;
    /**
     * This concrete reference is kept because SaveUserInfoDelayExpiresTime is called on
     * SetDelayPresenter, while the contract-typed presenter field is used only for start.
     */
    private SetDelayPresenter setDelayPresenter;
    /**
     * Matches positive whole numbers without a leading zero: "12" passes, while "0", "05" and "-3"
     * fail.
     */
    private static final String Regex = "^[1-9]\\d*$";

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        iv_left = findViewById(R.id.iv_left);
        title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        tv_time = findViewById(R.id.tv_time);
        tv_delayCost = findViewById(R.id.tv_delayCost);
        tv_class_hour = findViewById(R.id.tv_class_hour);
        et_number = findViewById(R.id.et_number);
        btn_sub = findViewById(R.id.btn_sub);
        iv_headpic = findViewById(R.id.iv_headpic);
        tv_name = findViewById(R.id.tv_name);

        title.setText("套餐延期");
        progressDialog = ProgressDialogUtil.createGray(this, "正在提交中...");
    }

    @Override
    protected void setListener() {
        // These are the preset month choices shown three per row; the typed path has a separate
        // 24-month ceiling.
        listDelay = new ArrayList<>();
        listDelay.add(1);
        listDelay.add(2);
        listDelay.add(3);
        listDelay.add(4);
        listDelay.add(6);
        listDelay.add(12);
        iv_left.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(SetDelayActivity.this, 3));
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is used untrimmed, so any space makes the regex fail and clears the
                // field.
                String trim = s.toString();
                if (!TextUtils.isEmpty(trim)) {
                    if (trim.matches(Regex)) {
                        month = Integer.parseInt(trim);
                        // Setting the text to "24" re-enters this listener synchronously, which
                        // sets month to 24 and updates the total. The return then skips doing that
                        // a second time for the rejected value.
                        if (month > 24) {
                            Toasty.normal(SetDelayActivity.this, "输入时长不可大于24个月哦~").show();
                            et_number.setText("24");
                            String trim1 = et_number.getText().toString().trim();
                            if (!TextUtils.isEmpty(trim1)) {
                                et_number.setSelection(trim1.length());
                            }
                            return;
                        }
                        // For example, 5 months at a delayCost of 10 shows "50学点".
                        tv_class_hour.setText(month * delayCost + "学点");
                        // Typed input replaces any grid choice, and -1 matches none of the six
                        // grid positions.
                        if (setDelayAdapter != null) {
                            setDelayAdapter.notifyDataSetChanged();
                            setDelayAdapter.setPosition(-1);
                        }
                    } else {
                        // Clearing the field re-enters this listener with empty text, which sets
                        // month to 0.
                        et_number.setText("");
                        Toasty.normal(SetDelayActivity.this, "请输入正确的月数量").show();
                    }
                } else {
                    et_number.setHint("填写数量");
                    // An empty field means month 0 and a total of 0; onClick then refuses to
                    // submit.
                    month = 0;
                    tv_class_hour.setText(month * delayCost + "学点");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after the listener rewrites the text.
                String trim = et_number.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    et_number.setSelection(trim.length());
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setdelay;
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The presenter field used on the next line is assigned only through setPresenter, so
        // start relies on this constructor having called it.
        setDelayPresenter = new SetDelayPresenter(this, this);
        presenter.start("");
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
        // The isDestroyed check avoids dismissing a dialog whose window belongs to a finished
        // activity.
        if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(SetDelayBean setDelayBean) {
        if (setDelayBean != null) {
            SetDelayBean.DataBean data = setDelayBean.getData();
            if (data != null) {
                String expiresTime = data.getExpiresTime();
                delayCost = data.getDelayCost();
                String ossImgUrl = data.getOssImgUrl();
                String nickname = data.getNickname();

                // The expiry is parsed as a full timestamp and displayed as the date part only; if
                // parsing fails, the raw string is shown instead.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = sdf.parse(expiresTime);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    tv_time.setText(format.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    tv_time.setText("" + expiresTime);
                }
                // The note states the cost of a single month; the running total is shown in
                // tv_class_hour.
                tv_delayCost.setText("* 花费" + delayCost + "个VIP学点延长1个月");

                if (!isDestroyed()) {
                    GlideLoadUtil.getInstance().glideLoad(SetDelayActivity.this, ossImgUrl, iv_headpic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                }
                tv_name.setText(nickname);

                // Each load resets the selection to 1 month, so the total starts equal to
                // delayCost.
                month = 1;
                tv_class_hour.setText(month * delayCost + "学点");

                // 延期时间
                setDelayAdapter = new SetDelayAdapter(R.layout.item_setdelay, listDelay, this, delayCost);
                recyclerView.setAdapter(setDelayAdapter);
                setDelayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This must run before month is assigned. Clearing the text fires the
                        // watcher, which sets month to 0, and the assignment below then overrides
                        // that.
                        et_number.setText("");
                        setDelayAdapter.setPosition(position);
                        setDelayAdapter.notifyDataSetChanged();
                        // For example, tapping position 4 selects 6 months.
                        month = (int) adapter.getData().get(position);
                        tv_class_hour.setText(month * delayCost + "学点");
                    }
                });
            }
        }
    }

    @Override
    public void showTwoDataInfo(String s) {
        // An empty reply is ignored: no toast is shown and the screen stays open.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Status defaults to 0 when absent, and only 1 counts as success and closes the screen;
        // any other value just shows Msg.
        int index = JsonUtils.getInt(s, "Status", 0);
        String Msg = JsonUtils.getString(s, "Msg", "");
        if (index == 1) {
            Toasty.normal(SetDelayActivity.this, Msg).show();
            finish();
        } else {
            Toasty.normal(SetDelayActivity.this, Msg).show();
        }
    }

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
            case R.id.btn_sub:
                // month is below 1 only when the text field has been emptied.
                if (month < 1) {
                    Toasty.normal(SetDelayActivity.this, "请选择要延期数量").show();
                    return;
                }
                showDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetDelayActivity.this);
        // The title shows the total charge; for example, 3 months at a delayCost of 10 reads 30
        // VIP points for 3 months.
        builder.setTitle("确定扣除" + (delayCost * month) + "VIP学点延长" + month + "个月的有效期？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen month count is sent as a string.
                setDelayPresenter.SaveUserInfoDelayExpiresTime(ParameterMap.getSaveUserInfoDelayExpiresTime(month + ""));
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}

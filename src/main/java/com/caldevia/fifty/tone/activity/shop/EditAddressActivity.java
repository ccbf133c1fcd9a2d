/*
 * Lets the user add a new delivery address or edit or delete an existing one, depending on whether
 * the intent carries a "DataBean" extra. After the views are bound, initData asks the presenter
 * for region-list info. getUserAddressEditGetLevel then either downloads the region JSON or reuses
 * the copy cached in SharedPreferences, and setAddress parses it into a province/city/area tree.
 * In edit mode, setAddress also turns the stored region values into display names. Tapping the
 * region row opens a picker over that tree that updates the region fields. Save validates the form
 * and posts it as JSON through the presenter, whose callbacks show a toast and close the screen.
 */
package com.caldevia.fifty.tone.activity.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;
import com.caldevia.fifty.tone.model.bean.GetLevelJsonBean;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;
import com.caldevia.fifty.tone.mvp.presenter.FtUserAddressEditPresenter;
import com.caldevia.fifty.tone.mvp.view.IUserAddressEditView;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.widget.pop.ChooseAdressPopup;
import com.caldevia.fifty.tone.widget.pop.DeletePop;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditAddressActivity extends BaseMvpActivity<IUserAddressEditView, FtUserAddressEditPresenter> implements IUserAddressEditView, View.OnClickListener {

    /**
     * Address passed in by the caller; null means add mode. It also picks the success toast
     * wording and decides whether setAddress looks up region names.
     */
    private UserAddressBean.DataBean dataBean;

    /**
     * Starts empty, so in add mode the saved request carries an empty "Id".
     */
    private String idAddress = "";
    private String ReceiverName;
    private String Phone;
    /**
     * Province, City and Area hold the values matched against the region tree and sent on save;
     * the name fields below hold the matching display names.
     */
    private String Province;
    private String City;
    private String Area;
    private String Detail;
    private String nameProvince;
    private String nameCity;
    private String nameArea;
    /**
     * Kept in step with the switch by the listener in setListener and sent unchanged on save.
     */
    private boolean IsDefault;
    private ImageView abi_left;
    private TextView tv_address;
    private TextView abi_title;
    private TextView abi_right_text;
    private TextView tv_save;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_detailed_address;
    private SwitchButton learn_switch_button;
    private BasePopupView basePopupView;
    private RelativeLayout rl_address;
    /**
     * Parsed region tree; it stays null until setAddress receives non-empty JSON, and while it is
     * null, tapping the region row does nothing.
     */
    private ArrayList<GetLevelJsonBean.GetLevelJsonItemBean> getLevelJsonItemBeans;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initView() {
        // Read before setInitView runs, because both setInitView and the later setAddress branch
        // on it.
        dataBean = (UserAddressBean.DataBean) getIntent().getSerializableExtra("DataBean");
        ImmersionBar.with(this).statusBarColor(com.caldevia.word.battle.R.color.white)
                .navigationBarColor(com.caldevia.word.battle.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)//不占用系统顶部状态栏
                .init();
        LinearLayout include_linear = findViewById(R.id.include_linear);
        include_linear.setBackgroundColor(Color.parseColor("#FFFFFF"));
        abi_title = findViewById(R.id.abi_title);
        abi_right_text = findViewById(R.id.abi_right_text);
        rl_address = findViewById(R.id.rl_address);
        tv_address = findViewById(R.id.tv_address);
        tv_save = findViewById(R.id.tv_save);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        abi_left = findViewById(R.id.abi_left);
        et_detailed_address = findViewById(R.id.et_detailed_address);
        learn_switch_button = findViewById(R.id.learn_switch_button);
        // Must come after every findViewById above, because setInitView writes straight into those
        // views.
        setInitView(dataBean);
    }


    /**
     * In edit mode, copies the stored fields into the form. The region row first shows the raw
     * Province, City and Area values joined together; setAddress replaces them with names if it
     * finds matches in the region list.
     */
    private void setInitView(UserAddressBean.DataBean dataBean) {
        if (dataBean != null) {
            abi_title.setText("编辑收货地址");
            abi_right_text.setVisibility(View.VISIBLE);
            abi_right_text.setText("删除地址");
            abi_right_text.setTextSize(15);
            abi_right_text.setTextColor(Color.parseColor("#FF333333"));

            idAddress = dataBean.getId();
            ReceiverName = dataBean.getReceiverName();
            Phone = dataBean.getPhone();
            Province = dataBean.getProvince();
            City = dataBean.getCity();
            Area = dataBean.getArea();
            Detail = dataBean.getDetail();
            IsDefault = dataBean.isIsDefault();

            learn_switch_button.setChecked(IsDefault);

            et_name.setText(ReceiverName);
            et_phone.setText(Phone);
            tv_address.setText(Province + City + Area);
            et_detailed_address.setText(Detail);
        } else {
            abi_title.setText("添加收货地址");
            abi_right_text.setVisibility(View.GONE);
            tv_address.setHint("请选择");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result comes back through getUserAddressEditGetLevel, or through
        // getUserAddressEditFail.
        mPresenter.getUserAddressGetLevel();
    }

    @Override
    public void setListener() {
        rl_address.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        abi_right_text.setOnClickListener(this);
        abi_left.setOnClickListener(this);
        learn_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IsDefault = isChecked;
            }
        });
    }

    @Override
    public void getLoadDialog() {
        if (ftLoadingPopupView != null) ftLoadingPopupView.show();
    }

    @Override
    public void cancelLoadDialog() {
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) ftLoadingPopupView.dismiss();
    }

    @Override
    public void getUserAddressEditSuccess(Boolean isDate, String status) {
        if (isDate) {
            if (dataBean != null) {
                Toasty.normal(this, "地址编辑成功！").show();
            } else {
                Toasty.normal(this, "地址保存成功！").show();
            }
            finish();
        }
    }

    @Override
    public void getUserAddressEditGetLevel(GetLevelBean.DataBean dataBean, String status) {
        if (dataBean != null) {
            String VersionKey = SharedPreferencesUtil.getString(EditAddressActivity.this, "VersionKey", "");
            String Address = SharedPreferencesUtil.getString(EditAddressActivity.this, "Address", "");

            String Url = dataBean.getUrl();
            String versionKey = dataBean.getVersionKey();
            if (!TextUtils.isEmpty(VersionKey)) {
                if (!VersionKey.equals(versionKey)) {
                    setBody(versionKey, Url);
                } else {
                    setAddress(Address);
                }
            } else {
                setBody(versionKey, Url);
            }
        }
    }

    private void setBody(String versionKey, String Url) {
        // On success, the key and the body are stored together, so the cached key always describes
        // the cached JSON. On error nothing is stored, so the next visit downloads again.
        OkGo.<String>get(Url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> body) {
                String t = body.body();
                SharedPreferencesUtil.putString(EditAddressActivity.this, "VersionKey", versionKey);
                SharedPreferencesUtil.putString(EditAddressActivity.this, "Address", t);
                setAddress(t);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Empty input leaves everything unchanged. In edit mode it walks province, then city, then
     * area, marking every entry whose value equals the stored one with setChoice. The loops do not
     * stop at a match, so the last match at each level supplies the name.
     */
    private void setAddress(String Address) {
        if (!TextUtils.isEmpty(Address)) {
            getLevelJsonItemBeans = new Gson().fromJson(Address, GetLevelJsonBean.class);
            if (dataBean != null) {
                if(getLevelJsonItemBeans!=null){
                    for (int b = 0; b < getLevelJsonItemBeans.size(); b++) {
                        GetLevelJsonBean.GetLevelJsonItemBean getLevelJsonItemBean = getLevelJsonItemBeans.get(b);
                        if (getLevelJsonItemBean.getProvince().equals(Province)) {
                            getLevelJsonItemBean.setChoice(true);
                            nameProvince = getLevelJsonItemBean.getName();
                            List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX> childrenBeanX = getLevelJsonItemBean.getChildren();
                            if (childrenBeanX != null) {
                                for (int c = 0; c < childrenBeanX.size(); c++) {
                                    GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX childrenBean = childrenBeanX.get(c);
                                    if (childrenBean.getCity().equals(City)) {
                                        childrenBean.setChoice(true);
                                        nameCity = childrenBean.getName();
                                        List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean> childrenBeans = childrenBean.getChildren();
                                        if (childrenBeans != null) {
                                            for (int d = 0; d < childrenBeans.size(); d++) {
                                                GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean childrenBean1 = childrenBeans.get(d);
                                                if (childrenBean1.getArea().equals(Area)) {
                                                    childrenBean1.setChoice(true);
                                                    nameArea = childrenBean1.getName();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The label uses names only if the province matched. orEmpty keeps an unmatched
                // city or area from adding text; for example, a matched province with no matching
                // city shows just the province name.
                if (!TextUtils.isEmpty(nameProvince)) {
                    tv_address.setText(nameProvince + orEmpty(nameCity) + orEmpty(nameArea));
                } else {
                    tv_address.setHint("请选择");
                }
            }
        }
    }

    /**
     * Turns null into "" so string concatenation never inserts the text "null".
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void getUserAddressEditDelete(Boolean isDate, String status) {
        // Only a true result closes the screen.
        if (Boolean.TRUE.equals(isDate)) {
            finish();
            Toasty.normal(this, "地址删除成功！").show();
        }
    }

    @Override
    public void getUserAddressEditFail(String status) {
        Toasty.normal(this, status).show();
    }

    @Override
    protected FtUserAddressEditPresenter createPresenter() {
        return new FtUserAddressEditPresenter();
    }

    @Override
    public void onClick(View v) {
        // The popup is built on the first tap after the region list has loaded and shown again on
        // later taps rather than rebuilt. It gets the region list and dataBean as they are then.
        if (v.getId() == R.id.rl_address) {
            // Hides the keyboard first so it does not stay open over the picker.
            hideInput();
            if (basePopupView != null) {
                basePopupView.show();
            } else if (getLevelJsonItemBeans != null) {
                basePopupView = new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(false).asCustom(new ChooseAdressPopup(this, new ChooseAdressPopup.OnclickInterface() {
                    @Override
                    public void onClick(GetLevelJsonBean.GetLevelJsonItemBean getLevelJsonItemBean, GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX childrenBean, GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean childrenBean1) {
                        // Each level is overwritten only when the picker returns it, so choosing
                        // just a province keeps the previous City, Area and their names.
                        if(getLevelJsonItemBean!=null){
                            Province = getLevelJsonItemBean.getProvince();
                            nameProvince = getLevelJsonItemBean.getName();
                        }

                        if(childrenBean!=null){
                            City = childrenBean.getCity();
                            nameCity = childrenBean.getName();
                        }

                        if(childrenBean1!=null){
                            Area = childrenBean1.getArea();
                            nameArea = childrenBean1.getName();
                        }

                        // The label is refreshed only when a province came back.
                        if(getLevelJsonItemBean!=null){
                            tv_address.setText(nameProvince + nameCity + nameArea);
                        }
                    }
                }, getLevelJsonItemBeans, dataBean)).show();
            }
        } else if (v.getId() == R.id.tv_save) {
            // The inputs are trimmed, so input made only of spaces counts as empty. The checks run
            // in order, and the first failing one shows its toast and stops the save. City and
            // Area are not checked.
            ReceiverName = et_name.getText().toString().trim();
            Phone = et_phone.getText().toString().trim();
            Detail = et_detailed_address.getText().toString().trim();

            if (TextUtils.isEmpty(ReceiverName)) {
                Toasty.normal(this, "请填写收货人姓名!").show();
                return;
            }

            if (TextUtils.isEmpty(Phone)) {
                Toasty.normal(this, "请填写收货手机号码!").show();
                return;
            }

            if (TextUtils.isEmpty(Detail)) {
                Toasty.normal(this, "请填写详细地址!").show();
                return;
            }

            if (TextUtils.isEmpty(Detail)) {
                Toasty.normal(this, "请填写详细地址!").show();
                return;
            }

            if (TextUtils.isEmpty(Province)) {
                Toasty.normal(this, "请选择所在地区!").show();
                return;
            }


            //1、创建Map集合，封装参数
            HashMap<String, Object> paramsMap = new HashMap<>();
            //2、往Map集合添加数据
            paramsMap.put("Id", "" + idAddress);
            paramsMap.put("ReceiverName", ReceiverName);
            paramsMap.put("Phone", Phone);
            paramsMap.put("Province", Province);
            paramsMap.put("City", City);
            paramsMap.put("Area", Area);
            paramsMap.put("Detail", Detail);
            paramsMap.put("IsDefault", IsDefault);
            // Joins the display names; orEmpty makes any level that has no name contribute
            // nothing.
            paramsMap.put("FullRegionName", orEmpty(nameProvince) + orEmpty(nameCity) + orEmpty(nameArea));

            //3、把Map集合转换成json格式字符串
            //map转json
            JSONObject jsonObject = new JSONObject(paramsMap);
            //4、创建RequestBody对象，把json格式字符串放进去
            RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), jsonObject.toString());
            // The outcome arrives in getUserAddressEditSuccess or getUserAddressEditFail.
            mPresenter.getUserAddress(requestBody);
        } else if (v.getId() == R.id.abi_right_text) {
            // Shows a confirmation popup; only Action 1 sends the delete request for idAddress,
            // whose result comes back in getUserAddressEditDelete.
            new XPopup.Builder(this).moveUpToKeyboard(false).autoOpenSoftInput(true).asCustom(new DeletePop(this, new DeletePop.OnclickInterface() {
                @Override
                public void onClick(int Action) {
                    if (Action == 1) mPresenter.getUserAddressDelete(idAddress);
                }
            })).show();
        } else if (v.getId() == R.id.abi_left) {
            finish();
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        // peekDecorView returns null when the window has no decor view yet, in which case nothing
        // is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

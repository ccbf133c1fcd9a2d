/*
 * Shows and saves the user's study settings: an audio auto-play switch, a list of checkable
 * categories, and a row for the WeChat reminder. Each time the screen loads or resumes, the
 * settings are fetched through the three-result presenter. showDataInfo pushes them into the
 * header views and the adapter, while isFirst stops those updates from being sent straight back.
 * Toggling the switch or an item sends a full snapshot of all settings through
 * StudySetPresenter.SaveStudySetting. Tapping the WeChat row asks the server whether binding is
 * needed, and showThreeDataInfo then opens one of two reminder screens.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.StudySetAdapter;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.StudySetBean;
import com.caldevia.word.scene.bean.StudySetSubmitBean;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;
import com.caldevia.word.scene.presenter.StudySetPresenter;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for a presenter that delivers three results: the settings bean, the raw save
 * response and the WeChat binding bean.
 */
public class StudySetActivity extends BasicActivity implements DataThreeContract.View<StudySetBean,String,StudyWeChatSettingBean>, View.OnClickListener, ItemClickInterfaces {
    private ImageView top_left;
    private LinearLayout hss_wechat_ll;

    private RecyclerView recyclerView;
    private View headerView;
    private SwitchButton pronunciation_switch_button;
    private TextView hss_wechat_tv;

    private String token;// 用户token
    private String userId;// 用户id
    /**
     * True while server data is being pushed into the views, so that setChecked() in showDataInfo
     * does not trigger a save. It is also cleared when a load returns no data or fails.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_study_set;
    }

    @Override
    protected void getView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // Both values default to an empty string when nothing is stored, and the presenter reads
        // them back through loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        // The switch and the WeChat row live in a header view rather than the activity layout, so
        // they scroll with the category list that the adapter renders below them.
        headerView = View.inflate(this, R.layout.header_study_set, null);
        pronunciation_switch_button = headerView.findViewById(R.id.pronunciation_switch_button);
        hss_wechat_tv = headerView.findViewById(R.id.hss_wechat_tv);
        hss_wechat_ll = headerView.findViewById(R.id.hss_wechat_ll);

        top_left = findViewById(R.id.top_left);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data; rows only appear once showDataInfo hands it a non-empty
        // category list.
        setAdapter = new StudySetAdapter(R.layout.item_study_set, null, this, this);
        recyclerView.setAdapter(setAdapter);
        setAdapter.addHeaderView(headerView);
    }

    @Override
    protected void setListener() {
        top_left.setOnClickListener(this);
        hss_wechat_ll.setOnClickListener(this);
        pronunciation_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Programmatic setChecked calls during a load land here too, so without this guard
                // every refresh would save the settings it had just read.
                if(isFirst) return;
                autoPlayEnabled = isChecked;
                // The local preference is updated before the server save, so it reflects the
                // switch even if the save call fails.
                SharedPreferencesUtil.putBoolean(StudySetActivity.this, "isAudioAutoPlay", isChecked);
                List<StudySetBean.DataBean.CategoriesBean> data = setAdapter.getData();
                List<StudySetSubmitBean.CategoriesBean> list = new ArrayList<>();
                StudySetSubmitBean bean = new StudySetSubmitBean();
                bean.setAutoPlayEnabled(autoPlayEnabled);
                // Every category is copied with its value and checked state, so the server always
                // receives the whole setting set. For example, two categories give a JSON object
                // with autoPlayEnabled and a two-entry categories array.
                for(int i=0;i<data.size();i++){
                    StudySetBean.DataBean.CategoriesBean categoriesBean = data.get(i);
                    StudySetSubmitBean.CategoriesBean bean2 = new StudySetSubmitBean.CategoriesBean();
                    bean2.setChecked(categoriesBean.isChecked());
                    bean2.setValue(categoriesBean.getValue());
                    list.add(bean2);
                }
                bean.setCategories(list);
                String toJson = new Gson().toJson(bean);
                studySetPresenter.SaveStudySetting(toJson);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        isFirst = true;
        // The presenter field is only assigned in setPresenter, so the start call below depends on
        // setPresenter having been called by this point. The StudySetPresenter built here is the
        // object later used for saving and for the WeChat check.
        studySetPresenter = new StudySetPresenter(this, this);
        presenter.start("");
    }

    private DataThreeContract.Presenter presenter;
    private StudySetPresenter studySetPresenter;
    private StudySetAdapter setAdapter;
    private boolean autoPlayEnabled;// 是否是自动播放

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {
        // Clearing the flag on failure keeps the switch usable; otherwise later toggles would
        // never be saved.
        isFirst = false;
    }

    @Override
    public void showDataInfo(StudySetBean studySetBean) {
        // A missing bean or a missing data section ends the load early, but still clears isFirst
        // so that user changes save again.
        if(studySetBean==null) { isFirst = false; return; }
        StudySetBean.DataBean dataBean = studySetBean.getData();
        if(dataBean==null) { isFirst = false; return; }
        String weChatRemind = dataBean.getWeChatRemind();// 公众号提醒(已绑定/未绑定)
        autoPlayEnabled = dataBean.isAutoPlayEnabled();
        hss_wechat_tv.setText(weChatRemind);
        // The server value replaces the locally stored auto-play flag, keeping the preference in
        // line with the account.
        SharedPreferencesUtil.putBoolean(this, "isAudioAutoPlay", autoPlayEnabled);
        pronunciation_switch_button.setChecked(autoPlayEnabled);
        List<StudySetBean.DataBean.CategoriesBean> categoriesBeans = dataBean.getCategories();
        // An empty or null category list leaves the adapter's current items in place instead of
        // clearing them.
        if(categoriesBeans!=null && categoriesBeans.size()>0){
            setAdapter.setNewData(categoriesBeans);
        }
        isFirst = false;
    }

    @Override
    public void showTwoDataInfo(String json) {
        if(TextUtils.isEmpty(json)) return;
        JsonUtils.getInt(json, "Status", 0);
    }

    @Override
    public void showThreeDataInfo(StudyWeChatSettingBean studyWeChatSettingBean) {
        if(studyWeChatSettingBean==null) return;
        StudyWeChatSettingBean.DataBean dataBean = studyWeChatSettingBean.getData();
        if(dataBean==null) return;
        // When binding is required, the user goes to the WeChat setup screen; otherwise they go
        // straight to the word reminder settings.
        boolean isCheckd = dataBean.isNeedBinding();
        if(isCheckd){
            startActivity(new Intent(this, WeChatRemindActivity.class));
        }else {
            startActivity(new Intent(this, ReciteWordsRemindActivity.class)); //背单词提醒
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
        int id = v.getId();
        if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.hss_wechat_ll) {
            // The answer arrives asynchronously in showThreeDataInfo, which chooses the screen to
            // open.
            studySetPresenter.StudyWeChatSetting();  //公众号提醒
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder baseViewHolder) {
        List<StudySetBean.DataBean.CategoriesBean> data = setAdapter.getData();
        List<StudySetSubmitBean.CategoriesBean> list = new ArrayList<>();
        StudySetSubmitBean bean = new StudySetSubmitBean();
        // The auto-play value sent here is the last one loaded or toggled, so changing a category
        // does not reset the switch.
        bean.setAutoPlayEnabled(autoPlayEnabled);
        for(int i=0;i<data.size();i++){
            StudySetBean.DataBean.CategoriesBean categoriesBean = data.get(i);
            StudySetSubmitBean.CategoriesBean bean2 = new StudySetSubmitBean.CategoriesBean();
            bean2.setChecked(categoriesBean.isChecked());
            bean2.setValue(categoriesBean.getValue());
            list.add(bean2);
        }
        bean.setCategories(list);
        String toJson = new Gson().toJson(bean);
        studySetPresenter.SaveStudySetting(toJson);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the settings, for example after coming back from a
        // reminder screen, and guards the switch again while the load is applied.
        isFirst = true;
        presenter.start("");
    }
}

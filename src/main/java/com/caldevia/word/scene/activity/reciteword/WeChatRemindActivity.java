/*
 * Guides the user through following an official WeChat account and turning on word reminders. On
 * load, the presenter fetches the account ID and the reply text, and showDataInfo stores and
 * displays them. Copy buttons put either value on the clipboard. The reminder button asks
 * WeChatRemindPresenter whether the account is bound, and showTwoDataInfo opens the reminder
 * settings only when the status is 1 and the bound flag is true.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.CommEmptyAdapter;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.presenter.WeChatRemindPresenter;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

public class WeChatRemindActivity extends BasicActivity implements DataTwoContract.View<String,String>, View.OnClickListener {
    private ImageView top_left;
    private RecyclerView recyclerView;
    private View headerView;
    private TextView remind_set_btn;

    private TextView official_account;
    private TextView official_account_copy;
    private TextView content;
    private TextView content_copy;

    private String token;// 用户token
    private String userId;// 用户id
    private String subscription;// 公众号微信号
    private String replyMsg;// 公众号复制文字；

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_chat_remind;
    }

    @Override
    protected void getView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        headerView = View.inflate(this, R.layout.header_wechat_remind, null);
        official_account = headerView.findViewById(R.id.official_account);
        official_account_copy = headerView.findViewById(R.id.official_account_copy);
        content = headerView.findViewById(R.id.content);
        content_copy = headerView.findViewById(R.id.content_copy);
        remind_set_btn = headerView.findViewById(R.id.remind_set_btn);

        top_left = findViewById(R.id.top_left);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list holds only the header; the empty adapter is used so the guide content can
        // scroll inside the RecyclerView.
        emptyAdapter = new CommEmptyAdapter(R.layout.item_comm_empty,null,this);
        recyclerView.setAdapter(emptyAdapter);
        emptyAdapter.addHeaderView(headerView);
    }

    @Override
    protected void setListener() {
        official_account_copy.setOnClickListener(this);
        content_copy.setOnClickListener(this);
        top_left.setOnClickListener(this);
        remind_set_btn.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // As in the settings screen, start relies on setPresenter having already stored the
        // contract presenter. The WeChatRemindPresenter made here is the one used for the binding
        // check.
        remindPresenter = new WeChatRemindPresenter(this, this);
        presenter.start("");
    }
    private DataTwoContract.Presenter presenter;
    private WeChatRemindPresenter remindPresenter;
    private CommEmptyAdapter emptyAdapter;
    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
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
        if(TextUtils.isEmpty(s)) return;
        // The two values sit inside the nested Data object. A missing key yields an empty string,
        // so the labels show nothing instead of stale text.
        String dataJson = JsonUtils.getString(s, "Data", "");
        // Stored in fields as well as shown, because the copy buttons read these fields later
        // rather than the TextViews.
        subscription = JsonUtils.getString(dataJson, "Subscription", "");// 获取公众号复制
        replyMsg = JsonUtils.getString(dataJson, "ReplyMsg", "");// 获取回复文案复制
        official_account.setText(subscription);
        content.setText(replyMsg);
    }

    @Override
    public void showTwoDataInfo(String json) {
        if(TextUtils.isEmpty(json)) return;
        // Both values are read first, but only Status 1 is acted on; any other status shows a
        // short notice.
        boolean data = JsonUtils.getBoolean(json, "Data", false);// 判断是否绑定公众的状态：false 未绑定，true 已绑定
        int status = JsonUtils.getInt(json, "Status", 0);
        if(status==1){
            if(data){
                startActivity(new Intent(this, ReciteWordsRemindActivity.class));
                // Finishing here removes this guide from the back stack, so leaving the reminder
                // screen does not return to it.
                finish();
            }else {
                Toasty.normal(this, "请先完成前2步再设置哦~").show();
            }
        }else {
            Toasty.normal(this, "获取绑定状态失败，请稍后重试").show();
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
        if (id == R.id.official_account_copy) { // 公众号复制
            copy(subscription,"公众号复制成功，快去关注吧！");
        } else if (id == R.id.content_copy) { // 回复文案复制
            copy(replyMsg,"复制成功");
        } else if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.remind_set_btn) {  // 背单词设置提醒
            // The result comes back asynchronously through showTwoDataInfo.
            remindPresenter.GetIsBindWechat();
        }
    }
    // 复制文本
    private void copy(String copyStr, String msg) {
        // Any failure, such as the clipboard service being unavailable, is only logged. The toast
        // runs after setPrimaryClip, so it appears only when the copy went through.
        try {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            mClipboardManager.setPrimaryClip(mClipData);
            Toasty.normal(this, msg).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows three pre-class preparation rows and turns a tap on one into a popup that leads to WeChat.
 * Arguments supply the preparation bean, a mini program path, the course id and whether the course
 * is booked. Row types 1 and 2 open the popup directly. Type 3 first needs a stored login token
 * and a booking, and the booking flag is kept current by BigClassIsOrderEvent. In the popup, type
 * 1 copies the official account name and launches WeChat, while types 2 and 3 open the mini
 * program.
 */
package com.caldevia.JapanVillage.fragment.famous_teacher;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.ClassReadyAdapter;
import com.caldevia.JapanVillage.bean.FamousTeacDetailBean;
import com.caldevia.JapanVillage.events.BigClassIsOrderEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.popup.FamousTeacPopup;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课前准备
 */

public class ClassReadyFragment extends BasicFragment implements ItemClickInterfaces {

    private RecyclerView recyclerView;
    private ClassReadyAdapter adapter;
    /**
     * Refreshed in onResume and again on each type 3 tap, so a login completed in OneLoginActivity
     * is seen on return.
     */
    private String token;
    /**
     * Read in onResume and appended to the mini program path; it is an empty string when nothing
     * is stored.
     */
    private String userId;
    private String appletsPath;
    private int courseId;
    /**
     * Starts from the argument and is overwritten by every BigClassIsOrderEvent.
     */
    private boolean isOrder;
    private String wechatPublicNo;//公众号

    public static ClassReadyFragment newInstance(FamousTeacDetailBean.DataBean.BeforeClassReadyBean bean, String appletUrl, int courseId, boolean isOrder) {
        ClassReadyFragment fragment = new ClassReadyFragment();
        Bundle args = new Bundle();
        args.putSerializable("readyBean", bean);
        args.putString("appletUrl", appletUrl);
        args.putInt("courseId", courseId);
        args.putBoolean("isOrder", isOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_ready;
    }

    @Override
    protected void getView(View view) {
        // The guard matters because unregistering happens only in onDestroy, so getView can run
        // again for a new view while the fragment is still registered, and EventBus throws on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        appletsPath = getArguments().getString("appletUrl");
        courseId = getArguments().getInt("courseId", 0);
        isOrder = getArguments().getBoolean("isOrder", false);

        FamousTeacDetailBean.DataBean.BeforeClassReadyBean readyBean = (FamousTeacDetailBean.DataBean.BeforeClassReadyBean) getArguments().getSerializable("readyBean");
        // Only the official account name is taken from the bean.
        wechatPublicNo = readyBean.getWechatPublicNo();
        recyclerView = view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ClassReadyAdapter(R.layout.item_class_ready, null, this, getActivity());
        recyclerView.setAdapter(adapter);

        // Three placeholder strings, "0", "1" and "2", give the list exactly three rows.
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            dataList.add(i + "");
        }
        adapter.setNewData(dataList);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    public void itemClickInterfaces(int flag, int type, BaseViewHolder helper) {
        // Only type chooses the action; flag and helper are ignored, and types other than 1 to 3
        // do nothing.
        switch (type) {
            case 1:
                showPop(type);
                break;
            case 2:
                showPop(type);
                break;
            case 3:
                // Read again at tap time rather than trusting the onResume value.
                token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
                if (TextUtils.isEmpty(token)) {
                    Toasty.normal(getActivity(), "请先登录").show();
                    startActivity(new Intent(getActivity(), OneLoginActivity.class));
                } else {
                    if (!isOrder) {
                        Toasty.normal(getActivity(), "请先预约课程").show();
                    } else {
                        showPop(type);
                    }
                }
                break;
        }
    }

    /**
     * The popup's callback branches on the captured type, not on the flag it passes back.
     */
    void showPop(int type) {
        new XPopup.Builder(getActivity())
                .asCustom(new FamousTeacPopup(getActivity(), type, appletsPath, new FamousTeacPopup.OnclickInterface() {
                    @Override
                    public void onClick(int flag, String appletPath) {
                        // The API object and request are built on every click, even for type 1,
                        // which uses neither.
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";  //小程序原始id
                        switch (type) {
                            case 1:
                                //复制公众号
                                getWechatApi(wechatPublicNo, "公众号已复制到剪贴板");
                                break;
                            case 2:
                                // Example: with path "pages/x", course 5 and user "7", type 2
                                // sends "pages/x?courseId=5&type=1&UserInfoId=7"; type 3 differs
                                // only in type=2.
                                req.path = appletsPath + "?courseId=" + courseId + "&type=" + 1 + "&UserInfoId=" + userId;
                                req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版 ，0正式版  1开发板  2体验板
                                wxApi.sendReq(req);
                                break;
                            case 3:
                                req.path = appletsPath + "?courseId=" + courseId + "&type=" + 2 + "&UserInfoId=" + userId;
                                req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版 ，0正式版  1开发板  2体验板
                                wxApi.sendReq(req);
                                break;
                        }
                    }
                }))
                .show();
    }

    /**
     * 微信跳转
     */
    private void getWechatApi(String copy, String msg) {
        // Copying happens before the launch attempt, so the text stays on the clipboard even when
        // WeChat is missing. In that case ActivityNotFoundException is caught and a toast asks the
        // user to install it.
        try {
            copy(copy, msg);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts WeChat in its own task rather than on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasty.normal(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能").show();
        }
    }

    private void copy(String copyStr, String msg) {
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The confirmation toast appears only if copying did not throw; a failure is just
            // printed.
            Toasty.normal(getActivity(), msg).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rwTopBackEvent(BigClassIsOrderEvent event) {
        // Mirrors event.isOrder in both directions, so a cancelled booking blocks type 3 again.
        if (event.isOrder) {
            isOrder = true;
        } else {
            isOrder = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values saved by a login elsewhere are picked up.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy matches the guarded registration in getView.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a grid of entry tiles inside a banner and sends each tap to a feature screen chosen by the
 * "type" argument and the tapped position. newInstance packs the type and the tile list into
 * arguments. getView reads the type to pick a background and wires the click handler, and setData
 * later fills the adapter from the same arguments. Taps from a user with no stored token go to the
 * login screen instead. The first tile of the default type may first ask the server for the user's
 * status, with a progress dialog shown until the reply arrives, and then opens a fifty-tone mode
 * chosen from that status.
 */
package com.caldevia.JapanVillage.fragment.findbanner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.personalcenter.GradeTestActivity;
import com.caldevia.JapanVillage.adapter.classcenter.FindBannerAdapter;
import com.caldevia.JapanVillage.bean.FindListBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.activity.game.GameLevelsActivity;
import com.caldevia.fifty.tone.activity.game.HamsterListActivity;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.word.battle.activity.FriendVsfriendActivity;
import com.caldevia.word.battle.activity.PersonalPracticeActivity;
import com.caldevia.word.battle.activity.QualifyingActivity;
import com.caldevia.word.battle.activity.QualifyingEntranceActivity;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.caldevia.word.battle.utils.WebSocketUtils;
import com.caldevia.word.scene.utils.WordSceneClient;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FiftyBannerFragment extends BasicFragment {
    private RecyclerView rlMenu;
    private FindBannerAdapter bannerAdapter;
    private ConstraintLayout lay_bg;
    private Dialog progressDialog;
    /**
     * Tiles to show, replaced by the "data" argument in setData; it starts as an empty list so it
     * is not null before then.
     */
    private List<FindListBean.QuickAccessBean.WordBannerBean> mData = new ArrayList<>();
    /**
     * Banner kind from arguments: "2" and "3" select their own background and tap actions, and any
     * other value, including null, falls into the default branch.
     */
    private String type;
    /**
     * Chooses between the two pairs of modes in getUserStatus, and is reset to false after each
     * non-null success response.
     */
    private boolean isOnclickAi;
    public FiftyBannerFragment() {

    }

    /**
     * 创建FiftyBannerFragment 的实例
     */
    public static FiftyBannerFragment newInstance(String type, List<FindListBean.QuickAccessBean.WordBannerBean> bean) {
        FiftyBannerFragment fragment = new FiftyBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // The cast needs a Serializable list such as ArrayList; a list type that is not
        // Serializable throws ClassCastException here.
        bundle.putSerializable("data", (Serializable) bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        lay_bg = view.findViewById(R.id.lay_bg);
        type = getArguments().getString("type");
        rlMenu = view.findViewById(R.id.rl_menu);
        // Comparisons are written as "2".equals(type) so a missing type does not throw. Every
        // branch uses a four-column grid; only types 2 and 3 set a background image.
        if ("2".equals(type)) {
            lay_bg.setBackgroundResource(R.mipmap.banner_words);
            rlMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        } else if ("3".equals(type)) {
            lay_bg.setBackgroundResource(R.mipmap.banner_question);
            rlMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        } else {
            rlMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }
        bannerAdapter = new FindBannerAdapter();
        rlMenu.setAdapter(bannerAdapter);
        // Created once per view so getUserStatus can show it and dismiss() can hide it.
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
       bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Checked before any branch, so with no stored token no tile action runs at all.
               if (TextUtils.isEmpty(Tool.getToken(getActivity()))){
                   //未登录，直接跳转到登录页面
                   startActivity(new Intent(getContext(), OneLoginActivity.class));
                   return;
               }
               // Positions follow the order of the supplied tile list; a position with no case
               // does nothing.
               if ("2".equals(type)) {
                   //背单词
                   switch (position) {
                       case 0:
                           WordSceneClient.getInstance().joinWordScene(getContext(), 1);
                           break;
                       case 1:
                           //好友对战
                           WebSocketUtils.initWebSocket(Tool.getUid(getActivity()), getActivity());
                           Intent intent = new Intent(getActivity(), FriendVsfriendActivity.class);
                           intent.putExtra("MessageType", "FriendFight");
                           startActivity(intent);

                           break;
                       case 2:
                           //入围赛
                           Intent intent2 = new Intent(getActivity(), QualifyingEntranceActivity.class);
                           startActivity(intent2);
                           break;
                       case 3:
                           //私人陪练
                           startActivity(new Intent(getActivity(), PersonalPracticeActivity.class));
                           break;
                       case 4:
                           WebSocketUtils.initWebSocket(Tool.getUid(getActivity()), getActivity());
                           Intent intent1 = new Intent(getActivity(), QualifyingActivity.class);
                           intent1.putExtra("MessageType", "SyllabaryFight");
                           intent1.putExtra("QuestionType", 1);
                           startActivity(intent1);
                           break;
                   }
               } else if ("3".equals(type)) {
                   Intent intent = new Intent(getActivity(), GradeTestActivity.class);
                   // The code is derived from the position: position 0 gives "N005" with NCount
                   // "0", and position 2 gives "N003" with NCount "2".
                   intent.putExtra("Ncode", "N00" + (5 - position));
                   intent.putExtra("NCount", position + "");
                   startActivity(intent);
               } else {
                       // Default type: only tiles 0 and 5 decide at tap time, while tiles 1 to 3
                       // pass a fixed mode number straight to FiftyClient.
                       switch (position) {
                           case 0:
                               getStatus();
                               break;
                           case 1:
                               FiftyClient.getInstance().joinFifty(getContext(), 6);
                               break;
                           case 2:
                               FiftyClient.getInstance().joinFifty(getContext(), 4);
                               break;
                           case 3:
                               FiftyClient.getInstance().joinFifty(getContext(), 3);
                               break;
                           case 4:
                               startActivity(new Intent(getActivity(), GameLevelsActivity.class));
                               break;
                           case 5:
                               //仓鼠模式
                               if ("1".equals(Tool.getPermission(getActivity()))) {
                                   startActivity(new Intent(getActivity(), HamsterListActivity.class));
                               } else {
                                   FiftyClient.getInstance().joinFifty(getContext(), 7);
                               }
                               break;
                       }
               }

           }
       });
    }

    /**
     * Paid users go straight to mode 1 without a network call; all others need the server's user
     * status first.
     */
    private void getStatus() {
        if (ObjectUtils.hasPaid(getActivity())) {
            FiftyClient.getInstance().joinFifty(getContext(), 1);
        } else {
            getUserStatus();
        }
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Needs bannerAdapter from getView. replaceData swaps in the whole list rather than
        // appending to it.
        mData = (List<FindListBean.QuickAccessBean.WordBannerBean>) getArguments().getSerializable("data");
        bannerAdapter.replaceData(mData);
    }

    public void getUserStatus() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Sends the stored token and user id as headers. The reply comes back on the callback, so
        // the dialog stays up until onSuccess or onError closes it.
        OkGo.<String>get(UrlUtil.GetUserStatus)
                .headers("Access-Token", Tool.getToken(getActivity()))
                .headers("Access-Value", Tool.getUid(getActivity()))
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String result = response.body();
                            if (!TextUtils.isEmpty(result)) {
                                // A reply with no Status field counts as success because the
                                // default is 1. UserStatus defaults to 0 when Data or the field is
                                // missing, which takes the else branch.
                                int status = JsonUtils.getInt(result, "Status", 1);
                                String msg = JsonUtils.getString(result, "Msg", "");
                                // getContext() is checked because the reply can arrive after the
                                // fragment is detached; in that case nothing opens and no toast
                                // shows.
                                if (status == 1 && getContext() != null) {
                                    int UserStatus = JsonUtils.getInt(JsonUtils.getString(result, "Data", ""), "UserStatus", 0);
                                    // Example: UserStatus 1 with the flag off opens mode 2, and
                                    // any other value with the flag off opens mode 1, the same
                                    // mode paid users get in getStatus.
                                    if (UserStatus == 1) {
                                        if (isOnclickAi) {
                                            FiftyClient.getInstance().joinFifty(getContext(), 5);
                                        }  else {
                                            FiftyClient.getInstance().joinFifty(getContext(), 2);
                                        }
                                    } else {
                                        if (isOnclickAi) {
                                            FiftyClient.getInstance().joinFifty(getContext(), 4);
                                        }  else {
                                            FiftyClient.getInstance().joinFifty(getContext(), 1);
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(msg) && getContext() != null) {
                                        Toasty.normal(getContext(), msg).show();
                                    }
                                }
                            }
                            // Reached whenever response is non-null, including an empty body or a
                            // failed status.
                            isOnclickAi = false;
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Keeps the base callback's error handling, then hides the dialog.
                        super.onError(response);
                        dismiss();
                    }
                });
    }

    private void dismiss() {
        // isShowing keeps dismiss from acting on a dialog that was never shown or is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.banner_fifty;
    }
}

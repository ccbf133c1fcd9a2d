/*
 * Shows a learner's wrong listening questions one per page: each entry of the idListData argument
 * gets its own WrongListenPracticeItemFragment in a NoScrollViewPager, and the page changes only
 * through setCurrentItem calls from the buttons and incoming events. Item pages and this host talk
 * over EventBus: events mark the current question as answered or finished, carry the answer JSON,
 * jump to a page or report a deletion. This class keeps pageIndex, currPosition, the labels and
 * the Next button in step with those events. On an answered but unfinished question, Next posts
 * the answer to the server and moves on after the reply, recording each move in
 * MyApplication.slidingMonitor (1 forward, 0 back, -1 leaving).
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.adapter.WrongFragmentPagerAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.WrongQuestionIdBean;
import com.caldevia.JapanVillage.events.BrushOperatingEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.events.UpdateDataEvent;
import com.caldevia.JapanVillage.events.UpdateStatusEvent;
import com.caldevia.JapanVillage.events.WrongDeleteEvent;
import com.caldevia.JapanVillage.events.WrongDeleteSuccessEvent;
import com.caldevia.JapanVillage.events.WrongReadingOrListenEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.NoScrollViewPager;
import com.caldevia.JapanVillage.view.WrongDeleteTipsPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongListenPractice_Fragment extends BasicFragment implements View.OnClickListener {

    /**
     * tv_postion shows the 1-based position of the current question, tv_number the total as "/N题".
     */
    private TextView tv_postion, tv_number, tv_last, tv_next;
    //textview
    private ImageView iv_left, see_analysis_img, error_correction_img, delete_img;//左返回按钮,看解析按钮,纠错按钮,删除按钮
    /**
     * One above pageIndex once a button or event has moved the page; it starts at 0 while
     * tv_postion is set to "1" directly.
     */
    private int currPosition = 0;
    /**
     * Zero-based page in the pager and index into idListData; Prev and Next stop at 0 and
     * idListData.size() - 1.
     */
    private int pageIndex;
    private NoScrollViewPager mViewpage;
    private ArrayList<Fragment> fragments;
    private int questionType;

    private WrongFragmentPagerAdapter pagerAdapter;
    /**
     * When true, Next only advances without submitting, and the analysis button shows a toast
     * instead of asking for the analysis.
     */
    private boolean isDone;
    /**
     * Set by IsSlipableEvent and UpdateStatusEvent; when both this and isDone are false, Next
     * refuses with a toast.
     */
    boolean isDo;//判断当前练习题是否做完
    /**
     * Answer JSON from the latest successful UpdateStatusEvent, sent as the request body by
     * SaveQuestionUserInfo.
     */
    private String subData = "";
    /**
     * 0 shows the analysis and correction buttons, 1 shows delete; it is also handed to every item
     * page.
     */
    private int fragmentType;
    /**
     * One entry per page; deletions shrink it, and its size decides when Next is on the last
     * question.
     */
    private List<WrongQuestionIdBean.DataBean.IdListBean> idListData;
    /**
     * Read from shared preferences and sent as request headers; onResume reads them again.
     */
    private String token, userId;

    /**
     * The bundle must carry a Serializable idListData list, which getView iterates; fragmentType
     * (default 1) and questionType (default 3) are optional.
     */
    public static WrongListenPractice_Fragment newInstance(Bundle bundle) {
        WrongListenPractice_Fragment listenPractice_fragment = new WrongListenPractice_Fragment();
        listenPractice_fragment.setArguments(bundle);
        return listenPractice_fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wrong_listen_practice;
    }

    @Override
    protected void getView(View view) {
        // Registered before anything else so page and status events are received; onDestroyView,
        // the back button and onKeyDown unregister it.
        EventBus.getDefault().register(this);
        //通信
        fragmentType = getArguments().getInt("fragmentType", 1);
        questionType = getArguments().getInt("questionType", 3);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        see_analysis_img = (ImageView) view.findViewById(R.id.see_analysis_img);
        error_correction_img = (ImageView) view.findViewById(R.id.error_correction_img);
        mViewpage = (NoScrollViewPager) view.findViewById(R.id.lp_viewpage);
        tv_postion = (TextView) view.findViewById(R.id.tv_position);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_last = (TextView) view.findViewById(R.id.tv_last);
        tv_next = (TextView) view.findViewById(R.id.tv_next);
        iv_left = (ImageView) view.findViewById(R.id.iv_left);
        delete_img = (ImageView) view.findViewById(R.id.delete_img);
        tv_postion.setText("1");//初始化
        idListData = (List<WrongQuestionIdBean.DataBean.IdListBean>) getArguments().getSerializable("idListData");

        // Each page gets its position as "index" plus its own question id, so an item page knows
        // which slot it fills.
        fragments = new ArrayList<>();
        for (int i = 0; i < idListData.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("fragmentType", fragmentType);
            bundle.putInt("questionType", questionType);
            bundle.putSerializable("idListData", idListData.get(i));//当前的问题id
            fragments.add(WrongListenPracticeItemFragment.newInstance(bundle));
        }

        // Any other fragmentType leaves these three buttons as the layout defines them.
        if (fragmentType == 0) {
            delete_img.setVisibility(View.GONE);
            see_analysis_img.setVisibility(View.VISIBLE);
            error_correction_img.setVisibility(View.VISIBLE);
        } else if (fragmentType == 1) {
            delete_img.setVisibility(View.VISIBLE);
            see_analysis_img.setVisibility(View.GONE);
            error_correction_img.setVisibility(View.GONE);
        }
        mViewpage.setNoScroll(true);
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {
        tv_last.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        see_analysis_img.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);
        delete_img.setOnClickListener(this);
        // The adapter is built here from the list getView filled, so getView must run first; an
        // offscreen limit equal to the page count keeps every item page alive instead of
        // recreating distant ones.
        pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewpage.setAdapter(pagerAdapter);
        mViewpage.setOffscreenPageLimit(fragments.size());
        tv_number.setText("/" + fragments.size() + "题");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event) {
        // event.page is 1-based: page 4 gives pageIndex 3 and currPosition 4.
        pageIndex = event.page - 1;
        currPosition = pageIndex + 1;
        mViewpage.setCurrentItem(pageIndex);
        tv_postion.setText(currPosition + "");
        // isPractice 0 gives Next the pale background, 1 the red one; any other value leaves it
        // unchanged.
        switch (event.isPractice) {
            case 0:
                tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                break;
            case 1:
                tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {
        // Either way Next stays enabled; only the flags and the colour change, so a later tap
        // either advances, submits or shows the unfinished toast.
        if (event.Slipable) {
            isDo = true;
            isDone = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            tv_next.setEnabled(true);
        } else {
            isDo = false;
            isDone = false;
            tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
            tv_next.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStatusEvent(UpdateStatusEvent event) {
        // An event with success false changes nothing, so the previous subData and flags remain.
        if (event.success) {
            isDone = event.isDone;
            isDo = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            subData = event.data;
            tv_next.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSuccessEvent(WrongDeleteSuccessEvent event) {
        // A failed deletion is ignored; on success the entry at event.index is dropped and the
        // pager is rebuilt around it.
        if (event.isDeleteSuccess) {
            int index = event.index;
            idListData.remove(index);
            int length = idListData.size();
            // Removing the last remaining question leaves the practice: the monitor is reset,
            // HappyMeasurementActivity opens and this activity finishes.
            if (length <= 0) {
                MyApplication.getInstance().slidingMonitor = -1;
                getActivity().startActivity(new Intent(getContext(), HappyMeasurementActivity.class));
                getActivity().finish();
                return;
            }
            // Stays on the same slot, which now holds the following question, unless the removed
            // one was last: removing index 3 of 4 leaves 3 entries, so pageIndex becomes 2 and the
            // label shows 3.
            pageIndex = length - 1 >= index ? index : length - 1;
            currPosition = pageIndex + 1;

            // Every page is rebuilt because each carries its position as "index"; after removing
            // index 1, the old index 2 becomes 1.
            fragments.clear();
            fragments = new ArrayList<>();
            for (int i = 0; i < idListData.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                bundle.putInt("fragmentType", fragmentType);
                bundle.putInt("questionType", questionType);
                bundle.putSerializable("idListData", idListData.get(i));//当前的问题id
                fragments.add(WrongListenPracticeItemFragment.newInstance(bundle));
            }
            tv_postion.setText(currPosition + "");
            tv_number.setText("/" + fragments.size() + "题");

            // A fresh adapter over the new list replaces the old one, so the pager shows only the
            // pages built above.
            pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(), fragments);
            pagerAdapter.notifyDataSetChanged();
            mViewpage.setAdapter(pagerAdapter);
            mViewpage.setOffscreenPageLimit(length);
            mViewpage.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens a confirmation popup; the removal itself is left to whichever subscriber
            // handles WrongDeleteEvent, and this fragment only reacts to WrongDeleteSuccessEvent.
            case R.id.delete_img:
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new WrongDeleteTipsPopup(getActivity(), new WrongDeleteTipsPopup.OnclickInterface() {
                            @Override
                            public void onClick(int state) {
                                // Only state 0 acts, posting WrongDeleteEvent 200 ms later through
                                // a Handler on the main looper; any other state closes without
                                // effect.
                                if (state == 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new WrongDeleteEvent(true));
                                        }
                                    }, 200);
                                }
                            }
                        }))
                        .show();
                break;
            case R.id.tv_last:
                // Going back needs no answer or submission; only the first page is blocked.
                if (pageIndex == 0) {
                    Toasty.normal(getActivity(), "已经是第一题").show();
                    return;
                } else {
                    MyApplication.getInstance().slidingMonitor = 0;
                    pageIndex--;
                    currPosition--;
                    mViewpage.setCurrentItem(pageIndex);
                    tv_postion.setText(currPosition + "");
                }
                break;
            case R.id.iv_left:
                if (getActivity() != null) {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    MyApplication.getInstance().slidingMonitor = -1;
                    getActivity().finish();
                }
                break;
            case R.id.tv_next:
                // A finished question just advances; an answered one is submitted first and the
                // page moves in the response callback.
                if (isDone) {
                    if (pageIndex == idListData.size() - 1) {
                        Toasty.normal(getActivity(), "已经是最后一题").show();
                        return;
                    } else {
                        MyApplication.getInstance().slidingMonitor = 1;
                        pageIndex++;
                        currPosition++;
                        mViewpage.setCurrentItem(pageIndex);
                        tv_postion.setText(currPosition + "");
                    }
                } else {
                    if (!isDo) {
                        Toasty.normal(getActivity(), "当前练习题没有做完").show();
                        return;
                    }
                    // Disabled while the request runs so a second tap cannot submit twice. An
                    // UpdateStatusEvent, IsSlipableEvent or a failed request enables it again.
                    tv_next.setEnabled(false);
                    SaveQuestionUserInfo(subData);
                }
                break;
            // Only reachable with fragmentType 0; asks the item pages for the analysis through
            // BrushOperatingEvent code 3, while correction below uses code 4.
            case R.id.see_analysis_img:
                if (isDone) {
                    Toasty.normal(getActivity(), "该题已有解析").show();
                } else {
                    EventBus.getDefault().post(new BrushOperatingEvent(3));
                }
                break;
            case R.id.error_correction_img:
                EventBus.getDefault().post(new BrushOperatingEvent(4));
                break;

        }
    }

    /**
     * Posts subData as the JSON body with the token and user id headers; the callbacks then move
     * the page the same way the finished branch of Next does.
     */
    public void SaveQuestionUserInfo(String subData) {
        OkGo.<String>post(UrlUtil.PracticeQuestionAnswerUpdate_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(subData)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            // Status counts as 1 when the field is missing. A non-1 status shows
                            // the server message as a toast; it still moves forward, except on the
                            // last question, which stays with Next enabled again.
                            int status = JsonUtils.getInt(body, "Status", 1);
                            String msg = JsonUtils.getString(body, "Msg", "");
                            // On the last question a success posts UpdateDataEvent and stays put;
                            // otherwise WrongReadingOrListenEvent is posted and the page advances
                            // by one.
                            if (status == 1) {
                                if (pageIndex == idListData.size() - 1) {
                                    EventBus.getDefault().post(new UpdateDataEvent(true));
                                } else {
                                    EventBus.getDefault().post(new WrongReadingOrListenEvent(true, true));
                                    MyApplication.getInstance().slidingMonitor = 1;
                                    pageIndex++;
                                    currPosition++;
                                    mViewpage.setCurrentItem(pageIndex);
                                    tv_postion.setText(currPosition + "");
                                }
                            } else {
                                if (pageIndex == idListData.size() - 1) {
                                    if (getActivity() != null) {
                                        Toasty.normal(getActivity(), msg).show();
                                    }
                                    tv_next.setEnabled(true);
                                } else {
                                    Toasty.normal(getActivity(), msg).show();
                                    MyApplication.getInstance().slidingMonitor = 1;
                                    pageIndex++;
                                    currPosition++;
                                    mViewpage.setCurrentItem(pageIndex);
                                    tv_postion.setText(currPosition + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tv_next.setEnabled(true);
                        if (getActivity() != null) {
                            Toasty.normal(getActivity(), "提交失败，请重试").show();
                        }
                    }
                });

    }

    //重新加载数据
    @Override
    public void onResume() {
        // Credentials are read again on every resume so a later submission uses the values stored
        // at that time.
        super.onResume();
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }


    @Override
    public void onDestroyView() {
        // The isRegistered check avoids unregistering again when the back button or back key
        // already did it.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles only a back key press: unregisters, marks slidingMonitor -1, finishes the activity
     * and returns true; any other key returns false and is left to the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Runs a wrong-question practice session with one item page per question id. The pages sit in a
 * pager whose swiping is off, so the page changes only through the previous and next buttons or a
 * BrushPagerEvent. Item pages talk to it over EventBus, which is registered in getView and removed
 * on exit or in onDestroyView. IsSlipableEvent and UpdateStatusEvent set the isDo and isDone flags
 * and the answer payload; the next button then advances, submits the payload before advancing, or
 * warns. A deletion goes out as WrongDeleteEvent, and WrongDeleteSuccessEvent rebuilds every page;
 * each move writes a direction value to the application-wide slidingMonitor.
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

public class WrongBrushReadingFragment extends BasicFragment implements View.OnClickListener{

    private ImageView delete_img,error_correction_img;
    private NoScrollViewPager mViewpage;
    private TextView tv_postion,tv_last,tv_number,tv_next;
    private ImageView iv_left,iv_analysis;
    /**
     * One-based position shown in tv_postion, kept equal to pageIndex + 1 by every handler that
     * moves the pager.
     */
    private  int currPosition = 0;
    private WrongFragmentPagerAdapter pagerAdapter;//列表适配器
    private ArrayList<Fragment> fragments;
    private int fragmentType,questionType;
    private List<WrongQuestionIdBean.DataBean.IdListBean> idListData;
    /**
     * Zero-based index of the page the pager shows.
     */
    private int pageIndex;
    /**
     * True when the current question counts as finished, which lets the next button move straight
     * on without submitting.
     */
    private boolean isDone;
    /**
     * True once the current question has an answer ready to submit.
     */
    boolean isDo;
    /**
     * subData holds the answer JSON from the last successful UpdateStatusEvent; token and userId
     * are refreshed in onResume and sent as request headers.
     */
    private String token,userId,subData ="";

    public static WrongBrushReadingFragment newInstance(Bundle args) {
        WrongBrushReadingFragment fragment = new WrongBrushReadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wrong_brushreading;
    }

    @Override
    protected void getView(View viewRoot) {
        EventBus.getDefault().register(this);
        // Missing values default to fragmentType 1, the mode that shows the delete button, and
        // questionType 3; getArguments must not be null here.
        fragmentType = getArguments().getInt("fragmentType",1);
        //题型
        questionType = getArguments().getInt("questionType",3);
        //修改状态栏颜色
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        mViewpage = (NoScrollViewPager) viewRoot.findViewById(R.id.viewpage);
        tv_postion = (TextView) viewRoot.findViewById(R.id.tv_position);
        tv_number = (TextView) viewRoot.findViewById(R.id.tv_number);
        tv_last = (TextView) viewRoot.findViewById(R.id.tv_last);
        tv_next = (TextView) viewRoot.findViewById(R.id.tv_next);
        iv_left = (ImageView) viewRoot.findViewById(R.id.iv_left);
        iv_analysis = (ImageView) viewRoot.findViewById(R.id.iv_analysis);
        delete_img = (ImageView) viewRoot.findViewById(R.id.delete_img);
        tv_postion.setText("1");
        error_correction_img = (ImageView) viewRoot.findViewById(R.id.error_correction_img);
        // The caller must pass the id list as a Serializable under idListData. Each entry becomes
        // one item page whose bundle carries its index, both type values and its own id bean.
        idListData = (List<WrongQuestionIdBean.DataBean.IdListBean>) getArguments().getSerializable("idListData");
        fragments = new ArrayList<>();
        for (int i = 0; i < idListData.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index",i);
            bundle.putInt("fragmentType",fragmentType);
            bundle.putInt("questionType",questionType);
            bundle.putSerializable("idListData",idListData.get(i));
            fragments.add(WrongBrushReadingItemFragment.newInstance(bundle));
        }

        // Type 0 shows the analysis and error-correction buttons and hides delete; type 1 does the
        // reverse; any other value keeps the layout's own visibility.
        switch (fragmentType){
            case 0:
                delete_img.setVisibility(View.GONE);
                iv_analysis.setVisibility(View.VISIBLE);
                error_correction_img.setVisibility(View.VISIBLE);
                break;
            case 1:
                delete_img.setVisibility(View.VISIBLE);
                iv_analysis.setVisibility(View.GONE);
                error_correction_img.setVisibility(View.GONE);
                break;
        }
        // With swiping off, the page changes only through the setCurrentItem calls in this class.
        mViewpage.setNoScroll(true);
    }

    @Override
    protected void setListener() {
        tv_last.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_analysis.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);
        delete_img.setOnClickListener(this);

        pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(),fragments);
        mViewpage.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every item page created and retained
        // while paging.
        mViewpage.setOffscreenPageLimit(fragments.size());
        // Shows the total next to the position; e.g. 12 questions give "/12题" beside the "1" set
        // in getView.
        tv_number.setText("/"+fragments.size()+"题");
    }

    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event){
        //页面坐标
        pageIndex = event.page-1;
        // event.page is one-based: page 3 gives pageIndex 2 and displayed position 3.
        currPosition = pageIndex+1;
        mViewpage.setCurrentItem(pageIndex);
        tv_postion.setText(currPosition+"");
        // isPractice 0 gives the pale next button and 1 the red one; other values keep the current
        // background.
        switch (event.isPractice){
            case 0:
                tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                break;
            case 1:
                tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event){
        // Both branches leave Next enabled. The flags decide what a tap does, and the background
        // only shows the state.
        if (event.Slipable){
            isDo = true;
            isDone = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            tv_next.setEnabled(true);
        }else {
            isDo = false;
            isDone = false;
            tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
            tv_next.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStatusEvent(UpdateStatusEvent event){
        // Failed updates are ignored. On success, isDone comes from the event, so the next tap
        // either advances directly or first submits the saved subData.
        if (event.success){
            isDone = event.isDone;
            isDo = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            subData = event.data;
            tv_next.setEnabled(true);
        }
    }

    //题目删除成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSuccessEvent(WrongDeleteSuccessEvent event){
        // Removes the deleted id and clamps the index to the new end: deleting index 4 of 5 gives
        // size 4, index 3 and position 4. Deleting index 1 of 5 keeps index 1, which now shows the
        // former third question.
        if (event.isDeleteSuccess){
            int index = event.index;
            idListData.remove(index);
            int size = idListData.size();
            if (size>0){
                if (index>size-1){
                    index = size-1;
                }
                pageIndex = index;
                currPosition = pageIndex+1;
                // Every item page is rebuilt and a fresh adapter is set, because each page's
                // bundle holds its own index, and those indices shift after a removal.
                fragments.clear();
                fragments = new ArrayList<>();
                for (int i = 0; i < idListData.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index",i);
                    bundle.putInt("fragmentType",fragmentType);
                    bundle.putInt("questionType",questionType);
                    bundle.putSerializable("idListData",idListData.get(i));
                    fragments.add(WrongBrushReadingItemFragment.newInstance(bundle));
                }
                tv_postion.setText(currPosition+"");
                tv_number.setText("/"+fragments.size()+"题");
                pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(),fragments);
                pagerAdapter.notifyDataSetChanged();
                mViewpage.setAdapter(pagerAdapter);
                mViewpage.setOffscreenPageLimit(size);
                mViewpage.setCurrentItem(pageIndex);
            }else {
                // When the last remaining question is deleted, slidingMonitor is reset to -1,
                // HappyMeasurementActivity is opened and this activity finishes.
                MyApplication.getInstance().slidingMonitor = -1;
                getActivity().startActivity(new Intent(getContext(), HappyMeasurementActivity.class));
                getActivity().finish();
            }

        }
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Unregisters before finishing so no further events reach this fragment; onDestroyView
            // then finds it unregistered and skips that step.
            case R.id.iv_left:
                if (getActivity()!=null){
                    if (EventBus.getDefault().isRegistered(this)){
                        EventBus.getDefault().unregister(this);
                    }
                    MyApplication.getInstance().slidingMonitor = -1;
                    getActivity().finish();

                }
                break;
            case R.id.tv_last:
                // On the first page only a toast is shown. Otherwise slidingMonitor is set to 0
                // and both indices step back by one.
                if (pageIndex == 0){
                    Toasty.normal(getActivity(),"已经是第一题").show();
                    return;
                }
                MyApplication.getInstance().slidingMonitor = 0;
                pageIndex--;
                currPosition--;
                mViewpage.setCurrentItem(pageIndex);
                tv_postion.setText(currPosition+"");
                break;
            case R.id.tv_next:
                // There are three outcomes. A finished question moves forward unless it is the
                // last one. An answered but unfinished question disables Next and submits subData,
                // and the response decides the move. With neither flag set, only a warning toast
                // appears.
                if (isDone){
                    if (pageIndex==idListData.size()-1){
                        Toasty.normal(getActivity(),"已经是最后一题").show();
                        return;
                    }
                    MyApplication.getInstance().slidingMonitor = 1;
                    pageIndex++;
                    currPosition++;
                    mViewpage.setCurrentItem(pageIndex);
                    tv_postion.setText(currPosition+"");
                }else {
                    if (isDo){
                        // Disabled until the request returns so repeated taps do not resend the
                        // answer; onError and the failed last-question branch enable it again.
                        tv_next.setEnabled(false);
                        SaveQuestionUserInfo(subData);
                    }else {
                        Toasty.normal(getActivity(),"当前练习题没有做完").show();
                    }
                }
                break;
            case R.id.iv_analysis:
                // Analysis is requested from the item page with code 3 only while the question is
                // unfinished; error correction posts code 4 every time.
                if (isDone){
                    Toasty.normal(getActivity(),"该题已有解析").show();
                    return;
                }
                EventBus.getDefault().post(new BrushOperatingEvent(3));
                break;
            case R.id.error_correction_img:
                EventBus.getDefault().post(new BrushOperatingEvent(4));
                break;
            case R.id.delete_img:
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new WrongDeleteTipsPopup(getActivity(), new WrongDeleteTipsPopup.OnclickInterface() {
                            @Override
                            public void onClick(int state) {
                                switch (state){
                                    case 0:
                                        // Popup state 0 posts WrongDeleteEvent 200 ms later
                                        // through a Handler on the clicking (main) thread; other
                                        // states do nothing. The list itself changes only when
                                        // WrongDeleteSuccessEvent comes back.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(new WrongDeleteEvent(true));
                                            }
                                        },200);
                                        break;
                                }
                            }
                        }))
                        .show();
                break;
        }
    }
    //    提交答题数据
    public  void SaveQuestionUserInfo(String data){
        // Posts the answer JSON with the token and user id from onResume as headers. On status 1,
        // the last question posts UpdateDataEvent and shows a toast without moving. Any other
        // question posts WrongReadingOrListenEvent(true, true) and advances one page, setting
        // slidingMonitor to 1.
        OkGo.<String>post(UrlUtil.PracticeQuestionAnswerUpdate_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(data)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response!=null){
                            String result = response.body();
                            int Status = JsonUtils.getInt(result, "Status", 1);
                            String Msg = JsonUtils.getString(result, "Msg", "");
                            if (Status==1){
                                //数据提交成功 界面跳转
                                if (pageIndex==idListData.size()-1){
                                    EventBus.getDefault().post(new UpdateDataEvent(true));
                                    Toasty.normal(getActivity(),"已经是最后一题").show();
                                }else {
                                    EventBus.getDefault().post(new WrongReadingOrListenEvent(true,true));
                                    MyApplication.getInstance().slidingMonitor = 1;
                                    pageIndex++;
                                    currPosition++;
                                    mViewpage.setCurrentItem(pageIndex);
                                    tv_postion.setText(currPosition+"");
                                }
                            }else {
                                // On a non-1 status Msg is shown; the last question stays with
                                // Next enabled again, otherwise the pager still advances.
                                if (pageIndex==idListData.size()-1){
                                    Toasty.normal(getActivity(),Msg).show();
                                    tv_next.setEnabled(true);
                                    return;
                                }
                                Toasty.normal(getActivity(),Msg).show();
                                MyApplication.getInstance().slidingMonitor = 1;
                                pageIndex++;
                                currPosition++;
                                mViewpage.setCurrentItem(pageIndex);
                                tv_postion.setText(currPosition+"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Re-enables Next after a failed request so the answer can be submitted
                        // again.
                        tv_next.setEnabled(true);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so SaveQuestionUserInfo sends the currently stored values.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the back arrow or onKeyDown may already have unregistered this fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Not a Fragment callback, so it runs only if the host forwards key events. A back key-down
     * acts like the back arrow: it resets slidingMonitor to -1, unregisters, finishes and returns
     * true; other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().slidingMonitor = -1;
            if (EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
            getActivity().finish();
            return true;
        }
        return false;
    }
}

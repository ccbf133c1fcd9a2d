/*
 * Shows a list of wrongly answered questions one per page in a ViewPager, and links paging,
 * analysis, error correction and deletion to other screens through EventBus. getView reads the id
 * list from the arguments and builds one Wrong_WordPracticeItemFragment per entry; setListener
 * then attaches them through a WrongFragmentPagerAdapter. Incoming BrushPagerEvent and
 * IsSlipableEvent move the pager and change its scroll flags. Button taps post AnalysisEvent,
 * ErrorCorrectionEvent or WrongDeleteEvent, and a WrongDeleteSuccessEvent rebuilds every page. The
 * global MyApplication.slidingMonitor records the last paging direction (1 forward, 0 back) and is
 * set to -1 whenever this fragment finishes the activity.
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
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.adapter.WrongFragmentPagerAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.WrongQuestionIdBean;
import com.caldevia.JapanVillage.events.AnalysisEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.ErrorCorrectionEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.events.WrongDeleteEvent;
import com.caldevia.JapanVillage.events.WrongDeleteSuccessEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CanotSlidingViewpager1;
import com.caldevia.JapanVillage.view.WrongDeleteTipsPopup;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Wrong_WordPractice_Fragment extends BasicFragment implements View.OnClickListener {

    private int questionType;
    /**
     * Both are read from the arguments with default 1 and passed unchanged to every item fragment;
     * 0 shows the analysis and correction buttons, 1 shows only delete.
     */
    private int fragmentType;
    private ImageView see_analysis_img,error_correction_img,delete_img;
    private CanotSlidingViewpager1 mViewpage;
    private ImageView iv_left;
    private TextView tv_postion,tv_number;
    /**
     * Holds the 1-based number of the shown question once a page is selected or a BrushPagerEvent
     * arrives; it starts at 0 and is reset to 0 after a deletion.
     */
    private int currPosition = 0;
    private ArrayList<Fragment> fragments;
    private WrongFragmentPagerAdapter pagerAdapter;
    /**
     * Page order follows this list, so removing an entry here and rebuilding the pages keeps page
     * indexes and list indexes aligned.
     */
    private List<WrongQuestionIdBean.DataBean.IdListBean> idListData ;
    /**
     * Set true only by an IsSlipableEvent with Slipable true and isAutomatic false; while true,
     * the analysis button shows a toast instead of posting AnalysisEvent.
     */
    private boolean isDone;

    /**
     * The bundle is expected to carry fragmentType, questionType and a Serializable list under
     * idListData, all read in getView.
     */
    public static Wrong_WordPractice_Fragment newInstance(Bundle bundle) {
        Wrong_WordPractice_Fragment fragment = new Wrong_WordPractice_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wrong_word_practice;
    }

    @Override
    protected void getView(View view) {
        // Registered here and unregistered in onDestroyView, so the subscribers below run only
        // while this view exists.
        EventBus.getDefault().register(this);
        fragmentType = getArguments().getInt("fragmentType",1);
        questionType = getArguments().getInt("questionType",1);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        see_analysis_img = view.findViewById(R.id.see_analysis_img);
        error_correction_img = view.findViewById(R.id.error_correction_img);
        delete_img = view.findViewById(R.id.delete_img);
        mViewpage = view.findViewById(R.id.viewpage);
        tv_postion = view.findViewById(R.id.tv_position);
        tv_number = view.findViewById(R.id.tv_number);
        iv_left = view.findViewById(R.id.iv_left);
        tv_postion.setText("1");
        // Precondition: the arguments must carry idListData, because the loop below calls size()
        // on it.
        idListData =(List<WrongQuestionIdBean.DataBean.IdListBean>) getArguments().getSerializable("idListData");
        fragments = new ArrayList<>();
        // Each item gets its 0-based index, only the id bean at that index, and both type values.
        for (int i = 0; i <idListData.size() ; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index",i);
            bundle.putInt("fragmentType",fragmentType);
            bundle.putInt("questionType",questionType);
            bundle.putSerializable("idListData", idListData.get(i));
            fragments.add(Wrong_WordPracticeItemFragment.newInstance(bundle));
        }
        // Any fragmentType other than 0 or 1 leaves the buttons at their layout visibility and
        // sets no scroll flag.
        switch (fragmentType) {
            case 0:
                mViewpage.setCanScrollLeft(false);
                delete_img.setVisibility(View.GONE);
                see_analysis_img.setVisibility(View.VISIBLE);
                error_correction_img.setVisibility(View.VISIBLE);
                break;
            case 1:
                mViewpage.setCanScrollLeft(true);//可以向左滑动
                delete_img.setVisibility(View.VISIBLE);
                see_analysis_img.setVisibility(View.GONE);
                error_correction_img.setVisibility(View.GONE);
                break;
        }
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts from currPosition, still 0 at this point, and then follows the last position
            // reported by onPageScrolled.
            private int currentPosition = currPosition;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A higher position writes 1 and a lower one writes 0, while an equal one changes
                // nothing; for example, moving from 2 to a report of 3 writes 1.
                if (position > currentPosition){
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor=1;
                }else if (position < currentPosition){
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor=0;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every newly selected page locks scrolling in both directions until an
                // IsSlipableEvent unlocks it.
                mViewpage.setCanScrollLeft(false);
                mViewpage.setCanScrollRight(false);
                tv_postion.setText(""+(position+1));
                // Stored 1-based to match the label, so page index 4 shows and stores 5.
                currPosition = position+1;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        see_analysis_img.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);
        delete_img.setOnClickListener(this);
        // Uses this fragment's child manager, so the items are held as children of this
        // fragment rather than in the activity's fragment manager.
        pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewpage.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every item fragment alive while the user moves
        // away from it.
        mViewpage.setOffscreenPageLimit(fragments.size());
        tv_number.setText("/"+fragments.size()+"题");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event) {
        currPosition = event.page;
        switch (event.isPractice) {
            case 0:
                mViewpage.setCanScrollLeft(false);
                break;
            case 1:
                mViewpage.setCanScrollLeft(true);
                break;
        }
        mViewpage.setCurrentItem(currPosition-1);
        tv_postion.setText(""+currPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {
        if (event.Slipable){
            if (event.isAutomatic){
                // Writes forward direction before the move; for example, current index 2 gives
                // currPosition 3, and setCurrentItem(3) shows the next page.
                MyApplication.getInstance().slidingMonitor=1;
                currPosition = mViewpage.getCurrentItem()+1;
                mViewpage.setCurrentItem(currPosition);
                tv_postion.setText(""+currPosition);
            }else{
                mViewpage.setCanScrollLeft(true);
                mViewpage.setCanScrollRight(true);
                isDone = true;
            }
        }else{
            mViewpage.setCanScrollRight(true);
            mViewpage.setCanScrollLeft(false);
            isDone = false;
        }
    }
    @Override
    protected void setData(boolean isNetWork) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                // getActivity is null once detached, and then the tap does nothing.
                if (getActivity() != null){
                    getActivity().finish();
                    MyApplication.getInstance().slidingMonitor = -1;
                }
                break;
            case R.id.see_analysis_img:
                if (isDone){
                    Toasty.normal(getActivity(), "该题已有解析").show();
                }else {
                    EventBus.getDefault().post(new AnalysisEvent(true));
                }
                break;
            case R.id.error_correction_img:
                // The event carries only true; it names no question index.
                EventBus.getDefault().post(new ErrorCorrectionEvent(true));
                break;
            case R.id.delete_img:
                 // Opens a confirmation popup; only state 0 from it triggers deletion, posted as a
                 // WrongDeleteEvent 200 ms later through a Handler on the calling thread's looper.
                 new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .asCustom(
                       new WrongDeleteTipsPopup(
                                getActivity(),
                                new WrongDeleteTipsPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int state) {
                                        if (state == 0) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EventBus.getDefault().post(
                                                            new WrongDeleteEvent(true));
                                                }
                                            },200);
                                        }
                                    }
                                }))
                   .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSuccessEvent(WrongDeleteSuccessEvent event) {
        if (event.isDeleteSuccess){
            // Both branches below need the activity, so a detached fragment skips the event
            // entirely.
            if (getActivity() == null) {
                return;
            }
            currPosition = 0;
            idListData.remove(event.index);
            int size = idListData.size();
            // When the list is empty, the direction monitor is reset, HappyMeasurementActivity is
            // started and this activity is finished.
            if (size<=0){
                MyApplication.getInstance().slidingMonitor = -1;
                getActivity().startActivity(new Intent(getContext(),HappyMeasurementActivity.class));
                getActivity().finish();
            }else{
                int position = event.index;
                /***
                 * 假如下标已等于数组总长度，那么显示最后一个fragment
                 */
                if (position > size-1){
                    // Example: with 5 questions, deleting index 4 leaves size 4 and clamps
                    // position to 3, the new last page; deleting index 1 keeps position 1, which
                    // now shows the question that followed.
                    position = size-1;
                }
                // Pages are rebuilt rather than removed one by one so that each bundle's index
                // matches the shortened list; for example, old index 3 becomes 2.
                fragments.clear();
                fragments = new ArrayList<>();
                for (int i = 0; i <idListData.size() ; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index",i);
                    bundle.putInt("fragmentType",fragmentType);
                    bundle.putInt("questionType",questionType);
                    bundle.putSerializable("idListData", idListData.get(i));
                    fragments.add(Wrong_WordPracticeItemFragment.newInstance(bundle));
                }
                tv_postion.setText(""+(position+1));
                tv_number.setText("/"+fragments.size()+"题");
                // A fresh adapter on the child manager replaces the old one before the pager jumps
                // to the clamped position.
                pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(), fragments);
                pagerAdapter.notifyDataSetChanged();
                mViewpage.setAdapter(pagerAdapter);
                mViewpage.setOffscreenPageLimit(size);
                mViewpage.setCurrentItem(position);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unregistering when EventBus no longer holds this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * Handles only the back key's down action, resetting the monitor, finishing the activity and
     * returning true to mark it consumed; any other key or action returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;
        }
        return false;
    }


}

/*
 * Pages through the wrong questions passed in the arguments, one WrongGrammarPracticeItemFragment
 * per entry, in a ViewPager whose left and right swiping is switched on and off at runtime. The
 * fragmentType argument picks the toolbar: 0 shows the analysis and correction buttons, 1 shows
 * the delete button. EventBus links it to the pages. It registers in getView, receives page jumps,
 * swipe permissions and delete results, posts analysis, correction and delete requests, and
 * unregisters in onDestroyView. MyApplication.slidingMonitor is set to 1 or 0 as the pager moves
 * forward or back, and to -1 when the screen closes.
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

public class WrongGrammarPractice_Fragment extends BasicFragment implements View.OnClickListener {

    private CanotSlidingViewpager1 mViewpage;

    private ImageView see_analysis_img;

    private ImageView error_correction_img;

    private ImageView delete_img;

    private TextView tv_postion;

    private TextView tv_number;

    private ImageView iv_left;

    private int fragmentType;
    /**
     * The 1-based number of the shown question once a page is selected or an event arrives. It is
     * 0 at start.
     */
    private int currPosition = 0;

    private ArrayList<Fragment> fragments;

    //错题列表数据
    private List<WrongQuestionIdBean.DataBean.IdListBean> idListData;
    private WrongFragmentPagerAdapter pagerAdapter;
    private int questionType;
    /**
     * Set to true when a manual IsSlipableEvent unlocks both directions and to false when one
     * locks them. The analysis button checks it.
     */
    private boolean isDone;

    public static WrongGrammarPractice_Fragment newInstance(Bundle bundle) {
        WrongGrammarPractice_Fragment fragment = new WrongGrammarPractice_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public WrongGrammarPractice_Fragment() {
        // Required empty public constructor
    }


    @Override
    protected void getView(View view) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        fragmentType = getArguments().getInt("fragmentType", 1);   //0:可查看解析和纠错,1:可删除题目
        // Defaults to 2 and is only forwarded to each page.
        questionType = getArguments().getInt("questionType", 2);

        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        mViewpage = view.findViewById(R.id.gp_viewpage);

        see_analysis_img = view.findViewById(R.id.see_analysis_img);
        error_correction_img = view.findViewById(R.id.error_correction_img);
        delete_img = view.findViewById(R.id.delete_img);

        tv_postion = view.findViewById(R.id.tv_position);
        tv_number = view.findViewById(R.id.tv_number);

        iv_left = view.findViewById(R.id.iv_left);


        tv_postion.setText("1");

        // The caller must supply this list under "idListData". Each entry becomes one page, and
        // entries are removed from this list when a delete succeeds.
        idListData = (List<WrongQuestionIdBean.DataBean.IdListBean>) getArguments().getSerializable("idListData");


        fragments = new ArrayList<>();
        // Each page gets its position as "index", the shared type flags and its own single entry.
        for (int i = 0; i < idListData.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("fragmentType", fragmentType);
            bundle.putInt("questionType", questionType);
            bundle.putSerializable("idListData", idListData.get(i));
            fragments.add(WrongGrammarPracticeItemFragment.newInstance(bundle));
        }

        // For any other fragmentType neither branch runs, and the layout's visibility and pager
        // defaults stay.
        if (fragmentType == 0) {

            mViewpage.setCanScrollLeft(false);

            delete_img.setVisibility(View.GONE);

            see_analysis_img.setVisibility(View.VISIBLE);

            error_correction_img.setVisibility(View.VISIBLE);

        } else if (fragmentType == 1) {

            mViewpage.setCanScrollLeft(true);

            delete_img.setVisibility(View.VISIBLE);

            see_analysis_img.setVisibility(View.GONE);

            error_correction_img.setVisibility(View.GONE);
        }

        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts from currPosition when the listener is created, which is 0, and then tracks
            // the last position reported by onPageScrolled.
            private int currentPosition = currPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // When a forward move to page 3 reports position 2 while the stored value is 1,
                // slidingMonitor becomes 1. A lower position sets it to 0, and an equal position
                // leaves it unchanged.
                if (position > currentPosition) {
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor = 1;
                } else if (position < currentPosition) {
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor = 0;
                }


            }

            @Override
            public void onPageSelected(int position) {
                // Every newly selected page locks swiping both ways. Swiping comes back only
                // through IsSlipableEvent or BrushPagerEvent.
                mViewpage.setCanScrollLeft(false);
                mViewpage.setCanScrollRight(false);

                tv_postion.setText((position + 1) + "");

                // Stores the 1-based number, so selecting index 2 stores 3 and shows "3".
                currPosition = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wrong_grammar_practice;
    }

    @Override
    protected void setListener() {
        // The views were found in getView, so this must run after it.
        iv_left.setOnClickListener(this);

        see_analysis_img.setOnClickListener(this);

        error_correction_img.setOnClickListener(this);

        delete_img.setOnClickListener(this);

        // The pages are added to this fragment's child manager, not the activity's
        // FragmentManager.
        pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(), fragments);

        mViewpage.setAdapter(pagerAdapter);

        tv_number.setText("/" + fragments.size());

        tv_number.setText("/" + fragments.size() + "题");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event) {
        // event.page is 1-based, so page 4 moves the pager to index 3 and shows "4". Case 0 locks
        // left swiping, case 1 unlocks it, and other values leave it alone. Right swiping is not
        // changed here.
        currPosition = event.page;
        switch (event.isPractice) {

            case 0: {
                mViewpage.setCanScrollLeft(false);
            }
            break;

            case 1: {
                mViewpage.setCanScrollLeft(true);
            }

        }
        mViewpage.setCurrentItem(currPosition - 1);
        tv_postion.setText(currPosition + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {
        if (event.Slipable) {
            // Because currPosition is 1-based, passing it as the 0-based index moves forward one
            // page: from question 3 (index 2), setCurrentItem(3) opens question 4. On the last
            // question the ViewPager clamps the index and stays put.
            if (event.isAutomatic) {
                MyApplication.getInstance().slidingMonitor = 1;
                mViewpage.setCurrentItem(currPosition);
                tv_postion.setText(currPosition + "");
            } else {
                // Manual unlock opens both directions and marks the question done, which stops
                // further analysis requests.
                mViewpage.setCanScrollLeft(true);
                mViewpage.setCanScrollRight(true);
                isDone = true;
            }
        } else {
            // When locked, only forward swiping is allowed.
            mViewpage.setCanScrollRight(true);
            mViewpage.setCanScrollLeft(false);
            isDone = false;
        }
    }

    //删除题目成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSuccessEvent(WrongDeleteSuccessEvent event) {
        // Events with isDeleteSuccess false are ignored.
        if (event.isDeleteSuccess) {
            int index = event.index;
            currPosition = 0;
            idListData.remove(index);
            int size = idListData.size();

            // Deleting the only remaining entry leaves nothing to show, so the screen opens
            // HappyMeasurementActivity with slidingMonitor -1 instead of rebuilding.
            if (size <= 0) {
                MyApplication.getInstance().slidingMonitor = -1;
                getActivity().startActivity(new Intent(getContext(), HappyMeasurementActivity.class));
                getActivity().finish();
                return;
            }
            // Keeps the same slot, or moves to the new last one when the last entry was deleted.
            // With 5 entries, deleting index 4 leaves 4, index becomes 3, currPosition becomes 4,
            // and the counter reads "4/4题".
            if (index > size - 1) index = size - 1;
            currPosition = index + 1;
            fragments.clear();

            // Rebuilt from scratch so each page's "index" again matches its place in the shorter
            // list.
            fragments = new ArrayList<>();
            for (int i = 0; i < idListData.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                bundle.putInt("fragmentType", fragmentType);
                bundle.putInt("questionType", questionType);
                bundle.putSerializable("idListData", idListData.get(i));
                fragments.add(WrongGrammarPracticeItemFragment.newInstance(bundle));
            }

            tv_postion.setText((index + 1) + "");
            tv_number.setText("/" + fragments.size() + "题");
            // A new adapter replaces the old one on the child manager. An offscreen limit equal to
            // size keeps every page loaded.
            pagerAdapter = new WrongFragmentPagerAdapter(getChildFragmentManager(), fragments);
            pagerAdapter.notifyDataSetChanged();
            mViewpage.setAdapter(pagerAdapter);
            mViewpage.setOffscreenPageLimit(size);
            mViewpage.setCurrentItem(index);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes the host and resets slidingMonitor to -1, the same as the BACK key.
            case R.id.iv_left: {
                if (getActivity() != null) {
                    getActivity().finish();
                    MyApplication.getInstance().slidingMonitor = -1;
                }
            }
            break;

            case R.id.error_correction_img: {
                EventBus.getDefault().post(new ErrorCorrectionEvent(true));
            }
            break;

            case R.id.see_analysis_img: {
                // Once isDone is set, a toast is shown instead of posting AnalysisEvent.
                if (isDone) {
                    Toasty.normal(getActivity(), "该题已有解析").show();
                } else {
                    EventBus.getDefault().post(new AnalysisEvent(true));
                }
            }
            break;

            case R.id.delete_img: {

                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new WrongDeleteTipsPopup(getActivity(), new WrongDeleteTipsPopup.OnclickInterface() {
                            @Override
                            public void onClick(int state) {
                                // Only state 0 from the popup triggers a delete. WrongDeleteEvent
                                // is posted 200 ms later through a Handler on the looper of the
                                // thread running this click. The result returns through
                                // WrongDeleteSuccessEvent.
                                if (state == 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            EventBus.getDefault().post(new WrongDeleteEvent(true));
                                        }
                                    }, 200);
                                }
                            }
                        }))
                        .show();
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if this fragment is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 监听返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in the click handler, a BACK press resets slidingMonitor to -1 and finishes the host.
        // Other keys return false so the caller keeps handling them.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { // 按下的如果是BACK

            MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;

        }
        return false;
    }
}

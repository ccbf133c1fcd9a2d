/*
 * Runs a vocabulary practice session for one course. It fetches the course's word items, makes
 * each one a page of a vertical pager, and advances page by page as the pages report answers.
 * Items of type 1, 2 and 3 become DescribeFragment, FtGreetingFragment and CommonWordsFragment
 * pages. Each page calls SendMessageValue, which posts a study record and remembers which page
 * sent it. When the record succeeds, getCourseStudySuccess moves to the next page and updates the
 * bars. On the last page it instead requests the score calculation and opens
 * LevelTestResultActivity.
 */
package com.caldevia.fifty.tone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.fragment.vocabularypractice.CommonWordsFragment;
import com.caldevia.fifty.tone.fragment.vocabularypractice.DescribeFragment;
import com.caldevia.fifty.tone.fragment.vocabularypractice.FtGreetingFragment;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.mvp.presenter.VocabularyPracticePresenter;
import com.caldevia.fifty.tone.mvp.view.IVocabularyPracticeView;
import com.caldevia.fifty.tone.widget.VerticalViewPager;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 词汇练习列表
 */
public class VocabularyPracticeActivity extends BaseMvpActivity<IVocabularyPracticeView, VocabularyPracticePresenter>
        implements IVocabularyPracticeView, View.OnClickListener, DescribeFragment.CallBackValue
        , CommonWordsFragment.CallBackValue, FtGreetingFragment.CallBackValue {
    private ImageView iv_close;
    private VerticalViewPager mViewPager;
    /**
     * Course id from the "Id" extra. It is used to fetch the item list and is sent on as
     * SylCourseId and CourseId.
     */
    private String id_2;
    private int verbType;
    /**
     * Zero-based page to open first, from the "Progress" extra (default 0). The bars show it
     * one-based.
     */
    private int progress;
    private ProgressBar progress_bar, progress_bar_content;
    private ArrayList<Fragment> fragments;
    /**
     * valuePage and valueType hold the last page report so that getCourseStudySuccess knows where
     * to go next and what type to pass on.
     */
    private int valuePage;
    private String valueId;
    private int valueType;
    private RelativeLayout rl_no_data;

    @Override
    protected VocabularyPracticePresenter createPresenter() {
        return new VocabularyPracticePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vocabularypractice;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // JumpType 0 (also used when the extra is absent) shows the title and
        // progress_bar_content; any other value shows only progress_bar. Both bars are still
        // updated later.
        int sylCourseType = intent.getIntExtra("JumpType", 0);
        progress = intent.getIntExtra("Progress", 0);
        id_2 = intent.getStringExtra("Id");
        // Defaults to 1 and is passed only to type-1 pages.
        verbType = intent.getIntExtra("verbType", 1);
        iv_close = findViewById(R.id.iv_close);
        mViewPager = findViewById(R.id.mViewPager);
        progress_bar = findViewById(R.id.progress_bar);
        TextView tv_title = findViewById(R.id.tv_title);
        progress_bar_content = findViewById(R.id.progress_bar_content);
        rl_no_data = findViewById(R.id.rl_no_data);
        if (sylCourseType == 0) {
            tv_title.setVisibility(View.VISIBLE);
            progress_bar_content.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.GONE);
            progress_bar_content.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // The result arrives in getVocabularyPracticeSuccess or getVocabularyPracticeFail.
        mPresenter.getVocabularyPractice(id_2);
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);
    }

    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView comes from the base class and may be null. cancelLoadDialog dismisses
        // it only while it is showing.
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        }

    }

    @Override
    public void SendMessageValue(int page, String Id, int Type) {
        // Stored before the request so that the success callback can tell which page answered.
        valuePage = page;
        valueId = Id;
        valueType = Type;
        Map<String, Object> param = new HashMap<>();
        param.put("SylCourseId", id_2);
        // Example: course "7", item "abc" and type 2 give the body
        // {"SylCourseId":"7","Id":"abc","Type":2}.
        param.put("Id", Id);
        param.put("Type", Type);
        JSONObject jsonObject = new JSONObject(param);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json"),
                        jsonObject.toString());
        mPresenter.getCourseStudy(requestBody);
    }


    @Override
    public void getVocabularyPracticeSuccess(List<CourseWordListBean.DataBean> dataBeans, String Message) {
        // Rebuilt on every success. The fragment's pager position is passed as the page number;
        // types other than 1 to 3 add no fragment and take no position.
        fragments = new ArrayList<>();
        // A null list leaves the views, adapter and bars as they were.
        if (null != dataBeans) {
            if (dataBeans.size() > 0) {
                rl_no_data.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataBeans.size(); i++) {
                    CourseWordListBean.DataBean dataBean = dataBeans.get(i);
                    int type = dataBean.getType();
                    switch (type) {
                        case 1:
                            fragments.add(DescribeFragment.newInstance(fragments.size(), dataBean, verbType));
                            break;
                        case 2:
                            fragments.add(FtGreetingFragment.newInstance(fragments.size(), dataBean));
                            break;
                        case 3:
                            fragments.add(CommonWordsFragment.newInstance(fragments.size(), dataBean));
                            break;
                    }
                }
            } else {
                // An empty list shows the no-data view but still installs an empty adapter and
                // bars with a maximum of zero.
                rl_no_data.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
            }

            ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter =
                    new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
            showingsFragmentPagerAdapter.setFragments(fragments);
            mViewPager.setAdapter(showingsFragmentPagerAdapter);
            // Example: items of types 1, 4 and 2 give two pages, at positions 0 and 1. With
            // Progress 1, the pager opens the second page and both bars read 2 of 2.
            progress_bar.setMax(fragments.size());
            mViewPager.setCurrentItem(progress);
            progress_bar_content.setMax(fragments.size());
            progress_bar.setProgress(progress + 1);
            progress_bar_content.setProgress(progress + 1);
        }

    }

    @Override
    public void getCourseStudySuccess(boolean data, String Message) {
        // The toast only reports a false result. The session advances either way.
        if (!data) {
            Toasty.normal(this, Message).show();
        }
        // Needs the fragments built by an earlier getVocabularyPracticeSuccess. Example: with 4
        // pages, a report from page 3 opens the result screen, and one from page 1 moves to page 2
        // and sets the bars to 3.
        if (valuePage == fragments.size() - 1) {
            // The calculation is requested, and the activity then finishes without waiting for the
            // getColculateTitle reply.
            mPresenter.getColculateTitle();
            Intent intent = new Intent(this, LevelTestResultActivity.class);
            intent.putExtra("JumpType", 1);
            intent.putExtra("CourseId", id_2);
            intent.putExtra("Type", valueType);
            startActivity(intent);
            finish();
        } else {
            int page=valuePage + 1;
            mViewPager.setCurrentItem(page);
            progress_bar.setProgress(page+1);
            progress_bar_content.setProgress(page+1);
        }
    }

    @Override
    public void getColculateTitle(boolean data, String Message) {
        // Only a false result is shown to the user; a true result does nothing.
        if (!data) {
            Toasty.normal(this, Message).show();
        }
    }

    @Override
    public void getVocabularyPracticeFail(String message) {
        Toasty.normal(this, message).show();
    }
}

/*
 * Runs a level test as a vertical pager of question fragments that FiftyTonePresenter loads from
 * the server. initView reads the IsAi and TestType extras, initData posts TestType as a JSON body,
 * and getFiftyTestSuccess builds one fragment per item, chosen by question type. Each fragment
 * reports answers through SendMessageAnswer, which shows a feedback banner and updates rightList.
 * It reports page completion through SendMessageValue, which advances the pager or, after the last
 * page, opens LevelTestResultActivity with the number of correct answers. testType must be set
 * before initData builds the request.
 */
package com.caldevia.fifty.tone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.fragment.leveltest.FtLtCollocationFragment;
import com.caldevia.fifty.tone.fragment.leveltest.FtSingleChoiceFragment;
import com.caldevia.fifty.tone.fragment.leveltest.FtSortingFragment;
import com.caldevia.fifty.tone.fragment.leveltest.FtVoiceSelectionFragment;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;
import com.caldevia.fifty.tone.mvp.presenter.FiftyTonePresenter;
import com.caldevia.fifty.tone.mvp.view.IFiFtyToneView;
import com.caldevia.fifty.tone.widget.VerticalViewPager;
import com.caldevia.fifty.tone.widget.pop.FiftyNotesPop;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements both callback interfaces of all four question fragment types, so every page, whatever
 * its type, reports answers and completion to this activity.
 */
public class FtLevelTestActivity extends BaseMvpActivity<IFiFtyToneView, FiftyTonePresenter> implements IFiFtyToneView, View.OnClickListener, FtSingleChoiceFragment.CallBackValue, FtSingleChoiceFragment.CallBackAnswer, FtSortingFragment.CallBackAnswer, FtSortingFragment.CallBackValue, FtLtCollocationFragment.CallBackAnswer, FtLtCollocationFragment.CallBackValue, FtVoiceSelectionFragment.CallBackAnswer, FtVoiceSelectionFragment.CallBackValue {
    private ImageView iv_close;
    private VerticalViewPager mViewPager;
    private TextView tv_line;
    private RelativeLayout rl_bg_pop;
    private ImageView iv_bg_pop;
    private ImageView iv_tag_pop;
    private TextView tv_well_done_pop;
    private TextView tv_title_pop;
    private TextView tv_content_pop;
    private FiftyNotesPop fiftyNotesPop;

    @Override
    public int getLayout() {
        return R.layout.activity_ftleveltest;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        isAi = intent.getBooleanExtra("IsAi", false);
        // Defaults to 0 when the extra is missing; the value is sent in the request and passed on
        // to the result screen.
        testType = intent.getIntExtra("TestType", 0);


        iv_close = findViewById(R.id.iv_close);
        mViewPager = findViewById(R.id.mViewPager);
        tv_line = findViewById(R.id.tv_line);
        rl_bg_pop = findViewById(R.id.rl_bg_pop);
        iv_bg_pop = findViewById(R.id.iv_bg_pop);
        iv_tag_pop = findViewById(R.id.iv_tag_pop);
        tv_well_done_pop = findViewById(R.id.tv_well_done_pop);
        tv_title_pop = findViewById(R.id.tv_title_pop);
        tv_content_pop = findViewById(R.id.tv_content_pop);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // For testType 2 this builds the body {"TestType":2}; the reply arrives in
        // getFiftyTestSuccess or getFiftyTestFail.
        Map<String, Object> params = new HashMap<>();
        params.put("TestType", testType);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        mPresenter.getFiftyTest(requestBody);
    }

    @Override
    public void setListener() {
        // rightList is created here, not at its declaration, so setListener must have run before
        // SendMessageAnswer adds to it.
        rightList = new ArrayList<>();
        iv_close.setOnClickListener(this);
    }

    @Override
    public void getLoadDialog() {
        // Both loading-dialog methods do nothing when the base class has no loading popup; the
        // cancel path also skips a popup that is not showing.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private boolean isAi;
    private int testType;

    @Override
    protected FiftyTonePresenter createPresenter() {
        return new FiftyTonePresenter();
    }


    /**
     * Set in getFiftyTestSuccess; SendMessageValue compares page numbers with its size, so it must
     * be set before any page reports completion.
     */
    private List<GetStandardTestBean.DataBean> data;

    @Override
    public void SendMessageValue(int page) {
        // page is zero-based: with 10 items, page 9 opens the result screen with rightList.size()
        // as CorrectCount and closes this activity, while page 4 moves the pager to item 5.
        if (data.size() - 1 == page) {
            Intent intent = new Intent(FtLevelTestActivity.this, LevelTestResultActivity.class);
            intent.putExtra("IsAi", isAi);
            intent.putExtra("TestType", testType);
            intent.putExtra("CorrectCount", rightList.size());
            startActivity(intent);
            finish();
        } else {
            mViewPager.setCurrentItem(page + 1);
        }

        // Whichever branch runs, a notes popup that is still showing is dismissed one second
        // later.
        new Handler().postDelayed(() -> {
            if (fiftyNotesPop != null && fiftyNotesPop.isShow())
                fiftyNotesPop.dismiss();

        }, 1000);


    }

    @Override
    public void SendMessageAnswer(boolean isRight, String v,int type) {
        // setPop fills the banner before it becomes visible; it slides in and, one second later,
        // starts its exit animation and is hidden.
        setPop(isRight, v,type);
        rl_bg_pop.setVisibility(View.VISIBLE);
        rl_bg_pop.startAnimation(AnimationUtils.loadAnimation(FtLevelTestActivity.this, R.anim.anim_enter_top));

        new Handler().postDelayed(() -> {
            rl_bg_pop.startAnimation(AnimationUtils.loadAnimation(FtLevelTestActivity.this, R.anim.anim_exit_bottom));
            rl_bg_pop.setVisibility(View.INVISIBLE);


        }, 1000);

        // Correct answers are counted by their page and text. Reporting the same correct value
        // again on the same page removes it, so the value toggles in and out of the count.
        if (isRight) {
            // Example: a correct "あ" on page 3 gives the key "3:あ", and a second correct report of
            // "あ" on that page removes it again; wrong answers never change the list.
            String key = mViewPager.getCurrentItem() + ":" + v;
            if (rightList.contains(key)) {
                rightList.remove(key);
            } else {
                rightList.add(key);
            }
        }
    }

    private ArrayList<String> rightList;

    /**
     * Question types 5 and 6 show the well-done text on a right answer and no answer line on a
     * wrong one. Other types show a plain correct title on a right answer and, on a wrong one, a
     * content line with v as the correct answer.
     */
    private void setPop(boolean isRight, String v,int type) {
        if (type==6||type==5){
            if (isRight) {
                tv_well_done_pop.setVisibility(View.VISIBLE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_right);
                iv_tag_pop.setImageResource(R.mipmap.ic_pop_zan);
                tv_well_done_pop.setText("よくできました！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
                tv_title_pop.setText("做的不错！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));

            } else {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_wrong);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_sad);
                tv_title_pop.setText("答错了！");
                tv_title_pop.setTextColor(Color.parseColor("#FD5656"));

            }
        }else {
            if (isRight) {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_right);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_smile);

                tv_title_pop.setText("正确！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));

            } else {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.VISIBLE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_wrong);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_sad);
                tv_title_pop.setText("答错了！");
                tv_content_pop.setText("正确答案：" + v);
                tv_title_pop.setTextColor(Color.parseColor("#FD5656"));

            }
        }
    }

    @Override
    public void getFiftyTestSuccess(List<GetStandardTestBean.DataBean> data, String msg) {
        // Types 1 to 3 share the single-choice fragment, while 4, 5 and 6 each have their own, and
        // any other type is skipped. Each fragment gets its index and the total, so 3 items give
        // pages 0, 1 and 2 with a total of 3.
        ArrayList<Fragment> fragments = new ArrayList<>();
        this.data = data;
        // A null or empty list still installs an adapter, just with no pages.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                GetStandardTestBean.DataBean dataBean = data.get(i);
                switch (dataBean.getFiftysoundTestType()) {
                    case 1:
                    case 2:
                    case 3:
                        fragments.add(FtSingleChoiceFragment.newInstance(dataBean, i, data.size()));
                        break;
                    case 4:
                        fragments.add(FtSortingFragment.newInstance(dataBean, i, data.size()));
                        break;
                    case 5:
                        fragments.add(FtVoiceSelectionFragment.newInstance(dataBean, i, data.size()));
                        break;
                    case 6:
                        fragments.add(FtLtCollocationFragment.newInstance(dataBean, i, data.size()));
                        break;
                }
            }
        }


        ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(showingsFragmentPagerAdapter);
    }

    @Override
    public void getFiftyTestFail(String msg) {
        // Shows only the server message; no pages are created, so the pager stays empty.
        Toasty.normal(this, msg).show();
    }
}

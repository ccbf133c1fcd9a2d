/*
 * Hosts a two-page class screen: a ViewPager holding MyClassFragment and MyProgressFragment, with
 * two checkable tabs kept in step with the pager whether the user taps a tab or swipes a page. On
 * creation it also posts a request for popup settings. When the server asks for it and the locally
 * stored flag still allows it, it shows a modal ClassFirstPop and clears that flag. Two further
 * buttons open batch booking or the user's own class list, and the back arrow finishes the
 * activity.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.bean.ClassPopBean;
import com.caldevia.JapanVillage.fragment.appointment.GrammarClassFragment;
import com.caldevia.JapanVillage.fragment.appointment.MyClassFragment;
import com.caldevia.JapanVillage.fragment.appointment.MyProgressFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.CheckedTextView;
import com.caldevia.JapanVillage.view.popup.newclass.ClassFirstPop;

import java.util.ArrayList;

public class GrammarClassActivity extends BasicActivity implements View.OnClickListener, GrammarClassFragment.CallBackValue {
    /**
     * Checkable tab headers whose checked state and background drawable must match the current
     * pager page; both onClick and the page-change listener enforce this.
     */
    private CheckedTextView ctv_my_progress, ctv_by_day;
    private ViewPager viewpage;
    private LinearLayout my_class_linear,batch_scheduling_linear;
    private String data;
    private ImageView iv_left;
    private TextView tv_time;
    /**
     * Local permission to show the first-visit popup, read in getView; it defaults to true when
     * the preference has never been written.
     */
    private boolean isDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grammar_class;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        isDialog = SPUtils.getBoolean(GrammarClassActivity.this, "showClassDialog", true);
        iv_left = findViewById(R.id.iv_left);
        ctv_by_day = findViewById(R.id.ctv_by_day);
        ctv_my_progress = findViewById(R.id.ctv_my_progress);
        viewpage = findViewById(R.id.viewpage);
        my_class_linear = findViewById(R.id.my_class_linear);
        batch_scheduling_linear = findViewById(R.id.batch_scheduling_linear);
        tv_time = findViewById(R.id.tv_right);
        // The first tab starts checked because the pager opens on page 0, and onPageSelected is
        // not fired for that initial page.
        ctv_by_day.setChecked(true);
        initViewPager();
        // The popup check starts as soon as the views exist; setData loads nothing for this
        // screen.
        getPop();
    }

    public void getPop() {
        // The request sends the stored token and user id as headers and carries no body
        // parameters.
        OkGo.<ClassPopBean>post(UrlUtil.GetGrammarClassPop)
                .headers("Access-Token", Tool.getToken(GrammarClassActivity.this))
                .headers("Access-Value", Tool.getUid(GrammarClassActivity.this))
                .execute(new JsonCallback<ClassPopBean>() {
                    @Override
                    public void onSuccess(Response<ClassPopBean> response) {
                        if (response != null) {
                            // Both conditions are required: the server's IsShowPopPage and the
                            // local isDialog preference. For example, if the server says true but
                            // the preference is already false, no popup appears.
                            if (response.body().getData().IsShowPopPage && isDialog) {
                                // The flag is written as false before the popup is shown, so
                                // leaving the screen while the popup is open still keeps it from
                                // appearing on later visits.
                                SPUtils.saveBoolean(GrammarClassActivity.this, "showClassDialog", false);
                                // Neither touching outside nor pressing back closes this popup,
                                // and it does not raise the soft keyboard on open.
                                new XPopup.Builder(GrammarClassActivity.this)
                                        .autoOpenSoftInput(false)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(new ClassFirstPop(GrammarClassActivity.this)).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ClassPopBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    private void initViewPager() {
        // Page order matters: index 0 is MyClassFragment and index 1 is MyProgressFragment, and
        // both the listener and onClick rely on those indices.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MyClassFragment());
        list.add(new MyProgressFragment());

        ShowingsFragmentPagerAdapter adapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(list);
        viewpage.setAdapter(adapter);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the progress page. The backgrounds for
                // that state come from different drawables than the first-page pair, and the same
                // pairs are repeated in onClick, so a style change must be made in both places.
                if (position == 0) {
                    ctv_by_day.setChecked(true);
                    ctv_my_progress.setChecked(false);
                    ctv_by_day.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
                    ctv_my_progress.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
                } else {
                    ctv_by_day.setChecked(false);
                    ctv_my_progress.setChecked(true);
                    ctv_by_day.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
                    ctv_my_progress.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setListener() {
        ctv_by_day.setOnClickListener(this);
        ctv_my_progress.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        batch_scheduling_linear.setOnClickListener(this);
        my_class_linear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap updates the tabs directly and then moves the pager; when the page actually
            // changes, onPageSelected reapplies the same state.
            case R.id.ctv_by_day:
                ctv_by_day.setChecked(true);
                ctv_my_progress.setChecked(false);
                ctv_by_day.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
                ctv_my_progress.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
                viewpage.setCurrentItem(0);
                break;
            case R.id.ctv_my_progress:
                ctv_by_day.setChecked(false);
                ctv_my_progress.setChecked(true);
                ctv_by_day.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
                ctv_my_progress.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
                viewpage.setCurrentItem(1);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.batch_scheduling_linear:
                Intent batchScheduling = new Intent(this,ClassBatchBookingActivity.class);
                // The batch booking screen gets a fixed classId of 0 rather than the id of a
                // specific class.
                batchScheduling.putExtra("classId",0);
                startActivity(batchScheduling);
                break;
            case R.id.my_class_linear:
                startActivity(new Intent(this,MyClassActivity.class));
                break;
        }
    }

    @Override
    public void SendMessageValue(String strValue) {
        TextUtils.isEmpty(strValue);
    }
}

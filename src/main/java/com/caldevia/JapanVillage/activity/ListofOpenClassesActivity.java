/*
 * Shows live-broadcast and recorded open classes as two ViewPager pages, with two CheckedTextView
 * headers kept in step with the current page. Tapping a header sets the header states and moves
 * the pager, and swiping reaches onPageSelected, which applies the same states, so both routes end
 * with the same look. getView finds the views that setListener later wires up, so getView has to
 * run first. Before that, a notification payload may be read from the intent and parsed as JSON.
 * Permission results are passed on to the fragments.
 */
package com.caldevia.JapanVillage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.fragment.LiveBroadcastFragment;
import com.caldevia.JapanVillage.fragment.RecordFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公开课列表
 */

public class ListofOpenClassesActivity extends BasicActivity implements View.OnClickListener {

    private ImageView iv_left;
    private ViewPager viewpage;
    private CheckedTextView ctv_live_broadcast, ctv_record;
    /**
     * Holds the notification payload, taken from the intent's data URI first and from the
     * JMessageExtra extra second. It stays null when neither source is present.
     */
    private String data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_listofopenclasses;
    }

    @Override
    protected void getView() {
        // Runs before any view lookup because it reads only the intent.
        handleOpenClick();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = this.findViewById(R.id.iv_left);
        ctv_live_broadcast = this.findViewById(R.id.ctv_live_broadcast);
        ctv_record = this.findViewById(R.id.ctv_record);
        viewpage = this.findViewById(R.id.viewpage);
        // Marks the live header as checked to match page 0, which the pager shows first.
        ctv_live_broadcast.setChecked(true);
        initViewPager();
    }

    private void initViewPager() {
        // The list order fixes the positions: index 0 is the live list and index 1 is the
        // recordings, matching the numbers used in onPageSelected and onClick.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        LiveBroadcastFragment liveBroadcastFragment = new LiveBroadcastFragment();
        RecordFragment recordFragment = new RecordFragment();
        mFragments.add(liveBroadcastFragment);
        mFragments.add(recordFragment);
        ShowingsFragmentPagerAdapter fragmentAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        fragmentAdapter.setFragments(mFragments);
        viewpage.setAdapter(fragmentAdapter);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the recordings page, and with two
                // fragments that can only be 1. Each header has its own pair of selected and
                // unselected drawables.
                if (position == 0) {
                    ctv_live_broadcast.setChecked(true);
                    ctv_record.setChecked(false);
                    ctv_live_broadcast.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
                    ctv_record.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
                } else {
                    ctv_live_broadcast.setChecked(false);
                    ctv_record.setChecked(true);
                    ctv_live_broadcast.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
                    ctv_record.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setListener() {
        ctv_live_broadcast.setOnClickListener(this);
        ctv_record.setOnClickListener(this);
        iv_left.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    public void onClick(View view) {
        // A header tap sets states and backgrounds itself, then calls setCurrentItem. When the
        // page really changes, this also fires onPageSelected, which applies the same states
        // again.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ctv_live_broadcast:
                ctv_live_broadcast.setChecked(true);
                ctv_record.setChecked(false);
                ctv_live_broadcast.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
                ctv_record.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
                viewpage.setCurrentItem(0);
                break;
            case R.id.ctv_record:
                ctv_live_broadcast.setChecked(false);
                ctv_record.setChecked(true);
                ctv_live_broadcast.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
                ctv_record.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
                viewpage.setCurrentItem(1);
                break;
        }
    }


    //从通知栏跳转到Activity
    private void handleOpenClick() {
        // The data URI wins, and the extras are consulted only when the URI gives nothing.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        // With no payload from either source, nothing is parsed.
        if (TextUtils.isEmpty(data))
            return;
        JSONObject jsonObject = null;
        try {
            // Text that is not a JSON object throws JSONException, which is printed and otherwise
            // ignored. optString and optInt give an empty string or 0 for missing keys.
            jsonObject = new JSONObject(data);
            String n_extras = jsonObject.optString("n_extras");
            int random_type = jsonObject.optInt("rom_type");
            String message_id = jsonObject.optString("msg_id");
            if (!TextUtils.isEmpty(n_extras)) {
                JSONObject n_extras_jsonObject = new JSONObject(n_extras);
                // The check looks at the raw n_extras text, so any occurrence of "type" passes it.
                // getInt then throws JSONException, caught below, when there is no integer type
                // key.
                if (n_extras.contains("type")) {
                    int type = n_extras_jsonObject.getInt("type");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to each attached fragment so that fragments which asked through this
        // activity receive the outcome. A null list or null entries are skipped.
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        if (frags == null) {
            return;
        }
        for (Fragment f : frags) {
            if (f != null) {
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}

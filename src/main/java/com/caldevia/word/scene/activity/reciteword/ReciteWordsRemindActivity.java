/*
 * Lets the user edit a study reminder. The reminder has an on/off switch, an hour and a minute
 * picked from snapping vertical lists, and weekdays toggled in a four-column grid, all placed as a
 * header inside an otherwise empty list. setData fills the hour list with 0–23 and the minute list
 * with 0, 10, …, 50, then asks the presenter to load the stored setting. showDataInfo copies that
 * setting into the enabled, hour and minute fields, scrolls both lists toward the stored values
 * and replaces the weekday items. The fields change again when the switch flips or a list comes to
 * rest, and the submit button sends them with the weekday items as JSON through
 * ReciteWordsPresenter.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.CommEmptyAdapter;
import com.caldevia.word.scene.adapter.HourAdapter;
import com.caldevia.word.scene.adapter.MinuteAdapter;
import com.caldevia.word.scene.adapter.WeekAdapter;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;
import com.caldevia.word.scene.bean.SubmitReciteWordsBean;
import com.caldevia.word.scene.presenter.ReciteWordsPresenter;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.CenterLayoutManager;
import com.caldevia.word.scene.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

//记忆提醒
public class ReciteWordsRemindActivity extends BasicActivity implements DataTwoContract.View<StudyWeChatSettingBean,String>, ItemClickInterfaces, View.OnClickListener {
    private ImageView top_left;
    /**
     * Supplied through setPresenter and used in setData to load the stored setting, so it must be
     * set before setData runs.
     */
    private DataTwoContract.Presenter presenter;
    private RecyclerView recyclerView;
    /**
     * Created with null data here; it exists to carry headerView, which holds every control of the
     * screen.
     */
    private CommEmptyAdapter emptyAdapter;

    private View headerView;
    private RecyclerView hour_recyclerView;
    private HourAdapter hourAdapter;
    private RecyclerView minute_recyclerView;
    private MinuteAdapter minuteAdapter;
    private RecyclerView week_recyclerView;
    private WeekAdapter weekAdapter;
    private TextView hrw_submit;
    private SwitchButton hrw_switch_button;
    /**
     * Read once in getView from shared preferences and returned by loadUserToken and loadId; an
     * empty string when nothing is stored.
     */
    private String token;
    private String userId;
    /**
     * Reminder on/off state sent on submit; written by showDataInfo from the reply and by the
     * switch listener.
     */
    private boolean enabled;
    /**
     * The chosen hour and minute values, not list positions. They are written by showDataInfo and
     * by the scroll listeners when a list comes to rest, and submit sends them as they stand.
     */
    private int hour;
    private int minute;
    /**
     * List indexes of the stored hour and minute found in showDataInfo, used only to compute the
     * scroll targets there; they stay 0 when no item matches.
     */
    private int hourIndex;
    private int minuteIndex;
    /**
     * Created in setData; onClick sends the built settings JSON through it.
     */
    private ReciteWordsPresenter wordsPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recite_words_remind;
    }

    /**
     * Reads the stored credentials, builds the header with its three pickers, switch and submit
     * button, and places it in the main list. setListener and setData use the views and adapters
     * created here, so they must run after it.
     */
    @Override
    protected void getView() {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        // Both values default to an empty string; this class only keeps them and hands them out
        // through loadUserToken and loadId.
        token= SharedPreferencesUtil.getString(BaseApplication.getInstance(),"Token", "");
        userId= SharedPreferencesUtil.getString(BaseApplication.getInstance(),"id","");


       headerView = View.inflate(this, R.layout.header_recite_words, null);
       hour_recyclerView = headerView.findViewById(R.id.hour_recyclerView);
       hour_recyclerView.setLayoutManager(new CenterLayoutManager(this, LinearLayoutManager.VERTICAL,false));
       hourAdapter = new HourAdapter(R.layout.item_hour,null,this);
       hour_recyclerView.setAdapter(hourAdapter);

        // The snap helper settles the list with an item centred, which the idle handler below
        // reads as the chosen hour.
        LinearSnapHelper hourSnap = new LinearSnapHelper();
        hourSnap.attachToRecyclerView(hour_recyclerView);

        // Only the idle state does work; dragging and settling are ignored, so the hour field
        // changes once per scroll, after the list stops.
        hour_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                    {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if(layoutManager instanceof LinearLayoutManager){
                            LinearLayoutManager linearLayoutManager= (LinearLayoutManager) layoutManager;
                            int firstItemPosition=linearLayoutManager.findFirstVisibleItemPosition();
                            int lastItemPosition=linearLayoutManager.findLastVisibleItemPosition();

                            // The local list named hour hides the hour field, which is why the
                            // assignments below qualify it with ReciteWordsRemindActivity.this.
                            // The modulo below needs this list to be non-empty, and setData fills
                            // it with 24 values.
                            List<Integer> hour = hourAdapter.getData();

                            Log.d("debug","hour----firstItemPosition-->"+firstItemPosition+"---index--->"+firstItemPosition%hour.size());
                            Log.d("debug","hour----lastItemPosition-->"+lastItemPosition+"---index--->"+lastItemPosition%hour.size());


                            // Positions are reduced modulo the list size, so a position past the
                            // 24 hours maps back to an hour. The chosen item is taken as two rows
                            // above the last visible one, which is the middle row when five rows
                            // show. Example: with rows 241–245 visible, last is 245 % 24 = 5, v =
                            // 3, and the hour becomes 3.
                            int index=firstItemPosition%hour.size();
                            int last=lastItemPosition%hour.size();

                            int v = last-2;
                            // v of 0 means the last visible row maps to index 2, so the middle row
                            // is index 0. Example: rows 262–266 give first 22 and last 2, and the
                            // hour becomes 0.
                            if (v == 0){
                                //这里 直接选择 在第一个
                                int value = hour.get(0);
                                ReciteWordsRemindActivity.this.hour = value;
                                Log.d("debug","hour-->"+value);
                            }else if (v < 0){
                                // When index + 2 equals the size, get(index + 2) would be one past
                                // the end, so the row after the first is taken instead.
                                if (index + 2 == hour.size()){
                                    //这种情况就要把前面一个数据取出来
                                    int value2 = hour.get(index + 1);
                                    ReciteWordsRemindActivity.this.hour = value2;
                                    Log.d("debug","hour-->"+value2);
                                }else {
                                    int value2 = hour.get(index + 2);
                                    ReciteWordsRemindActivity.this.hour = value2;
                                    Log.d("debug","hour-->"+value2);
                                }
                            }else {
                                int value = hour.get(v);
                                ReciteWordsRemindActivity.this.hour = value;
                                Log.d("debug","hour-->"+value);
                            }

                        }

                        break;
                    }
                }
            }
        });



       minute_recyclerView = headerView.findViewById(R.id.minute_recyclerView);
       minute_recyclerView.setLayoutManager(new CenterLayoutManager(this, LinearLayoutManager.VERTICAL,false));
       minuteAdapter = new MinuteAdapter(R.layout.item_minute,null,this);
       minute_recyclerView.setAdapter(minuteAdapter);

        LinearSnapHelper minuteSnap = new LinearSnapHelper();
        minuteSnap.attachToRecyclerView(minute_recyclerView);

        // Uses the same selection rule as the hour list, over the six minute values. Example: rows
        // 61–65 visible give 61 % 6 = 1 and 65 % 6 = 5, so v = 3 and the minute becomes 30.
        minute_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                    {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if(layoutManager instanceof LinearLayoutManager){
                            LinearLayoutManager linearLayoutManager= (LinearLayoutManager) layoutManager;
                            int firstItemPosition=linearLayoutManager.findFirstVisibleItemPosition();
                            int lastItemPosition=linearLayoutManager.findLastVisibleItemPosition();

                            List<Integer> minute = minuteAdapter.getData();

                            Log.d("debug","minute-----firstItemPosition-->"+firstItemPosition+"---index--->"+firstItemPosition%minute.size());
                            Log.d("debug","minute------lastItemPosition-->"+lastItemPosition+"---index--->"+lastItemPosition%minute.size());


                            int index=firstItemPosition%minute.size();
                            int last=lastItemPosition%minute.size();

                            int v = last-2;
                            if (v == 0){
                                //这里 直接选择 在第一个
                                int value = minute.get(0);
                                ReciteWordsRemindActivity.this.minute = value;
                                Log.d("debug","minute-->"+value);
                            }else if (v < 0){
                                if (index + 2 == minute.size()){
                                    //这种情况就要把前面一个数据取出来
                                    int value2 = minute.get(index + 1);
                                    ReciteWordsRemindActivity.this.minute = value2;
                                    Log.d("debug","minute-->"+value2);
                                }else {
                                    int value2 = minute.get(index + 2);
                                    ReciteWordsRemindActivity.this.minute = value2;
                                    Log.d("debug","minute-->"+value2);
                                }
                            }else {
                                int value = minute.get(v);
                                ReciteWordsRemindActivity.this.minute = value;
                                Log.d("debug","minute-->"+value);
                            }

                        }

                        break;
                    }
                }
            }
        });

       week_recyclerView = headerView.findViewById(R.id.week_recyclerView);
       // The weekday grid has four columns; the decoration gets the same column count and a 20dp
       // spacing converted to pixels for this screen.
       week_recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        week_recyclerView.addItemDecoration(new SpaceItemDecoration(4, SystemUtils.dip2px(this,20),false));
       weekAdapter = new WeekAdapter(R.layout.item_week,null,this);
        week_recyclerView.setAdapter(weekAdapter);

       // Tapping an item's week_ll view flips that day's checked flag on the adapter's own bean.
       // The submit handler later reads the toggled state from the same list, and the payload call
       // redraws only that cell.
       weekAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               StudyWeChatSettingBean.DataBean.DaysInWeekBean datum = weekAdapter.getData().get(position);
               boolean checked = datum.isChecked();
               switch (view.getId()){
                   case R.id.week_ll:
                       if (checked){
                           datum.setChecked(false);
                       }else {
                           datum.setChecked(true);
                       }
                       weekAdapter.notifyItemChanged(position,datum);
                       break;
               }
           }
       });


       hrw_submit = headerView.findViewById(R.id.hrw_submit);
       hrw_switch_button = headerView.findViewById(R.id.hrw_switch_button);


        top_left = findViewById(R.id.top_left);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        emptyAdapter = new CommEmptyAdapter(R.layout.item_comm_empty,null, this);
        recyclerView.setAdapter(emptyAdapter);
        // Adding the header to emptyAdapter puts all controls in the main list, so they scroll as
        // one with the screen.
        emptyAdapter.addHeaderView(headerView);

    }

    @Override
    protected void setListener() {

        top_left.setOnClickListener(this);
        hrw_submit.setOnClickListener(this);

        // The switch only updates the enabled field; nothing is sent until submit is tapped.
        hrw_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enabled = isChecked;
            }
        });

    }


    @Override
    protected void setData(boolean isNetWork) {
        // presenter.start is called before the hour and minute lists are filled. showDataInfo
        // looks the stored values up in those lists, so a reply that arrives while they are still
        // empty scrolls neither list.
        wordsPresenter = new ReciteWordsPresenter(this,this);
        presenter.start("");


        List<Integer> hour_data = new ArrayList<>();
        for (int i=0;i<24;i++){
            hour_data.add(i);
        }
        hourAdapter.setNewData(hour_data);


        List<Integer> minute_data = new ArrayList<>();
        // Minutes go in steps of ten (0 to 50), so a stored minute that is not a multiple of ten
        // matches no item and leaves the minute list unscrolled.
        for (int i=0;i<6;i++){
            minute_data.add(i*10);
        }
        minuteAdapter.setNewData(minute_data);


    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showDataInfo(StudyWeChatSettingBean data) {

        // A null reply or null data leaves every field and view unchanged.
        if (data!=null){
            StudyWeChatSettingBean.DataBean data1 = data.getData();
            if (data1 != null) {

            enabled = data1.isEnabled();
            hour = data1.getHour();
            minute = data1.getMinute();

            hrw_switch_button.setChecked(enabled);


            List<Integer> hour_data = hourAdapter.getData();
            hourIndex = 0;
            for (int i=0;i<hour_data.size();i++){
                int hourNum = hour_data.get(i);
                if (hourNum == hour){
                    hourIndex = i;
                    // Scrolls to a position ten full rounds past the start plus one, and the
                    // modulo in the scroll listener maps it back to a data index; hour 8 gives 24
                    // * 10 + 8 + 1 = 249. The loop stops at the first match, and with no match
                    // hourIndex stays 0 and no scroll happens.
                    hour_recyclerView.smoothScrollToPosition(hour_data.size() * 10 + hourIndex + 1);
                    break;
                }
            }


            minuteIndex = 0;
            List<Integer> minute_data = minuteAdapter.getData();
            for (int i=0;i<minute_data.size();i++){
                int minuteNum = minute_data.get(i);
                if (minuteNum == minute){
                    minuteIndex = i;
                    // The minute target is built from the hour list size, so minute 30 gives 24 *
                    // 10 + 3 + 1 = 244; this loop has no break, so each matching value triggers a
                    // scroll.
                    minute_recyclerView.smoothScrollToPosition(hour_data.size() * 10 + minuteIndex + 1);
                }
            }

           List<StudyWeChatSettingBean.DataBean.DaysInWeekBean> daysInWeekBeanList = data1.getDaysInWeek();
           // Weekday items are replaced only when the reply has at least one; otherwise the grid
           // keeps its current items.
           if (daysInWeekBeanList!=null&&daysInWeekBeanList.size()>0){
               weekAdapter.setNewData(daysInWeekBeanList);
           }

            }
        }


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Reads Status and Msg from the JSON string, with 0 and empty as defaults. Status 1 closes the
     * screen; any other status shows Msg, or the fallback save-failed text when Msg is empty. An
     * empty string shows the fallback too.
     */
    @Override
    public void showTwoDataInfo(String data) {
        if (!TextUtils.isEmpty(data)){
         int status = JsonUtils.getInt(data, "Status", 0);
         String msg = JsonUtils.getString(data,"Msg","");
         if (status == 1){
             finish();
         }else {
             Toast.makeText(this, TextUtils.isEmpty(msg) ? "保存失败" : msg, Toast.LENGTH_SHORT).show();
         }
        }else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * The hour, minute and week adapters are given this activity as their callback, but clicks
     * reported here do nothing.
     */
    @Override
    public void itemClickInterfaces(int position, int code, BaseViewHolder helper) {}

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.top_left){
            finish();
        }else if (id == R.id.hrw_submit){
            // Builds the request from the current fields, not from the lists' scroll positions, so
            // an hour or minute left untouched since loading is sent as the stored value.
            SubmitReciteWordsBean bean = new SubmitReciteWordsBean();
            bean.setEnabled(enabled);
            bean.setHour(hour);
            bean.setMinute(minute);

            List<SubmitReciteWordsBean.DaysInWeekBean> daysInWeekBeanList = new ArrayList<>();
            List<StudyWeChatSettingBean.DataBean.DaysInWeekBean> data = weekAdapter.getData();

            // Each weekday item is copied into a new submit bean that keeps only value and
            // checked, in grid order; an empty grid sends an empty list.
            for (int i=0;i<data.size();i++){
                StudyWeChatSettingBean.DataBean.DaysInWeekBean daysInWeekBean = data.get(i);
                SubmitReciteWordsBean.DaysInWeekBean submitDaysInWeekBean = new SubmitReciteWordsBean.DaysInWeekBean();
                submitDaysInWeekBean.setValue(daysInWeekBean.getValue());
                submitDaysInWeekBean.setChecked(daysInWeekBean.isChecked());
                daysInWeekBeanList.add(submitDaysInWeekBean);
            }
            bean.setDaysInWeek(daysInWeekBeanList);

            // Gson turns the bean into the JSON string that SaveWeChatRemindSetting receives.
            Gson gson = new Gson();
            String params = gson.toJson(bean);
            wordsPresenter.SaveWeChatRemindSetting(params);

        }
    }
}

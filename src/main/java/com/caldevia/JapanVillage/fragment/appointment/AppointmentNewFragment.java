/*
 * Builds the booking screen as a vertical list whose header, inflated in getView, holds a
 * trial-course block, two one-to-one course tiles and two nested lists. getView reads the token,
 * id and isBuy preferences and finds the views, setListener wires the adapters and click handlers,
 * and setData creates the presenter and asks it to load. Results come back through showDataInfo,
 * which fills the header and nested adapters and saves voList, experienceType and experienceNumber
 * for the click handlers in onClick. Becoming visible, resuming and pull-to-refresh each call
 * presenter.start again, and the first two re-read the preferences before doing so.
 */
package com.caldevia.JapanVillage.fragment.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.InterestCourseActivity;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.bigclass.FamousTeacherActivity;
import com.caldevia.JapanVillage.activity.personalcenter.NewExcellentTeacherActivity;
import com.caldevia.JapanVillage.activity.reservation.ClassDetailsPageActivity;
import com.caldevia.JapanVillage.activity.reservation.GrammarClassActivity;
import com.caldevia.JapanVillage.activity.reservation.OneToOneLessonActivity;
import com.caldevia.JapanVillage.activity.reservation.PlanningActivity;
import com.caldevia.JapanVillage.activity.reservation.PrivateClassActivity;
import com.caldevia.JapanVillage.activity.reservation.PromotionClassActivity;
import com.caldevia.JapanVillage.adapter.AppointmentMorePeopleAdapter;
import com.caldevia.JapanVillage.adapter.AppointmentNewAdapter;
import com.caldevia.JapanVillage.adapter.AppointmentUpAdapter;
import com.caldevia.JapanVillage.bean.AppointmentNewBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.AppointmentNewPresenter;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Objects;

/**
 * Acts as the view side of DataTwoContract: the presenter pulls credentials through loadUserToken
 * and loadId and pushes the parsed AppointmentNewBean into showDataInfo, while showTwoDataInfo and
 * the loading callbacks do nothing.
 */
public class AppointmentNewFragment extends BasicFragment implements View.OnClickListener, DataTwoContract.View<AppointmentNewBean,String> {
    protected boolean isVisible = false;
    /**
     * Copied from SharedPreferences in getView, setUserVisibleHint and onResume; token and userId
     * are handed to the presenter, and isBuy only decides whether iv_nav_collect is shown.
     */
    private String userId,token,isBuy;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView,head_recyclerView,up_recyclerView;
    private TextView head_experience_remark,head_experience_num,head_one_outer_num,head_one_china_num,head_experience_img;
    private FrameLayout head_experience_frameLayout;
    private ImageView head_schedule_label;
    private ImageView iv_nav_collect;
    private LinearLayout head_one_outer_linear,head_one_china_linear,head_experience_linear,up_linear;
    private AppointmentNewAdapter adapter;
    private AppointmentMorePeopleAdapter morePeopleAdapter;
    private AppointmentUpAdapter upAdapter;
    private View appointment_header;
    private AppointmentNewPresenter appointmentNewPresenter;
    /**
     * Set in showDataInfo; experienceType and experienceNumber keep the trial course type and raw
     * booked count for the head_experience_linear click, and stay 0 until a response with nonzero
     * isFree arrives.
     */
    private int isInCourse,experienceType,experienceNumber;
    /**
     * The one-to-one entries from the last response, kept so onClick can find the entry whose
     * courseType matches the tapped tile; null until the first successful load.
     */
    private List<AppointmentNewBean.DataBean.V1Bean.VoListBean> voList;
    /**
     * Filled only through setPresenter; every start call in this class needs it to be non-null.
     */
    private DataTwoContract.Presenter presenter;
    /**
     * Set true in onPause and cleared at the end of onResume, so onResume re-reads preferences
     * only when coming back from a pause, not on the first resume after creation.
     */
    private boolean up = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_appointment;
    }

    @Override
    protected void getView(View view) {
        // The empty-string defaults keep the isBuy.equals check below from throwing when a key was
        // never stored.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");

        RelativeLayout timetable_relative = view.findViewById(R.id.timetable_relative);
        // The cast requires timetable_relative to sit inside a LinearLayout; setting its top
        // margin to the status bar height keeps the title bar below the status bar.
        // Objects.requireNonNull throws if the fragment has no activity yet.
        LinearLayout.LayoutParams relative_rl = (LinearLayout.LayoutParams) timetable_relative.getLayoutParams();
        relative_rl.topMargin=StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getActivity()));
        timetable_relative.setLayoutParams(relative_rl);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        iv_nav_collect = view.findViewById(R.id.iv_nav_collect);
        // Inflated with no parent because setListener attaches it as the list header; every head_
        // and up_ view is looked up in this header, not in the fragment root.
        appointment_header = View.inflate(getActivity(), R.layout.appointment_new_header, null);
        head_recyclerView = appointment_header.findViewById(R.id.head_recyclerView);
        head_experience_frameLayout = appointment_header.findViewById(R.id.head_experience_frameLayout);
        head_experience_remark = appointment_header.findViewById(R.id.head_experience_remark);
        head_experience_num = appointment_header.findViewById(R.id.head_experience_num);
        head_one_outer_num = appointment_header.findViewById(R.id.head_one_outer_num);
        head_one_china_num = appointment_header.findViewById(R.id.head_one_china_num);
        head_schedule_label = appointment_header.findViewById(R.id.head_schedule_label);
        head_experience_img = appointment_header.findViewById(R.id.head_experience_img);
        head_one_outer_linear = appointment_header.findViewById(R.id.head_one_outer_linear);
        head_one_china_linear = appointment_header.findViewById(R.id.head_one_china_linear);
        head_experience_linear = appointment_header.findViewById(R.id.head_experience_linear);
        up_linear = appointment_header.findViewById(R.id.up_linear);
        up_recyclerView = appointment_header.findViewById(R.id.up_recyclerView);
        head_experience_linear.setOnClickListener(this);
        head_one_outer_linear.setOnClickListener(this);
        head_one_china_linear.setOnClickListener(this);
        // Only the exact value "2" shows the collect icon; any other value, including the empty
        // default, hides it.
        if(isBuy.equals("2")){
            iv_nav_collect.setVisibility(View.VISIBLE);
        }else {
            iv_nav_collect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Everything here uses views found in getView, so this must run after getView.
        iv_nav_collect.setOnClickListener(this);
        //加载列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Created with null data; the header added below carries the content that showDataInfo
        // fills.
        adapter = new AppointmentNewAdapter(R.layout.item_appointment_new,null);
        //添加头布局
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(appointment_header);
        //下拉刷新监听
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload fires 2000 ms after the pull and only if the spinner is still
                // showing; the spinner is stopped right after start is called, without waiting for
                // showDataInfo.
                new Handler().postDelayed(() -> {
                    if (swipe_refresh.isRefreshing()) {
                        presenter.start("");
                        swipe_refresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        //head多人小班适配器
        head_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        morePeopleAdapter = new AppointmentMorePeopleAdapter(R.layout.item_appointment_more_people,null,getActivity());
        head_recyclerView.setAdapter(morePeopleAdapter);
        head_recyclerView.setFocusableInTouchMode(false);
        head_recyclerView.requestFocus();
        morePeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map directly to v2 entries, and the cast relies on showDataInfo having
                // filled this adapter with V2Bean items.
                AppointmentNewBean.DataBean.V2Bean vo = (AppointmentNewBean.DataBean.V2Bean) morePeopleAdapter.getData().get(position);
                int isFree = vo.getIsFree();
                int courseType = vo.getCourseType();
                int number = vo.getNumber();
                // Course types 4, 5 and 17 open the same screen whether isFree is 0 or 1; only 6
                // and 7 differ, opening their own screens when isFree is 0 and
                // ClassDetailsPageActivity with Type 0 or 3 when it is 1. Any other isFree or
                // courseType value does nothing.
                if (isFree == 0){
                    switch (courseType){
                        case 4:
                            startActivity(new Intent(getContext(), ListofOpenClassesActivity.class));
                            break;
                        case 5:
                            startActivity(new Intent(getContext(), InterestCourseActivity.class));
                            break;
                        case 6:
                            Intent intent = new Intent(getContext(), GrammarClassActivity.class);
                            intent.putExtra("TypeId","1");
                            startActivity(intent);
                            break;
                        case 7:
                            Intent intent_check = new Intent(getContext(),PrivateClassActivity.class);
                            startActivity(intent_check);
                            break;
                        case 17:
                            Intent intent0 = new Intent(getContext(), FamousTeacherActivity.class);
                            startActivity(intent0);
                            break;
                        default:
                            break;
                    }
                }else if(isFree == 1){
                    switch (courseType) {
                        case 4:
                            startActivity(new Intent(getContext(), ListofOpenClassesActivity.class));
                            break;
                        case 5:
                            startActivity(new Intent(getContext(), InterestCourseActivity.class));
                            break;
                        case 6:
                            Intent intent_check = new Intent(getContext(),ClassDetailsPageActivity.class);
                            intent_check.putExtra("LessonTypeId",courseType);
                            intent_check.putExtra("CourseUserCount",number);
                            intent_check.putExtra("Type",0);
                            intent_check.putExtra("jump",2);
                            startActivity(intent_check);
                            break;
                        case 7:
                            Intent intent_test = new Intent(getContext(),ClassDetailsPageActivity.class);
                            intent_test.putExtra("LessonTypeId",courseType);
                            intent_test.putExtra("CourseUserCount",number);
                            intent_test.putExtra("Type",3);
                            intent_test.putExtra("jump",2);
                            startActivity(intent_test);
                            break;
                        case 17:
                            Intent intent0 = new Intent(getContext(), FamousTeacherActivity.class);
                            startActivity(intent0);
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        //规划和提升班适配器
        up_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        upAdapter = new AppointmentUpAdapter(R.layout.item_appointment_up,null,getActivity());
        up_recyclerView.setAdapter(upAdapter);
        up_recyclerView.setFocusableInTouchMode(false);
        up_recyclerView.requestFocus();
        upAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only courseType 8 and 9 open a screen; other values are ignored.
                AppointmentNewBean.DataBean.V3Bean v3 = (AppointmentNewBean.DataBean.V3Bean) upAdapter.getData().get(position);
                int courseType = v3.getCourseType();
                switch (courseType) {
                    case 8:
                        jumpToActivity(PromotionClassActivity.class);
                        break;
                    case 9:
                        jumpToActivity(PlanningActivity.class);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The presenter is built with this fragment as its view, and the next line calls start on
        // the presenter field, so that field must already be set through setPresenter at this
        // point.
        appointmentNewPresenter = new AppointmentNewPresenter(this,getActivity());
        presenter.start("");
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showDataInfo(AppointmentNewBean data) {
        // A null response, a status other than 1 or a null data block leaves the whole header as
        // the previous load left it.
        if(data == null){
            return;
        }
        if (data.getStatus() == 1) {
            AppointmentNewBean.DataBean dataBean = data.getData();
            if (dataBean == null) {
                return;
            }
            AppointmentNewBean.DataBean.V1Bean v1 = dataBean.getV1();
            // v1 must be present in the response, and its course object must be present too
            // whenever isFree is nonzero, because both are read directly.
            int isFree = v1.getIsFree();
            voList = v1.getVoList();    // 外教一对一、国人一对一课程

            //体验课用户信息
            if(isFree != 0){
                isInCourse = v1.getCourseVo().getIsInCourse();
                // Values 1 to 3 show the trial block with different label and button images, 4
                // hides it, and any other value leaves visibility and images unchanged.
                switch (isInCourse){
                    case 1:
                        head_experience_frameLayout.setVisibility(View.VISIBLE);
                        head_schedule_label.setVisibility(View.GONE);
                        head_experience_img.setBackgroundResource(R.mipmap.btn_yuyue1);
                        break;
                    case 2:
                        head_schedule_label.setVisibility(View.VISIBLE);
                        head_experience_frameLayout.setVisibility(View.VISIBLE);
                        head_schedule_label.setBackgroundResource(R.mipmap.pic_paike);
                        head_experience_img.setBackgroundResource(R.mipmap.btn_yiyuyue);
                        break;
                    case 3:
                        head_schedule_label.setVisibility(View.VISIBLE);
                        head_experience_frameLayout.setVisibility(View.VISIBLE);
                        head_schedule_label.setBackgroundResource(R.mipmap.pic_yipaike);
                        head_experience_img.setBackgroundResource(R.mipmap.btn_yiyuyue);
                        break;
                    case 4:
                        head_experience_frameLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;

                }
                head_experience_remark.setText(v1.getTitle());
                int number = v1.getNumber();
                // Counts of 10000 or more get a w suffix and one truncated decimal: 23456 splits
                // into 2 and remainder 3456, whose thousands digit 3 gives "2.3w", while 20500 has
                // thousands digit 0 and gives "2w". Smaller counts are shown in full.
                if (number >=10000 ){
                    int wan = number / 10000;
                    int xiaowan = number - wan * 10000;
                    int qian = xiaowan / 1000;
                    if (qian > 0){
                        head_experience_num.setText(wan + "." + qian + "w人已约");
                    }else {
                        head_experience_num.setText(wan + "w人已约");
                    }
                }else {
                    head_experience_num.setText(number + " 人已约");
                }
                experienceType = v1.getCourseType();
                experienceNumber = v1.getNumber();
            }else {
                head_experience_frameLayout.setVisibility(View.GONE);
            }

            //外教一对一和国人一对一约课信息
            if(voList != null && voList.size() > 0){
                for (int i = 0; i < voList.size(); i++) {
                    int courseType = voList.get(i).getCourseType();
                    int vo_isFree = voList.get(i).getIsFree();
                    int vo_number = voList.get(i).getNumber();
                    switch (courseType){
                        case 2:
                            // isFree 1 shows the total booked count with the same w formatting as
                            // above, isFree 0 shows a pending count or a fixed text when the count
                            // is 0 or less, and any other value leaves the text untouched.
                            if(vo_isFree != 0){
                                if (vo_isFree == 1){
                                    if (vo_number >=10000 ){
                                        int wan = vo_number / 10000;
                                        int xiaowan = vo_number - wan * 10000;
                                        int qian = xiaowan / 1000;
                                        if (qian > 0){
                                            head_one_outer_num.setText(wan + "." + qian + "w人已约");
                                        }else {
                                            head_one_outer_num.setText(wan + "w人已约");
                                        }
                                    }else {
                                        head_one_outer_num.setText(vo_number + " 人已约");
                                    }
                                }
                            }else {
                                if (vo_number > 0){
                                    head_one_outer_num.setText("今日"+ vo_number + "节待上");
                                }else {
                                    head_one_outer_num.setText("今日未约课");
                                }
                            }
                            break;
                        case 3:
                            // Same rules as the courseType 2 branch, written to
                            // head_one_china_num.
                            if(vo_isFree != 0){
                                if (vo_isFree == 1){
                                    if (vo_number >=10000 ){
                                        int wan = vo_number / 10000;
                                        int xiaowan = vo_number - wan * 10000;
                                        int qian = xiaowan / 1000;
                                        if (qian > 0){
                                            head_one_china_num.setText(wan + "." + qian + "w人已约");
                                        }else {
                                            head_one_china_num.setText(wan + "w人已约");
                                        }
                                    }else {
                                        head_one_china_num.setText(vo_number + " 人已约");
                                    }
                                }
                            }else {
                                if (vo_number > 0){
                                    head_one_china_num.setText("今日"+ vo_number + "节待上");
                                }else {
                                    head_one_china_num.setText("今日未约课");
                                }
                            }
                            break;
                    }
                }
            }
            List<AppointmentNewBean.DataBean.V2Bean> v2 = dataBean.getV2();
            // A null or empty v2 keeps whatever the adapter showed before; setCount gets one less
            // than the list size, so 3 items pass 2.
            if(v2 != null && v2.size() > 0){
                morePeopleAdapter.setNewData(v2);
                morePeopleAdapter.setCount(v2.size()-1);
            }
            List<AppointmentNewBean.DataBean.V3Bean> v3 = dataBean.getV3();
            // Null and empty v3 both hide the whole up_linear section; otherwise the section is
            // shown and the adapter gets the new list.
            if(v3 != null){
                if(v3.size() > 0){
                    up_linear.setVisibility(View.VISIBLE);
                    upAdapter.setNewData(v3);
                }else {
                    up_linear.setVisibility(View.GONE);
                }
            }else {
                up_linear.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void showTwoDataInfo(String result) {

    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onClick(View view) {
        // Only the collect icon and the three header tiles register this listener, in getView and
        // setListener.
        switch (view.getId()){
            case R.id.iv_nav_collect:
                Intent intent3 = new Intent(getContext(), NewExcellentTeacherActivity.class);
                intent3.putExtra("index",1);
                startActivity(intent3);
                break;
            case R.id.head_one_outer_linear:
                // Every voList entry with courseType 2 is acted on, so more than one matching
                // entry opens more than one screen; isFree 1 opens ClassDetailsPageActivity with
                // Type 1, isFree 0 opens OneToOneLessonActivity with TypeId "2", and other values
                // open nothing. Before the first load voList is null and the tap does nothing.
                if(voList != null && voList.size() > 0){
                    for (int i = 0; i < voList.size(); i++) {
                        int courseType = voList.get(i).getCourseType();
                        int isFree = voList.get(i).getIsFree();
                        if(courseType == 2){
                            if(isFree != 0){
                                if(isFree == 1){
                                    Intent intent = new Intent(getContext(),ClassDetailsPageActivity.class);
                                    intent.putExtra("LessonTypeId",courseType);
                                    intent.putExtra("CourseUserCount",voList.get(i).getNumber());
                                    intent.putExtra("Type",1);
                                    intent.putExtra("jump",2);
                                    startActivity(intent);
                                }
                            }else {
                                Intent intent_check = new Intent(getContext(),OneToOneLessonActivity.class);
                                intent_check.putExtra("TypeId","2");
                                startActivity(intent_check);
                            }
                        }
                    }
                }
                break;
            case R.id.head_one_china_linear:
                // Same pattern for courseType 3, with Type 0 when isFree is 1 and TypeId "3" when
                // it is 0.
                if(voList != null && voList.size() > 0){
                    for (int i = 0; i < voList.size(); i++) {
                        int courseType = voList.get(i).getCourseType();
                        int isFree = voList.get(i).getIsFree();
                        if(courseType == 3){
                            if(isFree != 0){
                                if(isFree == 1){
                                    Intent intent = new Intent(getContext(),ClassDetailsPageActivity.class);
                                    intent.putExtra("LessonTypeId",courseType);
                                    intent.putExtra("CourseUserCount",voList.get(i).getNumber());
                                    intent.putExtra("Type",0);
                                    intent.putExtra("jump",2);
                                    startActivity(intent);
                                }
                            }else {
                                Intent intent_check = new Intent(getContext(),OneToOneLessonActivity.class);
                                intent_check.putExtra("TypeId","3");
                                startActivity(intent_check);
                            }
                        }
                    }
                }
                break;
            case R.id.head_experience_linear:
                // Uses the values saved by showDataInfo, so a tap before any load with nonzero
                // isFree passes 0 for both.
                Intent intent_check = new Intent(getContext(),ClassDetailsPageActivity.class);
                intent_check.putExtra("LessonTypeId",experienceType);
                intent_check.putExtra("CourseUserCount",experienceNumber);
                intent_check.putExtra("Type",2);
                intent_check.putExtra("jump",2);
                startActivity(intent_check);
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so the analytics page timing covers only the time
        // this fragment is resumed.
        MobclickAgent.onPageEnd("appointment");
        up = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before setData has created anything, hence the null check; the preferences
        // are re-read so a changed login is sent with the next request.
        if (isVisibleToUser) {
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            if(presenter != null){
                presenter.start("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("appointment");
        // Preferences and the collect icon are refreshed only after a pause; iv_nav_collect is
        // null-checked in case the view is not built yet.
        if(up){
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            if(isBuy.equals("2")){
                if(iv_nav_collect != null){
                    iv_nav_collect.setVisibility(View.VISIBLE);
                }
            }else {
                if(iv_nav_collect != null){
                    iv_nav_collect.setVisibility(View.GONE);
                }
            }
        }
        // A load is requested on every resume, including the first one.
        if(presenter != null){
            presenter.start("");
        }
        up = false;
    }
}

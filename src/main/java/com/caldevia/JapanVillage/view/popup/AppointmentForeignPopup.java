/*
 * Shows a centred popup that either books a lesson slot (type 1) or shows an existing booking with
 * the option to book again. onCreate reads the login token and user id, picks the mode, and sends
 * one request: getGetChooseCourse fills two three-column grids of class types and time slots,
 * while getOrderCourse fills read-only labels. Tapping a type replaces the time grid and the cost
 * line, and tapping a time either blocks the slot locally or asks getAppointmentOrNot. Both paths
 * set the shared isClick, classTime, time, lessonTypeId and frontCourseTimeListBean fields. The
 * booking button reads those fields and hands them to OnclickInterface.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.AppointmentDetailsClassTimeAdapter;
import com.caldevia.JapanVillage.adapter.AppointmentDetailsClassTypeAdapter;
import com.caldevia.JapanVillage.bean.GetChooseCourseBean;
import com.caldevia.JapanVillage.bean.GetOrderCourseBean;
import com.caldevia.JapanVillage.bean.SmallClassFrontListBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class AppointmentForeignPopup extends CenterPopupView {
    private Activity activity;
    /**
     * Chooses the mode in onCreate: 1 opens the booking grids, any other value opens the read-only
     * booking view.
     */
    private int type;
    private ImageView iv_close;
    private BabushkaText bt_class_hour;
    private TextView tv_appointment;
    private LinearLayout ll_asked;
    private TextView tv_re_engagement;
    private TextView tv_got_it;
    private TextView tv_warning;
    private TextView tv_class_type;
    private TextView tv_class_time;
    private RecyclerView rv_class_type;
    private RecyclerView rv_class_time;
    private AppointmentDetailsClassTypeAdapter appointmentDetailsClassTypeAdapter;
    private AppointmentDetailsClassTimeAdapter appointmentDetailsClassTimeAdapter;
    private String token;
    private String userId;
    private SmallClassFrontListBean.DataBean dataBean;
    private OnclickInterface onclickInterface;
    private Dialog dialog;
    /**
     * dateTime and TeacherId are sent only as arguments of GetChooseCourse, in both the initial
     * booking request and a rebooking.
     */
    private String dateTime;
    private String TeacherId;
    private String startMMdd;
    private String startTime;
    /**
     * time is the slot text used in the calendar title, while classTime is the slot start sent to
     * the server check and to the callback; both are cleared to "" when the class type changes.
     */
    private String time;
    private String classTime;
    /**
     * Gates the booking button: only a positive server check sets it true, and a type tap, a
     * locally booked slot or a positive "already booked" answer resets it to false.
     */
    private boolean isClick;
    /**
     * The last free slot the user tapped, passed whole to the callback; a tap on a full slot does
     * not replace it.
     */
    private GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean frontCourseTimeListBean;
    /**
     * Set from the chosen or first class type and sent to the callback; the value 1 picks the
     * three-person label in the calendar title, any other value the four-person label.
     */
    private int lessonTypeId;
    private double costLesson;
    private TextView tv_number;
    private TextView tv_title;
    private TextView tv_day;
    private TextView tv_name;
    private TextView tv_popup_title;

    /**
     * Only stores the arguments; views are looked up later in onCreate because the popup's layout
     * does not exist yet.
     */
    public AppointmentForeignPopup(Activity activity, int type,String dateTime, SmallClassFrontListBean.DataBean dataBean,
                                   String TeacherId, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.onclickInterface = onclickInterface;
        this.dataBean = dataBean;
        this.dateTime = dateTime;
        this.TeacherId = TeacherId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without an activity, no views are bound and no request is sent, so the popup shows its
        // bare layout.
        if (activity == null) return;
        // Both values default to "" and are sent as the Access-Token and Access-Value headers on
        // every request below.
        token = SharedPreferencesUtil.getString(activity, "Token", "");
        userId = SharedPreferencesUtil.getString(activity, "id", "");
        iv_close = (ImageView)findViewById(R.id.iv_close);
        bt_class_hour = (BabushkaText) findViewById(R.id.tv_class_hour);
        tv_appointment = (TextView) findViewById(R.id.tv_appointment);
        ll_asked = (LinearLayout) findViewById(R.id.ll_asked);
        tv_re_engagement = (TextView) findViewById(R.id.tv_re_engagement);
        tv_got_it = (TextView) findViewById(R.id.tv_got_it);
        tv_warning = (TextView) findViewById(R.id.tv_warning);
        tv_class_type = (TextView)findViewById(R.id.tv_class_type);
        tv_class_time = (TextView)findViewById(R.id.tv_class_time);
        rv_class_type = (RecyclerView) findViewById(R.id.rv_class_type);
        rv_class_time = (RecyclerView) findViewById(R.id.rv_class_time);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_popup_title = (TextView)findViewById(R.id.tv_popup_title);
        // Placeholder for the teacher name; getOrderCourse replaces it with the name when one
        // comes back.
        tv_name.setText("系统分配中......");
        // Created once and shared by showLoading and dismissLoading for both course requests.
        dialog = ProgressDialogUtil.create(activity, "正在加载中...");
        if (type == 1){
            tv_popup_title.setText("预约详情");
            bt_class_hour.setVisibility(View.VISIBLE);
            tv_appointment.setVisibility(View.VISIBLE);
            ll_asked.setVisibility(View.GONE);
            tv_class_type.setVisibility(View.GONE);
            tv_class_time.setVisibility(View.GONE);
            rv_class_type.setVisibility(View.VISIBLE);
            rv_class_time.setVisibility(View.VISIBLE);
            // The request is sent before the adapters below exist; OkGo delivers its callback on
            // the main thread after onCreate returns, so setNewData then finds them set.
            getGetChooseCourse(ParameterMap.GetChooseCourse(dateTime,dataBean.getCourseWareId()+"",TeacherId));
        }else {
            tv_popup_title.setText("查看预约");
            bt_class_hour.setVisibility(View.GONE);
            tv_appointment.setVisibility(View.GONE);
            ll_asked.setVisibility(View.VISIBLE);
            tv_class_type.setVisibility(View.VISIBLE);
            tv_class_time.setVisibility(View.VISIBLE);
            rv_class_type.setVisibility(View.GONE);
            rv_class_time.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
            // View mode hides both grids and the repeat-count notice and loads the saved booking
            // by its lesson record id.
            getOrderCourse(ParameterMap.CancelApplyJinJi(dataBean.getUserLessonRecordId()+""));
        }

        // Both grids start with no data and are filled only by getGetChooseCourse.
        rv_class_type.setLayoutManager(new GridLayoutManager(activity, 3));
        appointmentDetailsClassTypeAdapter = new AppointmentDetailsClassTypeAdapter(R.layout.item_appointmentdetails_class_type, null);
        rv_class_type.setAdapter(appointmentDetailsClassTypeAdapter);

        rv_class_time.setLayoutManager(new GridLayoutManager(activity, 3));
        // The time grid reuses the class-type item layout.
        appointmentDetailsClassTimeAdapter = new AppointmentDetailsClassTimeAdapter(R.layout.item_appointmentdetails_class_type, null);
        rv_class_time.setAdapter(appointmentDetailsClassTimeAdapter);

        iv_close.setOnClickListener(view -> dismiss());
        setClick();
        appointmentDetailsClassTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> data = appointmentDetailsClassTimeAdapter.getData();
                GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean tapped = data.get(position);
                // A full slot is ignored, so the previous selection, the warning and isClick stay
                // as they were.
                if (!tapped.isIsFull()){ //是否已被约
                    frontCourseTimeListBean = tapped;
                    // Single selection: every slot is unmarked before the tapped one is marked,
                    // then the whole grid is redrawn.
                    for (int i=0;i<data.size();i++){
                        data.get(i).setChoice(false);
                    }
                    frontCourseTimeListBean.setChoice(true);
                    appointmentDetailsClassTimeAdapter.notifyDataSetChanged();
                    time = frontCourseTimeListBean.getTime();
                    classTime = frontCourseTimeListBean.getStartTime();
                    // A slot the list already flags as ordered is blocked at once, with no server
                    // call.
                    if (frontCourseTimeListBean.isIsOrder()){
                        tv_warning.setVisibility(View.VISIBLE);
                        tv_appointment.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                        isClick = false;
                        bt_class_hour.setVisibility(View.GONE);
                    }else {
                        // Otherwise the server decides whether the user already holds a booking at
                        // this start time, and that reply sets isClick.
                        getAppointmentOrNot(ParameterMap.GetOnlineList(classTime));
                    }
                }
            }
        });

        appointmentDetailsClassTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean> data = appointmentDetailsClassTypeAdapter.getData();
                for(int i=0;i<data.size();i++){
                    data.get(i).setChoice(false);
                }
                GetChooseCourseBean.DataBean.FrontCourseTypeListBean typeListBean = data.get(position);
                typeListBean.setChoice(true);
                // The new type's slots are all unmarked before being shown, so no time appears
                // chosen until the user taps one.
                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> frontCourseTimeList = typeListBean.getFrontCourseTimeList();
                for(int i=0;i<frontCourseTimeList.size();i++){
                    frontCourseTimeList.get(i).setChoice(false);
                }
                appointmentDetailsClassTimeAdapter.setNewData(frontCourseTimeList);
                appointmentDetailsClassTypeAdapter.notifyDataSetChanged();
                costLesson = typeListBean.getCostLesson();
                lessonTypeId = typeListBean.getLessonTypeId();
                // The cost line is rebuilt as three pieces: a grey label, the formatted cost in
                // bold red, and a grey unit.
                String s1 = SystemUtils.doubleTrans(costLesson);
                bt_class_hour.setVisibility(View.VISIBLE);
                // Clears the old pieces first, otherwise each tap would append another copy of the
                // line.
                bt_class_hour.reset();
                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(" 总计扣除")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(activity, 13))
                        .build());
                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(s1+"")
                        .textColor(Color.parseColor("#FD5656"))
                        .style(Typeface.BOLD)
                        .textSize(SystemUtils.sp2px(activity, 15))
                        .build());
                bt_class_hour.addPiece(new BabushkaText.Piece.Builder("学点")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(activity, 13))
                        .build());
                bt_class_hour.display();
                // Dropping the chosen time forces a fresh time tap and server check before the
                // button works again.
                isClick = false;  //置为未点击状态
                tv_appointment.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                time = "";
                classTime = "";
                tv_warning.setVisibility(View.GONE);
            }
        });
    }

    private void setClick() {
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While isClick is false a tap does nothing; the empty-time toast can show only if
                // isClick is true but classTime is empty.
                if (isClick){
                    if (TextUtils.isEmpty(classTime)){
                        Toasty.normal(activity,"请选择上课时间").show();
                    }else {
                        dismiss();
                        // The mode argument is always 1; with lessonTypeId 1, startMMdd "A" and
                        // time "B" the title becomes "A B 3人班".
                        onclickInterface.onClick(1,classTime,dataBean.getCourseWareId(),lessonTypeId,frontCourseTimeListBean,
                                startMMdd+" "+time+" "+(lessonTypeId == 1?"3人班":"4人班"));
                    }
                }
            }
        });
        tv_re_engagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebooking sends the same GetChooseCourse request as booking mode and switches to
                // the grid layout; the repeat-count notice stays hidden until that response
                // decides.
                getGetChooseCourse(ParameterMap.GetChooseCourse(dateTime,dataBean.getCourseWareId()+"",TeacherId));
                bt_class_hour.setVisibility(View.VISIBLE);
                tv_appointment.setVisibility(View.VISIBLE);
                ll_asked.setVisibility(View.GONE);
                tv_class_type.setVisibility(View.GONE);
                tv_class_time.setVisibility(View.GONE);
                rv_class_type.setVisibility(View.VISIBLE);
                rv_class_time.setVisibility(View.VISIBLE);
                // Restores the title, day and name colours that getOrderCourse greyed out.
                tv_title.setTextColor(Color.parseColor("#D2D1D5"));
                tv_day.setTextColor(Color.parseColor("#D2D1D5"));
                tv_name.setTextColor(Color.parseColor("#333333"));
                tv_name.setText("系统分配中......");
                tv_popup_title.setText("预约详情");
            }
        });

        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Loads the class types and time slots for one course, fills both grids, and preselects the
     * first type and its cost.
     */
    private  void getGetChooseCourse(String Json){
        showLoading();
        OkGo.<GetChooseCourseBean>post(UrlUtil.GetChooseCourse)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type","application/json")
                .upJson(Json)
                .execute(new JsonCallback<GetChooseCourseBean>() {
                    @Override
                    public void onSuccess(Response<GetChooseCourseBean> response) {
                        dismissLoading();
                        GetChooseCourseBean body = response.body();
                        // A null body only closes the loading dialog and leaves the previous
                        // content on screen.
                        if (body != null){
                            GetChooseCourseBean.DataBean data = body.getData();
                            int alreadyOrderCounts = data.getAlreadyOrderCounts();
                            List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean> frontCourseTypeList = data.getFrontCourseTypeList();
                            // Kept for the calendar title built when the booking button is tapped.
                            startMMdd = data.getStartMMdd();
                            startTime = data.getStartTime();
                            String title = data.getTitle();
                            /*显示预约次数*/
                            if (alreadyOrderCounts >0){
                                // Shown only when the user has booked this course at least once,
                                // with the count inserted into the notice.
                                tv_number.setVisibility(View.VISIBLE);
                                tv_number.setText("温馨提示：本节课程你之前已预约过"+alreadyOrderCounts+"次");
                            }else {
                                tv_number.setVisibility(View.GONE);
                            }
                            tv_title.setText(TextUtils.isEmpty(title) ? "":title);
                            tv_day.setText(startMMdd);
                            // An empty or missing type list leaves both grids and the cost line
                            // unchanged.
                            if (frontCourseTypeList !=null && frontCourseTypeList.size()>0){
                                // The first type is marked chosen and supplies lessonTypeId and
                                // costLesson, but no time is chosen, so isClick keeps its value.
                                GetChooseCourseBean.DataBean.FrontCourseTypeListBean typeListBean = frontCourseTypeList.get(0);
                                typeListBean.setChoice(true);
                                lessonTypeId = typeListBean.getLessonTypeId();
                                costLesson = typeListBean.getCostLesson();
                                String s1 = SystemUtils.doubleTrans(costLesson);
                                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> frontCourseTimeList = typeListBean.getFrontCourseTimeList();
                                // The time grid is filled from the first type's slots before the
                                // type grid gets the whole list.
                                appointmentDetailsClassTimeAdapter.setNewData(frontCourseTimeList);

                                bt_class_hour.reset();
                                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(" 总计扣除")
                                        .textColor(Color.parseColor("#333333"))
                                        .textSize(SystemUtils.sp2px(activity, 13))
                                        .build());
                                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(s1+"")
                                        .textColor(Color.parseColor("#FD5656"))
                                        .style(Typeface.BOLD)
                                        .textSize(SystemUtils.sp2px(activity, 15))
                                        .build());
                                bt_class_hour.addPiece(new BabushkaText.Piece.Builder("学点")
                                        .textColor(Color.parseColor("#333333"))
                                        .textSize(SystemUtils.sp2px(activity, 13))
                                        .build());
                                bt_class_hour.display();

                                appointmentDetailsClassTypeAdapter.setNewData(frontCourseTypeList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<GetChooseCourseBean> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * Loads one saved booking and fills the read-only labels in view mode.
     */
    private void getOrderCourse(String Json){
        showLoading();
        OkGo.<GetOrderCourseBean>post(UrlUtil.GetOrderCourse)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type","application/json")
                .upJson(Json)
                .execute(new JsonCallback<GetOrderCourseBean>() {
                    @Override
                    public void onSuccess(Response<GetOrderCourseBean> response) {
                        dismissLoading();
                        GetOrderCourseBean body = response.body();
                        if (body != null){
                            GetOrderCourseBean.DataBean data = body.getData();
                            // These locals shadow the type and time fields, so the mode and the
                            // chosen slot text are left untouched.
                            String type = data.getLessonTypeStr();
                            String time = data.getStartHHmm();
                            String appMMdd = data.getStartMMdd();
                            String name = data.getTeacherName();
                            String appTitle = data.getTitle();
                            tv_title.setText(appTitle);
                            tv_day.setText(appMMdd);
                            tv_class_type.setText(type);
                            tv_class_time.setText(time);
                            // An empty teacher name falls back to the placeholder text.
                            tv_name.setText(TextUtils.isEmpty(name) ? "系统分配中...":name);
                            // Greys the booking details; the rebook handler sets the colours back.
                            tv_title.setTextColor(Color.parseColor("#9695A0"));
                            tv_day.setTextColor(Color.parseColor("#9695A0"));
                            tv_name.setTextColor(Color.parseColor("#9695A0"));
                        }
                    }

                    @Override
                    public void onError(Response<GetOrderCourseBean> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * Both lifecycle overrides only delegate to CenterPopupView, and neither closes the loading
     * dialog.
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Skips the dialog once the activity is destroyed, since showing a dialog on a destroyed
     * activity fails.
     */
    private void showLoading() {
        if (!activity.isDestroyed()) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Uses the same destroyed-activity guard, and dismisses only when the dialog is actually
     * showing, so calling it twice is harmless.
     */
    private void dismissLoading() {
        if (!activity.isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Receives the mode, the slot start, the course ware id, the lesson type id, the chosen slot
     * and a calendar title, in that order.
     */
    public interface OnclickInterface{
        void onClick(int type, String time, int id, int chooseType, GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean timeListBean,String calenderTitle);
    }

    /**
     * Asks the server whether the user already has a booking at classTime; unlike the course loads
     * it shows no loading dialog.
     */
    public void getAppointmentOrNot(String Json){
        // Captures the slot at send time; a later slot tap, or a type tap that clears classTime to
        // "", makes this reply fail the equality check.
        final String requestedTime = classTime;
        OkGo.<String>post(UrlUtil.IsOrderCourseByTime)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type","application/json")
                .upJson(Json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer for a slot that is no longer the chosen one is ignored.
                        if (response != null && TextUtils.equals(requestedTime, classTime)){
                            String s = response.body();
                            if (!TextUtils.isEmpty(s)){
                                // Status "1" means the server answered; Data true marks the slot
                                // as clashing with an existing booking, and a missing Data counts
                                // as false.
                                String string = JsonUtils.getString(s, "Status", "");
                                String string1 = JsonUtils.getString(s, "Msg", "");
                                if (string.equals("1")){  //成功
                                    boolean aBoolean = JsonUtils.getBoolean(s, "Data", false);
                                    // A clash shows the warning, switches the button to its pale
                                    // background, disables booking and hides the cost line.
                                    if (aBoolean){
                                        tv_warning.setVisibility(View.VISIBLE);
                                        tv_appointment.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                                        isClick = false;
                                        bt_class_hour.setVisibility(View.GONE);
                                    }else {
                                        tv_warning.setVisibility(View.GONE);
                                        tv_appointment.setBackgroundResource(R.drawable.shape_btn_bg_red_border);
                                        isClick = true;
                                        bt_class_hour.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    // Any other Status shows the server's Msg and leaves isClick
                                    // unchanged.
                                    Toasty.normal(activity,string1).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * CenterPopupView inflates this layout, and the view ids looked up in onCreate must exist in
     * it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_appointmentdetails;
    }
}

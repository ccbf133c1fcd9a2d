/*
 * Shows a centred popup that books a course slot when type is 1, and otherwise shows an existing
 * booking that can be rebooked. In booking mode it posts the date and courseware id, then fills
 * two three-column grids with lesson types and their slots, preselecting the first type. Tapping a
 * type swaps in its slots and clears the choice. Tapping a free slot asks the server about
 * clashes, and only a clean answer lets the confirm button pass the choice to OnclickInterface. In
 * viewing mode it fetches the order by lesson record id and fills read-only text. The fields
 * classTime, time, lessonTypeId, costLesson and startMMdd carry the selection between handlers,
 * and a shared progress dialog surrounds both fetches.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.AppointmentDetailsClassTimeAdapter;
import com.caldevia.JapanVillage.adapter.AppointmentDetailsClassTypeAdapter;
import com.caldevia.JapanVillage.bean.GetChooseCourseBean;
import com.caldevia.JapanVillage.bean.GetCourseListByDayBean;
import com.caldevia.JapanVillage.bean.GetOrderCourseBean;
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

public class AppointmentDetailsPopup extends CustomCenterPopup {
    /**
     * Slot from the most recent tap on a non-full cell; it is handed whole to the caller when the
     * booking is confirmed.
     */
    private GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean frontCourseTimeListBean;
    /**
     * Rich text line with the lesson-point cost of the chosen type; it is hidden while the chosen
     * slot clashes or is already booked.
     */
    private BabushkaText bt_class_hour;
    /**
     * Start time of the chosen slot, used as the clash-check key and passed to the caller; a type
     * change empties it so confirming needs a new slot.
     */
    private String classTime;
    /**
     * Entry from the day's course list: the courseware id is used in booking mode and the lesson
     * record id in viewing mode.
     */
    private GetCourseListByDayBean.DataBean dataBean;
    private String dateTime;
    private Activity mActivity;
    /**
     * 1 opens booking mode; any other value opens viewing mode.
     */
    private int type;
    private TextView tv_popup_title;
    private TextView tv_title;
    private TextView tv_day;
    private TextView tv_name;
    private TextView tv_appointment;
    private LinearLayout ll_asked;
    private TextView tv_re_engagement;
    private TextView tv_got_it;
    private RecyclerView rv_class_type;
    private RecyclerView rv_class_time;
    private AppointmentDetailsClassTimeAdapter appointmentDetailsClassTimeAdapter;
    private AppointmentDetailsClassTypeAdapter appointmentDetailsClassTypeAdapter;
    private TextView tv_class_type;
    private TextView tv_class_time;
    private TextView tv_number;
    private double costLesson;
    private int lessonTypeId;
    /**
     * Date text from the course response, used as the first part of the summary string given to
     * the caller.
     */
    private String startMMdd;
    private String startTime;
    private TextView tv_warning;
    /**
     * Display time of the chosen slot, used only in that summary string.
     */
    private String time;

    /**
     * Gate for the confirm button: set true only by a clash reply saying no clash, and set false
     * by a clash, an already-booked slot or a type change.
     */
    private boolean isClick;

    private OnclickInterface onclickInterface;
    private Dialog dialog;

    private String token;
    private String userId;


    /**
     * Receives the confirmed booking; this popup always passes type 1, and classInfo is a date,
     * time and class-size summary.
     */
    public interface OnclickInterface{
        void onClick(int type,String classTime,int courseWareId,int lessonTypeId,GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean time,String classInfo);
    }

    /**
     * Stores the arguments only; views are looked up in onCreate once the popup layout exists.
     */
    public AppointmentDetailsPopup(Activity activity, int type, String dateTime, GetCourseListByDayBean.DataBean dataBean,OnclickInterface onclickInterface) {
        super(activity);
        this.mActivity = activity;
        this.type = type;
        this.onclickInterface = onclickInterface;
        this.dataBean = dataBean;
        this.dateTime = dateTime;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // With no activity there is no preferences context, progress dialog or toast context, so
        // setup stops and the popup stays unpopulated.
        if (this.mActivity==null){
            return;
        }
        // Both values go into the Access-Token and Access-Value headers of every request here;
        // they are empty strings when nothing is stored.
        token = SharedPreferencesUtil.getString(mActivity, "Token", "");
        userId = SharedPreferencesUtil.getString(mActivity, "id", "");

        ImageView iv_close = findViewById(R.id.iv_close);
        bt_class_hour = findViewById(R.id.tv_class_hour);
        tv_appointment = findViewById(R.id.tv_appointment);
        ll_asked = findViewById(R.id.ll_asked);


        tv_re_engagement = findViewById(R.id.tv_re_engagement);
        tv_got_it = findViewById(R.id.tv_got_it);
        tv_warning = findViewById(R.id.tv_warning);
        tv_class_type = findViewById(R.id.tv_class_type);
        tv_class_time = findViewById(R.id.tv_class_time);
        rv_class_type = findViewById(R.id.rv_class_type);
        rv_class_time = findViewById(R.id.rv_class_time);
        tv_number = findViewById(R.id.tv_number);

        tv_title = findViewById(R.id.tv_title);
        tv_day = findViewById(R.id.tv_day);
        tv_name = findViewById(R.id.tv_name);
        tv_popup_title = findViewById(R.id.tv_popup_title);
        // Placeholder teacher text that stays until the order response names a teacher.
        tv_name.setText("系统分配中......");
        // One progress dialog, reused by showLoading and dismissLoading for both fetches.
        dialog = ProgressDialogUtil.create(mActivity,"正在加载中...");






        // Booking mode shows the grids and the cost line, hides the booked-order text views, then
        // requests the types and slots for this date and courseware.
        if (type == 1) {
            tv_popup_title.setText("预约详情");
            bt_class_hour.setVisibility(View.VISIBLE);
            tv_appointment.setVisibility(View.VISIBLE);
            ll_asked.setVisibility(View.GONE);

            tv_class_type.setVisibility(View.GONE);
            tv_class_time.setVisibility(View.GONE);

            rv_class_type.setVisibility(View.VISIBLE);
            rv_class_time.setVisibility(View.VISIBLE);

            String getChooseCourse = ParameterMap.GetChooseCourse(dateTime, "" + dataBean.getCourseWareId());

            getGetChooseCourse(getChooseCourse);

        } else {

            // Viewing mode shows the booked type and time as text, hides the grids and the
            // repeat-booking notice, and fetches the existing order.
            tv_popup_title.setText("查看预约");
            bt_class_hour.setVisibility(View.GONE);
            tv_appointment.setVisibility(View.GONE);
            ll_asked.setVisibility(View.VISIBLE);

            tv_class_type.setVisibility(View.VISIBLE);
            tv_class_time.setVisibility(View.VISIBLE);

            rv_class_type.setVisibility(View.GONE);
            rv_class_time.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);

            // The request body is built from the lesson record id alone.
            String getOrderCourse = ParameterMap.CancelApplyJinJi("" + dataBean.getUserLessonRecordId());

            getOrderCourse(getOrderCourse);

        }

        // Both grids show three cells per row and start empty; the fetch responses fill them
        // through setNewData.
        rv_class_type.setLayoutManager(new GridLayoutManager(mActivity, 3));
        appointmentDetailsClassTypeAdapter = new AppointmentDetailsClassTypeAdapter(R.layout.item_appointmentdetails_class_type, null);
        rv_class_type.setAdapter(appointmentDetailsClassTypeAdapter);

        rv_class_time.setLayoutManager(new GridLayoutManager(mActivity, 3));
        appointmentDetailsClassTimeAdapter = new AppointmentDetailsClassTimeAdapter(R.layout.item_appointmentdetails_class_type, null);
        rv_class_time.setAdapter(appointmentDetailsClassTimeAdapter);


        iv_close.setOnClickListener(v -> dismiss());
        // Wires up the confirm, book-again and got-it buttons.
        setClick();
        // Slot tap handler: taps on full slots are ignored, so the selection, warning and button
        // state stay as they were.
        appointmentDetailsClassTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> data = appointmentDetailsClassTimeAdapter.getData();
                 GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean tapped = data.get(position);
                if (!tapped.isIsFull()){
                    frontCourseTimeListBean = tapped;

                    // Every flag is cleared before the tapped one is set, so only one slot is
                    // shown as chosen.
                    for (int i = 0; i < data .size(); i++) {
                        GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean courseTimeListBean = data.get(i);
                        courseTimeListBean.setChoice(false);
                    }
                    frontCourseTimeListBean .setChoice(true);
                    appointmentDetailsClassTimeAdapter.notifyDataSetChanged();

                    // Both times are stored before the clash check, because getAppointmentOrNot
                    // captures classTime to tie its reply to this tap.
                    time = frontCourseTimeListBean.getTime();
                    classTime = frontCourseTimeListBean.getStartTime();

                    // If the user already booked this slot, confirm is disabled at once without
                    // asking the server, the warning is shown and the cost line is hidden.
                    boolean isOrder = frontCourseTimeListBean.isIsOrder();
                    if (isOrder){
                        tv_warning.setVisibility(View.VISIBLE);
                        tv_appointment.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                        isClick = false;
                        bt_class_hour.setVisibility(View.GONE);
                    }else {
                        // ask the server whether another course is already booked at this time
                        String getOnlineList = ParameterMap.GetOnlineList(classTime);
                        getAppointmentOrNot(getOnlineList);
                    }
                }
            }
        });


        // Type tap handler: it marks the tapped type as the only chosen one, clears every slot
        // flag of that type and shows those slots in the time grid.
        appointmentDetailsClassTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean> data =appointmentDetailsClassTypeAdapter.getData();

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChoice(false);
                }

                GetChooseCourseBean.DataBean.FrontCourseTypeListBean frontCourseTypeListBean = data.get(position);
                frontCourseTypeListBean.setChoice(true);

                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> frontCourseTimeList =frontCourseTypeListBean.getFrontCourseTimeList();

                for (int i = 0; i < frontCourseTimeList.size(); i++) {
                    frontCourseTimeList.get(i).setChoice(false);
                }

                 appointmentDetailsClassTimeAdapter.setNewData(frontCourseTimeList);


                appointmentDetailsClassTypeAdapter.notifyDataSetChanged();

                // The cost and lesson type id now follow the tapped type; lessonTypeId later
                // chooses the class-size label in the summary.
                costLesson = frontCourseTypeListBean.getCostLesson();
                lessonTypeId = frontCourseTypeListBean.getLessonTypeId();

                // The formatted cost becomes the bold red middle piece, between "总计扣除" and "学点" in
                // grey at 13sp.
                String s = SystemUtils.doubleTrans(costLesson);

                bt_class_hour.setVisibility(View.VISIBLE);
                // Clearing the pieces first stops repeated type taps from adding a second cost
                // line.
                bt_class_hour.reset(); //clear the current setup
                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(" 总计扣除")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(mActivity, 13))
                        .build());
                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(""+s)
                        .textColor(Color.parseColor("#FD5656"))
                        .style(Typeface.BOLD)
                        .textSize(SystemUtils.sp2px(mActivity, 15))
                        .build());
                bt_class_hour.addPiece(new BabushkaText.Piece.Builder("学点")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(mActivity, 13))
                        .build());
                bt_class_hour
                        .display(); //display the babushka text in a tv


                // A new type has no slot chosen yet, so confirm goes back to the disabled look and
                // ignores taps.
                isClick = false;
                tv_appointment.setBackgroundResource(R.drawable.shape_timetable_palered_bg);


                // Emptying classTime also means a pending clash reply for an earlier slot no
                // longer matches and is dropped.
                time = "";
                classTime = "";

                tv_warning.setVisibility(View.GONE);


            }
        });
    }

    /**
     * All three handlers read the shared selection fields when tapped, not when they are set here.
     */
    private void setClick() {
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Taps do nothing until a clash check for the chosen slot has come back clean.
                 if (isClick){
                     if (TextUtils.isEmpty(classTime)){
                         Toasty.normal(mActivity,"请选择上课时间").show();
                         return;
                     }
                     // The popup is dismissed before the hand-off, so the caller's handler runs
                     // while it is closing.
                     AppointmentDetailsPopup.this.dismiss();
                     // Example: with startMMdd D, time T and lessonTypeId 1, classInfo is "D T
                     // 3人班"; any other lessonTypeId gives "4人班".
                     onclickInterface.onClick(1,classTime,dataBean.getCourseWareId(),lessonTypeId,frontCourseTimeListBean,startMMdd+" "+time+" "+(lessonTypeId==1?"3人班":"4人班"));
                 }
            }
        });

        // Book-again switches this popup into booking mode in place and fetches the choices again,
        // without opening a new popup.
        tv_re_engagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getChooseCourse = ParameterMap.GetChooseCourse(dateTime, "" + dataBean.getCourseWareId());
                getGetChooseCourse(getChooseCourse);

                bt_class_hour.setVisibility(View.VISIBLE);
                tv_appointment.setVisibility(View.VISIBLE);
                ll_asked.setVisibility(View.GONE);

                tv_class_type.setVisibility(View.GONE);
                tv_class_time.setVisibility(View.GONE);

                rv_class_type.setVisibility(View.VISIBLE);
                rv_class_time.setVisibility(View.VISIBLE);



                // Title and day go back to the lighter booking colour, and the teacher line goes
                // back to dark placeholder text, undoing the grey viewing palette.
                tv_title.setTextColor(Color.parseColor("#D2D1D5"));
                tv_day.setTextColor(Color.parseColor("#D2D1D5"));
                tv_name.setTextColor(Color.parseColor("#333333"));
                tv_name.setText("系统分配中......");
                tv_popup_title.setText("预约详情");
            }
        });

        // Closes the popup and does nothing else.
        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentDetailsPopup.this.dismiss();
            }
        });
    }


    /**
     * Fetches lesson types and slots. On success it sets the repeat-booking notice, title and
     * date, then preselects the first type and loads its slots and cost. A null body only closes
     * the dialog, and an empty or missing type list leaves both grids as they were.
     */
    private void getGetChooseCourse(String data){
        showLoading();
        OkGo.<GetChooseCourseBean>post(UrlUtil.GetChooseCourse)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type","application/json")
                .upJson(data)
                .execute(new JsonCallback<GetChooseCourseBean>() {
                    @Override
                    public void onSuccess(Response<GetChooseCourseBean> response) {
                        dismissLoading();
                        GetChooseCourseBean body = response.body();

                        if (body != null) {

                            GetChooseCourseBean.DataBean data = body.getData();
                            int alreadyOrderCounts = data.getAlreadyOrderCounts();
                            List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean> frontCourseTypeList = data.getFrontCourseTypeList();
                             startMMdd = data.getStartMMdd();
                            startTime = data.getStartTime();//课程上课开始时间
                            String title = data.getTitle();









                            // Example: alreadyOrderCounts 2 puts 2 in the notice; zero or a
                            // negative count hides it.
                            if (alreadyOrderCounts>0){
                                tv_number.setVisibility(View.VISIBLE);
                                tv_number.setText("温馨提示：本节课程你之前已预约过"+alreadyOrderCounts+"次");
                            }else {
                                tv_number.setVisibility(View.GONE);
                            }
                            // A null or empty title is shown as blank text.
                            tv_title.setText(TextUtils.isEmpty(title)?"":title);
                            tv_day.setText(startMMdd);

                            // Preselecting index 0 sets lessonTypeId and costLesson to match the
                            // highlighted type, as a tap would, but leaves the slot flags as
                            // received.
                            if (frontCourseTypeList!=null&&frontCourseTypeList.size()>0){
                                GetChooseCourseBean.DataBean.FrontCourseTypeListBean listBean = frontCourseTypeList.get(0);
                                listBean.setChoice(true);
                                lessonTypeId = listBean.getLessonTypeId();
                                costLesson = listBean.getCostLesson();
                                String s = SystemUtils.doubleTrans(costLesson);

                                List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> frontCourseTimeList = listBean.getFrontCourseTimeList();


                                // The time grid gets the first type's slots, and the type grid is
                                // filled last, after the cost line is built.
                                appointmentDetailsClassTimeAdapter.setNewData(frontCourseTimeList);


                                bt_class_hour.reset(); //clear the current setup
                                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(" 总计扣除")
                                        .textColor(Color.parseColor("#333333"))
                                        .textSize(SystemUtils.sp2px(mActivity, 13))
                                        .build());
                                bt_class_hour.addPiece(new BabushkaText.Piece.Builder(""+s)
                                        .textColor(Color.parseColor("#FD5656"))
                                        .style(Typeface.BOLD)
                                        .textSize(SystemUtils.sp2px(mActivity, 15))
                                        .build());
                                bt_class_hour.addPiece(new BabushkaText.Piece.Builder("学点")
                                        .textColor(Color.parseColor("#333333"))
                                        .textSize(SystemUtils.sp2px(mActivity, 13))
                                        .build());
                                bt_class_hour
                                        .display(); //display the babushka text in a tv



                                appointmentDetailsClassTypeAdapter.setNewData(frontCourseTypeList);

                            }



                        }
                    }

                    // On failure the base callback's onError runs and the dialog closes; the grids
                    // and selection stay unchanged.
                    @Override
                    public void onError(Response<GetChooseCourseBean> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /**
     * Loads an existing booking and shows its title, date, lesson type text, start time and
     * teacher. A null body only closes the dialog.
     */
    private void getOrderCourse(String data){
        showLoading();

        OkGo.<GetOrderCourseBean>post(UrlUtil.GetOrderCourse)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type","application/json")
                .upJson(data)
                .execute(new JsonCallback<GetOrderCourseBean>() {
                    @Override
                    public void onSuccess(Response<GetOrderCourseBean> response) {

                        dismissLoading();
                        GetOrderCourseBean body = response.body();

                        if (body!=null){
                            GetOrderCourseBean.DataBean data = body.getData();
                            String lessonTypeStr = data.getLessonTypeStr();
                            String startHHmm = data.getStartHHmm();
                            String startMMdd = data.getStartMMdd();
                            String teacherName = data.getTeacherName();
                            String title = data.getTitle();

                            tv_title.setText(title);
                            tv_day.setText(startMMdd);
                            tv_class_type.setText(lessonTypeStr);
                            tv_class_time.setText(startHHmm);
                            // An empty or null teacher name keeps a placeholder instead of a blank
                            // line.
                            tv_name.setText(TextUtils.isEmpty(teacherName)?"系统分配中...":teacherName);

                            // Viewing mode greys the title, day and teacher; book-again restores
                            // the booking colours.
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
     * Only delegates to the base popup; no extra work happens on show.
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Only delegates to the base popup; requests still in flight are not cancelled here.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    /**
     * The base popup inflates this layout, and every findViewById id in onCreate comes from it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_appointmentdetails;
    }

    /**
     * Skipped once the activity is destroyed, so no dialog is shown for a window that is gone.
     */
    private void showLoading(){
        if (!mActivity.isDestroyed()){
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing and only while the activity is alive, so a late
     * reply after teardown does not touch it.
     */
    private void dismissLoading(){
        if (!mActivity.isDestroyed()){
            if (dialog != null&&dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Asks the server whether the user already has a booking in the chosen slot's time range. For
     * Status "1", Data true disables confirm and shows the warning, and false enables confirm and
     * shows the cost. Any other status shows Msg in a toast.
     */
    public void getAppointmentOrNot(String courseTimeRange){
        // Captured at call time; a reply counts only if classTime still equals this value, so
        // answers for earlier taps or a changed type are ignored.
        final String requestedTime = classTime;
        OkGo.<String>post(UrlUtil.IsOrderCourseByTime)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type","application/json")
                .upJson(courseTimeRange)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer for a slot that is no longer the chosen one is ignored.
                        if (response!=null && TextUtils.equals(requestedTime, classTime)){
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)){
                                // Keys are read from the raw JSON string, and missing keys default
                                // to an empty string, or to false for Data.
                                String Status = JsonUtils.getString(body, "Status", "");
                                String Msg = JsonUtils.getString(body, "Msg", "");
                                // Only the string "1" is treated as success; a missing Data value
                                // counts as no clash.
                                if (Status.equals("1")){
                                    boolean Data = JsonUtils.getBoolean(body, "Data", false);

                                    // A clash turns the button to the disabled background and
                                    // hides the cost, so confirming this slot is impossible.
                                    if (Data){
                                        tv_warning.setVisibility(View.VISIBLE);
                                        tv_appointment.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                                        isClick = false;
                                        bt_class_hour.setVisibility(View.GONE);
                                    }else {
                                        // No clash: the warning is cleared, confirm gets the
                                        // active border style and the cost line is shown again.
                                        tv_warning.setVisibility(View.GONE);
                                        tv_appointment.setBackgroundResource(R.drawable.shape_btn_bg_red_border);
                                        isClick = true;
                                        bt_class_hour.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    // The server's message is shown, and the confirm state is left
                                    // as it was.
                                    Toasty.normal(mActivity,Msg).show();
                                }
                            }
                        }
                    }

                    // Failures only run the base handling, so isClick and the button look stay as
                    // they were before the request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}

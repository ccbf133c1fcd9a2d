/*
 * Shows a foreign teacher's bookable class slots in a pull-to-refresh list and lets the user book
 * one through a popup. getView reads the teacher id and stored credentials, setListener wires the
 * list and the popups, and setData starts the first load through the DataTwoContract presenter,
 * whose list result is handled by showDataInfo. A confirmed booking is turned into JSON and sent
 * through ForeignTeachersPresenter. The String given to showTwoDataInfo is read as the booking
 * reply: the list reloads, then either the success popup or the server message is shown. The
 * success text is kept in showSuccess from the moment a booking is sent until the reply is read.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ForeignTeachersAdapter;
import com.caldevia.JapanVillage.bean.OrderSmallCourseBean;
import com.caldevia.JapanVillage.bean.SmallClassFrontListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ForeignTeachersPresenter;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.popup.AppointmentForeignPopup;
import com.caldevia.JapanVillage.view.popup.AppointmentSuccessfulPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

//  外教
public class ForeignTeachersFragment extends BasicFragment implements DataTwoContract.View<SmallClassFrontListBean,String>, View.OnClickListener {
    /**
     * Read once in getView from shared preferences, with an empty string when nothing is stored,
     * and returned by loadUserToken and loadId.
     */
    private String userToken;
    private String userId;
    private String teacherId;//老师id
    private TextView tv_refresh;
    private RelativeLayout rl_no_data;
    private VpSwipeRefreshLayout swipe_refresh;
    /**
     * Set from outside through setPresenter. Every list load uses it: the first load, a swipe, the
     * retry tap and the reload after a booking reply. It must therefore be set before setData
     * runs.
     */
    private DataTwoContract.Presenter presenter;
    private RecyclerView recyclerView; //里面是预约的课程
    private Dialog progressDialog;//加载动画
    private ForeignTeachersAdapter foreignTeachersAdapter;
    /**
     * Created in setData, so the booking callbacks rely on setData having already run.
     */
    private ForeignTeachersPresenter foreignTeachersPresenter;
    /**
     * Holds the booking popup built most recently, so a tap while it is still showing opens
     * nothing new.
     */
    private BasePopupView basePopupView;
    /**
     * Message supplied by the popup when the user confirms. It is kept until the reply arrives and
     * is then shown in the success popup.
     */
    private String showSuccess;
    /**
     * Kept so that a second success reply does not open another popup while one is still visible.
     */
    private AppointmentSuccessfulPopup appointmentSuccessfulPopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_oneononeclass;
    }

    /**
     * Packs the arguments that getView reads back. getView skips all view binding when the
     * fragment has no arguments.
     */
    public static ForeignTeachersFragment newInstance(int Type, String teacherId) {
        Bundle args = new Bundle();
        ForeignTeachersFragment fragment = new ForeignTeachersFragment();
        args.putSerializable("Type", Type);
        args.putSerializable("teacherId", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        Bundle bundle = getArguments();
        // Without arguments nothing below runs, so the view fields and progressDialog stay null.
        if (bundle == null) return;
        // Defaults to an empty string, which is then passed to every presenter.start call.
        teacherId = bundle.getString("teacherId", "");
        userToken = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_refresh = view.findViewById(R.id.tv_refresh);
        rl_no_data = view.findViewById(R.id.rl_no_data);

        // Created once here and reused by showLoading and dismissLoading.
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The reload waits 2000 ms and is skipped if the spinner was already stopped in that time.
        // For example, a pull at t=0 requests the list at t=2000 ms and stops the spinner right
        // then, not when the data arrives.
        swipe_refresh.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                if (swipe_refresh.isRefreshing()) {
                    presenter.start(teacherId);
                    swipe_refresh.setRefreshing(false);
                }
            }, 2000);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts with no rows; rows arrive only through setNewData in showDataInfo.
        foreignTeachersAdapter = new ForeignTeachersAdapter(R.layout.item_private_class_class, null,getContext());
        recyclerView.setAdapter(foreignTeachersAdapter);
        foreignTeachersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while a booking popup is open, so only one popup shows at a
                // time.
                if (basePopupView != null && basePopupView.isShow()) {
                    return;
                }
                // The popup needs an Activity, so a fragment without one ignores the tap.
                if (getActivity() == null) {
                    return;
                }
                // position indexes the adapter's current rows, which are the list last set in
                // showDataInfo.
                SmallClassFrontListBean.DataBean item = (SmallClassFrontListBean.DataBean) foreignTeachersAdapter.getData().get(position);
                item.getCreateTime();
                String startTime = item.getStartTime();
                switch (view.getId()) {
                    // The popup opens in mode 1. Its callback sends a request only when it reports
                    // type 1.
                    case R.id.ll_appointment: //预约
                        basePopupView = new XPopup.Builder(getContext()).moveUpToKeyboard(false).
                                asCustom(new AppointmentForeignPopup(getActivity(), 1, startTime, item, teacherId,
                                        (type, dateTime, courseWareId, lessonTypeId, selection, successMessage) -> {
                                            // Only type 1 sends anything. The chosen arrangement
                                            // ids, courseware, date and lesson type are packed
                                            // into OrderSmallCourseBean and sent as JSON.
                                            if (type == 1){
                                                showSuccess = successMessage;
                                                List<Integer> courseArrangeIds = selection.getCourseArrangeIds();
                                                OrderSmallCourseBean orderSmallCourseBean = new OrderSmallCourseBean();
                                                orderSmallCourseBean.setCourseArrangeIds(courseArrangeIds);
                                                orderSmallCourseBean.setCourseWareId(courseWareId);
                                                orderSmallCourseBean.setDateTime(dateTime);
                                                orderSmallCourseBean.setLessonTypeId(lessonTypeId);
                                                String toJson = new Gson().toJson(orderSmallCourseBean);
                                                foreignTeachersPresenter.getOrderSmallCourse(toJson);
                                            }
                                        }));
                        basePopupView.show();
                        break;
                    // The same popup in mode 2. A type 1 result from it sends the same booking
                    // request as the branch above.
                    case R.id.tv_see: //看课
                        basePopupView = new XPopup.Builder(getContext()).moveUpToKeyboard(false).
                                asCustom(new AppointmentForeignPopup(getActivity(), 2 , startTime,item,teacherId,
                                        (type, dateTime, courseWareId, lessonTypeId, selection, successMessage) -> {
                                            if (type == 1){
                                                showSuccess = successMessage;
                                                List<Integer> courseArrangeIds = selection.getCourseArrangeIds();
                                                OrderSmallCourseBean orderSmallCourseBean = new OrderSmallCourseBean();
                                                orderSmallCourseBean.setCourseArrangeIds(courseArrangeIds);
                                                orderSmallCourseBean.setCourseWareId(courseWareId);
                                                orderSmallCourseBean.setDateTime(dateTime);
                                                orderSmallCourseBean.setLessonTypeId(lessonTypeId);
                                                String toJson = new Gson().toJson(orderSmallCourseBean);
                                                foreignTeachersPresenter.getOrderSmallCourse(toJson);
                                            }
                                        }));
                        basePopupView.show();
                        break;
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Built before the first load. The list presenter itself must already have been given
        // through setPresenter.
        foreignTeachersPresenter = new ForeignTeachersPresenter(this, getContext());
        presenter.start(teacherId);

    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null bean or a null list leaves the screen unchanged. An empty list hides the list and
     * shows the empty-state view. A non-empty list replaces the adapter's rows.
     */
    @Override
    public void showDataInfo(SmallClassFrontListBean smallClassFrontListBean) {
        if (smallClassFrontListBean != null) {
            List<SmallClassFrontListBean.DataBean> data = smallClassFrontListBean.getData();
            if (data != null) {
                if (data.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    swipe_refresh.setVisibility(View.VISIBLE);
                    foreignTeachersAdapter.setNewData(data);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    swipe_refresh.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(String s) {
        // The list reloads first, whether the booking succeeded or not and even when the reply is
        // empty, so the rows reflect the server after any booking attempt.
        presenter.start(teacherId);
        if (!TextUtils.isEmpty(s)) {
            // A missing Status counts as a failure; only Status 1 opens the success popup.
            // A failure with an empty Msg shows nothing.
            int status = JsonUtils.getInt(s, "Status", 0);
            String msg = JsonUtils.getString(s, "Msg", "");
            if (status == 1) {
                // Uses the message saved when the booking request was sent.
                setShowSuccessPop(showSuccess);
            } else {
                if (!TextUtils.isEmpty(msg)){
                Toasty.normal(getContext(), msg).show();
                }
            }
        }
    }

    @Override
    public String loadUserToken() {
        return userToken;
    }

    @Override
    public String loadId() {
        return userId;
    }
    /**
     * Returns early if the success popup is already visible. The popup ignores outside touches and
     * the back key, and its click callback here does nothing.
     */
    private void setShowSuccessPop(String courseName) {
        if (appointmentSuccessfulPopup != null && appointmentSuccessfulPopup.isShow()) {
            return;
        }
        appointmentSuccessfulPopup = (AppointmentSuccessfulPopup) new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new AppointmentSuccessfulPopup(getActivity(), 1, courseName, new AppointmentSuccessfulPopup.OnclickInterface() {
                    @Override
                    public void onClick(int type) {
                    }
                }));
        appointmentSuccessfulPopup.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty-state retry button reloads the same teacher's list.
            case R.id.tv_refresh:
                presenter.start(teacherId);
                break;
        }
    }
}

/*
 * Lists a teacher's grammar courses in a pull-to-refresh list and books them by one of two routes.
 * When a row says it already has a course, tapping its booking button opens a confirm dialog.
 * Otherwise it first requests course-on-appointment details, and that reply opens a picker popup.
 * Both routes end in GrammarPresenter.getGrammarCoursePost. The DataBean given to
 * showThreeDataInfo is then read as the booking outcome: a self-closing success dialog plus a
 * reload, or a failure message. List loads go through the DataThreeContract presenter and land in
 * showDataInfo.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GrammarFragmentAdapter;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GrammarCouseListBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.GrammarPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.popup.GrammarClassaMakePopup;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The three DataThreeContract results are the course list, the appointment details and the booking
 * outcome.
 */
public class GrammarFragment extends BasicFragment implements DataThreeContract.View<GrammarCouseListBean, GetCourseOnAppointmentBean, DataBean>, View.OnClickListener {

    private TextView tv_refresh;
    private RelativeLayout rl_no_data;
    private VpSwipeRefreshLayout swipe_refresh;
    private DataThreeContract.Presenter presenter;
    private RecyclerView recyclerView; //里面是预约的课程
    private Dialog progressDialog;//加载动画

    /**
     * Created in setData; sends the appointment-details request and the booking post.
     */
    private GrammarPresenter grammarPresenter;
    private GrammarFragmentAdapter grammarFragmentAdapter;
    /**
     * Picker popup opened from showTwoDataInfo. It is kept so that a second reply while it is
     * visible opens nothing.
     */
    private BasePopupView basePopupView1;
    private String teacherId;//老师id
    private String userToken;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_oneononeclass;
    }

    public static GrammarFragment newInstance(int Type, String teacherId) {
        Bundle args = new Bundle();
        GrammarFragment fragment = new GrammarFragment();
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
        teacherId = bundle.getString("teacherId", "");
        userToken = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_refresh = view.findViewById(R.id.tv_refresh);
        rl_no_data = view.findViewById(R.id.rl_no_data);

        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }


    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The reload waits 2000 ms and only runs if the spinner is still on. The spinner then
        // stops right away rather than when the data arrives.
        swipe_refresh.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                if (swipe_refresh.isRefreshing()) {
                    presenter.start(teacherId);
                    swipe_refresh.setRefreshing(false);
                }
            }, 2000);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        grammarFragmentAdapter = new GrammarFragmentAdapter(R.layout.item_grammar_class, null,getContext());
        recyclerView.setAdapter(grammarFragmentAdapter);

        grammarFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the rows last set by showDataInfo; a null row is ignored.
                GrammarCouseListBean.DataBean dataBean = (GrammarCouseListBean.DataBean) adapter.getData().get(position);
                if (dataBean == null) return;
                dataBean.getTeacherId();
                dataBean.getTeacherType();
                switch (view.getId()) {
                    case R.id.tv_appointment: //预约
                        // When isHaveCourse is true, the confirm dialog posts the row id. When
                        // false, the row id and courseware id are sent as strings to fetch details
                        // for showTwoDataInfo. For example, id 12 and courseWareId 3 become "12"
                        // and "3".
                        boolean isHaveCourse = dataBean.isIsHaveCourse();
                        int id = dataBean.getId();
                        int courseWareId = dataBean.getCourseWareId();
                        if (isHaveCourse) {
                            showReservationDialog(id);
                        } else {
                            grammarPresenter.GetCourseOnAppointment(ParameterMap.GetClassOnAppointment("" + id, "" + courseWareId));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Built before the first load. presenter must already have been given through
        // setPresenter.
        grammarPresenter = new GrammarPresenter(this, getContext());

        presenter.start(teacherId);

    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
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

    @Override
    public void showDataInfo(GrammarCouseListBean grammarCouseListBean) {
        // A null bean or a null list leaves the screen unchanged. An empty list shows the
        // empty-state view. A non-empty list replaces the adapter's rows.
        if (grammarCouseListBean != null) {
            List<GrammarCouseListBean.DataBean> data = grammarCouseListBean.getData();
            if (data != null) {
                if (data.size() > 0) {
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    grammarFragmentAdapter.setNewData(data);
                } else {
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(GetCourseOnAppointmentBean grammarCouseListBean) {
        // Nothing opens when the bean or its data is null, or when a picker is already showing.
        // The popup gets mode 1 and the details, and the courseId the user picks is posted as a
        // string.
        if (grammarCouseListBean != null) {
            GetCourseOnAppointmentBean.DataBean data = grammarCouseListBean.getData();
            if (data != null) {
                if (basePopupView1 != null && basePopupView1.isShow()) {
                    return;
                }
                basePopupView1 = new XPopup.Builder(getContext()).moveUpToKeyboard(false).
                        asCustom(new GrammarClassaMakePopup(Objects.requireNonNull(getActivity()), 1, courseId -> {
                            grammarPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost("" + courseId));
                        }, data));
                basePopupView1.show();
            }
        }
    }

    @Override
    public void showThreeDataInfo(DataBean dataBean) {
        if (dataBean != null) {
            // Status 1 shows the success dialog and reloads the list. Otherwise errorCode is
            // compared through toString, so a numeric 107 and a text "107" both open the overdue
            // dialog. Any other code, or none, shows msg as a toast.
            if (dataBean.getStatus() == 1) {
                reservationDialog();
                presenter.start(teacherId);
            } else {
                String errorCode = dataBean.getErrorCode() != null ? dataBean.getErrorCode().toString() : null;
                String msg = dataBean.getMsg();

                if (errorCode!=null){
                    if (errorCode.equals("107")) {
                        showOverdueDialog(msg);
                    } else {
                        Toasty.normal(Objects.requireNonNull(getContext()), msg).show();
                    }

                }else {
                    Toasty.normal(Objects.requireNonNull(getContext()), msg).show();
                }
            }
        }
    }

    //预约成功
    private void reservationDialog() {
        // Closes itself after 3000 ms through a one-shot Timer, which is cancelled after the
        // dismiss so its thread can end.
        final AlertDialog dialog = new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.Dialog).setView(R.layout.mytoast).create();
        dialog.show();
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 3000);
    }

    /**
     * Shows msg in a dialog that cannot be cancelled by an outside touch or the back key, so only
     * its button closes it.
     */
    private void showOverdueDialog(String msg) {
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.overdue_dialog, null);

        TextView dialog_text = layout.findViewById(R.id.overdue_text);
        TextView dialog_btn = layout.findViewById(R.id.overdue_btn);
        dialog_text.setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).create();
        dialog.setView(inflater.inflate(R.layout.overdue_dialog, null));
        dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // The window content is replaced after show() by the layout whose text and button were set
        // above, so those are the views on screen.
        window.setContentView(layout);

        dialog_btn.setOnClickListener(v -> {
            dialog.cancel();
        });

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
     * Confirm dialog for rows that already have a course. OK posts the booking for this row id and
     * closes the dialog; cancel only closes it.
     */
    private void showReservationDialog(final int id) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(R.layout.mydialog2).create();
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.findViewById(R.id.tv_mydialog_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(v -> {
            grammarPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost("" + id));
            dialog.dismiss();
        });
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

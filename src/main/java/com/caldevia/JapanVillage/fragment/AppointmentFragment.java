/*
 * Lists the lesson types a user can book and routes taps to booking screens. showDataInfo splits
 * the presenter's course list into header items, shown in a nested list inside the grid's header
 * view, and body items, shown in a two-column grid. An unlocked body tap opens a booking activity
 * and a locked one opens an unlock dialog. Both click entry points hand their work to
 * AspectUtil.clickGap through an AspectJ join point and a closure, which runs the static body
 * method only if the aspect proceeds. Becoming visible reloads the list and requests unevaluated
 * lessons, which appear as swipeable rating cards; submitting a card posts the rating to the
 * server.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.next.easynavigation.utils.AspectUtil;
import com.next.easynavigation.utils.ClickGap;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.JapanVillage.Interfaces.AddOnclickInterface;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.InterestCourseActivity;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.OnlineConsultationActivity;
import com.caldevia.JapanVillage.activity.reservation.GrammarAndForeignActivity;
import com.caldevia.JapanVillage.activity.reservation.OneToFourCurriculumActivity;
import com.caldevia.JapanVillage.activity.reservation.OneToOneLessonActivity;
import com.caldevia.JapanVillage.activity.reservation.PlanningActivity;
import com.caldevia.JapanVillage.activity.reservation.PromotionClassActivity;
import com.caldevia.JapanVillage.adapter.AppointmentAdapter;
import com.caldevia.JapanVillage.adapter.AppointmentHeadAdapter;
import com.caldevia.JapanVillage.adapter.CardAdapter;
import com.caldevia.JapanVillage.bean.AppointmentBean;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeYuYueBean;
import com.caldevia.JapanVillage.bean.EvaluateBean;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.bean.UnEvaluateListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.events.GoToTimetableSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.AppointmentPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.ReItemTouchHelper;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.CardLayoutManager;
import com.caldevia.JapanVillage.view.CardSetting;
import com.caldevia.JapanVillage.view.CardTouchHelperCallback;
import com.caldevia.JapanVillage.view.OnSwipeCardListener;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for the four-result contract. The course list arrives in showDataInfo, the
 * experience-lesson booking result in showTwoDataInfo, the unevaluated count in showThreeDataInfo
 * and the unevaluated list in showFourDataInfo. The fragment also listens to clicks on its own
 * dialogs and serves as the item callback for the header and card adapters.
 */
public class AppointmentFragment extends BasicFragment implements View.OnClickListener, ItemClickInterfaces, DataFourContract.View<AppointmentBean, CourseappTiYanKeYuYueBean, QiangZhiPingJiaBean, UnEvaluateListBean>, AddOnclickInterface {

    private SwipeRefreshLayout swipe_refresh;
    private View appointment_header;
    private RecyclerView head_recycler;
    /**
     * Both lists are rebuilt on every showDataInfo call; headList feeds the nested header adapter
     * and bodyList feeds the grid adapter.
     */
    private ArrayList<AppointmentBean.DataBean> headList;
    private ArrayList<AppointmentBean.DataBean> bodyList;
    private AppointmentAdapter adapter;
    //判断是否执行刷新
    private boolean up = false;
    /**
     * Holds the type of the item whose unlock dialog opened last. showAlertDialog sets it, and the
     * tv_see branch of onClickBody reads it to choose the destination screen.
     */
    private int lessonTypeId;
    private RecyclerView recyclerView;
    private View appointment_footer;
    private Dialog progressDialog;
    /**
     * Each show method replaces lockDialog, experienceDialog, dialogListenClass or evaluateDialog
     * with a new Dialog. Dismiss calls go through these fields, so they reach only the latest
     * instance.
     */
    private Dialog lockDialog;
    private Dialog experienceDialog;
    private Dialog dialogListenClass;
    private Dialog evaluateDialog;
    /**
     * Read from shared preferences in getView, again on resume after a pause, and again on
     * becoming visible. userId keys the course-list request, and both values are sent as the
     * Access-Value and Access-Token headers in SubmitEvaluate.
     */
    private String userId;
    private String token;
    /**
     * Set through setPresenter. Every course-list reload calls start on it, so it must be set
     * before setData runs.
     */
    private DataFourContract.Presenter presenter;
    private String isBuy;
    private AppointmentHeadAdapter appointmentHeadAdapter;
    /**
     * Created in setData; onClickBody calls mashangquyuyue on it and setUserVisibleHint calls
     * GetEvaluate on it.
     */
    private AppointmentPresenter appointmentPresenter;
    private ImageView iv_excel;
    /**
     * UserLessonId through isAnonymous are copied from the EvaluateBean in onClick(bean, bean1)
     * and read right after by SubmitEvaluate as request parameters.
     */
    private int UserLessonId;
    private int TeacherID;
    private int courseType;
    private String content;
    private float rating1, rating2, rating3, rating4;
    private int isAnonymous;
    private RecyclerView dialogRecycler;
    private TextView tv_number;
    /**
     * Rebuilt for every evaluate dialog from that dialog's card callback; SubmitEvaluate uses it
     * to swipe out a card after a successful submit.
     */
    ReItemTouchHelper mReItemTouchHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paints the status bar white and puts it in light mode, so the top bar below blends with
        // it.
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(getActivity());

    }

    @Override
    protected void getView(View parentView) {
        // Credentials are cached in fields here. onResume after a pause and setUserVisibleHint
        // re-read the same keys, so values changed while the page was away are picked up.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
        RelativeLayout timetable_relative = parentView.findViewById(R.id.timetable_relative);
        // Header and footer are inflated without a parent. setListener attaches the footer, and
        // showDataInfo attaches the header once data arrives.
        appointment_header = View.inflate(getActivity(), R.layout.appointment_header, null);
        appointment_footer = View.inflate(getActivity(), R.layout.appointment_footer, null);
        head_recycler = appointment_header.findViewById(R.id.head_recycler);
        recyclerView = parentView.findViewById(R.id.recyclerView);
        swipe_refresh = parentView.findViewById(R.id.swipe_refresh);
        iv_excel = parentView.findViewById(R.id.iv_excel);

        // The cast requires timetable_relative's parent to be a LinearLayout. A top margin equal
        // to the status bar height keeps the top bar out of the status bar area.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timetable_relative.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        timetable_relative.setLayoutParams(layoutParams);

        // Created once and reused by showLoading, dismissLoading, showThreeDataInfo and the
        // evaluation flow.
        progressDialog = ProgressDialogUtil.create(getContext(), "正在加载中...");


    }

    @Override
    protected void setListener() {

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        iv_excel.setOnClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The adapter starts with no rows; showDataInfo fills it through setNewData.
        adapter = new AppointmentAdapter(R.layout.item_appointment, null, getContext());
        recyclerView.setAdapter(adapter);

        adapter.addFooterView(appointment_footer);

        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms after the pull, and only if the indicator is still
                // spinning. The indicator is then stopped right away, without waiting for the
                // response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            presenter.start(ParameterMap.getAppointmentCourseList(userId));
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                List<AppointmentBean.DataBean> data = adapter.getData();
                AppointmentBean.DataBean dataBean = data.get(position);
                int id = dataBean.getLessonTypeId();
                boolean unLock = dataBean.isUnLock();
                // Types that have no case here, such as 1, do nothing when tapped while unlocked.
                // The TypeId extra is put as a String, so the receiving activities must read it
                // with getStringExtra.
                if (unLock) {
                    switch (id) {

                        case 2://公开课
                            startActivity(new Intent(getContext(), ListofOpenClassesActivity.class));
                            break;
                        case 3://兴趣班
                            startActivity(new Intent(getContext(), InterestCourseActivity.class));
                            break;
                        case 4: //一对一
                            Intent one1Intent = new Intent(getContext(), GrammarAndForeignActivity.class);
                            one1Intent.putExtra("TypeId", "1");
                            startActivity(one1Intent);
                            break;
                        case 5: //自由会话
                            Intent freeintent = new Intent(getContext(), OneToOneLessonActivity.class);
                            freeintent.putExtra("TypeId", "2");
                            startActivity(freeintent);
                            break;
                        case 6: //情景会话
                            Intent sceneintent = new Intent(getContext(), OneToOneLessonActivity.class);
                            sceneintent.putExtra("TypeId", "3");
                            startActivity(sceneintent);
                            break;
                        case 7: //外教一对一
                            Intent foreignintent = new Intent(getContext(), GrammarAndForeignActivity.class);
                            foreignintent.putExtra("TypeId", "4");
                            startActivity(foreignintent);
                            break;

                        case 8:
                            jumpToActivity(PromotionClassActivity.class);
                            break;
                        case 9:
                            jumpToActivity(PlanningActivity.class);
                            break;
                        case 10: //一对四
                            Intent intent = new Intent(getContext(), OneToFourCurriculumActivity.class);
                            intent.putExtra("TypeId", "5");
                            startActivity(intent);
                            break;
                    }
                } else {
                   //未解锁
                    boolean isQu = SPUtils.getBoolean(getContext(), "IsXingQu", false);
                    // A locked type 3 shows the unlock dialog only until showAlertDialog has
                    // stored the IsXingQu flag; after that, taps open InterestCourseActivity
                    // directly. Types 8 and 9 open their screens whether locked or not, and every
                    // other locked type gets the unlock dialog.
                    if (id == 3) {
                        if (!isQu) {
                            showAlertDialog(dataBean);
                        } else {
                            startActivity(new Intent(getContext(), InterestCourseActivity.class));
                        }
                    } else if (id == 8) {
                        jumpToActivity(PromotionClassActivity.class);
                    } else if (id == 9) {
                        jumpToActivity(PlanningActivity.class);
                    } else {
                        showAlertDialog(dataBean);
                    }
                }
            }
        });

    }


    @Override
    protected void setData(boolean isRefresh) {

        // This must run before a tv_sure click reaches onClickBody or setUserVisibleHint reaches
        // its GetEvaluate branch, since both use appointmentPresenter.
        appointmentPresenter = new AppointmentPresenter(this, getContext());

        // presenter must already be set through setPresenter, or this call throws
        // NullPointerException.
        presenter.start(ParameterMap.getAppointmentCourseList(userId));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter1) {
        presenter = presenter1;
    }

    /**
     * Both loading methods tolerate a null dialog, and dismissLoading also skips when the dialog
     * isn't showing, so either can be called repeatedly.
     */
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
    public void showDataInfo(AppointmentBean appointmentBean) {

        // The lists are recreated rather than cleared. A response whose status isn't 1, or whose
        // data is null, leaves both adapters showing the previous load.
        headList = new ArrayList<>();
        bodyList = new ArrayList<>();

        if (appointmentBean != null) {
            if (appointmentBean.getStatus() == 1) {
                List<AppointmentBean.DataBean> data = appointmentBean.getData();

                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        AppointmentBean.DataBean dataBean = data.get(i);
                        int experienceState = dataBean.getExperienceState();
                        int lessonTypeId = dataBean.getLessonTypeId();
                        // Items are split by lessonTypeId. Type 1 goes to the header unless
                        // experienceState is 3, in which case it is dropped from both lists; type
                        // 2 always goes to the header; every other type fills the grid. For
                        // example, ids 1 (state 2), 2, 4 and 5 give a header of [1, 2] and a body
                        // of [4, 5].
                        if (lessonTypeId == 1) {
                            if (experienceState != 3) {
                                headList.add(dataBean);
                            }
                        } else if (lessonTypeId == 2) {
                            headList.add(dataBean);
                        } else {
                            bodyList.add(dataBean);
                        }
                    }

                    // Removing the old header first keeps a reload from stacking a second copy of
                    // the header view.
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(appointment_header);
                    head_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    // A fresh head adapter is built on every load. Passing this routes its row
                    // clicks to itemClickInterfaces.
                    appointmentHeadAdapter = new AppointmentHeadAdapter(R.layout.item_head_appointment, headList, getContext(), AppointmentFragment.this);

                    head_recycler.setAdapter(appointmentHeadAdapter);

                    adapter.setNewData(bodyList);
                }

            } else if (appointmentBean.getErrorCode().equals("100")) {
                // A non-success status with error code "100" opens the login screen, but only
                // while the page is visible, so a reload in the background doesn't push it.
                if (isVisible)
                    startActivity(new Intent(getContext(), LoginNewActivity.class));
            }
        }
    }

    @Override
    public void showTwoDataInfo(CourseappTiYanKeYuYueBean courseappTiYanKeYuYueBean) {

        if (courseappTiYanKeYuYueBean != null) {
            // The list is reloaded so the booked lesson's new state shows, and the prompt from
            // showAppointmentDialog is closed. experienceDialog must therefore already exist when
            // this result arrives.
            presenter.start(ParameterMap.getAppointmentCourseList(userId));
            experienceDialog.dismiss();
            Object data = courseappTiYanKeYuYueBean.getData();
            // data comes as an untyped object. Its string form is parsed as a double and
            // truncated, so "1234.0" or 1234.9 both give 1234, which becomes the count in the
            // listen-class dialog. A non-numeric value throws NumberFormatException.
            double data1 = Double.parseDouble(data.toString());
            int doubleZong = new Double(data1).intValue();//解锁数量
            showListenClassDialog(doubleZong);

        }
    }

    @Override
    public void showThreeDataInfo(QiangZhiPingJiaBean qiangZhiPingJiaBean) {

        if (qiangZhiPingJiaBean != null) {
            int count = qiangZhiPingJiaBean.getData();//未评价的课程总数
            // The same reminder toast shows for any positive count. The progress dialog is
            // dismissed only when the count is 3 or less, zero included: a count of 5 leaves it
            // showing, while 2 closes it.
            if (count > 0) {
                if (count > 3) {
                    Toasty.normal(getContext(), "您有" + count + "个待评价课程，请及时评价").show();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toasty.normal(getContext(), "您有" + count + "个待评价课程，请及时评价").show();
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void showFourDataInfo(UnEvaluateListBean unEvaluateListBean) {

        if (unEvaluateListBean != null) {
            final List<UnEvaluateListBean.DataBean> dataBeanList = unEvaluateListBean.getData();

            // A new dialog is built for each result, so the isShowing check below is false for it
            // and the setup block runs every time.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_cente_evaluate, null);
            evaluateDialog = new Dialog(getContext(), R.style.common_dialog);
            evaluateDialog.setContentView(inflate);

            if (!evaluateDialog.isShowing()) {
                evaluateDialog.show();
                // Made non-cancelable; its only dismiss call is in onSwipedOut, once the card list
                // is empty.
                evaluateDialog.setCancelable(false);
                evaluateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                // Zeroing the decor padding and setting a MATCH_PARENT width lets the card dialog
                // span the full screen width.
                WindowManager.LayoutParams attributes = evaluateDialog.getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                evaluateDialog.getWindow().setAttributes(attributes);

                dialogRecycler = inflate.findViewById(R.id.recyclerView);
                tv_number = inflate.findViewById(R.id.tv_number);
                //待评价

                tv_number.setText(dataBeanList.size() + "个待评价");

                CardSetting setting = new CardSetting();
                setting.setSwipeListener(new OnSwipeCardListener<UnEvaluateListBean.DataBean>() {
                    @Override
                    public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float direction, int currentPos) {
                        switch (currentPos) {
                            case 0:
                                break;
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }

                    }

                    @Override
                    public void onSwipedOut(RecyclerView.ViewHolder viewHolder, UnEvaluateListBean.DataBean o, int currentPos) {

                        if (currentPos != 4) {
                            switch (currentPos) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    break;
                            }
                        } else {
                            // When currentPos is 4, this closes the progress dialog shown by
                            // SubmitEvaluate's success path and refreshes the counter from
                            // dataBeanList's current size. The evaluate dialog closes once that
                            // list is empty.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            tv_number.setText(dataBeanList.size() + "个待评价");

                            if (dataBeanList.size() == 0) {
                                evaluateDialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onSwipedClear() {
                    }
                });
                // The touch callback and the card adapter share dataBeanList, and the layout
                // manager gets the same touch helper and setting. Swipes, layout and the counter
                // label therefore all work on one list.
                CardTouchHelperCallback<UnEvaluateListBean.DataBean> cardCallback = new CardTouchHelperCallback(dialogRecycler, dataBeanList, setting);
                mReItemTouchHelper = new ReItemTouchHelper(cardCallback);
                CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, setting);
                dialogRecycler.setLayoutManager(cardLayoutManager);

                // Passing the fragment as the adapter's click interface routes each card's submit
                // to onClick(bean, bean1).
                CardAdapter mAdapter = new CardAdapter(dataBeanList, this, getContext());
                dialogRecycler.setAdapter(mAdapter);

            }


        }

    }


    /**
     * The presenters read credentials through these two methods, so they see the values last
     * loaded from preferences.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    /**
     * 监听屏幕是否是当前可见
     */
    public void onVisible() {

    }

    public void onInvisible() {

    }

    /**
     * Set by setUserVisibleHint; showDataInfo checks it so the login screen opens only while this
     * page is visible.
     */
    protected boolean isVisible = false;

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing that onResume starts under the same name.
        MobclickAgent.onPageEnd("appointment");
        // Records that a pause happened, so the next onResume reloads. The first resume after
        // creation does not reload, which leaves the initial load to setData.
        up = true;
    }


    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("appointment");

        // Credentials are re-read before the reload because they may have changed while the
        // fragment was paused.
        if (up) {
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            presenter.start(ParameterMap.getAppointmentCourseList(userId));
        }

    }

    /**
     * Runs a header-row click once clickGap lets it through; position indexes the header adapter's
     * data. Type 1 opens the experience booking prompt only for a type-1 lesson, type 2 opens the
     * open-class list, and type 3 opens the listen-class dialog with the row's course user count.
     * Other types are ignored.
     */
    static final void itemClickInterfacesBody(AppointmentFragment appointmentFragment, int position, int type, BaseViewHolder helper, JoinPoint joinPoint) {

        AppointmentBean.DataBean bean = (AppointmentBean.DataBean) appointmentFragment.appointmentHeadAdapter.getData().get(position);
        int lessonTypeId = bean.getLessonTypeId();
        bean.getLessonType();
        int courseUserCount = bean.getCourseUserCount();
        switch (type) {

            case 1:
                if(lessonTypeId==1){
                    //体验课预约
                    appointmentFragment.showAppointmentDialog();
                }
                break;
            case 2://公开课
                appointmentFragment.startActivity(new Intent(appointmentFragment.getContext(), ListofOpenClassesActivity.class));
                break;
            case 3: //试听兴趣班
                appointmentFragment.showListenClassDialog(courseUserCount);
                break;
            default:
                break;

        }

    }

    @ClickGap
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        try {
            // The join point carries the boxed arguments in declaration order, matching the
            // signature registered for itemClickStaticPart.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(itemClickStaticPart,this,this,
                    new Object[]{Conversions.intObject(position),Conversions.intObject(type),
                    helper});

            AspectUtil aspectUtil=AspectUtil.aspectOf();

            // The state array must hold the fragment, the boxed position, the boxed type, the
            // holder and the join point in exactly this order, because ItemClickClosure.run
            // unpacks them by index.
            Object[] objs=new Object[]{this,
                    Conversions.intObject(position),Conversions.intObject(type),
                    helper,linkClosureAndJoinPoint};

            // itemClickInterfacesBody runs only if clickGap proceeds this closure.
            aspectUtil.clickGap(new ItemClickClosure(objs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, passes through rethrow
            // unchanged and unwrapped.
            throw rethrow(throwable);
        }

    }

    /**
     * 解锁 查看课程
     */
    private void showAlertDialog(AppointmentBean.DataBean dataBean) {

        // Each call inflates a new unlock dialog that can't be cancelled, so only its cancel or
        // see button closes it, both through onClickBody.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_unlock, null);
        lockDialog = new Dialog(getContext(), R.style.common_dialog);
        lockDialog.setContentView(inflate);

        lockDialog.show();
        lockDialog.setCancelable(false);

        TextView tv_number = inflate.findViewById(R.id.tv_number);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_see = inflate.findViewById(R.id.tv_see);
        TextView tv_cancel = inflate.findViewById(R.id.tv_lock_cancel);
        TextView tv_lesson_type = inflate.findViewById(R.id.tv_lesson_type);

        //课程id
        lessonTypeId = dataBean.getLessonTypeId();
        //课程title
        String title = dataBean.getTitle();
        //课程名称
        String lessonType = dataBean.getLessonType();

        tv_lesson_type.setText(lessonType);
        //解锁数量
        int courseUserCount = dataBean.getCourseUserCount();

        tv_content.setText(title);

        // Counts of 10000 or more are shown in units of ten thousand with one truncated decimal.
        // 23456 gives shiWan 2 and shiQian 3, so "2.3w"; 20500 gives shiQian 0, so "2w"; 9999
        // stays "9999". Type 3 gets the booked wording and every other type gets the unlocked
        // wording.
        if (courseUserCount >= 10000) {
            int shiWan = courseUserCount / 10000;
            int shiQian = (courseUserCount - shiWan * 10000) / 1000;
            if (shiQian > 0) {
                if (lessonTypeId == 3) {
                    tv_number.setText(shiWan + "." + shiQian + "w人已约");
                } else {
                    tv_number.setText(shiWan + "." + shiQian + "w人已解锁");
                }
            } else {
                if (lessonTypeId == 3) {
                    tv_number.setText(shiWan + "w人已约");
                } else {
                    tv_number.setText(shiWan + "w人已解锁");
                }
            }
        } else {
            if (lessonTypeId == 3) {
                tv_number.setText(courseUserCount + "人已约");
            } else {
                tv_number.setText(courseUserCount + "人已解锁");
            }
        }

        // Showing this dialog for type 3 stores IsXingQu, so later taps on that locked item skip
        // the dialog. Types 4 to 7 and 10 share one button label, and any other type keeps the
        // layout's text.
        if (lessonTypeId == 3) {
            SPUtils.saveBoolean(getContext(), "IsXingQu", true);
            tv_see.setText("查看课程");
        } else if (lessonTypeId == 4) {
            tv_see.setText("联系客服解锁");
        } else if (lessonTypeId == 5) {
            tv_see.setText("联系客服解锁");
        } else if (lessonTypeId == 6) {
            tv_see.setText("联系客服解锁");
        } else if (lessonTypeId == 7) {
            tv_see.setText("联系客服解锁");
        }else if(lessonTypeId==10){
            tv_see.setText("联系客服解锁");
        }
        //取消
        tv_cancel.setOnClickListener(this);
        //查看课程
        tv_see.setOnClickListener(this);

    }

    /**
     * 体验课预约提示框
     */
    private void showAppointmentDialog() {

        // The booking prompt is cancelable. Its buttons go through onClick, where tv_sure calls
        // mashangquyuyue and tv_cancel closes the prompt.
        View mDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_experience, null);
        experienceDialog = new Dialog(getContext(), R.style.common_dialog);
        experienceDialog.setContentView(mDialog);
        experienceDialog.show();
        experienceDialog.setCancelable(true);

        TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    /**
     * 试听兴趣班提示框
     */
    private void showListenClassDialog(int courseUserCount) {

        // Opened after a successful experience booking or from a type-3 header row. It can't be
        // cancelled, so only the close icon dismisses it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listenclass, null);
        dialogListenClass = new Dialog(getContext(), R.style.common_dialog);
        dialogListenClass.setContentView(inflate);

        dialogListenClass.show();
        dialogListenClass.setCancelable(false);

        ImageView iv_close = inflate.findViewById(R.id.iv_dialog_close);
        BabushkaText babushkaText2 = inflate.findViewById(R.id.tv_contact);
        iv_close.setOnClickListener(this);

        // reset clears any earlier pieces. The count is drawn in its own color at 14 sp, between
        // two 13 sp pieces, and display renders all three.
        babushkaText2.reset();

        babushkaText2.addPiece(new BabushkaText.Piece.Builder("已有")
                .textColor(Color.parseColor("#FF333333"))
                .textSize(SystemUtils.sp2px(getContext(), 13))
                .build());
        babushkaText2.addPiece(new BabushkaText.Piece.Builder(courseUserCount + "")
                .textColor(Color.parseColor("#FD5656"))
                .textSize(SystemUtils.sp2px(getContext(), 14))
                .build());

        babushkaText2.addPiece(new BabushkaText.Piece.Builder("位村民完成了新手教程： ")
                .textColor(Color.parseColor("#FF333333"))
                .textSize(SystemUtils.sp2px(getContext(), 13))
                .build());

        babushkaText2.display();

    }

    /**
     * Handles, by view id, every click that onClick routes here once clickGap allows it. The
     * dialog buttons dismiss their dialog only if it exists and is showing, so a repeated click
     * does nothing.
     */
    static final void onClickBody(AppointmentFragment appointmentFragment, View v, JoinPoint joinPoint) {

        switch (v.getId()) {
            case R.id.tv_sure://体验课预约提示框中的确定按钮
                appointmentFragment.appointmentPresenter.mashangquyuyue();
                break;
            case R.id.tv_cancel://体验课预约提示框中的取消按钮
                if (appointmentFragment.experienceDialog != null && appointmentFragment.experienceDialog.isShowing()) {
                    appointmentFragment.experienceDialog.dismiss();
                }
                break;
            case R.id.iv_dialog_close://试听兴趣班提示框中的关闭按钮
                if (appointmentFragment.dialogListenClass != null && appointmentFragment.dialogListenClass.isShowing()) {
                    appointmentFragment. dialogListenClass.dismiss();
                }
                break;
            case R.id.tv_lock_cancel://解锁取消按钮
                if (appointmentFragment.lockDialog != null && appointmentFragment.lockDialog.isShowing()) {
                    appointmentFragment.  lockDialog.dismiss();
                }
                break;
            case R.id.tv_see://解锁查看按钮
                if (appointmentFragment.lockDialog != null && appointmentFragment.lockDialog.isShowing()) {
                    appointmentFragment. lockDialog.dismiss();
                }
                // lessonTypeId holds the value showAlertDialog stored when this dialog opened.
                // Type 3 goes to the interest course list, and every other type goes to online
                // consultation.
                if (appointmentFragment.lessonTypeId == 3) {  //type为3是兴趣班
                    appointmentFragment.  startActivity(new Intent(appointmentFragment.getContext(), InterestCourseActivity.class));
                } else {
                    appointmentFragment.  startActivity(new Intent(appointmentFragment.getContext(), OnlineConsultationActivity.class));
                }
                break;
            case R.id.iv_excel://点击跳转选课状态
                // Posts GoToTimetableSuccess(true) on the default EventBus for its subscribers to
                // act on.
                EventBus.getDefault().post(new GoToTimetableSuccess(true));
                break;
            default:
                break;

        }

    }

    @ClickGap
    @Override
    public void onClick(View v) {
        try {
            // The view is the single argument registered in the signature for clickStaticPart.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(clickStaticPart, this, this, v);

            AspectUtil aspectUtil=AspectUtil.aspectOf();

            // The state array order must match OnClickClosure.run: fragment, view, then join
            // point.
            Object[] objs=new Object[]{this,v,linkClosureAndJoinPoint};

            aspectUtil.clickGap(new OnClickClosure(objs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible re-reads credentials, reloads the list and requests the unevaluated
        // list with argument "0". Both presenters may still be null here before setData has run,
        // hence the null checks.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();

            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            if (presenter != null) {
                presenter.start(ParameterMap.getAppointmentCourseList(userId));
            }

            if (appointmentPresenter != null) {
                //获取未评价数量
                appointmentPresenter.GetEvaluate(ParameterMap.getUnEvaluateList("0"));
            }
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    @Override
    public void onClick(UnEvaluateListBean.DataBean bean, EvaluateBean bean1) {

        // Copies the card's ids and ratings into fields for SubmitEvaluate; satisficing is passed
        // as an argument instead.
        int satisficing = bean1.getSubnum();
        UserLessonId = bean1.getRelationId();
        TeacherID = bean1.getTeacherID();
        courseType = bean1.getLessonTypeId();
        content = bean1.getContent();
        rating1 = bean1.getRating1();
        rating2 = bean1.getRating2();
        rating3 = bean1.getRating3();
        rating4 = bean1.getRating4();
        isAnonymous = bean1.getIsAnonymous();


        SubmitEvaluate(satisficing);
    }

    /**
     * 提交评价
     */
    private void SubmitEvaluate(int satisficing) {

        // Reads the fields that onClick(bean, bean1) set just before, so the two calls must stay
        // paired. The request runs asynchronously, and its outcome is reported through toasts.
        OkHttpUtils.post("https://www.village.example/rbg/api/MyCourse/" + "SubmitEvaluate")
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("RelationId", UserLessonId)
                .params("TeacherID", TeacherID)
                .params("TeaVividTeaching", rating1)
                .params("TeaInteraction", rating2)
                .params("TeaErrorCorrection", rating3)
                .params("TeaClear", rating4)
                .params("TeaDescription", content)
                .params("TeaSatisficing", satisficing)
                .params("CourseType", courseType)
                .params("IsAnonymous", isAnonymous)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String o, Call call, Response response) {
                        // A failure status in the body (e.g. an expired login) is not saved: the
                        // card stays, as on error.
                        if (JsonUtils.getInt(o, "Status", 0) != 1) {
                            Toasty.normal(getContext(), "提交失败").show();
                            return;
                        }
                        // The progress dialog shown here is closed by the swipe listener's
                        // currentPos-4 branch in showFourDataInfo.
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        Toasty.normal(getContext(), "提交成功").show();

                        // Calls swipeManually(4) on the touch helper from the latest
                        // showFourDataInfo; that dialog's listener acts when onSwipedOut reports
                        // currentPos 4.
                        mReItemTouchHelper.swipeManually(4);


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure the card is not swiped out, so it stays
                        // available for another try.
                        super.onError(call, response, e);
                        Toasty.normal(getContext(), "提交失败").show();
                    }

                });

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown as it is. The RuntimeException return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Join point descriptors are built once by the static initializer, before any instance handles
     * a click. The click methods combine them with each call's arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Each signature lists parameter types and names in the same order as the argument arrays
        // that the click methods pass to makeJP, so the join point's arguments line up with them.
        Factory factory = new Factory("AppointmentFragment.java", AppointmentFragment.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "itemClickInterfaces", "com.caldevia.JapanVillage.fragment.AppointmentFragment", "int:int:com.chad.library.adapter.base.BaseViewHolder", "position:type:helper", "", "void"), 514);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.caldevia.JapanVillage.fragment.AppointmentFragment", "android.view.View", "v", "", "void"), 681);
    }

}

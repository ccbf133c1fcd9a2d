/*
 * Shows the wrong-question home list: a vertical RecyclerView whose header holds two nested lists,
 * one of question-bank entries and one of task entries, both filled from the single
 * WrongQuestionBean passed to showDataInfo. Tapping an entry with a positive count shows the
 * progress dialog, stores its questionType and a QuestionSort in fields, and asks wrongPresenter
 * for the question id list. showTwoDataInfo later reads those same two fields to choose which
 * IntermediaryActivity screen code to launch. The token and user id come from SharedPreferences
 * and go back to the presenter through loadUserToken and loadId. After a pause the list is
 * reloaded on resume, and an EventBus close event finishes the host activity.
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.adapter.OperationAdapter;
import com.caldevia.JapanVillage.adapter.QuestionBankAdapter;
import com.caldevia.JapanVillage.adapter.WrongQuestAdapter;
import com.caldevia.JapanVillage.bean.WrongQuestionBean;
import com.caldevia.JapanVillage.bean.WrongQuestionIdBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.WrongQuestionPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   错题本主页上半部分的列表
 */
public class WrongQuestionItemsFragment extends BasicFragment implements DataTwoContract.View<WrongQuestionBean, WrongQuestionIdBean> {

    /**
     * Supplied through setPresenter; setData and onResume call loadData on it, so it must be set
     * before setData runs.
     */
    private DataTwoContract.Presenter presenter;    //错题本主页接口
    private WrongQuestAdapter wrongAdapter;         //主列表适配器
    /**
     * Created in getView, shown by the item tap handlers, and dismissed by dismissLoading, onPause
     * and onDestroy.
     */
    private Dialog progressDialog;                  //菊花
    /**
     * Read from SharedPreferences in getView and again in every onResume, falling back to an empty
     * string when the key is absent; loadUserToken returns it.
     */
    private String token;                           //令牌
    private String userId;
    private QuestionBankAdapter questionBankAdapter; //题库适配器
    /**
     * Set true by onPause so that the next onResume reloads the list once and then clears it; it
     * stays false until the first pause, so onResume does not reload before then.
     */
    private boolean up = false;
    /**
     * Replaced in getView by the "type" argument; it is passed to both child adapters and copied
     * into every launch bundle.
     */
    private int fragmentType = 1;                    //fragment的类型
    private WrongQuestionPresenter wrongPresenter;
    /**
     * Shared between the tap handlers and showTwoDataInfo: a tap stores the tapped entry's type
     * here, and the id-list reply reads it to pick the screen.
     */
    private int questionType = 1;                //题库或任务做题类型 1、基础巩固；2、提高测试；3、真题试做；4、模拟考试
    /**
     * Question-bank taps set it to 1 and task taps set it to 2 before the request; showTwoDataInfo
     * switches on it, so the reply is routed by whichever tap came last.
     */
    private int QuestionSort = 1;                //答题的类型 1、错题或收藏做题；2、任务做题
    /**
     * Stores fragmentType under "type" in the arguments, which getView reads back, so the fragment
     * must be created through this method to have arguments there.
     */
    public static WrongQuestionItemsFragment newInstance(int fragmentType) {

        Bundle args = new Bundle();
        args.putInt("type",fragmentType);
        WrongQuestionItemsFragment fragment = new WrongQuestionItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private OperationAdapter operationAdapter;          //运营适配器
    /**
     * Inflated without a parent in getView and added in setListener as the header of the main
     * list, so both nested lists scroll with it.
     */
    private View wrong_header;                          //列表头部
    private RecyclerView wqh_question_bank;           //题库RecyclerView
    private RecyclerView wqh_operation;               //运营RecyclerView
    private RecyclerView fwqi_recyclerView;


    @Override
    protected int getLayoutResId() {      //设置布局文件
        return R.layout.fragment_wrong_question_items;
    }

    @Override
    protected void getView(View view) {    //获取控件

        // Paired with the unregister in onDestroy, so close receives events until the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(getContext(),"Token","");
        userId = SharedPreferencesUtil.getString(getContext(),"id","");
        // Overwrites the default of 1 with the value that newInstance stored.
        fragmentType = getArguments().getInt("type");
        wrong_header = View.inflate(getActivity(),R.layout.wrong_question_header,null);
        wqh_question_bank = wrong_header.findViewById(R.id.wqh_question_bank);
        wqh_operation = wrong_header.findViewById(R.id.wqh_operation);
        fwqi_recyclerView =  view.findViewById(R.id.fwqi_recyclerView);
        progressDialog = ProgressDialogUtil.createGray(getActivity(),"请稍后...");

    }

    @Override
    protected void setData(boolean isNetWork) {    //填充数据

        // Created before the first load because both tap handlers send their id-list requests
        // through it.
        wrongPresenter = new WrongQuestionPresenter(this,getActivity());
        // Starts the list load with an empty argument; showDataInfo takes a WrongQuestionBean, the
        // list result type of this view contract.
        presenter.loadData("");

    }

    @Override
    protected void setListener() {    //设置监听器

        fwqi_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Both child adapters below also start with null data; showDataInfo fills them later.
        wrongAdapter = new WrongQuestAdapter(R.layout.item_wrong_quest,null);
        fwqi_recyclerView.setAdapter(wrongAdapter);
        // The header carries the two nested lists, so it must be added for either of them to
        // appear.
        wrongAdapter.addHeaderView(wrong_header);

        wqh_question_bank.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        questionBankAdapter = new QuestionBankAdapter(R.layout.fragment_wrong_question_adapter_items,null,fragmentType,getActivity());
        wqh_question_bank.setAdapter(questionBankAdapter);

        wqh_operation.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        operationAdapter = new OperationAdapter(R.layout.fragment_wrong_question_adapter_items,null,fragmentType,getActivity());
        wqh_operation.setAdapter(operationAdapter);


        questionBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast holds because showDataInfo gives this adapter only QuestionBean lists.
                WrongQuestionBean.DataBean.QuestionBean questionBean = (WrongQuestionBean.DataBean.QuestionBean) questionBankAdapter.getData().get(position);

                int questionType = questionBean.getQuestionType();

                // An entry with zero or fewer questions sends no request; it opens
                // IntermediaryActivity with type 105 and returns before the dialog is shown.
                if(questionBean.getQuestionTypeNum()<=0){
                    Intent intent = new Intent(getActivity(),IntermediaryActivity.class);
                    intent.putExtra("type",105);
                    getActivity().startActivity(intent);
                    return;
                }

                if(progressDialog!=null){
                    progressDialog.show();
                }

                // Qualified with the outer class because the local questionType hides the field;
                // showTwoDataInfo reads this field when the reply arrives.
                WrongQuestionItemsFragment.this.questionType = questionType;

                QuestionSort = 1;                       // 1、错题或收藏做题；

                // Each of cases 1 to 4 sends the same request with QuestionSort and the type as
                // strings; for example type 3 sends "1" and "3". Any other value sends no request.
                switch (questionType){

                    case 1:                             // 1、基础巩固；
                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));
                        break;
                    case 2:                             // 2、提高测试；
                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));
                        break;
                    case 3:                             // 3、真题试做；
                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));
                        break;
                    case 4:                             // 4、模拟考试

                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));
                        break;
                }

            }
        });

        operationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast holds because showDataInfo gives this adapter only TaskBean lists.
                WrongQuestionBean.DataBean.TaskBean taskBean = (WrongQuestionBean.DataBean.TaskBean) operationAdapter.getData().get(position);

                int questionType = taskBean.getQuestionType();

                // Same zero-count rule as the question-bank list: no request, screen type 105
                // instead.
                if(taskBean.getQuestionTypeNum()<=0){
                    Intent intent = new Intent(getActivity(),IntermediaryActivity.class);
                    intent.putExtra("type",105);
                    getActivity().startActivity(intent);
                    return;
                }
                if(progressDialog!=null){
                    progressDialog.show();
                }

                // Stored in the field so showTwoDataInfo can route the reply.
                WrongQuestionItemsFragment.this.questionType = questionType;

                // Marks the reply as a task run, so showTwoDataInfo takes its second branch.
                QuestionSort = 2;               // 2、任务做题

                // Here only types 1 to 3 send the request; for example type 2 sends "2" and "2".
                switch (questionType){

                    case 1:                     // 1、基础巩固；
                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));
                        break;
                    case 2:                     // 2、提高测试；
                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));

                        break;
                    case 3:                     // 3、真题试做；
                        wrongPresenter.GetQuestionAnsIdList(ParameterMap.GetQuestionAnsIdList(""+QuestionSort,""+WrongQuestionItemsFragment.this.questionType));

                        break;
                }

            }
        });

    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {    //设置接口

        this.presenter = presenter;

    }

    /**
     * Left empty; the tap handlers show the dialog themselves before each request.
     */
    @Override
    public void showLoading() {    //显示加载

    }

    @Override
    public void dismissLoading() {    //取消加载

        // The guard makes the call do nothing when there is no dialog or it is already hidden.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }

    }

    @Override
    public void showDataInfo(WrongQuestionBean bean) {   //显示加载数据

        // Only status 1 is accepted; a null bean or any other status leaves both lists as they
        // were.
        if(bean !=null && bean.getStatus()==1){

            List<WrongQuestionBean.DataBean.QuestionBean> questionBeans = bean.getData().getQuestion();
            // A null or empty list keeps the adapter's previous data, so a reload that returns
            // nothing does not clear the entries shown.
            if(questionBeans!=null && questionBeans.size()>0){
                questionBankAdapter.setNewData(questionBeans);
            }

            // Handled apart from the question list, so one of the two lists can update while the
            // other keeps its old data.
            List<WrongQuestionBean.DataBean.TaskBean> taskBeans = bean.getData().getTask();
            if(taskBeans!=null && taskBeans.size()>0){
                operationAdapter.setNewData(taskBeans);
            }

        }
    }

    /**
     * 收到题目数据id后打开对应的做题页面
     */
    @Override
    public void showTwoDataInfo(WrongQuestionIdBean bean) {

        // Nothing happens unless the status is 1; then the total and the id list are packed with
        // fragmentType and questionType into a Bundle for the chosen screen.
        if(bean !=null && bean.getStatus()==1){
                int QuestionTotal = bean.getData().getQuestionNum();

                List<WrongQuestionIdBean.DataBean.IdListBean> idListBeans = bean.getData().getIdList();
                // Both branches map questionType 1, 2, 3 and 4 to screen codes 104, 106, 107 and
                // 108, and the task branch covers types 1 to 3 only. For example, a question-bank
                // tap on type 2 that is answered with status 1 opens IntermediaryActivity with
                // type 106.
                switch (QuestionSort){
                    case 1:                 // 1、错题或收藏做题；
                        switch (questionType){
                            case 1:         // 1、基础巩固；
                                Bundle bundle = new Bundle();
                                bundle.putInt("QuestionTotal",QuestionTotal);
                                bundle.putInt("fragmentType",fragmentType);
                                bundle.putInt("questionType",questionType);
                                // The cast relies on the list returned by the bean and its
                                // elements being Serializable at runtime.
                                bundle.putSerializable("idListData", (Serializable) idListBeans);
                                Intent intent = new Intent(getActivity(),IntermediaryActivity.class);
                                intent.putExtra("type",104);
                                // The Bundle travels as a single extra named "bundle" next to the
                                // integer "type" extra.
                                intent.putExtra("bundle",bundle);
                                getActivity().startActivity(intent);

                                break;
                            case 2:         // 2、提高测试；
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("QuestionTotal",QuestionTotal);
                                bundle2.putInt("fragmentType",fragmentType);
                                bundle2.putInt("questionType",questionType);
                                bundle2.putSerializable("idListData", (Serializable) idListBeans);

                                Intent intent2 = new Intent(getActivity(),IntermediaryActivity.class);
                                intent2.putExtra("type",106);
                                intent2.putExtra("bundle",bundle2);
                                getActivity().startActivity(intent2);
                                break;
                            case 3:         // 3、真题试做；

                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("QuestionTotal",QuestionTotal);
                                bundle3.putInt("fragmentType",fragmentType);
                                bundle3.putInt("questionType",questionType);
                                bundle3.putSerializable("idListData", (Serializable) idListBeans);

                                Intent intent3 = new Intent(getActivity(),IntermediaryActivity.class);
                                intent3.putExtra("type",107);
                                intent3.putExtra("bundle",bundle3);
                                getActivity().startActivity(intent3);
                                break;
                            case 4:         // 4、模拟考试

                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("QuestionTotal",QuestionTotal);
                                bundle4.putInt("fragmentType",fragmentType);
                                bundle4.putInt("questionType",questionType);
                                bundle4.putSerializable("idListData", (Serializable) idListBeans);

                                Intent intent4 = new Intent(getActivity(),IntermediaryActivity.class);
                                intent4.putExtra("type",108);
                                intent4.putExtra("bundle",bundle4);
                                getActivity().startActivity(intent4);
                                break;
                        }

                        break;
                    case 2:                 // 2、任务做题
                        switch (questionType){
                            case 1:         // 1、基础巩固；

                                // Same keys as the first branch, so the target screen gets the
                                // same data for task runs and for wrong-question runs.
                                Bundle bundle = new Bundle();
                                bundle.putInt("QuestionTotal",QuestionTotal);
                                bundle.putInt("fragmentType",fragmentType);
                                bundle.putInt("questionType",questionType);
                                bundle.putSerializable("idListData", (Serializable) idListBeans);
                                Intent intent = new Intent(getActivity(),IntermediaryActivity.class);
                                intent.putExtra("type",104);
                                intent.putExtra("bundle",bundle);
                                getActivity().startActivity(intent);
                                break;
                            case 2:         // 2、提高测试；

                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("QuestionTotal",QuestionTotal);
                                bundle2.putInt("fragmentType",fragmentType);
                                bundle2.putInt("questionType",questionType);
                                bundle2.putSerializable("idListData", (Serializable) idListBeans);

                                Intent intent2 = new Intent(getActivity(),IntermediaryActivity.class);
                                intent2.putExtra("type",106);
                                intent2.putExtra("bundle",bundle2);
                                getActivity().startActivity(intent2);

                                break;
                            case 3:         // 3、真题试做；

                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("QuestionTotal",QuestionTotal);
                                bundle3.putInt("fragmentType",fragmentType);
                                bundle3.putInt("questionType",questionType);
                                bundle3.putSerializable("idListData", (Serializable) idListBeans);

                                Intent intent3 = new Intent(getActivity(),IntermediaryActivity.class);
                                intent3.putExtra("type",107);
                                intent3.putExtra("bundle",bundle3);
                                getActivity().startActivity(intent3);
                                break;
                        }

                        break;
                }
        }
    }


    /**
     * Returns the value last read in getView or onResume.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    /**
     * Returns the "id" preference as last read, or an empty string when it is absent.
     */
    @Override
    public String loadId() {
        return userId;
    }

    /**
     * Runs on the main thread; an event whose isClose is true finishes the whole host activity,
     * not only this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(closeFragmentOrActivityEvent event){
        if(event.isClose)
            getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps the dialog from still showing when the user comes back from the
        // launched screen.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Requests one reload on the next onResume.
        up = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed before the fragment goes so a showing dialog does not outlive its window.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Without this, EventBus would keep a reference to the destroyed fragment and still call
        // close.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on each resume so that a token or id changed elsewhere is used by the next
        // request.
        token = SharedPreferencesUtil.getString(getContext(),"Token","");
        userId = SharedPreferencesUtil.getString(getContext(),"id","");
        // Reloads only after a pause; for example, returning from a screen launched by
        // showTwoDataInfo reloads the list once.
        if(up){
            presenter.loadData("");
            up = false;
        }

    }
}

/*
 * Shows a centred list of class entries in one of two modes picked by type. Type 1 lists scheduled
 * classes from an appointment bean; any other value lists replays from a review bean. Only the
 * bean for the active mode is read, so the other may be null, but the active one must not be. A
 * tap on a row's child view becomes one three-int callback, and cancel just dismisses.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GrammarClassPopAdapter;
import com.caldevia.JapanVillage.adapter.GrammarClassPopReviewAdapter;
import com.caldevia.JapanVillage.bean.GetClassOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetClassOnReviewBean;

import java.util.ArrayList;
import java.util.List;

public class GrammarClassPopup extends CenterPopupView {

    private Activity activity;
    private RecyclerView recyclerView;
    private ArrayList<String> errorList;
    private int type;
    private OnclickInterface onclickInterface;
    private GetClassOnAppointmentBean.DataBeanX dataBeanX;

    private GetClassOnReviewBean.DataBeanX data;

    /**
     * Only stores the values; the lists are read from the beans when onCreate runs.
     */
    public GrammarClassPopup(Activity activity,int type,OnclickInterface onclickInterface,
                             GetClassOnAppointmentBean.DataBeanX dataBeanX, GetClassOnReviewBean.DataBeanX data) {
        super(activity);
        this.activity = activity;
        this.dataBeanX = dataBeanX;
        this.onclickInterface = onclickInterface;
        this.data = data;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        // Without a layout manager the RecyclerView lays out no rows, so it is set before either
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        if (type == 1) {
            tv_title.setText(dataBeanX.getTitle() + "的开课班级");

            List<GetClassOnAppointmentBean.DataBeanX.DataBean> data = dataBeanX.getData();

            GrammarClassPopAdapter grammarClassPopAdapter = new GrammarClassPopAdapter(R.layout.item_grammarclass_pop, data);
            recyclerView.setAdapter(grammarClassPopAdapter);

            grammarClassPopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the ll_yuyue child reacts. The first argument is always 1 here,
                    // followed by the course id and the row's own id.
                    if (view.getId() == R.id.ll_yuyue) {
                        GetClassOnAppointmentBean.DataBeanX.DataBean dataBean = (GetClassOnAppointmentBean.DataBeanX.DataBean) adapter.getData().get(position);
                        onclickInterface.onClick(1,dataBean.getCourseId(), dataBean.getId());
                    }
                }
            });


        } else {
            // The title reports the list size, so 3 replays give 本节课有3个回放. An empty list shows 0
            // and no rows.
            List<GetClassOnReviewBean.DataBeanX.DataBean> data = this.data.getData();
            tv_title.setText("本节课有" + data.size() + "个回放");

            GrammarClassPopReviewAdapter grammarClassPopReviewAdapter = new GrammarClassPopReviewAdapter(R.layout.item_grammarclass_pop_review, data);
            recyclerView.setAdapter(grammarClassPopReviewAdapter);
            grammarClassPopReviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId()==R.id.iv_play){
                        GetClassOnReviewBean.DataBeanX.DataBean dataBeanXX = (GetClassOnReviewBean.DataBeanX.DataBean) adapter.getData().get(position);
                        // Here the first argument is the row's course platform, not a fixed code.
                        // The receiver therefore cannot rely on that value alone to tell which
                        // mode sent the call.
                        onclickInterface.onClick(dataBeanXX.getCoursePlatform(), dataBeanXX.getCourseId() , dataBeanXX.getId());
                    }
                }
            });
        }

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_grammar_class;
    }

    /**
     * Receives a mode or platform code, a course id and the id of the tapped row.
     */
    public interface OnclickInterface{
        void onClick(int type,int courseId,int courseTimeId);
    }

}

/*
 * Drop-down filter popup for teachers, with a two-column speciality grid, a four-column
 * time-of-day grid and a name box. Callers pass both option lists and a callback to the
 * constructor. They may call setCheckedPosition before showing to restore earlier choices, and
 * onCreate then binds the views from those fields. Grid clicks only update timePosition, timeType,
 * specialtyPosition and specialty. Confirm maps the time label to a code, reports through
 * itemSelected and dismisses. Reset clears every field, reports at once and leaves the popup open.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.OneToOneScreenAdapter;
import com.caldevia.JapanVillage.adapter.OneToOneScreenTimeAdapter;
import com.caldevia.JapanVillage.bean.TeacherSpecialityBean;
import com.caldevia.JapanVillage.utils.MaxTextLengthFilter;

import java.util.ArrayList;
import java.util.List;

public class OneToOneScreenPopupView extends PartShadowPopupView {

    private Context context;
    //时间筛选
    private ArrayList<String> timeList;
    //专业筛选
    private List<TeacherSpecialityBean.DataBean> teacherSpecialityBeanData;
    //选中的筛选时间
    private String timeType = "0";
    //选中的筛选专业
    private String specialty = "";
    //老师姓名搜索
    private String teaName;

    /**
     * Index into timeList of the chosen time. It is 0 by default and after reset, and it is passed
     * back so the caller can restore the choice.
     */
    private int timePosition;

    /**
     * Index into teacherSpecialityBeanData of the chosen speciality. The speciality adapter
     * highlights it when the popup is created.
     */
    private int specialtyPosition;

    TextView text;

    private OnItemScreenInterface onItemInterface;




    /**
     * The lists are stored by reference. setCheckedPosition and onCreate both read them, so they
     * should be filled before either runs.
     */
    public OneToOneScreenPopupView(Context context, ArrayList<String> timeList, List<TeacherSpecialityBean.DataBean> teacherSpecialityBeanData,
                                   OnItemScreenInterface onItemInterface) {
        super(context);
        this.context = context;
        this.teacherSpecialityBeanData = teacherSpecialityBeanData;
        this.timeList = timeList;
        this.onItemInterface = onItemInterface;
    }



    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        EditText et_search =  findViewById(R.id.et_search);
        TextView tvSure = findViewById(R.id.tv_sure);
        TextView tvReset = findViewById(R.id.tv_reset);
        // teaName comes from setCheckedPosition. If that was never called it is null, which leaves
        // the box empty.
        et_search.setText(teaName);
        et_search.setFilters(new InputFilter[]{new MaxTextLengthFilter(context, 20, "老师姓名限20字以内")});

        RecyclerView recyclerView = findViewById(R.id.recyclerView);//老师专业
        RecyclerView time_recyclerView = findViewById(R.id.time_recyclerView);//老师时间筛选
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        time_recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        OneToOneScreenAdapter oneToOneScreenAdapter = new OneToOneScreenAdapter(R.layout.item_creenpopup,teacherSpecialityBeanData);
        //默认选中
        oneToOneScreenAdapter.setPosition(specialtyPosition);
        recyclerView.setAdapter(oneToOneScreenAdapter);
        //点击事件
        oneToOneScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                specialtyPosition = position;
                //专业类型
                String title = oneToOneScreenAdapter.getData().get(position).getTitle();
                // The label 全部 means no speciality filter, so an empty string is sent.
                if(title.equals("全部")){
                    specialty = "";
                }else {
                    specialty = title;
                }
                oneToOneScreenAdapter.setPosition(position);
                // Full refresh, so both the previously highlighted cell and the new one are
                // redrawn.
                oneToOneScreenAdapter.notifyDataSetChanged();
            }
        });




        OneToOneScreenTimeAdapter oneToOneScreenAdapter2 = new OneToOneScreenTimeAdapter(R.layout.item_creenpopup,timeList);
        oneToOneScreenAdapter2.setPosition(timePosition);
        time_recyclerView.setAdapter(oneToOneScreenAdapter2);
        oneToOneScreenAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                timePosition = position;
                // Stores the raw label. It is turned into an interface code only when the user
                // confirms.
                timeType = oneToOneScreenAdapter2.getData().get(position);
                oneToOneScreenAdapter2.setPosition(position);
                oneToOneScreenAdapter2.notifyDataSetChanged();
            }
        });

        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teaName = et_search.getText().toString().trim();
                //时间筛选转换为接口参数
                String selType = "0";
                // Maps labels to codes: 上午 gives 1, 下午 gives 2, 晚上 gives 3. Null, 全部, the initial
                // "0" or any other label stays 0. For example, choosing 下午 sends selType "2".
                if(timeType != null && !timeType.equals("全部")){
                    if(timeType.equals("上午")){
                        selType = "1";
                    }else if(timeType.equals("下午")){
                        selType = "2";
                    }else if(timeType.equals("晚上")){
                        selType = "3";
                    }
                }
                // The name is read from the box only here, so text typed without confirming is not
                // stored in teaName.
                onItemInterface.itemSelected(selType,timePosition,teaName,specialty,specialtyPosition);
                dismiss();
            }
        });

        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePosition = 0;
                specialtyPosition = 0;
                teaName = "";
                specialty = "";
                // Reset sends timeType "0" directly as selType, the same code the confirm path
                // uses for 全部.
                timeType = "0";

                // The callback fires before the grids and the name box are cleared.
                onItemInterface.itemSelected(timeType,timePosition,teaName,specialty,specialtyPosition);

                oneToOneScreenAdapter.setPosition(0);
                oneToOneScreenAdapter.notifyDataSetChanged();
                oneToOneScreenAdapter2.setPosition(0);
                oneToOneScreenAdapter2.notifyDataSetChanged();
                et_search.setText("");
            }
        });



    }




    @Override
    protected void onShow() {
        super.onShow();
    }


    //显示前设置选中的选项
    public OneToOneScreenPopupView setCheckedPosition(int position,int specialityPosition,String title){
        // Must run before the popup is created, because onCreate reads these fields. For each
        // non-empty list, the index passed in must be in range or get throws. It returns this so
        // the call can be chained.
        timePosition = position;
        if(timeList!=null && timeList.size()>0){
            timeType = timeList.get(position);
        }
        specialtyPosition = specialityPosition;
        if(teacherSpecialityBeanData!=null && teacherSpecialityBeanData.size()>0){
            // Applies the same 全部-to-empty rule as the speciality click handler.
            String it = (teacherSpecialityBeanData.get(specialityPosition).getTitle());
            if(it.equals("全部")){
                specialty = "";
            }else{
                specialty = it;
            }
        }
        teaName = title;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // Layout inflated as the popup body. It must contain every id looked up in onCreate.
        return R.layout.pop_one_to_one_screen;
    }




    @Override
    protected void onDismiss() {
        super.onDismiss();
    }



    //自定义接口，用于回传点击的事件
    public interface OnItemScreenInterface {
        /**
         * selType is the time code "0" to "3", and specialty is empty for 全部. The two positions
         * let the caller restore the selection through setCheckedPosition next time.
         */
        void itemSelected(String selType, int timePosition, String teaName, String specialty,
                          int beanSpecialtyPosition);
    }


}

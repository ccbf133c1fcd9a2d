/*
 * Shows a drop-down list of grade-test strings under a partial shadow overlay and reports which
 * row was tapped. The constructor stores the list and the callback. onCreate builds a vertical
 * RecyclerView backed by an AllGradeTestPopupAdapter. A row tap passes the row's index and string
 * to the OnclickInterface and then closes the popup.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.AllGradeTestPopupAdapter;

import java.util.List;

public class AllGradeTestPopupView extends PartShadowPopupView {
    private List<String> data;
    private Context context;
    private RecyclerView recyclerView;
    private OnclickInterface onclickInterface;

    TextView text;
    /**
     * Starts at -1, meaning no row is marked; it is read only once, when onCreate builds the
     * adapter.
     */
    int checkedPosition = -1;

    public AllGradeTestPopupView(Context context, List<String> data, OnclickInterface onclickInterface) {
        super(context);
        this.data = data;
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    public interface OnclickInterface {
        void onClick(int positon, String string);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The checked index is passed by value here, so setCheckedPosition must run before the
        // popup is first created for the adapter to receive it.
        final AllGradeTestPopupAdapter adapter = new  AllGradeTestPopupAdapter(R.layout.item_grade_test, data,checkedPosition,context);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = (String) adapter.getData().get(position);
                // The caller gets the choice before dismiss runs, and the callback given to the
                // constructor must not be null or this call throws.
                onclickInterface.onClick(position,s);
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

    //点击后  根据 id颜色变化
    public AllGradeTestPopupView setCheckedPosition(int position) {
        // Returns this for chaining: new AllGradeTestPopupView(ctx, list,
        // cb).setCheckedPosition(2) hands index 2 to the adapter when onCreate later runs.
        checkedPosition = position;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_allcourses;
    }
}

/*
 * Centre popup for picking a level from N5 to N1 in a grid, with the current level highlighted.
 * onCreate maps the constructor's level string to a grid index and passes it to
 * HappyTestLevelAdapter. A tap moves that highlight, sends the tapped label to the listener given
 * through setOnClickListener, and closes the popup.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.HappyTestLevelAdapter;

import java.util.ArrayList;
import java.util.List;

public class HappyTestLevelPopup extends CenterPopupView {

    private Context context;
    private HappyTestLevelAdapter levelAdapter;
    private OnclickInterface OnclickInterface;

    RecyclerView recyclerView;
    /**
     * A value of -1 means no item is highlighted; it stays -1 when level matches none of the five
     * labels.
     */
    int selectedPosition = -1;

    private String level;

    public HappyTestLevelPopup(@NonNull Context context, String level) {
        super(context);
        this.context = context;
        this.level = level;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.happy_test_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        List<String> list = new ArrayList<>();
        list.add("N5");
        list.add("N4");
        list.add("N3");
        list.add("N2");
        list.add("N1");

        // For example, level "N3" matches index 2, so the third cell starts highlighted. level
        // must be non-null, because equals is called on it.
        for (int i = 0; i < list.size(); i++) {
            if (level.equals(list.get(i))) {
                selectedPosition = i;
            }
        }

        recyclerView = findViewById(R.id.ht_recyclerView);
        // Three columns put N5, N4 and N3 on the first row and N2 and N1 on the second.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        levelAdapter = new HappyTestLevelAdapter(R.layout.item_happy_text_pop, list, getContext());
        levelAdapter.setPosition(selectedPosition);
        recyclerView.setAdapter(levelAdapter);


        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                //记录选中位置
                selectedPosition = position;
                levelAdapter.setPosition(selectedPosition);
                levelAdapter.notifyDataSetChanged();

                // The label is read back from the adapter's data; for example, tapping position 4
                // yields "N1".
                String s = adapter.getData().get(position).toString();

                // The listener must be set through setOnClickListener before any tap, since it is
                // called without a null check.
                OnclickInterface.onClick(s);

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


    public HappyTestLevelPopup setOnClickListener(OnclickInterface popInterface) {
        OnclickInterface = popInterface;
        return this;
    }

}

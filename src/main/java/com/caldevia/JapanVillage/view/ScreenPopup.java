/*
 * Attached filter popup that lets the user pick one of three time options and at most one teacher
 * from a four-column grid, then reports both choices through OnItemInterface. The time buttons
 * write TimeType. Grid taps write TeacherName and update sparseBooleanArray together with
 * mLastCheckedPosition, and reset clears all three. onCreate finds the views, builds the adapter
 * and registers every click listener, so it must run before any click can be handled.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ScreenAdapter;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;

import java.util.List;

public class ScreenPopup extends AttachPopupView implements View.OnClickListener {
    /**
     * Rows shown in the grid; onCreate reads its size, so it must not be null.
     */
    private List<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean> teacherList;
    private CheckedTextView ctv_one;
    private CheckedTextView ctv_two;
    private CheckedTextView ctv_three;
    private TextView tv_reset;
    private TextView tv_sure;
    private String TeacherName = "";
    /**
     * Time option code: "0" means none chosen, and "1" to "3" match ctv_one to ctv_three.
     */
    private String TimeType = "0";
    private Context mContext;
    private ImageView ep_colse;
    private OnItemInterface onItemInterface;
    private ScreenAdapter screenAdapter;
    private SparseBooleanArray sparseBooleanArray;
    /**
     * Grid position of the chosen teacher, or -1 when none is chosen; the item click listener
     * compares against it.
     */
    private int mLastCheckedPosition = -1;

    public ScreenPopup(Context context, List<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean> teacherList, OnItemInterface onItemInterface) {
        super(context);
        this.mContext = context;
        this.teacherList = teacherList;
        this.onItemInterface = onItemInterface;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Size is only an initial capacity; entries are added per tapped position.
        sparseBooleanArray = new SparseBooleanArray(teacherList.size());

        ctv_one = findViewById(R.id.ctv_One);
        ctv_two = findViewById(R.id.ctv_two);
        ctv_three = findViewById(R.id.ctv_three);
        tv_reset = findViewById(R.id.tv_reset);
        tv_sure = findViewById(R.id.tv_sure);
        ep_colse = findViewById(R.id.ep_colse);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        screenAdapter = new ScreenAdapter(R.layout.item_screenshot_dialog, teacherList, mContext);
        recyclerView.setAdapter(screenAdapter);
        // Passes the selection array to the adapter before any tap can change it.
        screenAdapter.getSparseBooleanArray(sparseBooleanArray);

        ctv_one.setOnClickListener(this);
        ctv_two.setOnClickListener(this);
        ctv_three.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ep_colse.setOnClickListener(this);

        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the already chosen teacher does nothing, so a teacher cannot be
                // deselected by a second tap; only reset clears it.
                if (mLastCheckedPosition == position) {
                    return;
                }
                // Clearing first leaves exactly one true entry. For example, with last position 2
                // and a tap on 5, only 5 is true, 2 is then written false, both are refreshed, and
                // mLastCheckedPosition becomes 5.
                sparseBooleanArray.clear();
                sparseBooleanArray.put(position, true);

                if (mLastCheckedPosition > -1) {
                    sparseBooleanArray.put(mLastCheckedPosition, false);
                    adapter.notifyItemChanged(mLastCheckedPosition);
                }

                // Redraws every row, which also covers rows that notifyItemChanged did not target.
                adapter.notifyDataSetChanged();

                mLastCheckedPosition = position;
                CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean item = (CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean) adapter.getData().get(position);
                // String concatenation turns a null name into the text "null" rather than leaving
                // TeacherName null.
                TeacherName = item.getName() + "";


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
        return R.layout.screen_pop;
    }

    @Override
    public void onClick(View v) {
        // Each time button checks itself, unchecks the other two and swaps backgrounds so only one
        // shows the red shape.
        switch (v.getId()){
            case R.id.ctv_One:
                ctv_one.setChecked(true);
                ctv_two.setChecked(false);
                ctv_three.setChecked(false);
                ctv_one.setBackgroundResource(R.drawable.shape_screen_text_bg_red);
                ctv_two.setBackgroundResource(R.drawable.shape_screen_text_bg);
                ctv_three.setBackgroundResource(R.drawable.shape_screen_text_bg);
                TimeType="1";
                break;
            case R.id.ctv_two:
                ctv_one.setChecked(false);
                ctv_two.setChecked(true);
                ctv_three.setChecked(false);
                ctv_one.setBackgroundResource(R.drawable.shape_screen_text_bg);
                ctv_two.setBackgroundResource(R.drawable.shape_screen_text_bg_red);
                ctv_three.setBackgroundResource(R.drawable.shape_screen_text_bg);
                TimeType="2";
                break;
            case R.id.ctv_three:
                ctv_one.setChecked(false);
                ctv_two.setChecked(false);
                ctv_three.setChecked(true);
                ctv_one.setBackgroundResource(R.drawable.shape_screen_text_bg);
                ctv_two.setBackgroundResource(R.drawable.shape_screen_text_bg);
                ctv_three.setBackgroundResource(R.drawable.shape_screen_text_bg_red);
                TimeType="3";
                break;
            // Restores the same values the fields start with: no time option, empty teacher name
            // and no checked grid position.
            case R.id.tv_reset:
                ctv_one.setChecked(false);
                ctv_two.setChecked(false);
                ctv_three.setChecked(false);
                ctv_one.setBackgroundResource(R.drawable.shape_screen_text_bg);
                ctv_two.setBackgroundResource(R.drawable.shape_screen_text_bg);
                ctv_three.setBackgroundResource(R.drawable.shape_screen_text_bg);
                TimeType="0";
                TeacherName = "";

                if (mLastCheckedPosition > -1) {
                    sparseBooleanArray.put(mLastCheckedPosition, false);
                    screenAdapter.notifyItemChanged(mLastCheckedPosition);
                }

                screenAdapter.notifyDataSetChanged();

                // Resetting to -1 lets the next tap on the previously chosen teacher pass the
                // early return in the item listener.
                mLastCheckedPosition = -1;
                break;
            case R.id.tv_sure:
                // Reports whatever is selected at this moment, which is "0" and "" if nothing was
                // picked.
                onItemInterface.itemSelected(TimeType,TeacherName);
                dismiss();
                break;
            case R.id.ep_colse:
                // Closing with this button skips the callback, so no choice is reported.
                dismiss();
                break;
            default:break;

        }

    }


    /**
     * Receives the time code and teacher name when the confirm button is pressed.
     */
    public interface OnItemInterface {
        //返回的状态
        void itemSelected(String TimeType, String TeacherName);

    }
}

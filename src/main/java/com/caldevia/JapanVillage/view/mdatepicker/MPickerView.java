/*
 * Turns a NumberPicker into a text wheel. setData() maps the indexes 0..n-1 to the strings and
 * shows them as displayed values. Value changes are turned back into the chosen string for the
 * listener. Descendant focus is blocked, so the picker's inner edit field does not take focus.
 */
package com.caldevia.JapanVillage.view.mdatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：setData() 给出要选的文字，选中一项时回调 OnSelectListener.onSelect(这个控件, 选中的文字)。
 */
public class MPickerView extends NumberPicker {
    private List<String> mDataList = new ArrayList<>();
    private OnSelectListener mSelectListener;

    public MPickerView(Context context) {
        super(context);
        init();
    }

    public MPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The bounds check covers an empty list, where the range is still 0..0 but no
                // string exists at index 0.
                if (mSelectListener != null && newVal >= 0 && newVal < mDataList.size()) {
                    mSelectListener.onSelect(MPickerView.this, mDataList.get(newVal));
                }
            }
        });
    }

    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<String>() : datas;
        //先清掉旧的文字，避免新数组比最大值短
        setDisplayedValues(null);
        setMinValue(0);
        // Max is size - 1, floored at 0: five strings give 0..4, and an empty list gives 0..0.
        setMaxValue(Math.max(0, mDataList.size() - 1));
        if (!mDataList.isEmpty()) {
            setDisplayedValues(mDataList.toArray(new String[0]));
        }
        setValue(0);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(android.view.View view, String selected);
    }
}

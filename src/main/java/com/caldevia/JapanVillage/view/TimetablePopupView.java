/*
 * Builds the content of an XPopup attach popup: a white vertical column of centered 14sp rows, one
 * per string, created when the library calls initPopupContent(). asAttachList() and
 * setOnSelectListener() return this for chaining. They must be called before the popup is shown,
 * because the rows are built from data only at that point.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表“更多”菜单：贴在按钮旁的文字列表，点一行回调位置和文字后关闭。
 */
public class TimetablePopupView extends AttachPopupView {
    private List<String> data = new ArrayList<>();
    private OnSelectListener selectListener;

    public TimetablePopupView(Context context) {
        super(context);
    }

    /**
     * A null list is ignored and the previous or empty list is kept; a given list is stored by
     * reference.
     */
    public TimetablePopupView asAttachList(List<String> data) {
        if (data != null) {
            this.data = data;
        }
        return this;
    }

    public TimetablePopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context context = getContext();
        // Sizes are dp times density: at density 2 the side padding is 32 px and each row is 80 px
        // tall.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final String text = data.get(i);
            TextView row = new TextView(context);
            row.setText(text);
            row.setTextSize(14);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, text);
                    }
                    // Runs after the callback, so the listener sees the selection before the popup
                    // closes.
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (40 * density)));
        }
        attachPopupContainer.addView(list, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

/*
 * Lists strings in a centred popup so the user can tick the ones to report. ErrorCorrectionAdapter
 * renders errorList and, through ErrorItemInterfaces, hands back a map from each string to its
 * selected state. The popup keeps the keys marked true. The confirm button joins those keys with
 * commas, passes the result to OnclickInterface and closes. Cancel closes without calling back.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.Interfaces.ErrorItemInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ErrorCorrectionAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ErrorCorrectionPopup extends CenterPopupView {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Selected keys from the adapter's latest report; it stays null until the adapter first calls
     * back.
     */
    private ArrayList<String> list;
    /**
     * Strings given to the adapter as the rows to display.
     */
    private ArrayList<String> errorList;
    private OnclickInterface onclickInterface;

    public ErrorCorrectionPopup(Context context, ArrayList<String> data, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.errorList = data;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TextView tvTrue = (TextView) findViewById(R.id.tv_true);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter owns the selection state and reports it as a whole map, not as single
        // toggles.
        ErrorCorrectionAdapter adapter = new ErrorCorrectionAdapter(context, errorList, new ErrorItemInterfaces() {
            @Override
            public void selectedEntries(Map<String, Boolean> selectedEntries) {
                if (selectedEntries == null) return;
                // Rebuilt on every report, so only the latest snapshot counts; order follows the
                // map's iteration order.
                list = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : selectedEntries.entrySet()) {
                    if (entry.getValue()) {
                        list.add(entry.getKey());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String strResult = "";
                // 未选择任何条目时 list 仍为 null
                if (list != null) {
                    // The first item starts the string and later ones are prefixed with a comma,
                    // so {"a": true, "b": false, "c": true} gives "a,c".
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            strResult = list.get(i);
                        } else {
                            strResult = strResult + "," + list.get(i);
                        }
                    }
                }
                // Called even when nothing is selected, in which case it receives an empty string.
                onclickInterface.onClick(strResult);
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without notifying the callback, so the earlier selection is
                // dropped.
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

    /**
     * 获取布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_errorwords;
    }

    /**
     * Receives the comma-joined selected strings when the user confirms.
     */
    public interface OnclickInterface {
        void onClick(String str);
    }
}

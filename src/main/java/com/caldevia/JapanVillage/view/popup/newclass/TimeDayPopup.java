/*
 * A bottom popup on pop_single offers the next four days as entries on one 3D wheel. onCreate
 * builds the labels, preselects the second one and tracks wheel changes in selectedValue. The
 * confirm button passes the current label to OnclickInterface and then closes the popup, while
 * cancel only closes it.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.OnWheelChangedListener;
import com.caldevia.fifty.tone.basemodel.views.Wheel3DView;
import com.caldevia.fifty.tone.basemodel.views.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 获取上课的近期 类
 */
public class TimeDayPopup extends BottomPopupView {
    private Activity activity;
    /**
     * No initial value; onCreate sets it to the preselected label before any button can be
     * pressed.
     */
    private String selectedValue;
    private OnclickInterface onclickInterface;

    public TimeDayPopup(Activity activity, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        if (activity == null) return;
        Wheel3DView mpvDialogYear = (Wheel3DView) findViewById(R.id.mpvDialogYear);


        // Formats with the device's default locale and gives month and day as two digits each.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        List<String> mDataYear = new ArrayList<>();

        // i runs from 1 to 4, so the entries cover tomorrow through four days ahead. A fresh
        // Calendar each pass keeps the offsets from adding up: i = 3 is always now plus three
        // days.
        for (int i = 1; i < 5; i++) {
            // 当前日期
            Calendar cal = Calendar.getInstance();
            int dayEE = i;
            cal.add(Calendar.DATE, dayEE);
            // Each label is the MM/dd date, two spaces, then whatever SystemUtils.dateToWeek
            // returns for that day.
            mDataYear.add(sdf.format(cal.getTime())+"  "+
                    SystemUtils.dateToWeek(cal));

        }


        mpvDialogYear.setEntries(mDataYear);
        mpvDialogYear.setCurrentIndex(1);
        // Set explicitly so a confirm without scrolling returns the second entry, the day after
        // tomorrow.
        selectedValue = mDataYear.get(1);


        mpvDialogYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedValue = mDataYear.get(newValue);


            }
        });

        findViewById(R.id.tvDialogTopCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        findViewById(R.id.tvDialogTopConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The full label, including the week text, is passed on, so the receiver must
                // parse it if it needs the date.
                onclickInterface.onClick(selectedValue);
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
        return R.layout.pop_single;
    }

    public interface OnclickInterface {
        void onClick(String text);
    }
}

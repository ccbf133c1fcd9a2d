/*
 * Wraps the platform DatePickerDialog behind a Builder. build() creates the dialog, hands it the
 * result listener, applies outside-touch cancelling and window gravity, and returns it. On
 * confirm, the picked date becomes local midnight in a Calendar, whose epoch milliseconds are
 * passed on.
 */
package com.caldevia.JapanVillage.view.mdatepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择弹窗：由 Builder 创建，选定后回调所选日期当天 0 点的毫秒数。
 */
public class MDatePickerDialog extends DatePickerDialog {
    private OnDateResultListener mOnDateResultListener;

    /**
     * Private, so instances come only from Builder.build(); this DatePickerDialog constructor
     * starts on the current date.
     */
    private MDatePickerDialog(Context context) {
        super(context);
        setOnDateSetListener(new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (mOnDateResultListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // clear() zeros every field, including milliseconds, which set(...) below does
                    // not touch; without it the result would carry the current millisecond.
                    calendar.clear();
                    calendar.set(year, month, dayOfMonth, 0, 0, 0);
                    // month is 0-based here, so (y, 0, 5) gives midnight on 5 January in the
                    // device time zone.
                    mOnDateResultListener.onDateResult(calendar.getTimeInMillis());
                }
            }
        });
    }

    //打开时显示的日期，month 从 1 开始
    public void setDataTime(int year, int month, int day) {
        // Any non-positive part leaves the shown date unchanged; month 3 is passed as 2 because
        // updateDate counts months from 0.
        if (year <= 0 || month <= 0 || day <= 0) {
            return;
        }
        updateDate(year, month - 1, day);
    }

    public interface OnDateResultListener {
        void onDateResult(long date);
    }

    public static class Builder {
        private Context mContext;
        private int mGravity;
        private boolean isSupportTime;
        private boolean isTwelveHour;
        private boolean isCanceledTouchOutside;
        private OnDateResultListener mOnDateResultListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setGravity(int pGravity) {
            mGravity = pGravity;
            return this;
        }

        public Builder setCanceledTouchOutside(boolean isCanceledTouchOutside) {
            this.isCanceledTouchOutside = isCanceledTouchOutside;
            return this;
        }

        public Builder setSupportTime(boolean isSupportTime) {
            this.isSupportTime = isSupportTime;
            return this;
        }

        public Builder setTwelveHour(boolean isTwelveHour) {
            this.isTwelveHour = isTwelveHour;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener pOnDateResultListener) {
            mOnDateResultListener = pOnDateResultListener;
            return this;
        }

        public MDatePickerDialog build() {
            MDatePickerDialog dialog = new MDatePickerDialog(mContext);
            dialog.mOnDateResultListener = mOnDateResultListener;
            dialog.setCanceledOnTouchOutside(isCanceledTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // An unset gravity is still 0 and falls back to Gravity.CENTER.
                window.setGravity(mGravity == 0 ? Gravity.CENTER : mGravity);
            }
            return dialog;
        }
    }
}

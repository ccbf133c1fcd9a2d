/*
 * Builds a platform TimePickerDialog that starts at the current hour and minute, in 24-hour mode
 * unless twelve-hour is set. A private TimeResult listener receives the picked time and turns it
 * into a zero-padded hh:mm string plus a morning/afternoon label before calling the caller's
 * listener. Builder collects gravity, outside-touch and format options and applies them in
 * build().
 */
package com.caldevia.JapanVillage.view.mdatepicker;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择弹窗：由 Builder 创建，选定后回调时间文字（hh:mm）和上午/下午。
 */
public class MTimePickerDialog extends TimePickerDialog {

    private MTimePickerDialog(Context context, TimeResult timeResult, boolean isTwelveHour) {
        // The last argument is is24HourView, so it is the inverse of isTwelveHour.
        super(context, timeResult, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE), !isTwelveHour);
    }

    public interface OnDateResultListener {
        void onDateResult(String time, String noon);
    }

    //把选中的时间转成文字交给 OnDateResultListener
    private static class TimeResult implements OnTimeSetListener {
        private final OnDateResultListener listener;
        private final boolean isTwelveHour;

        TimeResult(OnDateResultListener listener, boolean isTwelveHour) {
            this.listener = listener;
            this.isTwelveHour = isTwelveHour;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (listener == null) {
                return;
            }
            // The label is taken from the 24-hour value, so it holds in both modes: hours 0–11
            // give the morning label and 12–23 the afternoon one.
            String noon = hourOfDay < 12 ? "上午" : "下午";
            int hour = hourOfDay;
            if (isTwelveHour) {
                // Maps 0→12, 9→9, 12→12 and 13→1, so midnight and noon show as 12 rather than 0.
                hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
            }
            // Locale.CHINA fixes the digits %02d prints. For example, 21:05 gives "09:05" with the
            // afternoon label in twelve-hour mode and "21:05" otherwise.
            listener.onDateResult(String.format(Locale.CHINA, "%02d:%02d", hour, minute), noon);
        }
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

        public MTimePickerDialog build() {
            MTimePickerDialog dialog = new MTimePickerDialog(mContext,
                    new TimeResult(mOnDateResultListener, isTwelveHour), isTwelveHour);
            dialog.setCanceledOnTouchOutside(isCanceledTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // Gravity 0, the unset value, falls back to Gravity.CENTER.
                window.setGravity(mGravity == 0 ? Gravity.CENTER : mGravity);
            }
            return dialog;
        }
    }
}

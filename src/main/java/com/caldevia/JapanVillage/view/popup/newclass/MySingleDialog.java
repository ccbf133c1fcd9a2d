/*
 * A two-wheel picker dialog is built only through its nested Builder. build() creates the dialog
 * with the private constructor and copies every option into it. When the dialog is created,
 * onCreate inflates dialog_my_picker, finds the views and applies those options. Each wheel gets
 * three fixed text entries, and its change listener stores the chosen entry in mCurrentYear or
 * mCurrentMonth. A confirm press passes both strings to the OnDateResultListener and closes the
 * dialog, while a cancel press only closes it. Gravity decides which button pair stays visible.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.mdatepicker.MPickerView;
import com.caldevia.JapanVillage.view.mdatepicker.Util;
import com.caldevia.fifty.tone.basemodel.views.OnWheelChangedListener;
import com.caldevia.fifty.tone.basemodel.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 *
 * <p>加载自定义布局的Dialog，由Window+DecorView实现，放于最上层</p>
 *
 */
public class MySingleDialog extends Dialog implements MPickerView.OnSelectListener,View.OnClickListener{
    private static final String TAG = "MySingleDialog";
    private static final int SPACE = 50;
    private Context mContext;
    private WheelView mpvDialogYear;
    private WheelView mpvDialogMonth;
    private TextView tvDialogTopCancel, tvDialogTopConfirm;
    private TextView tvDialogBottomCancel, tvDialogBottomConfirm;
    private TextView tvDialogTitle;
    private LinearLayout llDialog,llDialogBottom;
    /**
     * Copied in by Builder.applyConfig, which turns an unset 0 into Gravity.CENTER; initData reads
     * it once to size and style the window.
     */
    private int mGravity;
    private String mTitle;
    private boolean isTwelveHour;
    /**
     * The text color and size fields treat 0 or -1 as "keep the layout's own style". The Builder
     * leaves them at 0 unless setConfirmStatus or setCancelStatus is called.
     */
    private int mConfirmTextColor;
    private int mCancelTextColor;
    private boolean isSupportTime;
    private float mConfirmTextSize;
    private float mCancelTextSize;
    /**
     * Passed to setCanceledOnTouchOutside in initData; the Builder default is false.
     */
    private boolean isCanceledTouchOutside;
    private OnDateResultListener mOnDateResultListener;


    /**
     * Private, so instances come only from Builder.build(), which fills every option field before
     * the dialog can be shown and onCreate reads them.
     */
    private MySingleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so that initView can find the views, and initView must
        // run before initData, which fills the wheels and restyles those views.
        setContentView(R.layout.dialog_my_picker);
        initView();
        initData();
    }

    private void initView() {

        mpvDialogYear = findViewById(R.id.mpvDialogYear);
        mpvDialogMonth = findViewById(R.id.mpvDialogMonth);
        tvDialogTitle = findViewById(R.id.tvDialogTitle);
        tvDialogTopCancel = findViewById(R.id.tvDialogTopCancel);
        tvDialogTopConfirm = findViewById(R.id.tvDialogTopConfirm);
        tvDialogBottomCancel = findViewById(R.id.tvDialogBottomCancel);
        tvDialogBottomConfirm = findViewById(R.id.tvDialogBottomConfirm);
        llDialogBottom = findViewById(R.id.llDialogBottom);
        llDialog = findViewById(R.id.llDialog);

        // All four buttons share this dialog's onClick, which tells them apart by view id.
        tvDialogTopCancel.setOnClickListener(this);
        tvDialogTopConfirm.setOnClickListener(this);
        tvDialogBottomCancel.setOnClickListener(this);
        tvDialogBottomConfirm.setOnClickListener(this);
    }

    /**
     * These defaults equal the index-1 entry of each wheel list, which initData selects.
     * Confirming without scrolling therefore reports what the wheels show.
     */
    private String mCurrentYear = "上午";
    private String mCurrentMonth = "周末";

    private void initData() {
        Calendar instance = Calendar.getInstance();
        int mCurrentHour = instance.get(Calendar.YEAR);
        int mCurrentMinute = instance.get(Calendar.YEAR);

        List<String> mDataYear = new ArrayList<>();
        List<String> mDataMonth = new ArrayList<>();
        mDataYear.add("全天");
        mDataYear.add("上午");
        mDataYear.add("下午");
        mpvDialogYear.setEntries(mDataYear);
        // Preselects the middle entry, matching the mCurrentYear default.
        mpvDialogYear.setCurrentIndex(1);
        mDataMonth.add("工作日");
        mDataMonth.add("周末");
        mDataMonth.add("不限");
        mpvDialogMonth.setEntries(mDataMonth);
        mpvDialogMonth.setCurrentIndex(1);


        mpvDialogYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes the same list given to setEntries, so it stays within 0 to 2.
                mCurrentYear = mDataYear.get(newValue);

            }
        });
        mpvDialogMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mCurrentMonth = mDataMonth.get(newValue);

            }
        });

        // A null or empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(mTitle)) {
            tvDialogTitle.setText(mTitle);
        }
        Window window = this.getWindow();
        // Throws NullPointerException if the dialog has no window.
        WindowManager.LayoutParams wl = Objects.requireNonNull(window).getAttributes();
        wl.gravity = mGravity;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCanceledOnTouchOutside(isCanceledTouchOutside);
        // Bottom gravity spans the full screen width and hides the bottom button row, leaving the
        // top cancel and confirm buttons.
        if (mGravity == Gravity.BOTTOM) {
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            llDialogBottom.setVisibility(View.GONE);
            llDialog.setBackgroundResource(R.drawable.dialog_date_picker_bottom_bg);
        } else if (mGravity == Gravity.CENTER) {
            // Width is 8/9 of the screen: 1080 px gives 960 px. mContext must be an Activity here
            // or the cast throws ClassCastException.
            wl.width = (int) (8.0f * Util.getScreenWidth((Activity) mContext) / 9.0f);
            tvDialogTopCancel.setVisibility(View.GONE);
            tvDialogTopConfirm.setVisibility(View.GONE);
            llDialog.setBackgroundResource(R.drawable.dialog_date_picker_center_bg);
        } else {
            wl.width = (int) (8.0f * Util.getScreenWidth((Activity) mContext) / 9.0f);
            tvDialogTopCancel.setVisibility(View.GONE);
            tvDialogTopConfirm.setVisibility(View.GONE);
            llDialog.setBackgroundResource(R.drawable.dialog_date_picker_center_bg);
        }
        // Size and color apply to both the top and bottom button of each pair, because which pair
        // is visible depends on gravity.
        if (mConfirmTextSize != 0.0f && mConfirmTextSize != -1.0f) {
            tvDialogTopConfirm.setTextSize(mConfirmTextSize);
            tvDialogBottomConfirm.setTextSize(mConfirmTextSize);
        }
        if (mConfirmTextColor != 0 && mConfirmTextColor != -1) {
            tvDialogTopConfirm.setTextColor(mConfirmTextColor);
            tvDialogBottomConfirm.setTextColor(mConfirmTextColor);
        }
        if (mCancelTextSize != 0.0f && mCancelTextSize != -1.0f) {
            tvDialogTopCancel.setTextSize(mCancelTextSize);
            tvDialogBottomCancel.setTextSize(mCancelTextSize);
        }
        if (mCancelTextColor != 0 && mCancelTextColor != -1) {
            tvDialogTopCancel.setTextColor(mCancelTextColor);
            tvDialogBottomCancel.setTextColor(mCancelTextColor);
        }
        // The edited width, height and gravity take effect only once the attributes are set back
        // on the window.
        window.setAttributes(wl);
    }


    @Override
    public void onSelect(View view, String selected) {
        switch (view.getId()) {
            case R.id.mpvDialogYear:
                break;
            case R.id.mpvDialogDay:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogTopCancel:
            case R.id.tvDialogBottomCancel:
                dismiss();
                break;

            case R.id.tvDialogTopConfirm:
            case R.id.tvDialogBottomConfirm:
                // If no listener was set, a confirm press does nothing and the dialog stays open.
                if (mOnDateResultListener != null) {
                    mOnDateResultListener.onDateResult(mCurrentYear, mCurrentMonth);
                    dismiss();
                }
                break;
        }
    }

    public void setOnDateResultListener(OnDateResultListener mOnDateResultListener) {
        this.mOnDateResultListener = mOnDateResultListener;
    }

    public interface OnDateResultListener {
        void onDateResult(String year, String month);
    }

    /**
     * month is 1-based here and shifted to Calendar's 0-based MONTH field; the other fields keep
     * the current time's values.
     */
    private int getDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    private void updateDay(int currYear, int currMonth) {
        List<String> currDataDay = new ArrayList<>();
        // The +1 is needed because addTimeData's loop stops before maxDay. A 30-day month gives
        // maxDay 31 and entries 01 to 30.
        int maxDay = getDayByYearMonth(currYear, currMonth) + 1;
        addTimeData(currDataDay, maxDay, 32);
    }

    /**
     * Numbers below 10 get a leading zero, so 7 becomes 07, and the number equal to MAXSPACE
     * becomes 00. From updateDay, maxDay is at most 32, so i never reaches 32 and 00 is not
     * produced there.
     */
    private void addTimeData(List<String> currData, int maxDay, int MAXSPACE) {
        for (int i = 1; i < maxDay; i++) {
            if (i < 10) {
                currData.add("0" + i);
            } else if (i == MAXSPACE) {
                currData.add("00");
            } else {
                currData.add(String.valueOf(i));
            }
        }
    }

    /**
     * month is 1-based and seconds are fixed at 0, but milliseconds keep the value of the instant
     * getInstance returned.
     */
    private long getDateMills(int year, int month, int day, int hour, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, min, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Holds options in fields that mirror the dialog's. Each setter returns this, so calls can be
     * chained before build().
     */
    public static class Builder {
        private Context mContext;
        private int mGravity;
        private String mTitle;
        private boolean isSupportTime;
        private boolean isTwelveHour;
        private int mConfirmTextColor;
        private int mCancelTextColor;
        private float mConfirmTextSize;
        private float mCancelTextSize;
        private boolean isCanceledTouchOutside;
        private OnDateResultListener mOnDateResultListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String pTitle) {
            mTitle = pTitle;
            return this;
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

        public Builder setConfirmStatus(float pConfirmTextSize, int pConfirmTextColor) {
            mConfirmTextSize = pConfirmTextSize;
            mConfirmTextColor = pConfirmTextColor;
            return this;
        }

        public Builder setCancelStatus(float pCancelTextSize, int pCancelTextColor) {
            mCancelTextSize = pCancelTextSize;
            mCancelTextColor = pCancelTextColor;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener pOnDateChooseListener) {
            mOnDateResultListener = pOnDateChooseListener;
            return this;
        }

        private void applyConfig(MySingleDialog pDatePickerDialog) {
            // 0 is the unset default and becomes CENTER, so the dialog is centered unless
            // setGravity is called.
            if (mGravity == 0) {
                mGravity = Gravity.CENTER;
            }

            pDatePickerDialog.mContext = mContext;
            pDatePickerDialog.mTitle = mTitle;
            pDatePickerDialog.mGravity = mGravity;
            pDatePickerDialog.isSupportTime = isSupportTime;
            pDatePickerDialog.isTwelveHour = isTwelveHour;

            pDatePickerDialog.mConfirmTextSize = mConfirmTextSize;
            pDatePickerDialog.mConfirmTextColor = mConfirmTextColor;
            pDatePickerDialog.mCancelTextSize = mCancelTextSize;
            pDatePickerDialog.mCancelTextColor = mCancelTextColor;
            pDatePickerDialog.isCanceledTouchOutside = isCanceledTouchOutside;
            pDatePickerDialog.mOnDateResultListener = mOnDateResultListener;

        }

        public MySingleDialog build() {
            // The configuration is copied right after construction, before show() can trigger
            // onCreate, which reads these fields.
            MySingleDialog datePickerDialog = new MySingleDialog(mContext);
            applyConfig(datePickerDialog);
            return datePickerDialog;
        }
    }
}

/*
 * A bottom popup on two_pop fills two MPickerView lists with three fixed entries each. Only the
 * first list gets a listener, which shows the selected text in a toast.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.mdatepicker.MPickerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class TwoPopup extends BottomPopupView {
    private Activity activity;
     private OnclickInterface onclickInterface;

    public TwoPopup(Activity activity, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        // With no activity the method returns before filling either list, because the toast needs
        // the activity as its context.
        if (activity == null) return;

        MPickerView mpvDialogYear = (MPickerView) findViewById(R.id.mpvDialogYear);
        // The second list has no select listener, so picking there changes nothing outside the
        // view.
        MPickerView mpvDialogDay = findViewById(R.id.mpvDialogDay);
        List<String> dataYear = new ArrayList<>();
        dataYear.add("全天");
        dataYear.add("上午");
        dataYear.add("下午");
        mpvDialogYear.setData(dataYear);
        List<String> currDataDay = new ArrayList<>();
        currDataDay.add("工作日");
        currDataDay.add("周末");
        currDataDay.add("不限");
        mpvDialogDay.setData(currDataDay);

        mpvDialogYear.setOnSelectListener(new MPickerView.OnSelectListener() {
            @Override
            public void onSelect(View v, String text) {
                // Shows a plain Toasty toast with the picked text on each selection of the first
                // list.
                Toasty.normal(activity,text).show();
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
        return R.layout.two_pop;
    }

    public interface OnclickInterface {
        void onClick(int text);
    }
}

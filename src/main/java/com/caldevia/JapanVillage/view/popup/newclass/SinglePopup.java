/*
 * A bottom popup built on pop_single shows one 3D wheel of seven fixed level labels. The wheel
 * listener keeps selectedValue in step with the wheel. The confirm button hands that string to
 * OnclickInterface and then closes the popup, while cancel only closes it.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.views.OnWheelChangedListener;
import com.caldevia.fifty.tone.basemodel.views.Wheel3DView;
import com.caldevia.fifty.tone.basemodel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SinglePopup extends BottomPopupView {
    private Activity activity;
     private OnclickInterface onclickInterface;
     /**
      * Starts as the entry at index 3, which onCreate selects, so confirming without scrolling
      * returns the value on screen.
      */
     private String selectedValue="N4";

    public SinglePopup(Activity activity, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        // With no activity the method returns before filling the wheel or wiring the buttons.
        if (activity == null) return;
        Wheel3DView mpvDialogYear = (Wheel3DView ) findViewById(R.id.mpvDialogYear);
        List<String> mDataYear = new ArrayList<>();
        mDataYear.add("0基础");
        mDataYear.add("会五十音");
        mDataYear.add("N5");
        mDataYear.add("N4");
        mDataYear.add("N3");
        mDataYear.add("N2");
        mDataYear.add("N1");
        mpvDialogYear.setEntries(mDataYear);
        // Index 3 must stay aligned with the selectedValue default if entries are added or
        // reordered.
        mpvDialogYear.setCurrentIndex(3);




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

                // The callback runs before dismiss, and onclickInterface must be non-null or this
                // throws NullPointerException.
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
        // This layout must contain the wheel and both top buttons that onCreate looks up by id.
        return R.layout.pop_single;
    }

    public interface OnclickInterface {
        void onClick(String text);
    }
}

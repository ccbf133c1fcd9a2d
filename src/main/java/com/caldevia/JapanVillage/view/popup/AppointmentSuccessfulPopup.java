/*
 * Shows a centered confirmation popup whose time text is the caller's showSuccess string. Tapping
 * the acknowledge button closes the popup and then reports code 1 to the caller's callback.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

import java.util.ArrayList;

public class AppointmentSuccessfulPopup extends CenterPopupView {

    private int type=0;
    private Activity activity;

    private OnclickInterface onclickInterface;
    private String showSuccess;
    private RecyclerView recyclerView;
    private ArrayList<String> list;
    private ArrayList<String>errorList;


    public AppointmentSuccessfulPopup(Activity activity, int type, String showSuccess, OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
        this.type=type;
        this.onclickInterface=onclickInterface;
        this.showSuccess = showSuccess;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_know=findViewById(R.id.tv_know);

        TextView tvTime=findViewById(R.id.tv_time);

        // The text is shown as given, and a null string leaves the view empty.
        tvTime.setText(showSuccess);

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The callback is called without a null check, so a non-null one must be passed
                // in. It runs right after dismiss is requested.
                onclickInterface.onClick(1);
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
        return R.layout.pop_appointment_success;
    }

    public interface OnclickInterface {
        /**
         * Receives 1 when the user taps the acknowledge button.
         */
        void onClick(int type);

    }
}

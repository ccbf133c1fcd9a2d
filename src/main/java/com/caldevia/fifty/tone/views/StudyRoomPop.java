/*
 * Shows a partial-shadow popup menu with two rows. my_reservation_ll reports 1 and
 * class_consumption_ll reports 2. Each calls the callback first and then dismisses.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.fifty.tone.R;

public class StudyRoomPop  extends PartShadowPopupView {

    private OnclickInterface onclickInterface;

    public StudyRoomPop(@NonNull Context context,OnclickInterface onclickInterface) {
        super(context);
        this.onclickInterface=onclickInterface;
    }

    /**
     * Returns the parent's background unchanged.
     */
    @Override
    public Drawable getBackground() {
        return super.getBackground();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_study_room;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout myReservationLinearLayout = findViewById(R.id.my_reservation_ll);
        LinearLayout classConsumptionLinearLayout = findViewById(R.id.class_consumption_ll);

        myReservationLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss here, the reverse of ShopPaymentPopup.
                onclickInterface.onClick(1);
                dismiss();
            }
        });
        classConsumptionLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(2);
                dismiss();
            }
        });

    }



    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * intType is 1 for my_reservation_ll and 2 for class_consumption_ll.
     */
    public interface OnclickInterface{
        void onClick(int intType);
    }
}

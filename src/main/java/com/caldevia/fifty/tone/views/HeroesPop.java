/*
 * Shows an anchored popup with two tappable rows, and each tap reports a fixed code to the
 * caller's callback and then closes the popup. The row with id ph_combat_shop_linear sends 1 and
 * the row with id ph_battle_power_linear sends 2, so callers branch on those two values.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.caldevia.fifty.tone.R;

public class HeroesPop extends AttachPopupView {

    /**
     * Receives the row code. It is called on every tap without a null check, so the constructor
     * needs a non-null listener.
     */
    private OnclickInterface onclickInterface;
    public HeroesPop(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.onclickInterface=onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_heroes;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout linearOne = findViewById(R.id.ph_combat_shop_linear);
        LinearLayout lineareLayoutSecond = findViewById(R.id.ph_battle_power_linear);

        linearOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(1);
                dismiss();
            }
        });
        lineareLayoutSecond.setOnClickListener(new View.OnClickListener() {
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

    public interface OnclickInterface{
        void onClick(int value);
    }
}

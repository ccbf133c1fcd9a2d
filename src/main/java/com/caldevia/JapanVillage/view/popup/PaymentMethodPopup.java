/*
 * Bottom sheet that offers two payment rows. Tapping a row reports a numeric pay type to the
 * listener given in the constructor, then dismisses the sheet. The listener is fixed at
 * construction, so no setter call is needed before showing.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;

/**
 * @action 自定义支付方式选择弹窗
 */
public class PaymentMethodPopup extends BottomPopupView {
    private Context context;
    private OnclickInterface onclickInterface;

    /**
     * Receives 1 from the ll_zhifubao row and 2 from the ll_wexin row; this class sends no other
     * values.
     */
    public interface OnclickInterface {
        void onClick(int PayType);
    }

    public PaymentMethodPopup(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout ll_zhifubao = findViewById(R.id.ll_zhifubao);
        LinearLayout ll_wexin = findViewById(R.id.ll_wexin);

        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is reported before dismiss, so the choice reaches the caller as part of
                // the same tap.
                onclickInterface.onClick(1);
                dismiss();
            }
        });

        ll_wexin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(2);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_payment_method;
    }
}

/*
 * Bottom sheet that shows one bank account record. onCreate reads five strings from the given
 * CompanyBankInfoBean.DataBean, drops everything up to and including the first full-width colon in
 * each, and fills five TextViews with the rest. A back image closes the sheet. getMaxHeight limits
 * the sheet's height to 85% of the window.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;

public class BankDetailPopup extends BottomPopupView {
    private CompanyBankInfoBean.DataBean bankInfoBean;

    public BankDetailPopup(Context context, CompanyBankInfoBean.DataBean bankInfoBean) {
        super(context);
        this.bankInfoBean = bankInfoBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView bdpBank = (TextView) this.findViewById(R.id.bdp_bank);
        TextView bdpAccountOpening = (TextView) this.findViewById(R.id.bdp_account_opening);
        TextView bdpBankName = (TextView) this.findViewById(R.id.bdp_BankName);
        TextView bdpBankNumber = (TextView) this.findViewById(R.id.bdp_BankNumber);
        TextView bdpBankDesc = (TextView) this.findViewById(R.id.bdp_BankDesc);
        ImageView bdpBackImg = (ImageView) this.findViewById(R.id.bdp_back_img);

        // All five getters must return non-null strings; a null one throws at its substring call
        // below.
        String bankInfo = bankInfoBean.getBankInfo();
        String bankOpen = bankInfoBean.getBankOpen();
        String bankName = bankInfoBean.getBankName();
        String bankNumber = bankInfoBean.getBankNumber();
        String bankDesc = bankInfoBean.getBankDesc();

        // 只显示全角冒号后面的内容
        bdpBank.setText(bankInfo.substring(bankInfo.indexOf("：")+1));
        // indexOf returns -1 when no full-width colon is present, so the +1 gives 0 and the whole
        // string is shown. For "Bank：ABC" the colon sits at index 4, so substring(5) shows "ABC".
        bdpAccountOpening.setText(bankOpen.substring(bankOpen.indexOf("：")+1));
        bdpBankName.setText(bankName.substring(bankName.indexOf("：")+1));
        bdpBankNumber.setText(bankNumber.substring(bankNumber.indexOf("：")+1));
        bdpBankDesc.setText(bankDesc.substring(bankDesc.indexOf("：")+1));


        bdpBackImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet height: on a 2000-pixel window this gives (int)(2000 * 0.85f) = 1700
        // pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bank_detail_popup;
    }


}

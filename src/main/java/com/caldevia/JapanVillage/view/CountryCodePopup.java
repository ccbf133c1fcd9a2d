/*
 * Bottom sheet listing country calling codes. The constructor copies each entry of the response
 * into a CountryBean. When the popup content is set up, one tappable 50 dp row per country goes
 * into a vertical LinearLayout inside a ScrollView. The click callback is set through
 * onItemclick1, which returns the popup for chaining, and must be set before a row is tapped for
 * the tap to be reported.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.Interfaces.OnclickBeanInterface;
import com.caldevia.JapanVillage.bean.CountryCodeBean;
import com.caldevia.JapanVillage.view.countrycode.CountryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际区号选择弹窗：列出接口返回的国家和区号，点一行回调这个国家（区号、手机号长度）并关闭。
 */
public class CountryCodePopup extends BottomPopupView {
    private final List<CountryBean> mCountryList = new ArrayList<>();
    private OnclickBeanInterface onclickBeanInterface;

    public CountryCodePopup(Context context, CountryCodeBean countryCodeBean) {
        super(context);
        // A null response or null data list leaves the list empty; the sheet then shows an empty
        // area one row high.
        if (countryCodeBean != null && countryCodeBean.getData() != null) {
            for (CountryCodeBean.DataBean dataBean : countryCodeBean.getData()) {
                CountryBean countryBean = new CountryBean().setCity(dataBean.getCountryName());
                countryBean.setGlobalAreaCode(dataBean.getGlobalAreaCode());
                countryBean.setPinyin(dataBean.getPinyin());
                countryBean.setLengthList(dataBean.getLengthList());
                mCountryList.add(countryBean);
            }
        }
    }

    public CountryCodePopup onItemclick1(OnclickBeanInterface onclickBeanInterface) {
        this.onclickBeanInterface = onclickBeanInterface;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (final CountryBean countryBean : mCountryList) {
            TextView row = new TextView(context);
            row.setText(countryBean.getCountryName() + " (+" + countryBean.getGlobalAreaCode() + ")");
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional, but the sheet closes either way.
                    if (onclickBeanInterface != null) {
                        onclickBeanInterface.onClick(countryBean);
                    }
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        // The height is rows × 50 dp, capped at 60% of the screen height. At density 3 with a 1920
        // px screen, 10 countries would need 1500 px, so they get the 1152 px cap and the rest
        // scrolls.
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        bottomPopupContainer.addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.min(maxHeight, (int) (50 * density) * Math.max(1, mCountryList.size()))));
    }
}

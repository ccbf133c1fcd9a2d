/*
 * Shows each country as its name followed by its dialling code in brackets, so code 81 is shown as
 * "(+81)" after the name. A tap on the row's text is reported to the given ItemClickInterfaces.
 */
package com.caldevia.JapanVillage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.countrycode.CountryBean;
import com.caldevia.JapanVillage.view.countrycode.CountryCommonAdapter;
import com.caldevia.JapanVillage.view.countrycode.ViewHolder;

import java.util.List;

public class CountryCodeAdapter extends CountryCommonAdapter<CountryBean> {

    protected Context mContext;
    private ItemClickInterfaces itemClickInterfaces;


    public CountryCodeAdapter(Context context, int layoutId, List<CountryBean> datas, ItemClickInterfaces itemClickInterfaces) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, final CountryBean cityBean) {
        final TextView view = holder.getView(R.id.tvCity);
        view.setText(cityBean.getCountryName() + " (+" + cityBean.getGlobalAreaCode() + ")");
        // Taken once at bind time and shifted down by one, so the row at adapter position 3 is
        // reported as index 2. The listener captures this value.
        int adapterPosition = holder.getAdapterPosition() - 1;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes action code 1 and a null holder, so receivers must not use the third
                // argument.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, null);

            }
        });

    }


}

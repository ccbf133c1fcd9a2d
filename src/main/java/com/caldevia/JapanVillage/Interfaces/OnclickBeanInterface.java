package com.caldevia.JapanVillage.Interfaces;

import com.caldevia.JapanVillage.view.countrycode.CountryBean;

/**
 * The country (area code) picked in the country list.
 */
public interface OnclickBeanInterface {
    void onClick(CountryBean bean);
}

/*
 * Holds one country entry for the indexed country code list: its name, its global area code, its
 * pinyin and a list of integers. getTarget returns the country name as the text the index base
 * class works from.
 */
package com.caldevia.JapanVillage.view.countrycode;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class CountryBean extends BaseIndexPinyinBean {
    private String CountryName;
    private String GlobalAreaCode;
    private String Pinyin;
    private List<Integer> LengthList;

    public String getCountryName() {
        return CountryName;
    }

    public String getGlobalAreaCode() {
        return GlobalAreaCode;
    }

    public void setGlobalAreaCode(String globalAreaCode) {
        GlobalAreaCode = globalAreaCode;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public List<Integer> getLengthList() {
        return LengthList;
    }

    public void setLengthList(List<Integer> lengthList) {
        LengthList = lengthList;
    }

    /**
     * Sets the country name despite its name, and returns this so setters can be chained.
     */
    public CountryBean setCity(String city) {
        CountryName = city;
        return this;
    }

    @Override
    public String getTarget() {
        return CountryName;
    }
}

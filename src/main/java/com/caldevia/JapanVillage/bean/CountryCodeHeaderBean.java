/*
 * Header row for the country-code index list. It groups CountryCodeBean.DataBean entries under one
 * suspension tag and one index-bar tag. It turns off pinyin conversion and returns a null target,
 * so its index tag comes only from setBaseIndexTag in the three-argument constructor.
 */
package com.caldevia.JapanVillage.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class CountryCodeHeaderBean extends BaseIndexPinyinBean {
    private String suspensionTag;
    private List<CountryCodeBean.DataBean> cityList;//城市列表


    //需要转拼音的字段，必须实现
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    public CountryCodeHeaderBean() {
    }

    public List<CountryCodeBean.DataBean> getCityList() {
        return cityList;
    }

    /**
     * Both setters return this, so a header can be built in one chained expression; the
     * no-argument constructor leaves both fields null until they are called.
     */
    public CountryCodeHeaderBean setCityList(List<CountryCodeBean.DataBean> cityList) {
        this.cityList = cityList;
        return this;
    }

    public CountryCodeHeaderBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }


    public CountryCodeHeaderBean(List<CountryCodeBean.DataBean> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    @Override
    public String getTarget() {
        return null;
    }
}

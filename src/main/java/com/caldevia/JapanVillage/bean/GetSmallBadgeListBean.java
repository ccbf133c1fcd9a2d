package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetSmallBadgeListBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ActiveSmallImg;

        public String getActiveSmallImg() {
            return ActiveSmallImg;
        }

        public void setActiveSmallImg(String ActiveSmallImg) {
            this.ActiveSmallImg = ActiveSmallImg;
        }
    }
}

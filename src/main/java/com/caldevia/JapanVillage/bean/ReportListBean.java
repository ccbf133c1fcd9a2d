/*
 * Holds a Data object whose DataList carries entries with an integer id, a title and a
 * creation-time string. No count or status sits beside the list. Getting a title takes getData(),
 * getDataList() and an index, each of which can fail on a null or out-of-range value.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ReportListBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private List<DataBean.DataListBean> DataList;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * An int that reads 0 until set, so 0 cannot be told apart from an unset id here.
             */
            private int Id;
            private String Title;
            private String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}

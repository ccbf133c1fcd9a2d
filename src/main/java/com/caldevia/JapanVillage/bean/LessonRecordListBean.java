/*
 * Holds a paged list of lesson records: Data carries a TotalCount and a DataList of entries, each
 * with a name and a start-time string. Callers go through getData().getDataList() and check both
 * for null. There are only plain fields with getters and setters, and no logic.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class LessonRecordListBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Spelled TotalCount here, so the getter is getTotalCount, unlike the getTotolCount of the
         * other paged beans.
         */
        private int TotalCount;
        private List<DataBean.DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Name;
            /**
             * Kept as the text it was given, with no parsing.
             */
            private String StartTime;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }
        }
    }
}

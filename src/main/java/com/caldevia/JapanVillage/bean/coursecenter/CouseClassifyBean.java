/*
 * Holds a Data object whose DataList is a list of entries, each a Title with an integer Id.
 */
package com.caldevia.JapanVillage.bean.coursecenter;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CouseClassifyBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null rather than an empty list when the response has no DataList key.
         */
        private List<DataBean.DataListBean> DataList;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Title;
            /**
             * Primitive int, so an entry without an Id key reads as 0, while a missing Title stays
             * null.
             */
            private int Id;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}

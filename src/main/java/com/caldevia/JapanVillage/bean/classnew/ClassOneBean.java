/*
 * Wraps a response with an integer Status, a Msg text and a Data object that carries FilterList
 * and the IsEnough flag; with no @SerializedName, each field takes the JSON key of its own name.
 */
package com.caldevia.JapanVillage.bean.classnew;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ClassOneBean {

    private DataBean Data;
    private int Status;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean {

        private List<DataBean.FilterListBean> FilterList;
        /**
         * Primitive boolean, so a missing IsEnough key reads as false through isIsEnough().
         */
        private boolean IsEnough;

        public List<DataBean.FilterListBean> getFilterList() {
            return FilterList;
        }

        public void setFilterList(List<DataBean.FilterListBean> FilterList) {
            this.FilterList = FilterList;
        }

        public boolean isIsEnough() {
            return IsEnough;
        }

        public void setIsEnough(boolean IsEnough) {
            this.IsEnough = IsEnough;
        }

        /**
         * Declares no fields, so each FilterList entry parses to an empty object and only the
         * list's size tells callers anything.
         */
        public static class FilterListBean {


        }
    }
}

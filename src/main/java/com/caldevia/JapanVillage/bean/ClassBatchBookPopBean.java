/*
 * Carries a status code and a list of classes, each with an integer id, a class name and an
 * integer MyClassState. The getters hand back the stored list itself, so changes made through it
 * change this object.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ClassBatchBookPopBean {

    /**
     * Status starts at 0 and stays 0 if nothing sets it, so a real 0 cannot be told apart from an
     * unset value.
     */
    private int Status;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Id;
        private String ClassName;
        private int MyClassState;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public int getMyClassState() {
            return MyClassState;
        }

        public void setMyClassState(int MyClassState) {
            this.MyClassState = MyClassState;
        }
    }
}

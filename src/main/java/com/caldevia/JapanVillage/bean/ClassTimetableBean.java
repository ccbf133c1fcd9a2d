package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ClassTimetableBean {

    private List<DataBean> Data;
    private int Status;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class DataBean {

        private String ClassDate;

        public String getClassDate() {
            return ClassDate;
        }

        public void setClassDate(String ClassDate) {
            this.ClassDate = ClassDate;
        }
    }
}

package com.caldevia.JapanVillage.bean.coursecenter;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class KejianTypeBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private List<Object> List;
        private String Title;
        private int Id;

        public List<Object> getList() {
            return List;
        }

        public void setList(List<Object> List) {
            this.List = List;
        }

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

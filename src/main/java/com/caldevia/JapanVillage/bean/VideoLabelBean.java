/*
 * Holds a status code and a list of labels, each with a Checked flag, a Desc string and an integer
 * Id.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class VideoLabelBean {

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

        /**
         * Checked is false until set and has its own setter, so a caller can mark labels on the
         * built objects themselves, and anyone else holding the same list sees the change.
         */
        private boolean Checked;
        private String Desc;
        private int Id;

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}

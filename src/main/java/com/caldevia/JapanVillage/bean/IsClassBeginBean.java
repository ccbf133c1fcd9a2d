/*
 * Carries an int Status and a list of entries, each pairing a BeginTime string with a boolean
 * IsClassBeg flag. Callers read getStatus() and iterate getData(), which is null when never set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class IsClassBeginBean {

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

        private String BeginTime;
        /**
         * Read through isIsClassBeg; defaults to false.
         */
        private boolean IsClassBeg;

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public boolean isIsClassBeg() {
            return IsClassBeg;
        }

        public void setIsClassBeg(boolean IsClassBeg) {
            this.IsClassBeg = IsClassBeg;
        }
    }
}

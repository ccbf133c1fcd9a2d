/*
 * Carries an int Status and a list of slots, each with a StartTime string and a Title. Callers
 * iterate getData(), which is null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class OneToFourTimeSlotBean {

    private List<DataBean> Data;
    /**
     * Status defaults to 0 when not set, so a caller cannot tell an unset status from a real 0.
     */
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

        private String StartTime;
        private String Title;

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}

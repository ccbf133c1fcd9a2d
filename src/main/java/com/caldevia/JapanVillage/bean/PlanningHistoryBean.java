/*
 * Carries a Status int, a Msg string and a list of history entries. Each entry has an int ID, a
 * teacher name and three strings: create time, start time and an image URL. Callers read Status
 * and Msg from the top object and iterate getData() for the rows. The fields are plain, with
 * getters and setters only.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class PlanningHistoryBean {

    private List<DataBean> Data;
    private int Status;
    private String Msg;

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

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean {
        /**
         * Upper-case ID, read through getID.
         */
        private int ID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }


        /**
         * CreateTime and StartTime are both plain text and are not compared or parsed here.
         */
        private String TeacherName;
        private String CreateTime;
        private String StartTime;
        /**
         * OssImgUrl holds the image location as a string and is null when not set.
         */
        private String OssImgUrl;

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String OssImgUrl) {
            this.OssImgUrl = OssImgUrl;
        }
    }
}

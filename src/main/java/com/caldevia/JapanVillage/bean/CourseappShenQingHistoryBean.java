/*
 * Keeps a reply whose Data is a list of application entries, each with a teacher name, a start
 * time, a creation time, an apply level and an integer ID. Unlike CourseappJinJiKelooklishiBean,
 * the list is Data itself with no wrapper object, and the entries have no description.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseappShenQingHistoryBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every text field is stored as received, times included. ID is the only number and reads 0
     * until set.
     */
    public static class DataBean {

        private String TeacherName;
        private String StartTime;
        private String CreateTime;
        private String ApplyLevel;
        private int ID;

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getApplyLevel() {
            return ApplyLevel;
        }

        public void setApplyLevel(String ApplyLevel) {
            this.ApplyLevel = ApplyLevel;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}

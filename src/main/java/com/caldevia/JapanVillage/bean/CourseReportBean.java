/*
 * Holds a status code and a list of entries, each pairing an integer lesson type with a Num kept
 * as text.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseReportBean {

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

        private int LessonType;
        /**
         * Num is a string, so a reader that needs a number must parse it and deal with null or
         * non-numeric text itself.
         */
        private String Num;

        public int getLessonType() {
            return LessonType;
        }

        public void setLessonType(int LessonType) {
            this.LessonType = LessonType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }
    }
}

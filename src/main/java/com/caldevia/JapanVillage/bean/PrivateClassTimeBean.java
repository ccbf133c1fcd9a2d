/*
 * Wraps a list of class entries, each holding a boolean choice flag, a date string, an integer
 * count and a week string, and the outer bean does nothing but hold that list.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class PrivateClassTimeBean {

    /**
     * Null until set; a caller that iterates it must treat a null list apart from an empty one.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A plain boolean, false until set; setChoice lets a caller flip it on an entry that is
         * already built.
         */
        private boolean Choice;
        private String ClassDate;
        private int CountNum;
        private String Week;

        public boolean isChoice() {
            return Choice;
        }

        public void setChoice(boolean Choice) {
            this.Choice = Choice;
        }

        public String getClassDate() {
            return ClassDate;
        }

        public void setClassDate(String ClassDate) {
            this.ClassDate = ClassDate;
        }

        public int getCountNum() {
            return CountNum;
        }

        public void setCountNum(int CountNum) {
            this.CountNum = CountNum;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
        }
    }
}

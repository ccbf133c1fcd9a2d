/*
 * Holds one page of progress rows: Data carries a TotolCount and a DataList of entries. Each entry
 * has a title, the ints Number, Appointment and AttendClass, a DateTimeStr text and an int Id.
 * Callers reach the rows through getData().getDataList() and must null-check both steps. The
 * classes hold plain fields with getters and setters only, and nothing checks how the ints relate
 * to each other.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class MyprogressBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Uses the TotolCount spelling and is read through getTotolCount.
         */
        private int TotolCount;
        private List<DataBean.DataListBean> DataList;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Title;
            private int Number;
            /**
             * Appointment and AttendClass are independent ints; nothing here keeps AttendClass at
             * or below Appointment, and both read 0 when unset.
             */
            private int Appointment;
            private int AttendClass;
            /**
             * Date and time stay together as one string, exactly as given; nothing here parses
             * them.
             */
            private String DateTimeStr;
            private int Id;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public int getAppointment() {
                return Appointment;
            }

            public void setAppointment(int Appointment) {
                this.Appointment = Appointment;
            }

            public int getAttendClass() {
                return AttendClass;
            }

            public void setAttendClass(int AttendClass) {
                this.AttendClass = AttendClass;
            }

            public String getDateTimeStr() {
                return DateTimeStr;
            }

            public void setDateTimeStr(String DateTimeStr) {
                this.DateTimeStr = DateTimeStr;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}

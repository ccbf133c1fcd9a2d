/*
 * Holds a two-level response: the top object carries a message string and a DataBeanX, which in
 * turn carries a title and a list of DataBean rows. Each row has a class name, a start date, a
 * title and three int fields. Callers reach a row through getData().getData().get(i), so each
 * level must be checked for null, because no field is initialised here. The classes hold only
 * plain fields with matching getters and setters, and they do no validation or conversion.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetClassOnAppointmentBean {

    /**
     * Null until set; its own Data field is the row list, so the two Data names refer to different
     * types at different depths.
     */
    private DataBeanX Data;
    private String Msg;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBeanX {

        private String Title;
        /**
         * The setter stores the list it is given and the getter returns that same list, so changes
         * made through getData() show up in this bean.
         */
        private List<DataBeanX.DataBean> Data;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<DataBeanX.DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBeanX.DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            private String ClassName;
            private String StartDate;
            private String Title;
            /**
             * Int fields stay 0 when never set, so within this bean a 0 cannot be told apart from
             * a missing value.
             */
            private int InClass;
            private int CourseId;
            private int Id;

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getInClass() {
                return InClass;
            }

            public void setInClass(int InClass) {
                this.InClass = InClass;
            }

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int CourseId) {
                this.CourseId = CourseId;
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

/*
 * Models a reply whose Data wraps a single list of applications, each with an integer ID, an apply
 * level, creation and start times, a description and a teacher name, all except the ID kept as
 * text. Getting to the list takes getData and then getProportionApplyVOList, and either can return
 * null. The entries match those in CourseappShenQingHistoryBean plus a Description, but there the
 * list sits directly in Data, with no wrapper.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseappJinJiKelooklishiBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * This nested DataBean hides the package's top-level DataBean inside this class.
     */
    public static class DataBean {

        private List<DataBean.ProportionApplyVOListBean> ProportionApplyVOList;

        public List<DataBean.ProportionApplyVOListBean> getProportionApplyVOList() {
            return ProportionApplyVOList;
        }

        public void setProportionApplyVOList(List<DataBean.ProportionApplyVOListBean> ProportionApplyVOList) {
            this.ProportionApplyVOList = ProportionApplyVOList;
        }

        public static class ProportionApplyVOListBean {

            private int ID;
            /**
             * ApplyLevel is text rather than a number, so levels can only be ordered or compared
             * as strings, or after parsing.
             */
            private String ApplyLevel;
            private String CreateTime;
            private String Description;
            private String StartTime;
            private String TeacherName;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getApplyLevel() {
                return ApplyLevel;
            }

            public void setApplyLevel(String ApplyLevel) {
                this.ApplyLevel = ApplyLevel;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }
        }
    }
}

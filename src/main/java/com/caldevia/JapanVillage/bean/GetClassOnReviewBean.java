/*
 * Wraps a list of review rows two levels deep: the top object holds a DataBeanX, whose Data field
 * is a List of DataBean items. Each item has a platform, a course id, a title, a name and an id.
 * Callers walk getData().getData() and must null-check both steps, since nothing here sets
 * defaults for object fields. There are only plain fields with getters and setters, and no logic.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetClassOnReviewBean {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public static class DataBeanX {

        /**
         * The accessors return and replace the same list reference; an absent list stays null
         * rather than empty.
         */
        private List<DataBeanX.DataBean> Data;

        public List<DataBeanX.DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBeanX.DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            /**
             * CoursePlatform, CourseId and Id read 0 when not set.
             */
            private int CoursePlatform;
            private int CourseId;
            private String Title;
            private String Name;
            private int Id;

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int CourseId) {
                this.CourseId = CourseId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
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

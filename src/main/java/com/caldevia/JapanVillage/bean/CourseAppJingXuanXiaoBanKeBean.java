/*
 * Wraps a reply with a text error code and a Data object that carries a total count and a list of
 * course entries. Each entry has an id, a course name, a teacher name, an integer level and a
 * boolean state. TotolCount is a number separate from the list, and nothing here ties it to the
 * size of DataList.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseAppJingXuanXiaoBanKeBean {

    private DataBean Data;
    private String ErrorCode;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * This nested DataBean hides the package's top-level DataBean within this class.
     */
    public static class DataBean {
        /**
         * TotolCount reads 0 until set, which is the same value an empty result would carry.
         */
        private int TotolCount;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }


        private List<DataBean.DataListBean> DataList;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private int Id;
            private String CourseName;
            private String CourseTeacher;
            /**
             * CourseLevel is a bare int and State a bare boolean, and this class enforces no range
             * or meaning on either.
             */
            private int CourseLevel;
            private boolean State;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String CourseName) {
                this.CourseName = CourseName;
            }

            public String getCourseTeacher() {
                return CourseTeacher;
            }

            public void setCourseTeacher(String CourseTeacher) {
                this.CourseTeacher = CourseTeacher;
            }

            public int getCourseLevel() {
                return CourseLevel;
            }

            public void setCourseLevel(int CourseLevel) {
                this.CourseLevel = CourseLevel;
            }

            public boolean isState() {
                return State;
            }

            public void setState(boolean State) {
                this.State = State;
            }
        }
    }
}

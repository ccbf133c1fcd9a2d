/*
 * Holds one paged list response with a smaller row shape than the other list beans. An outer
 * envelope carries status and error fields, and a DataBean carries page numbers, a total count and
 * a List of DataListBean rows. Each row holds only an id, a title, a start time, a name and an
 * image link. Every member is a private field whose getter and setter pass values straight
 * through, without checks or copies, so unset fields read as 0 or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoJingXuanXiaoBanKeBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        /**
         * TotolCount is not derived from DataList, so it can exceed the list size, as when a page
         * of 10 rows comes with a total of 25.
         */
        private int TotolCount;
        /**
         * Unlike VideoJinJiKeBean.DataBean, there is no TeacherList field; setDataList keeps the
         * caller's list object itself, and a null here differs from an empty list.
         */
        private List<DataListBean> DataList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Rows here have no StartTimeStr, RecordId or URL fields, so code written against the
         * longer row types cannot take these rows without copying fields across.
         */
        public static class DataListBean {

            private int ID;
            private String CourseTitle;
            /**
             * StartTime is a plain string with no parsing, so its format is whatever was set.
             */
            private String StartTime;
            private String Name;
            private String TeacherImg;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(String CourseTitle) {
                this.CourseTitle = CourseTitle;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }
        }
    }
}

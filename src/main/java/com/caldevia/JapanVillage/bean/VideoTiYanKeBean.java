/*
 * Mutable data holder with three nested levels. The outer class carries a status code, error
 * fields and one DataBean. DataBean carries paging counters and a list, and each element of that
 * list is a DataListBean holding one course entry's title, times, teacher images, links and room
 * key. Every method reads or writes a single field, with no validation, conversion or copying, so
 * a value comes back exactly as it was stored. Callers go top-down through getData(), then
 * getDataList(), then each element, and must check for null at each step because nothing here
 * supplies defaults.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoTiYanKeBean {

    /**
     * Holds 0 until setStatus is called, so a 0 cannot be told apart from a value that was never
     * set.
     */
    private int Status;
    /**
     * Null until setData is called, so getData().getDataList() throws NullPointerException on a
     * bean whose Data was never assigned.
     */
    private DataBean Data;
    private String DataType;
    /**
     * Kept exactly as given, and no code links it to Status, so a nonzero Status can sit beside a
     * null ErrorCode.
     */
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

    /**
     * Static nested class, so it can be created without an outer instance; it groups the paging
     * numbers with the item list.
     */
    public static class DataBean {
        private int Pageindex;
        private int PageSize;
        /**
         * Stored separately from DataList and never checked against it, so a list of 10 items can
         * sit beside a TotolCount of 35.
         */
        private int TotolCount;
        /**
         * Declared as Object, so it accepts any value; a reader must test it with instanceof and
         * cast it before use.
         */
        private Object TeacherList;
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

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * the result changes this bean; the result may be null or empty.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One element of DataList. When a field was never set, the int fields ID, RecordId and
         * CoursePlatform read 0 and every String field reads null.
         */
        public static class DataListBean {
            private int ID;
            private String CourseTitle;
            /**
             * StartTime and StartTimeStr are separate Strings with no conversion between them, so
             * setting one leaves the other unchanged.
             */
            private String StartTime;
            private String StartTimeStr;
            private String Name;
            private String TeacherImg;
            /**
             * Set independently of TeacherImg, so either can be null while the other holds a
             * value.
             */
            private String OssTeacherImg;
            private int RecordId;
            private int CoursePlatform;
            private String ChatUrl;
            private String ClassroomAddress;
            private String ReviewUrl;
            private String RoomKey;

            public String getRoomKey() {
                return RoomKey;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment writes the
             * field. Renaming the parameter to RoomKey would shadow the field and make this a
             * self-assignment that stores nothing.
             */
            public void setRoomKey(String roomKey) {
                RoomKey = roomKey;
            }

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

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            public void setStartTimeStr(String StartTimeStr) {
                this.StartTimeStr = StartTimeStr;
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

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }

            public int getRecordId() {
                return RecordId;
            }

            public void setRecordId(int RecordId) {
                this.RecordId = RecordId;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public String getChatUrl() {
                return ChatUrl;
            }

            public void setChatUrl(String ChatUrl) {
                this.ChatUrl = ChatUrl;
            }

            public String getClassroomAddress() {
                return ClassroomAddress;
            }

            public void setClassroomAddress(String ClassroomAddress) {
                this.ClassroomAddress = ClassroomAddress;
            }

            public String getReviewUrl() {
                return ReviewUrl;
            }

            public void setReviewUrl(String ReviewUrl) {
                this.ReviewUrl = ReviewUrl;
            }
        }
    }
}

/*
 * Mutable holder in three nested levels: outer status and error fields, a DataBean with paging
 * counters and an item list, and DataListBean elements for single entries. Besides the title,
 * times, teacher images, links and room key, each element carries a lesson type and two further
 * image fields, and it has no RecordId. Every accessor reads or writes one field without checking
 * or copying, so callers must guard against null at each level as they step from getData() to
 * getDataList() to the elements.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoWangQiGongKaiKeBean {
    /**
     * Holds 0 until it is set; no code here gives 0 or any other value a special meaning.
     */
    private int Status;
    /**
     * Null until setData is called, so a chained getData().getDataList() fails with
     * NullPointerException when it was never assigned.
     */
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

    /**
     * Static nested class that can be built on its own; it groups the paging values with the list
     * of entries.
     */
    public static class DataBean {
        private int Pageindex;
        private int PageSize;
        /**
         * Not derived from DataList, so getDataList().size() may differ from it; for example, 20
         * stored items can sit beside a TotolCount of 3.
         */
        private int TotolCount;
        /**
         * Typed Object, so any value fits; code reading it has to check the runtime type before
         * casting.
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
         * Returns the bean's own list, so changes made through the returned reference show up
         * here; it is null if never set.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Stores the reference as passed, so later changes the caller makes to that same list are
         * visible through getDataList().
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Single entry of DataList. The int fields ID and CoursePlatform read 0 and every String
         * field reads null until a setter is called.
         */
        public static class DataListBean {
            private int ID;
            private String CourseTitle;
            /**
             * StartTime and StartTimeStr are independent Strings, and nothing converts one into
             * the other.
             */
            private String StartTime;
            private String StartTimeStr;
            private String Name;
            private String TeacherImg;
            private String OssTeacherImg;
            private int CoursePlatform;
            private String RoomKey;
            private String ChatUrl;
            /**
             * Held as a String with no set of allowed values checked here, so any text, including
             * null, is accepted.
             */
            private String LessonType;
            private String ClassroomAddress;
            /**
             * PublicLessImg and OssPublicLessImg are stored separately, as are TeacherImg and
             * OssTeacherImg, so each image field can be present while its partner is null.
             */
            private String PublicLessImg;
            private String ReviewUrl;
            private String OssPublicLessImg;

            public String getClassroomAddress() {
                return ClassroomAddress;
            }

            /**
             * The parameter name differs from the field only by its first letter's case, which
             * lets the bare assignment reach the field. A parameter named ClassroomAddress would
             * shadow it and store nothing.
             */
            public void setClassroomAddress(String classroomAddress) {
                ClassroomAddress = classroomAddress;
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

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public String getRoomKey() {
                return RoomKey;
            }

            public void setRoomKey(String RoomKey) {
                this.RoomKey = RoomKey;
            }

            public String getChatUrl() {
                return ChatUrl;
            }

            public void setChatUrl(String ChatUrl) {
                this.ChatUrl = ChatUrl;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public String getPublicLessImg() {
                return PublicLessImg;
            }

            public void setPublicLessImg(String PublicLessImg) {
                this.PublicLessImg = PublicLessImg;
            }

            public String getReviewUrl() {
                return ReviewUrl;
            }

            public void setReviewUrl(String ReviewUrl) {
                this.ReviewUrl = ReviewUrl;
            }

            public String getOssPublicLessImg() {
                return OssPublicLessImg;
            }

            public void setOssPublicLessImg(String OssPublicLessImg) {
                this.OssPublicLessImg = OssPublicLessImg;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }
        }
    }
}

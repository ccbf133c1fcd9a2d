/*
 * Holds a response with top-level Status, Data, DataType, ErrorCode, Msg and ErrorSource values,
 * where Data wraps a paged listing of DataListBean entries. The class has no logic of its own.
 * Each getter hands back the stored field as is, and each setter overwrites it, so an instance
 * stays in whatever state its last writer left it. The static nested classes can be built and
 * filled without an enclosing instance, and they link only through the Data and DataList
 * references.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoZiDingYiKeChengBean {

    /**
     * Status is a primitive int, so it reads 0 until set rather than null, and a 0 cannot be told
     * apart from a value that was never assigned.
     */
    private int Status;
    /**
     * Data is null until setData is called, so callers reading getData().getDataList() must allow
     * for either link being null.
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
     * Paging container: Pageindex, PageSize and TotolCount are stored as given, with no check that
     * they agree with one another or with the length of DataList.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * TeacherList is declared as Object, so any type may be stored here, and a reader must
         * cast or inspect it before use.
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
         * Returns the same list instance that was set, not a copy, so changes made through it are
         * seen by every holder of this bean.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One listing entry, made only of stored fields. Times come as pairs of strings, such as
         * StartTime and StartTimeStr, which this class never parses or keeps in step.
         */
        public static class DataListBean {

            /**
             * ID defaults to 0 like the other int fields, and nothing here enforces that IDs are
             * unique across DataList.
             */
            private int ID;
            private String ClassInfo;
            private int StudentNum;
            /**
             * StartTime and StartTimeStr are independent strings, so setting one leaves the other
             * unchanged.
             */
            private String StartTime;
            private String StartTimeStr;
            private String EndTime;
            private String EndTimeStr;
            private String CourseTitle;
            private String BeginTime;
            private String BeginTimeStr;
            /**
             * Description is typed Object, unlike the String fields around it, so its content type
             * is left to whoever sets it.
             */
            private Object Description;
            private String TeacherName;
            private String TeacherImg;
            private String OssTeacherImg;
            /**
             * CoursePlatform is kept as an int code; the class gives its values no meaning and
             * does not check them.
             */
            private int CoursePlatform;
            private String ChatUrl;
            private String ClassroomAddress;
            private String ReviewUrl;
            private String RoomKey;

            public String getRoomKey() {
                return RoomKey;
            }

            /**
             * The parameter is lowercase, so the bare name RoomKey refers to the field. The other
             * setters reuse the field's name for the parameter and therefore need "this." to avoid
             * assigning the parameter to itself.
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

            public String getClassInfo() {
                return ClassInfo;
            }

            public void setClassInfo(String ClassInfo) {
                this.ClassInfo = ClassInfo;
            }

            public int getStudentNum() {
                return StudentNum;
            }

            public void setStudentNum(int StudentNum) {
                this.StudentNum = StudentNum;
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

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getEndTimeStr() {
                return EndTimeStr;
            }

            public void setEndTimeStr(String EndTimeStr) {
                this.EndTimeStr = EndTimeStr;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(String CourseTitle) {
                this.CourseTitle = CourseTitle;
            }

            public String getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public String getBeginTimeStr() {
                return BeginTimeStr;
            }

            public void setBeginTimeStr(String BeginTimeStr) {
                this.BeginTimeStr = BeginTimeStr;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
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

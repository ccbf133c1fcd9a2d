/*
 * Mutable data holder in three layers. The top holds a status code and error strings, DataBean
 * holds page number, page size, a total and a list, and each DataListBean element holds one course
 * entry's title, times, teacher images, ids, links and room key. Methods only get or set a single
 * field, never validating or copying values. Access runs from getData() to getDataList() to each
 * element, and each step can yield null since no field is initialised.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoYiDuiYiKeChengBean {

    /**
     * Starts at 0, so an unset status and an explicit 0 look the same to callers.
     */
    private int Status;
    /**
     * Null until assigned; dereferencing getData() on a fresh bean throws NullPointerException.
     */
    private DataBean Data;
    private String DataType;
    /**
     * Stored unchanged, and no code keeps it consistent with Status or Msg.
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
     * Static nested class, constructible without the outer bean; it carries paging numbers
     * alongside the entry list.
     */
    public static class DataBean {
        private int Pageindex;
        private int PageSize;
        /**
         * Nothing ties this to DataList's length; a DataList of 8 entries can be stored with a
         * TotolCount of 0.
         */
        private int TotolCount;
        /**
         * Its Object type admits any value, so using it needs a runtime type check and a cast.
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
         * Returns the same list instance that was set, so edits through it change this bean; the
         * result may be null.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One list element. Its three int fields read 0 and its String fields read null when never
         * set.
         */
        public static class DataListBean {
            private int ID;
            private String CourseTitle;
            private String StartTime;
            /**
             * Not kept in step with StartTime; the two Strings are written by separate setters.
             */
            private String StartTimeStr;
            private String Name;
            private String TeacherImg;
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
             * Works because roomKey and RoomKey are distinct names in Java. Giving the parameter
             * the field's exact name would shadow the field, and the assignment would leave
             * RoomKey unchanged.
             */
            public void setRoomKey(String roomKey) {
                RoomKey = roomKey;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            /**
             * Same pattern as setRoomKey: the parameter's lower-case first letter is what keeps
             * the bare assignment aimed at the field.
             */
            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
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

/*
 * Holds one response whose Data record combines paging numbers, an Object-typed TeacherList and a
 * list of DataListBean records, each carrying a room key, timing strings, teacher images and
 * several address strings. No method computes anything: every setter stores its argument as is and
 * every getter returns it, so the paging values and the list can disagree and nothing here
 * notices. Reaching an entry goes through getData() and then getDataList(), and either can return
 * null when never set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

//视频规划，直到课的bean实体类
public class VideoGuiHuaZhiDaoKeBean {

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

        /**
         * Pageindex, PageSize and TotolCount are independent ints that start at 0; nothing here
         * checks that DataList holds at most PageSize items or that Pageindex is in range, so a
         * caller dividing by PageSize must guard against 0.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * TeacherList is an Object, not a List, so callers need an instanceof check before
         * iterating it.
         */
        private Object TeacherList;
        /**
         * DataList keeps the caller's list reference, so edits made through either reference are
         * seen by both.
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

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One entry of DataList; all of its fields are independent and unchecked, and its object
         * fields start as null.
         */
        public static class DataListBean {
            //房间id
            private String RoomKey;

            /**
             * ID is read and written through getID and setID; RecordId is a separate int, and
             * nothing here ties the two together.
             */
            private int ID;
            private Object CourseTitle;
            private String StartTime;
            /**
             * StartTimeStr is stored apart from StartTime and is not derived from it here, so
             * updating one leaves the other unchanged.
             */
            private String StartTimeStr;
            private String Name;
            private String TeacherImg;
            private String OssTeacherImg;
            private int RecordId;
            /**
             * CoursePlatform is a bare int with no fixed set of values enforced here.
             */
            private int CoursePlatform;
            /**
             * ChatUrl, ClassroomAddress and ReviewUrl are plain strings with no format check, and
             * any of them may be null.
             */
            private String ChatUrl;
            private String ClassroomAddress;
            private String ReviewUrl;

            public String getRoomKey() {
                return RoomKey;
            }

            public void setRoomKey(String roomKey) {
                RoomKey = roomKey;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public Object getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(Object CourseTitle) {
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

/*
 * Holds one response envelope whose payload carries an adviser name and phone, a course user
 * count, two boolean flags, a list of video entries and a list of teacher ids. Every value is kept
 * and returned as given by plain accessors, with no validation, copying or derived fields, and
 * unset fields keep Java defaults.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class Get1v1CourseIndexBean {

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

        private String AdviserName;
        private String AdviserPhone;
        private int CourseUserCount;
        /**
         * The field isshow is lowercase while the others start with a capital, yet its getter
         * still follows the is-plus-field pattern as isIsshow; both booleans read false when never
         * set.
         */
        private boolean isshow;
        private List<VideoUrlListBean> VideoUrlList;
        /**
         * TeacherIdList holds boxed Integer values, so an element can be null, and unboxing a null
         * element into an int throws NullPointerException.
         */
        private List<Integer> TeacherIdList;
        private boolean IsexpCourse;

        public boolean isIsexpCourse() {
            return IsexpCourse;
        }

        /**
         * The parameter differs from the field only by the case of its first letter, so the
         * assignment needs no this.
         */
        public void setIsexpCourse(boolean isexpCourse) {
            IsexpCourse = isexpCourse;
        }

        public boolean isIsshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        public String getAdviserName() {
            return AdviserName;
        }

        public void setAdviserName(String AdviserName) {
            this.AdviserName = AdviserName;
        }

        public String getAdviserPhone() {
            return AdviserPhone;
        }

        public void setAdviserPhone(String AdviserPhone) {
            this.AdviserPhone = AdviserPhone;
        }

        public int getCourseUserCount() {
            return CourseUserCount;
        }

        public void setCourseUserCount(int CourseUserCount) {
            this.CourseUserCount = CourseUserCount;
        }

        /**
         * Returns the stored list reference, so changes made through it reach this bean; it is
         * null until setVideoUrlList runs, so a caller must test for null before iterating.
         */
        public List<VideoUrlListBean> getVideoUrlList() {
            return VideoUrlList;
        }

        public void setVideoUrlList(List<VideoUrlListBean> VideoUrlList) {
            this.VideoUrlList = VideoUrlList;
        }

        public List<Integer> getTeacherIdList() {
            return TeacherIdList;
        }

        public void setTeacherIdList(List<Integer> TeacherIdList) {
            this.TeacherIdList = TeacherIdList;
        }

        /**
         * Element type of VideoUrlList that pairs a url string with a photo string; the two are
         * set independently and either may be null.
         */
        public static class VideoUrlListBean {

            private String url;
            private String photo;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }
}

/*
 * Holds a status number, error and message strings and a list of DataBean entries. Each entry has
 * an id, a title, a count, a flag, a list of UserInfoDataBean items (a boolean plus an image URL)
 * and a separate list of image URL strings. Accessors read and write fields directly, and no code
 * keeps Count, UserInfoData and StuImgUrlList in step.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class OneToFourCurriculumBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Here Data is a list rather than a single object; it is null until setData is called, so
     * callers must check it before iterating.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Id;
        private String CourseWareTitle;
        /**
         * Count is not computed from either list, so it can differ from UserInfoData.size() or
         * StuImgUrlList.size().
         */
        private int Count;
        /**
         * Primitive boolean, so it reads false until set.
         */
        private boolean AlreadyPre;
        private List<UserInfoDataBean> UserInfoData;
        private List<String> StuImgUrlList;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCourseWareTitle() {
            return CourseWareTitle;
        }

        public void setCourseWareTitle(String CourseWareTitle) {
            this.CourseWareTitle = CourseWareTitle;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public boolean isAlreadyPre() {
            return AlreadyPre;
        }

        public void setAlreadyPre(boolean AlreadyPre) {
            this.AlreadyPre = AlreadyPre;
        }

        public List<UserInfoDataBean> getUserInfoData() {
            return UserInfoData;
        }

        public void setUserInfoData(List<UserInfoDataBean> UserInfoData) {
            this.UserInfoData = UserInfoData;
        }

        public List<String> getStuImgUrlList() {
            return StuImgUrlList;
        }

        public void setStuImgUrlList(List<String> StuImgUrlList) {
            this.StuImgUrlList = StuImgUrlList;
        }

        public static class UserInfoDataBean {

            private boolean IsLoginUser;
            /**
             * imgUrl starts lower-case, unlike the other fields, yet its accessors are still
             * getImgUrl and setImgUrl.
             */
            private String imgUrl;

            public boolean isIsLoginUser() {
                return IsLoginUser;
            }

            public void setIsLoginUser(boolean IsLoginUser) {
                this.IsLoginUser = IsLoginUser;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}

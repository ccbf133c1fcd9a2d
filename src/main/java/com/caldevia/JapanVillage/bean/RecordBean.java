/*
 * Holds a paged response: a status and message envelope around one DataBean that carries paging
 * numbers, an untyped TeacherList and a list of DataListBean records. Each type is a mutable
 * holder whose getters return the stored field and whose setters overwrite it without checks. Data
 * therefore moves one way, from code calling setters down the nesting to readers calling getters.
 * Only the innermost record type is Serializable, so a single record can go through Java
 * serialization while the envelope and DataBean cannot.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

public class RecordBean {

    private int Status;
    /**
     * Null until setData is called, so readers must check it before reaching DataList.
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
     * The other Record beans have nested types with the same name, but each is scoped to its own
     * outer class, so these are unrelated types. Code that uses more than one of them must qualify
     * each by its outer class.
     */
    public static class DataBean {
        /**
         * TotolCount, Pageindex and PageSize are independent ints. Nothing ties them to each other
         * or to the size of DataList, and each reads 0 until set.
         */
        private int TotolCount;
        private int Pageindex;
        private int PageSize;
        /**
         * Declared as Object, so whatever is stored comes back uncast, and callers must test its
         * runtime type before using it.
         */
        private Object TeacherList;
        /**
         * Stored by reference as given and null until set. An empty list and a null list are both
         * possible, and callers must handle both.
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
         * Implements Serializable and, being static, holds no reference to the enclosing DataBean.
         * Serializing one record therefore writes only its own fields, each of which is a
         * primitive or a String.
         */
        public static class DataListBean implements Serializable {

            private int ID;
            private String Title;
            private String CoverPicture;
            private String Content;
            private String VideoUrl;
            private int Hits;
            private int Diggs;
            /**
             * IsActive and IsFire read false, and the int fields read 0, when never set, so an
             * absent value looks the same as false or zero.
             */
            private boolean IsActive;
            private int UserId;
            private String UserName;
            private int ChannelId;
            private String UpdateTime;
            private String IntroContent;

            /**
             * Kept separate from CoverPicture, and setting one leaves the other unchanged.
             */
            private String OssCoverPicture;

            private int CommentNum;
            private boolean IsFire;

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            /**
             * The assignment reaches the field only because the parameter is spelled in lower
             * case. A parameter named like the field would shadow it and need this. in front of
             * the field.
             */
            public void setOssCoverPicture(String ossCoverPicture) {
                OssCoverPicture = ossCoverPicture;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String CoverPicture) {
                this.CoverPicture = CoverPicture;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public int getHits() {
                return Hits;
            }

            public void setHits(int Hits) {
                this.Hits = Hits;
            }

            public int getDiggs() {
                return Diggs;
            }

            public void setDiggs(int Diggs) {
                this.Diggs = Diggs;
            }

            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public int getChannelId() {
                return ChannelId;
            }

            public void setChannelId(int ChannelId) {
                this.ChannelId = ChannelId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getIntroContent() {
                return IntroContent;
            }

            public void setIntroContent(String IntroContent) {
                this.IntroContent = IntroContent;
            }

            public int getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(int commentNum) {
                CommentNum = commentNum;
            }

            public boolean isIsFire() {
                return IsFire;
            }

            public void setIsFire(boolean isFire) {
                IsFire = isFire;
            }
        }
    }
}

/*
 * Holds a status number, error and message strings and a nested DataBean describing one page of
 * entries: page size, page index, total count, an untyped teacher list and a list of DataListBean
 * entries. All accessors read or write their field directly with no validation or computation.
 * Nothing ties the paging numbers to the size of DataList, so whoever fills the objects decides
 * whether they match.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class NivoListBean {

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
         * PageSize, Pageindex and TotolCount are separate ints that default to 0, and no method
         * derives one from another. For example, TotolCount 45 with PageSize 10 gives 5 pages, but
         * that arithmetic is left to callers and would divide by zero while PageSize is still 0.
         */
        private int PageSize;
        /**
         * Nothing here fixes whether Pageindex counts from 0 or 1; the field only stores what is
         * set.
         */
        private int Pageindex;
        private int TotolCount;
        /**
         * Object-typed, so readers must check its runtime type before casting; it stays null until
         * set.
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Keeps the given list reference without copying it, and null is stored as is.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * ID is spelled in capitals, so its accessors are getID and setID rather than getId.
             */
            private int ID;
            private String Title;
            /**
             * CoverPicture and OssCoverPicture are independent strings. Neither setter falls back
             * to or updates the other, so a caller choosing between them must test each for null
             * itself.
             */
            private String CoverPicture;
            private String OssCoverPicture;
            private String Content;
            private String VideoUrl;
            /**
             * Hits, Diggs and CommentNum are plain ints with no bounds or increment methods, so
             * they hold whatever the setters pass, negative values included.
             */
            private int Hits;
            private int Diggs;
            /**
             * Boolean fields that start with Is get accessors named isIsActive and isIsFire,
             * because the is prefix is added to the full field name; both read false until set.
             */
            private boolean IsActive;
            private int UserId;
            private Object UserName;
            private int ChannelId;
            /**
             * UpdateTime is kept as an unparsed String, so its format is whatever the setter
             * receives.
             */
            private String UpdateTime;
            private String IntroContent;
            private int CommentNum;
            private boolean IsFire;

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            /**
             * The parameter name differs from the field only in case, so the bare assignment
             * targets the field without this.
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

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object UserName) {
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

            public void setCommentNum(int CommentNum) {
                this.CommentNum = CommentNum;
            }

            public boolean isIsFire() {
                return IsFire;
            }

            public void setIsFire(boolean IsFire) {
                this.IsFire = IsFire;
            }
        }
    }
}

/*
 * Represents one page of comments. DataBean holds paging numbers, a teacher list and a list of
 * DataListBean entries. Each entry has ids, author fields, content, a like count and flag, times,
 * image links and a purchase value. The outer class wraps this in a status and error fields. Every
 * class is a mutable holder whose getters return stored values unchanged, and DataListBean adds an
 * isSelect flag kept beside the values it carries.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetDailyCommentListBean {

    private int Status;
    /**
     * Data is null until set, so reading DataList needs a null check on both Data and the list.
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

    public static class DataBean {

        /**
         * Pageindex, PageSize and TotolCount are stored as given, and no page count is derived
         * here. A caller that needs one computes it: for example, 45 items at PageSize 10 gives 5
         * pages after rounding up.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * TeacherList is typed Object, so its contents have no declared shape and must be checked
         * by type before use.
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

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * isSelect defaults to false. Its accessors are isSelect() and setSelect(), so the
             * property name differs from the field name.
             */
            private boolean isSelect;   //自定义类型，: 是否展开
            private int Id;
            private int DailyCommentId;
            private int UserInfoId;
            private String Nickname;
            private String CommentContent;
            /**
             * ThumbsUpNum and IsThumbsUp are independent. Calling setIsThumbsUp(true) leaves a
             * count of 7 at 7, since no setter touches the other field.
             */
            private int ThumbsUpNum;
            private boolean IsThumbsUp;
            private String CreateTime;
            /**
             * CreateTime and NowTime are stored side by side as unparsed Strings, and they are not
             * compared here.
             */
            private String NowTime;
            /**
             * ImgUrl and OssImgUrl are separate fields, so setting one does not fill the other.
             */
            private String ImgUrl;
            /**
             * IsBuy is an int rather than a boolean, so it can hold any integer value and nothing
             * here limits it to 0 or 1.
             */
            private int IsBuy;
            private String OssImgUrl;

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String ossImgUrl) {
                OssImgUrl = ossImgUrl;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDailyCommentId() {
                return DailyCommentId;
            }

            public void setDailyCommentId(int DailyCommentId) {
                this.DailyCommentId = DailyCommentId;
            }

            public int getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(int UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getCommentContent() {
                return CommentContent;
            }

            public void setCommentContent(String CommentContent) {
                this.CommentContent = CommentContent;
            }

            public int getThumbsUpNum() {
                return ThumbsUpNum;
            }

            public void setThumbsUpNum(int ThumbsUpNum) {
                this.ThumbsUpNum = ThumbsUpNum;
            }

            public boolean isIsThumbsUp() {
                return IsThumbsUp;
            }

            public void setIsThumbsUp(boolean IsThumbsUp) {
                this.IsThumbsUp = IsThumbsUp;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getNowTime() {
                return NowTime;
            }

            public void setNowTime(String NowTime) {
                this.NowTime = NowTime;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getIsBuy() {
                return IsBuy;
            }

            public void setIsBuy(int IsBuy) {
                this.IsBuy = IsBuy;
            }
        }
    }
}

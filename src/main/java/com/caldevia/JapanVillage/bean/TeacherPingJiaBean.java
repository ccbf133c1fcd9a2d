/*
 * Holds a status-and-message envelope whose Data is one paged DataBean listing DataListBean rows.
 * Each row has two image URL strings, a nickname, a description text, a CreateTime string and an
 * int IsAnonymous. The top level keeps Status, Msg, ErrorCode, ErrorSource and DataType. Every
 * member is a plain accessor with no checks or computed values, so unset fields read as 0 or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class TeacherPingJiaBean {

    /**
     * Null until setData runs, so getData and then getDataList each need a null check before the
     * rows are read.
     */
    private DataBean Data;
    private int Status;
    private String Msg;
    private String ErrorCode;
    private String ErrorSource;
    private String DataType;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public static class DataBean {

        /**
         * TotolCount, PageSize and Pageindex are independent ints; for example, 12 items at 5 per
         * page give 3 pages only if a caller works that out, since nothing here relates them.
         */
        private int TotolCount;
        private int PageSize;
        private int Pageindex;
        private List<DataListBean> DataList;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One row of the paged list; it holds only stored values, and getIsAnonymous is declared
         * first even though its field comes last.
         */
        public static class DataListBean {

            /**
             * OssImgUrl and ImgUrl are separate strings; nothing here chooses between them or
             * fills one from the other.
             */
            private String OssImgUrl;
            private String ImgUrl;
            private String Nickname;
            private String TeaDescription;
            /**
             * Kept as an unparsed string; no date format is enforced.
             */
            private String CreateTime;
            /**
             * IsAnonymous is an int, not a boolean, so any value, including ones other than 0 and
             * 1, is stored and returned unchanged.
             */
            private int IsAnonymous;

            public int getIsAnonymous() {
                return IsAnonymous;
            }

            public void setIsAnonymous(int isAnonymous) {
                IsAnonymous = isAnonymous;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getTeaDescription() {
                return TeaDescription;
            }

            public void setTeaDescription(String TeaDescription) {
                this.TeaDescription = TeaDescription;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}

/*
 * Holds a paged list of a teacher's evaluations as plain mutable data. An envelope with status and
 * error fields wraps a DataBean with a page size, a page index, a total count and the DataList
 * entries of the current page. Each DataListBean is one evaluation with four ratings, an average,
 * free text, a time and reviewer details. Accessors only read or write fields, so nothing checks
 * that the list length fits the page size or that the total matches.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class TeacherDetailEvaluationBean {

    private int Status;
    /**
     * Null until setData is called, so it must be checked before its paging fields or list are
     * read.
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
         * The three paging ints default to 0 and are not checked against each other or against
         * DataList; for example, a DataList of 12 entries with PageSize 10 is stored as it is.
         */
        private int PageSize;
        private int Pageindex;
        /**
         * Untyped, so a reader must check its runtime type before use; null when never set.
         */
        private Object TeacherList;
        private int TotolCount;
        /**
         * Stored and returned by reference and null until set, so an empty page and a missing list
         * are different states.
         */
        private List<DataListBean> DataList;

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

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Compared with TeacherEvaBean it has no ids and no IsStdEvaluation flag, but it adds
         * OssImgUrl.
         */
        public static class DataListBean {

            private String Nickname;
            private String ImgUrl;
            private double TeaVIvidTeaching;
            private double TeaInteraction;
            private double TeaErrorCorrection;
            private double TeaClear;
            private String TeaDescription;
            private String CreateTime;
            /**
             * Held alongside ImgUrl; nothing here picks one over the other or fills one from the
             * other.
             */
            private String OssImgUrl;
            /**
             * An int flag; nothing in this class hides Nickname or ImgUrl based on it.
             */
            private int IsAnonymous;
            /**
             * Not computed from the four ratings; it keeps whatever was last set and reads 0.0
             * otherwise.
             */
            private double AverageNum;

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

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
            }

            public int getIsAnonymous() {
                return IsAnonymous;
            }

            public void setIsAnonymous(int IsAnonymous) {
                this.IsAnonymous = IsAnonymous;
            }

            public double getTeaVIvidTeaching() {
                return TeaVIvidTeaching;
            }

            public void setTeaVIvidTeaching(double TeaVIvidTeaching) {
                this.TeaVIvidTeaching = TeaVIvidTeaching;
            }

            public double getTeaInteraction() {
                return TeaInteraction;
            }

            public void setTeaInteraction(double TeaInteraction) {
                this.TeaInteraction = TeaInteraction;
            }

            public double getTeaErrorCorrection() {
                return TeaErrorCorrection;
            }

            public void setTeaErrorCorrection(double TeaErrorCorrection) {
                this.TeaErrorCorrection = TeaErrorCorrection;
            }

            public double getTeaClear() {
                return TeaClear;
            }

            public void setTeaClear(double TeaClear) {
                this.TeaClear = TeaClear;
            }

            public double getAverageNum() {
                return AverageNum;
            }

            public void setAverageNum(double AverageNum) {
                this.AverageNum = AverageNum;
            }
        }
    }
}

/*
 * Holds a response envelope of status, message and error strings around a list of entries, and
 * each entry carries its own list of article records. Every type here is a mutable holder: each
 * getter returns the stored field and each setter overwrites it without checks. A caller fills the
 * outer object, then its DataBean list, then each entry's article list, and reads them back in the
 * same order. Nothing is computed, and no state is shared between instances.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RandomFourBean {
    /**
     * As a primitive, Status reads 0 when never set, so an unset status cannot be told apart from
     * an explicit 0.
     */
    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Null until setData is called, so callers must check it before iterating. The list passed in
     * is kept by reference, so later changes to it show through getData.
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

    /**
     * This is a static nested class, so it can be created without a RandomFourBean and holds no
     * hidden reference to one. Its Title, CommentNum, Hits and IsFire are separate from the
     * same-named fields in RandomFourArticleBean.
     */
    public static class DataBean {
        private String Title;
        private String VideoUrl;
        private String PageDesc;
        private int CommentNum;
        private int Hits;
        /**
         * Defaults to false when unset, and its getter keeps the field's Is prefix as isIsFire.
         */
        private boolean IsFire;
        private List<RandomFourArticleBean> RandomFourArticle;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public String getPageDesc() {
            return PageDesc;
        }

        public void setPageDesc(String PageDesc) {
            this.PageDesc = PageDesc;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        public int getHits() {
            return Hits;
        }

        public void setHits(int Hits) {
            this.Hits = Hits;
        }

        public boolean isIsFire() {
            return IsFire;
        }

        public void setIsFire(boolean IsFire) {
            this.IsFire = IsFire;
        }

        public List<RandomFourArticleBean> getRandomFourArticle() {
            return RandomFourArticle;
        }

        public void setRandomFourArticle(List<RandomFourArticleBean> RandomFourArticle) {
            this.RandomFourArticle = RandomFourArticle;
        }

        public static class RandomFourArticleBean {
            private int Id;
            private String Title;
            private String CoverPicture;

            private String OssCoverPicture;//url地址

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            /**
             * The bare assignment reaches the field only because the parameter differs from it in
             * case. A parameter spelled OssCoverPicture would shadow the field and need this. in
             * front of the field.
             */
            public void setOssCoverPicture(String ossCoverPicture) {
                OssCoverPicture = ossCoverPicture;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            /**
             * These fields are declared after the methods, but they have no initializers, so their
             * position changes nothing at run time.
             */
            private int CommentNum;
            private int Hits;

            private boolean IsFire;

            public int getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(int commentNum) {
                CommentNum = commentNum;
            }

            public int getHits() {
                return Hits;
            }

            public void setHits(int hits) {
                Hits = hits;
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

/*
 * Mutable holder for a book-list response: status, data-type and untyped error fields wrap a list
 * of DataBean entries, each describing one book with its ids, title, image URLs, current flag,
 * daily plan numbers and progress counts. Accessors only read and write fields; nothing here
 * selects, sorts or validates the books.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class MyBookListBean {

    /**
     * An int, so an unset status reads as 0.
     */
    private int Status;
    private String DataType;
    /**
     * Object-typed; check the runtime type and null before use.
     */
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * Null until set, and may be empty; getData returns this same list, so edits by callers change
     * this bean.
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

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Same fields as GetStudentBookInfoBean.DataBean but a distinct type, so one cannot stand in
     * for the other without copying each field.
     */
    public static class DataBean {

        private String Id;
        private String RelationId;
        private String Title;
        private String ImgUrl;
        private String ImgUrlOss;
        /**
         * Primitive boolean, false when unset; several entries may hold true, since nothing here
         * prevents it.
         */
        private boolean IsCurrent;
        private int WordsPerDay;
        private int ReviewProportion;
        private int RemainingDays;
        private int LearnedWordNum;
        /**
         * LearnedWordNum and BookWordNum are independent ints; nothing checks that the learned
         * count does not exceed the book total.
         */
        private int BookWordNum;
        /**
         * Stored as received and not computed here; a caller computing it from 30 learned of 120
         * words would get 0.25, but this field may hold any value.
         */
        private double LearnedRate;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRelationId() {
            return RelationId;
        }

        public void setRelationId(String RelationId) {
            this.RelationId = RelationId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getImgUrlOss() {
            return ImgUrlOss;
        }

        public void setImgUrlOss(String ImgUrlOss) {
            this.ImgUrlOss = ImgUrlOss;
        }

        public boolean isIsCurrent() {
            return IsCurrent;
        }

        public void setIsCurrent(boolean IsCurrent) {
            this.IsCurrent = IsCurrent;
        }

        public int getWordsPerDay() {
            return WordsPerDay;
        }

        public void setWordsPerDay(int WordsPerDay) {
            this.WordsPerDay = WordsPerDay;
        }

        public int getReviewProportion() {
            return ReviewProportion;
        }

        public void setReviewProportion(int ReviewProportion) {
            this.ReviewProportion = ReviewProportion;
        }

        public int getRemainingDays() {
            return RemainingDays;
        }

        public void setRemainingDays(int RemainingDays) {
            this.RemainingDays = RemainingDays;
        }

        public int getLearnedWordNum() {
            return LearnedWordNum;
        }

        public void setLearnedWordNum(int LearnedWordNum) {
            this.LearnedWordNum = LearnedWordNum;
        }

        public int getBookWordNum() {
            return BookWordNum;
        }

        public void setBookWordNum(int BookWordNum) {
            this.BookWordNum = BookWordNum;
        }

        public double getLearnedRate() {
            return LearnedRate;
        }

        public void setLearnedRate(double LearnedRate) {
            this.LearnedRate = LearnedRate;
        }
    }
}

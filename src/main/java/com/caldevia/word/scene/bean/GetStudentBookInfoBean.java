/*
 * Mutable holder for one book-information response: the status, data-type and untyped error fields
 * wrap a single DataBean that describes a book and a learner's progress in it. Every accessor only
 * stores or returns its field, with no checks and no computed values, so every number is taken
 * exactly as it was set.
 */
package com.caldevia.word.scene.bean;

public class GetStudentBookInfoBean {

    /**
     * Defaults to 0 when unset, because an int cannot be null.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Object-typed, so readers must check the runtime type before use and allow for null.
     */
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;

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

    /**
     * Has the same fields as MyBookListBean.DataBean, yet the two are unrelated types; moving data
     * between them means copying each field.
     */
    public static class DataBean {

        private String Id;
        private String RelationId;
        private String Title;
        private String ImgUrl;
        private String ImgUrlOss;
        /**
         * Primitive boolean, false by default; its getter adds the is-prefix to the field name,
         * giving isIsCurrent.
         */
        private boolean IsCurrent;
        private int WordsPerDay;
        private int ReviewProportion;
        /**
         * Plain ints with no range checks; negative or inconsistent values are stored as received.
         */
        private int RemainingDays;
        private int LearnedWordNum;
        private int BookWordNum;
        /**
         * Double stored as received; nothing here ties it to LearnedWordNum divided by
         * BookWordNum, so with 30 learned of 120 words it need not read 0.25.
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

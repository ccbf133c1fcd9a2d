/*
 * Holds a response envelope whose Data describes a session. Data carries a nested book record with
 * its title, two image URLs, a daily word target, a review proportion, the remaining days and
 * learned counts. Alongside it sit a star count, today's new and review word counts, three boolean
 * flags, a star page URL and a server date string. All values are stored as set, and no field is
 * computed from another.
 */
package com.caldevia.word.scene.bean;

/**
 * 速记实体类
 */

public class ShortHandBean {

    private int Status;
    private DataBean Data;
    private String DataType;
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

    public static class DataBean {

        /**
         * BookInfo is null until set, so a chain such as getData().getBookInfo().getTitle() must
         * check both Data and BookInfo first.
         */
        private BookInfoBean BookInfo;
        private int StarNum;
        /**
         * The word counts and StarNum default to 0 when unset.
         */
        private int TodayNewWordNum;
        private int TodayReviewWordNum;
        /**
         * Boolean fields with an Is prefix get accessors under the JavaBean is-prefix rule, such
         * as isIsFinishedBook, so the bean property name becomes isFinishedBook rather than
         * finishedBook.
         */
        private boolean IsFinishedBook;
        private boolean IsFinishedPlan;
        private boolean IsAudioAutoPlay;
        private String StarPageUrl;
        /**
         * ServerDate is an unparsed String in whatever format was set.
         */
        private String ServerDate;

        public BookInfoBean getBookInfo() {
            return BookInfo;
        }

        public void setBookInfo(BookInfoBean BookInfo) {
            this.BookInfo = BookInfo;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int StarNum) {
            this.StarNum = StarNum;
        }

        public int getTodayNewWordNum() {
            return TodayNewWordNum;
        }

        public void setTodayNewWordNum(int TodayNewWordNum) {
            this.TodayNewWordNum = TodayNewWordNum;
        }

        public int getTodayReviewWordNum() {
            return TodayReviewWordNum;
        }

        public void setTodayReviewWordNum(int TodayReviewWordNum) {
            this.TodayReviewWordNum = TodayReviewWordNum;
        }

        public boolean isIsFinishedBook() {
            return IsFinishedBook;
        }

        public void setIsFinishedBook(boolean IsFinishedBook) {
            this.IsFinishedBook = IsFinishedBook;
        }

        public boolean isIsFinishedPlan() {
            return IsFinishedPlan;
        }

        public void setIsFinishedPlan(boolean IsFinishedPlan) {
            this.IsFinishedPlan = IsFinishedPlan;
        }

        public boolean isIsAudioAutoPlay() {
            return IsAudioAutoPlay;
        }

        public void setIsAudioAutoPlay(boolean IsAudioAutoPlay) {
            this.IsAudioAutoPlay = IsAudioAutoPlay;
        }

        public String getStarPageUrl() {
            return StarPageUrl;
        }

        public void setStarPageUrl(String StarPageUrl) {
            this.StarPageUrl = StarPageUrl;
        }

        public String getServerDate() {
            return ServerDate;
        }

        public void setServerDate(String ServerDate) {
            this.ServerDate = ServerDate;
        }

        public static class BookInfoBean {

            private String Id;
            private String RelationId;
            private String Title;
            private String ImgUrl;
            /**
             * ImgUrl and ImgUrlOss are two independent strings, and nothing here chooses one over
             * the other.
             */
            private String ImgUrlOss;
            /**
             * IsCurrent defaults to false when unset.
             */
            private boolean IsCurrent;
            private int WordsPerDay;
            /**
             * ReviewProportion has no range check, so any int, including a negative one, is stored
             * as given.
             */
            private int ReviewProportion;
            private int RemainingDays;
            private int LearnedWordNum;
            /**
             * A BookWordNum of 0 raises no error here, because this class performs no division.
             */
            private int BookWordNum;
            /**
             * LearnedRate is stored, not derived. For example, setting LearnedWordNum to 50 and
             * BookWordNum to 200 leaves LearnedRate at its earlier value (0.0 if never set) rather
             * than making it 0.25.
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
}

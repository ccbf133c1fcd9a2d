/*
 * Mutable holder for a learning-result response: the outer object carries status and untyped error
 * fields around a DataBean of five int counters and a list of WordsBean entries, each with a word,
 * reading, translation, audio path and two display flags. Accessors only read and write fields, so
 * the counters are not computed from the word list and may differ from its size.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class LearningResultBean {

    /**
     * An int, so an unset status reads as 0.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Object-typed; check the runtime type and null before using ErrorCode, Msg or ErrorSource.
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

    public static class DataBean {

        /**
         * Five plain int counters with no checks; for example NewCount 10 and ReviewCount 5 are
         * stored as given even if Words holds a different number of entries.
         */
        private int StarCount;
        private int NewCount;
        private int ReviewCount;
        private int DayCount;
        private int TotalDayCount;
        /**
         * Null until set; getWords returns this same list, so changes to its entries, such as
         * flipping a flag, show in this bean.
         */
        private List<WordsBean> Words;

        public int getStarCount() {
            return StarCount;
        }

        public void setStarCount(int StarCount) {
            this.StarCount = StarCount;
        }

        public int getNewCount() {
            return NewCount;
        }

        public void setNewCount(int NewCount) {
            this.NewCount = NewCount;
        }

        public int getReviewCount() {
            return ReviewCount;
        }

        public void setReviewCount(int ReviewCount) {
            this.ReviewCount = ReviewCount;
        }

        public int getDayCount() {
            return DayCount;
        }

        public void setDayCount(int DayCount) {
            this.DayCount = DayCount;
        }

        public int getTotalDayCount() {
            return TotalDayCount;
        }

        public void setTotalDayCount(int TotalDayCount) {
            this.TotalDayCount = TotalDayCount;
        }

        public List<WordsBean> getWords() {
            return Words;
        }

        public void setWords(List<WordsBean> Words) {
            this.Words = Words;
        }

        /**
         * Static nested, so entries can be built without a DataBean and keep no link back to it.
         */
        public static class WordsBean {

            private String Word;
            private String Kana;
            private String Trans;
            private String AudioPath;
            /**
             * False by default; accessed through isOpen and setOpen, which drop the Is prefix of
             * the field name.
             */
            private boolean IsOpen;
            /**
             * Separate lowercase flag, also false by default, accessed through isIsplay and
             * setIsplay.
             */
            private boolean isplay;

            public boolean isOpen() {
                return IsOpen;
            }

            public void setOpen(boolean open) {
                IsOpen = open;
            }

            public boolean isIsplay() {
                return isplay;
            }

            public void setIsplay(boolean isplay) {
                this.isplay = isplay;
            }

            public String getWord() {
                return Word;
            }

            public void setWord(String Word) {
                this.Word = Word;
            }

            public String getKana() {
                return Kana;
            }

            public void setKana(String Kana) {
                this.Kana = Kana;
            }

            public String getTrans() {
                return Trans;
            }

            public void setTrans(String Trans) {
                this.Trans = Trans;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            public void setAudioPath(String AudioPath) {
                this.AudioPath = AudioPath;
            }
        }
    }
}

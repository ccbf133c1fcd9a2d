/*
 * Holds session statistics inside the same status envelope: a star count, a maximum combo, an
 * image URL and a list of review entries. Each entry has a long id, several text fields, an
 * emphasis mark and a play flag. All accessors store and return values as given. Nothing computes
 * the counts or checks them against the list.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class WordStatisticsBean {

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
         * Both counts are plain ints defaulting to 0 with no bounds. Neither is derived from
         * ReviewList, so an empty list can sit beside a StarCount of 5.
         */
        private int StarCount;
        private int MaxCombo;
        private String ImgUrl;
        private List<ReviewListBean> ReviewList;

        public int getStarCount() {
            return StarCount;
        }

        public void setStarCount(int StarCount) {
            this.StarCount = StarCount;
        }

        public int getMaxCombo() {
            return MaxCombo;
        }

        public void setMaxCombo(int MaxCombo) {
            this.MaxCombo = MaxCombo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * Returns the stored list itself, null until set. Callers that iterate it must handle
         * null, and changes they make reach this bean.
         */
        public List<ReviewListBean> getReviewList() {
            return ReviewList;
        }

        public void setReviewList(List<ReviewListBean> ReviewList) {
            this.ReviewList = ReviewList;
        }

        public static class ReviewListBean {

            /**
             * A long, so ids beyond the int range fit. An unset entry reads 0.
             */
            private long VerbId;
            private String VerbName;
            private String VerbInJapan;
            private String VerbPronunce;
            private String VerbSummary;
            /**
             * isIsMarkedEmphasis gives the bean property "isMarkedEmphasis", and the lowercase
             * isPlay field below gives "play" through isPlay/setPlay. Both flags default to false.
             */
            private boolean IsMarkedEmphasis;
            private boolean isPlay;

            public boolean isPlay() {
                return isPlay;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public long getVerbId() {
                return VerbId;
            }

            public void setVerbId(long VerbId) {
                this.VerbId = VerbId;
            }

            public String getVerbName() {
                return VerbName;
            }

            public void setVerbName(String VerbName) {
                this.VerbName = VerbName;
            }

            public String getVerbInJapan() {
                return VerbInJapan;
            }

            public void setVerbInJapan(String VerbInJapan) {
                this.VerbInJapan = VerbInJapan;
            }

            public String getVerbPronunce() {
                return VerbPronunce;
            }

            public void setVerbPronunce(String VerbPronunce) {
                this.VerbPronunce = VerbPronunce;
            }

            public String getVerbSummary() {
                return VerbSummary;
            }

            public void setVerbSummary(String VerbSummary) {
                this.VerbSummary = VerbSummary;
            }

            public boolean isIsMarkedEmphasis() {
                return IsMarkedEmphasis;
            }

            public void setIsMarkedEmphasis(boolean IsMarkedEmphasis) {
                this.IsMarkedEmphasis = IsMarkedEmphasis;
            }
        }
    }
}

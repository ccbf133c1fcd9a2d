/*
 * Holds a response with a status code, a payload and three loosely typed error fields. The payload
 * adds a user id, image, QR code and background strings, and a list of review entries. Each entry
 * has a numeric id, several text fields and a marked-emphasis flag. There is no logic: each getter
 * returns the stored field and each setter overwrites it. Nothing initializes Data, ReviewList or
 * the strings, so callers must null-check them before use.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class WordStatisticsShareBean {

    /**
     * Status is a primitive int, so it reads 0 until set, while the Object error fields read null.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed as Object, so a caller must check the runtime type
     * before casting any of them.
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
     * A static nested class, so a payload can be created without an outer instance.
     */
    public static class DataBean {

        private int UserInfoId;
        private String ImgUrl;
        private String QRCode;
        private String BackgroundUrl;
        private String BackgroundUrlNew;
        /**
         * Null until setReviewList runs. The getter hands back this same reference, so changes a
         * caller makes to the list are seen through this bean.
         */
        private List<ReviewListBean> ReviewList;

        public String getBackgroundUrlNew() {
            return BackgroundUrlNew;
        }

        public void setBackgroundUrlNew(String backgroundUrlNew) {
            BackgroundUrlNew = backgroundUrlNew;
        }

        public String getBackgroundUrl() {
            return BackgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            BackgroundUrl = backgroundUrl;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public List<ReviewListBean> getReviewList() {
            return ReviewList;
        }

        public void setReviewList(List<ReviewListBean> ReviewList) {
            this.ReviewList = ReviewList;
        }

        /**
         * One review entry. Its VerbId is a long, while UserInfoId above is an int.
         */
        public static class ReviewListBean {

            private long VerbId;
            private String VerbName;
            private String VerbInJapan;
            private String VerbPronunce;
            private String VerbSummary;
            private boolean IsMarkedEmphasis;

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

            /**
             * The getter repeats the Is prefix because the field itself starts with Is. It reads
             * false until set.
             */
            public boolean isIsMarkedEmphasis() {
                return IsMarkedEmphasis;
            }

            public void setIsMarkedEmphasis(boolean IsMarkedEmphasis) {
                this.IsMarkedEmphasis = IsMarkedEmphasis;
            }
        }
    }
}

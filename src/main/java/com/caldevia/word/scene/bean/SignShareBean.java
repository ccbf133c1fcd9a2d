/*
 * Holds a response envelope whose Data is five strings: a background image URL, a sentence, its
 * source, a time string and a register URL, each with a plain getter and setter and no formatting
 * or validation.
 */
package com.caldevia.word.scene.bean;

/**
 * 签到分享的数据实体
 */

public class SignShareBean {

    private int Status;
    /**
     * Data is null until set, and each of its strings is null until its setter runs, so text built
     * from them needs null checks.
     */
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

        private String BackgroundImgUrl;
        private String Sentence;
        private String Source;
        /**
         * Time is kept as raw text and is not parsed into a date here.
         */
        private String Time;
        /**
         * RegisterUrl is stored as given and is not checked to be a well-formed URL.
         */
        private String RegisterUrl;

        public String getBackgroundImgUrl() {
            return BackgroundImgUrl;
        }

        public void setBackgroundImgUrl(String BackgroundImgUrl) {
            this.BackgroundImgUrl = BackgroundImgUrl;
        }

        public String getSentence() {
            return Sentence;
        }

        public void setSentence(String Sentence) {
            this.Sentence = Sentence;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getRegisterUrl() {
            return RegisterUrl;
        }

        public void setRegisterUrl(String RegisterUrl) {
            this.RegisterUrl = RegisterUrl;
        }
    }
}

/*
 * Holds one response envelope as plain mutable state: a numeric status and error code, a type
 * string, two untyped message and error-source values, and a list of word entries, each carrying
 * four spellings. Every accessor reads or writes its field directly. There is no validation, no
 * default beyond Java's (0 and null), and no cross-field rule, so what a given Status or ErrorCode
 * means is decided by whoever reads it.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class CourseWordBean {

    private int Status;
    private String DataType;
    private int ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * The setter stores the caller's list reference as is and the getter returns that same
     * reference, so changes made through either side show up in the bean. The list stays null
     * until set.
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

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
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

    public static class DataBean {

        private String Hiragana;
        private String Katakana;
        private String Roman;
        private String IME;

        public String getHiragana() {
            return Hiragana;
        }

        public void setHiragana(String Hiragana) {
            this.Hiragana = Hiragana;
        }

        public String getKatakana() {
            return Katakana;
        }

        public void setKatakana(String Katakana) {
            this.Katakana = Katakana;
        }

        public String getRoman() {
            return Roman;
        }

        public void setRoman(String Roman) {
            this.Roman = Roman;
        }

        public String getIME() {
            return IME;
        }

        public void setIME(String IME) {
            this.IME = IME;
        }
    }
}

/*
 * Holds a reply envelope whose Data is a list of kana entries, each with hiragana, katakana and
 * roman letters plus a row and a column number. Unlike the other envelopes here, the error code,
 * message and error source are Strings. Accessors only read or write one field.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class UnvoicedListBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Null until setData is called; getData returns this same list, not a copy, so edits through
     * it change the bean.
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

    public static class DataBean {

        private String Hiragana;
        private String Katakana;

        /**
         * Raws and Column are plain ints with no range check, and nothing here keeps position
         * pairs unique across entries.
         */
        private int Raws;
        private int Column;
        private String RomanLetters;

        public String getRomanLetters() {
            return RomanLetters;
        }

        /**
         * Assigns without this because the parameter name differs from the field name only in
         * case.
         */
        public void setRomanLetters(String romanLetters) {
            RomanLetters = romanLetters;
        }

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

        public int getRaws() {
            return Raws;
        }

        public void setRaws(int Raws) {
            this.Raws = Raws;
        }

        public int getColumn() {
            return Column;
        }

        public void setColumn(int Column) {
            this.Column = Column;
        }
    }
}

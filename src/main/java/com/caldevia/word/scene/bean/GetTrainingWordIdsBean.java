/*
 * Mutable holder for a response whose payload is a timestamp and a list of word ids, wrapped in
 * the same status, data-type and untyped error fields as the other response holders here;
 * accessors only read and write fields.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class GetTrainingWordIdsBean {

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
         * Kept as a String; nothing here parses it, so any format check or conversion belongs to
         * the caller.
         */
        private String Timestamp;
        private List<String> WordIds;

        public String getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        /**
         * Returns the stored list itself, which is null until set; callers must handle null, and
         * their edits change this bean.
         */
        public List<String> getWordIds() {
            return WordIds;
        }

        public void setWordIds(List<String> WordIds) {
            this.WordIds = WordIds;
        }
    }
}

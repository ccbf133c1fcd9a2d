/*
 * Carries a list of question identifiers as plain serializable data: an outer object with Status,
 * ErrorCode, Msg and two Object-typed fields wraps a DataBean holding QuestionNum and a list of
 * IdListBean entries. Every nested class also implements Serializable so the whole object graph
 * can be written with Java serialization, and the accessors only read and write fields.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields stops older serialized copies from being read.
 */
public class WrongQuestionIdBean implements Serializable{

    private int Status;
    private DataBean Data;
    private Object DataType;
    private String ErrorCode;
    private String Msg;
    /**
     * DataType and ErrorSource are Object, so Java serialization throws NotSerializableException
     * if either holds an instance of a class that is not serializable.
     */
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

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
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

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean implements Serializable{

        /**
         * Stored separately from IdList; nothing keeps it equal to the list size.
         */
        private int QuestionNum;
        /**
         * The list object assigned here must itself be serializable at runtime for the bean to
         * serialize.
         */
        private List<IdListBean> IdList;

        public int getQuestionNum() {
            return QuestionNum;
        }

        public void setQuestionNum(int QuestionNum) {
            this.QuestionNum = QuestionNum;
        }

        public List<IdListBean> getIdList() {
            return IdList;
        }

        public void setIdList(List<IdListBean> IdList) {
            this.IdList = IdList;
        }

        public static class IdListBean implements Serializable{

            private int Id;
            private int QuestionId;
            private int VolumeID;
            private int VolumerAnswerID;
            /**
             * Left out of toString, so printed entries never show it.
             */
            private boolean isRework;

            public boolean isRework() {
                return isRework;
            }

            public void setRework(boolean rework) {
                isRework = rework;
            }

            @Override
            public String toString() {
                return "IdListBean{" +
                        "Id=" + Id +
                        ", QuestionId=" + QuestionId +
                        ", VolumeID=" + VolumeID +
                        ", VolumerAnswerID=" + VolumerAnswerID +
                        '}';
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(int QuestionId) {
                this.QuestionId = QuestionId;
            }

            public int getVolumeID() {
                return VolumeID;
            }

            public void setVolumeID(int VolumeID) {
                this.VolumeID = VolumeID;
            }

            public int getVolumerAnswerID() {
                return VolumerAnswerID;
            }

            public void setVolumerAnswerID(int VolumerAnswerID) {
                this.VolumerAnswerID = VolumerAnswerID;
            }
        }
    }
}

/*
 * Holds a status, error fields and a list of DataBean entries, each with an id, nickname, icon and
 * a title given both as a number and as text. The accessors only store and return values; nothing
 * here sorts, filters or counts the entries.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class RankFriendListBean {

    private int Status;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * Unlike most of the sibling beans, Data is a List rather than one DataBean; it is null until
     * set, and an empty list is kept as empty.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes what this bean holds; setData likewise keeps the caller's list without copying it.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int StudentId;
        private String StudentNickName;
        private String StudentIcon;
        /**
         * Title is an int while TitleDesc is text; nothing here keeps the two consistent, and
         * TitleTime stays a raw String that this class never parses.
         */
        private int Title;
        private String TitleDesc;
        private String TitleTime;

        public int getStudentId() {
            return StudentId;
        }

        public void setStudentId(int StudentId) {
            this.StudentId = StudentId;
        }

        public String getStudentNickName() {
            return StudentNickName;
        }

        public void setStudentNickName(String StudentNickName) {
            this.StudentNickName = StudentNickName;
        }

        public String getStudentIcon() {
            return StudentIcon;
        }

        public void setStudentIcon(String StudentIcon) {
            this.StudentIcon = StudentIcon;
        }

        public int getTitle() {
            return Title;
        }

        public void setTitle(int Title) {
            this.Title = Title;
        }

        public String getTitleDesc() {
            return TitleDesc;
        }

        public void setTitleDesc(String TitleDesc) {
            this.TitleDesc = TitleDesc;
        }

        public String getTitleTime() {
            return TitleTime;
        }

        public void setTitleTime(String TitleTime) {
            this.TitleTime = TitleTime;
        }
    }
}

/*
 * Holds one response with a status, text error fields and a single Data record whose fields are
 * all stored and returned as given. Unlike the String identifiers in ThumbSupnum, DailySentenceId
 * and UserInfoId are ints here, so moving values between the two classes needs a parse or format
 * step.
 */
package com.caldevia.JapanVillage.bean;

public class ThumbsUpCancelBean {

    /**
     * Status is an int, so an unset status reads as 0, the same as a real 0.
     */
    private int Status;
    /**
     * Data is a single record, not a list, and stays null until setData is called.
     */
    private DataBean Data;
    /**
     * DataType, ErrorCode, Msg and ErrorSource are all Strings here, so they can be read as text
     * directly, though each is null when absent.
     */
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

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

    /**
     * Record returned in Data; no field is derived from another and none is checked on the way in.
     */
    public static class DataBean {

        /**
         * Id, DailySentenceId and UserInfoId default to 0, so a record that was never filled in
         * shows 0 for each of them.
         */
        private int Id;
        private int DailySentenceId;
        private int UserInfoId;
        /**
         * IsActive is a real boolean here while IsDelete below is an int; its getter is named
         * isIsActive.
         */
        private boolean IsActive;
        /**
         * Times are raw strings, passed through without parsing.
         */
        private String CreateTime;
        private int CreaterId;
        private int CreaterType;
        private String CreaterName;
        private int ModifierId;
        private int ModifierType;
        private String ModifierName;
        private String ModificationTime;
        private int IsDelete;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getDailySentenceId() {
            return DailySentenceId;
        }

        public void setDailySentenceId(int DailySentenceId) {
            this.DailySentenceId = DailySentenceId;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getCreaterId() {
            return CreaterId;
        }

        public void setCreaterId(int CreaterId) {
            this.CreaterId = CreaterId;
        }

        public int getCreaterType() {
            return CreaterType;
        }

        public void setCreaterType(int CreaterType) {
            this.CreaterType = CreaterType;
        }

        public String getCreaterName() {
            return CreaterName;
        }

        public void setCreaterName(String CreaterName) {
            this.CreaterName = CreaterName;
        }

        public int getModifierId() {
            return ModifierId;
        }

        public void setModifierId(int ModifierId) {
            this.ModifierId = ModifierId;
        }

        public int getModifierType() {
            return ModifierType;
        }

        public void setModifierType(int ModifierType) {
            this.ModifierType = ModifierType;
        }

        public String getModifierName() {
            return ModifierName;
        }

        public void setModifierName(String ModifierName) {
            this.ModifierName = ModifierName;
        }

        public String getModificationTime() {
            return ModificationTime;
        }

        public void setModificationTime(String ModificationTime) {
            this.ModificationTime = ModificationTime;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }
    }
}

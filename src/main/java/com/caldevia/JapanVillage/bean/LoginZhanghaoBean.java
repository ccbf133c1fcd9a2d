/*
 * Holds a login result as a status envelope around a DataBean of account, session and record audit
 * fields. The envelope has the same six fields as the other envelope beans, but DataType and
 * ErrorSource are Object rather than String, so any value shape fits there. Each field has one
 * plain getter and setter with no validation, defaults or derived values, so an unfilled instance
 * reports zeros, false and nulls.
 */
package com.caldevia.JapanVillage.bean;

public class LoginZhanghaoBean {

    /**
     * Primitive int, so an instance whose setter never ran reports 0.
     */
    private int Status;
    /**
     * Null until setData runs; callers must check it before reading any account field.
     */
    private DataBean Data;
    /**
     * Object rather than String here, so callers must check the runtime type before using it as
     * text.
     */
    private Object DataType;
    private String ErrorCode;
    private String Msg;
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

    /**
     * Static nested holder for the account record, usable without an outer instance.
     */
    public static class DataBean {

        private String ClientIP;
        private boolean Privilege;
        private String StudentNumber;
        private int Type;
        /**
         * These three fields are typed Object, so they accept any value and need a type check
         * before use.
         */
        private Object YunhuAccount;
        private Object YunhuPassword;
        private Object YunHuAgentId;
        /**
         * Named with an Is prefix, so its accessors read isIsEncryptedPhone and
         * setIsEncryptedPhone.
         */
        private boolean IsEncryptedPhone;
        private Object NickName;
        /**
         * An int flag rather than a boolean, unlike Privilege and IsOldUser, so values other than
         * 0 and 1 can be stored.
         */
        private int IsBuy;
        private boolean IsOldUser;
        /**
         * UserID and Id further down are two separate int fields; nothing in this class links or
         * compares them.
         */
        private int UserID;
        private String LoginName;
        /**
         * Kept as an opaque string with no check on format or expiry; LastAccessTime is likewise a
         * plain string that is never parsed.
         */
        private String LoginToken;
        private String LastAccessTime;

        /**
         * The fields from here to IsDelete record who created and modified the record and when,
         * each stored as given.
         */
        private int Id;
        private String CreateTime;
        private int CreaterId;
        private int CreaterType;
        private String CreaterName;
        private int ModifierId;
        private int ModifierType;
        private String ModifierName;
        /**
         * Object while CreateTime is a String, so the two timestamps cannot be handled the same
         * way without a type check.
         */
        private Object ModificationTime;
        /**
         * An int flag, not a boolean, so any integer value is kept as is.
         */
        private int IsDelete;

        public String getLoginToken() {
            return LoginToken;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field without this.
         */
        public void setLoginToken(String loginToken) {
            LoginToken = loginToken;
        }

        public String getLastAccessTime() {
            return LastAccessTime;
        }

        public void setLastAccessTime(String lastAccessTime) {
            LastAccessTime = lastAccessTime;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String loginName) {
            LoginName = loginName;
        }

        public String getClientIP() {
            return ClientIP;
        }

        public void setClientIP(String ClientIP) {
            this.ClientIP = ClientIP;
        }

        /**
         * Uses isPrivilege because the field has no Is prefix, unlike the isIsOldUser accessor
         * below.
         */
        public boolean isPrivilege() {
            return Privilege;
        }

        public void setPrivilege(boolean Privilege) {
            this.Privilege = Privilege;
        }

        public String getStudentNumber() {
            return StudentNumber;
        }

        public void setStudentNumber(String StudentNumber) {
            this.StudentNumber = StudentNumber;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public Object getYunhuAccount() {
            return YunhuAccount;
        }

        public void setYunhuAccount(Object YunhuAccount) {
            this.YunhuAccount = YunhuAccount;
        }

        public Object getYunhuPassword() {
            return YunhuPassword;
        }

        public void setYunhuPassword(Object YunhuPassword) {
            this.YunhuPassword = YunhuPassword;
        }

        public Object getYunHuAgentId() {
            return YunHuAgentId;
        }

        public void setYunHuAgentId(Object YunHuAgentId) {
            this.YunHuAgentId = YunHuAgentId;
        }

        public boolean isIsEncryptedPhone() {
            return IsEncryptedPhone;
        }

        public void setIsEncryptedPhone(boolean IsEncryptedPhone) {
            this.IsEncryptedPhone = IsEncryptedPhone;
        }

        public Object getNickName() {
            return NickName;
        }

        public void setNickName(Object NickName) {
            this.NickName = NickName;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(int IsBuy) {
            this.IsBuy = IsBuy;
        }

        public boolean isIsOldUser() {
            return IsOldUser;
        }

        public void setIsOldUser(boolean IsOldUser) {
            this.IsOldUser = IsOldUser;
        }

        /**
         * Returns the record id, which is distinct from getUserID above.
         */
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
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

        public Object getModificationTime() {
            return ModificationTime;
        }

        public void setModificationTime(Object ModificationTime) {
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

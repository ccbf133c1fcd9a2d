/*
 * Holds a status envelope whose payload is a single DataBean describing one app version entry,
 * with its update log, path, force flag and audit fields. All members are plain fields behind
 * getters and setters, and no version comparison or other logic lives here. Unlike the other
 * envelopes, DataType, ErrorCode, Msg and ErrorSource are typed Object here, so readers must check
 * their runtime type before use.
 */
package com.caldevia.JapanVillage.bean;

public class CheckVersionCodeBean {

    private int Status;
    /**
     * A single object rather than a list; null until setData is called.
     */
    private DataBean Data;
    private Object DataType;
    private Object ErrorCode;
    /**
     * Object-typed, so a caller showing it as text needs a null check and then a toString call or
     * a cast.
     */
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

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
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
     * One version entry; being static nested, it can be built on its own.
     */
    public static class DataBean {

        private int Id;
        private String CreateTime;
        private int CreaterId;
        private int CreaterType;
        private String CreaterName;
        private int ModifierId;
        private int ModifierType;
        private String ModifierName;
        private String ModificationTime;
        /**
         * An int flag stored as is; this bean does not filter anything on it.
         */
        private int IsDelete;
        private int AppType;
        /**
         * Primitive boolean, so an unset value reads as false; its getter follows the isX naming
         * used for booleans.
         */
        private boolean ForceUpdate;
        private String UpdateLog;
        /**
         * Kept as a string, so any ordering of versions has to parse it first, because plain
         * string comparison puts "10" before "9".
         */
        private String Version;
        /**
         * An int whose unit this class does not fix; it reads as 0 when unset.
         */
        private int Time;
        /**
         * Stored as given, with no check that it forms a valid location.
         */
        private String Path;

        public String getUpdateLog() {
            return UpdateLog;
        }

        public void setUpdateLog(String updateLog) {
            UpdateLog = updateLog;
        }

        public int getAppType() {
            return AppType;
        }

        public void setAppType(int AppType) {
            this.AppType = AppType;
        }

        public boolean isForceUpdate() {
            return ForceUpdate;
        }

        public void setForceUpdate(boolean ForceUpdate) {
            this.ForceUpdate = ForceUpdate;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public int getTime() {
            return Time;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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

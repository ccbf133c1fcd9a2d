/*
 * Holds a response with a status code, message and error strings, and a list of DataBean entries.
 * Each entry has a title, cover picture, content, a video address, hit and digg counts, and
 * creator and modifier details. Every member is set and read through paired accessors, with no
 * checks or conversion, so callers see exactly what was stored. Ints read 0, booleans false and
 * references null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RadioStationBannerBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Same reference in and out: a caller mutating the returned list changes this bean, and null
     * is returned until setData is given a list.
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
        private int Id;
        private String Title;
        private String CoverPicture;
        private String Content;
        private String VideoUrl;
        /**
         * Hits and Diggs are ints defaulting to 0; nothing checks the values, so the setters
         * accept any int, including negative ones.
         */
        private int Hits;
        private int Diggs;
        /**
         * Unlike the int IsActive in the other radio beans, this one is a boolean, so its getter
         * takes the JavaBeans boolean form isIsActive rather than getIsActive.
         */
        private boolean IsActive;
        private int UserId;
        private String UserName;
        private int ChannelId;
        /**
         * UpdateTime and ModificationTime are Object while CreateTime is a String, so code
         * formatting these timestamps must check the runtime type first.
         */
        private Object UpdateTime;
        private String CreateTime;
        private int CreaterId;
        /**
         * CreaterType and ModifierType are plain ints, and this class enforces no set of allowed
         * values for them.
         */
        private int CreaterType;
        private String CreaterName;
        private int ModifierId;
        private int ModifierType;
        private String ModifierName;
        private Object ModificationTime;
        /**
         * IsDelete is an int rather than a boolean, so any int can be stored, not only 0 and 1.
         */
        private int IsDelete;
        private String OssCoverPicture; //封面图

        public String getOssCoverPicture() {
            return OssCoverPicture;
        }

        public void setOssCoverPicture(String ossCoverPicture) {
            // Assigns without this. because the lowercase parameter does not shadow the
            // capitalized field.
            OssCoverPicture = ossCoverPicture;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCoverPicture() {
            return CoverPicture;
        }

        public void setCoverPicture(String CoverPicture) {
            this.CoverPicture = CoverPicture;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public int getHits() {
            return Hits;
        }

        public void setHits(int Hits) {
            this.Hits = Hits;
        }

        public int getDiggs() {
            return Diggs;
        }

        public void setDiggs(int Diggs) {
            this.Diggs = Diggs;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        /**
         * Stores the boolean as given; false cannot be told apart from never having been set.
         */
        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getChannelId() {
            return ChannelId;
        }

        public void setChannelId(int ChannelId) {
            this.ChannelId = ChannelId;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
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

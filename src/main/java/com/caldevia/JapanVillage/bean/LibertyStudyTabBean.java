/*
 * Holds a response envelope with the same fields and types as KeQianYuXiBean's, but its DataBean
 * carries only BannerList, a list of BannerListBean records. Each class only stores values.
 * Setters write fields unchanged and getters return them, and anything never set keeps Java's
 * defaults (0, 0.0, false, null). Reading goes through getData().getBannerList() and then the
 * per-item getters, and either of the first two steps can yield null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Shares its envelope layout with KeQianYuXiBean but has no common type with it other than Object,
 * so code written for one does not accept the other.
 */
public class LibertyStudyTabBean {

    /**
     * Defaults to 0 until set; this class attaches no meaning to any value.
     */
    private int Status;
    /**
     * Null until setData is called.
     */
    private DataBean Data;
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

    public static class DataBean {
        /**
         * The DataBean's only field. The list is stored and returned by reference, so it may be
         * null or empty, and edits through the getter reach this object.
         */
        private List<BannerListBean> BannerList;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        /**
         * One banner record. It has no equals or hashCode override, so list lookups compare
         * entries by identity, not by Id.
         */
        public static class BannerListBean {

            /**
             * An int rather than a boolean, so any value is accepted and none is interpreted here.
             */
            private int IsDelete;
            /**
             * CreateTime, UpdateTime and ModificationTime stay raw Strings with no parsing.
             */
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private String UpdateTime;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String Content;
            private String VideoUrl;
            /**
             * Hits, Diggs, CommentNum, UserId and ChannelId are ints that default to 0; no
             * counting or incrementing happens in this class.
             */
            private int Hits;
            private int Diggs;
            /**
             * IsActive and Stick both default to false on a new record.
             */
            private boolean IsActive;
            private int UserId;
            /**
             * UserName, CoverPicture and OssCoverPicture are typed Object, unlike the String text
             * fields, so their runtime type is whatever the setter received and callers must check
             * it before use.
             */
            private Object UserName;
            private int ChannelId;
            /**
             * The only floating-point field here; it defaults to 0.0 and no unit is stated in the
             * code.
             */
            private double FileSize;
            private boolean Stick;
            private String KeyWords;
            private String PageDesc;
            private int CommentNum;
            private String ModificationTime;
            private int Id;
            private String Title;
            private Object CoverPicture;
            private Object OssCoverPicture;

            public Object getOssCoverPicture() {
                return OssCoverPicture;
            }

            public void setOssCoverPicture(Object ossCoverPicture) {
                OssCoverPicture = ossCoverPicture;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public Object getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(Object CoverPicture) {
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

            /**
             * The getter keeps the field's Is prefix and is spelled isIsActive, whereas
             * KeQianYuXiBean's isLearned drops it; code that calls accessors by name must use this
             * exact spelling.
             */
            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object UserName) {
                this.UserName = UserName;
            }

            public int getChannelId() {
                return ChannelId;
            }

            public void setChannelId(int ChannelId) {
                this.ChannelId = ChannelId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public double getFileSize() {
                return FileSize;
            }

            public void setFileSize(double FileSize) {
                this.FileSize = FileSize;
            }

            public boolean isStick() {
                return Stick;
            }

            public void setStick(boolean Stick) {
                this.Stick = Stick;
            }

            public String getKeyWords() {
                return KeyWords;
            }

            public void setKeyWords(String KeyWords) {
                this.KeyWords = KeyWords;
            }

            public String getPageDesc() {
                return PageDesc;
            }

            public void setPageDesc(String PageDesc) {
                this.PageDesc = PageDesc;
            }

            public int getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(int CommentNum) {
                this.CommentNum = CommentNum;
            }

            /**
             * Defaults to 0, so a record never given an Id cannot be told apart from one whose Id
             * was set to 0.
             */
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
}

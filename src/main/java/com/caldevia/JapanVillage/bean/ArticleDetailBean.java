/*
 * Holds one article-detail result: an outer envelope with an int status and four strings, plus a
 * nested DataBean that carries the article's own fields. Both levels only hold values: each setter
 * stores its argument as given and each getter returns it unchanged, so nothing is checked,
 * converted or copied. Until a setter runs, int fields read 0, boolean fields read false and
 * reference fields read null. A caller therefore cannot tell a missing value from a real zero or
 * false.
 */
package com.caldevia.JapanVillage.bean;

public class ArticleDetailBean {

    /**
     * Status stays 0 until set. No value is reserved or checked here, so whoever reads it decides
     * what counts as success.
     */
    private int Status;
    /**
     * Data is null until setData is called, and getData passes that null on. Callers must check it
     * before reading any article field.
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

    /**
     * DataBean is a static nested class, so it can be created without an outer instance. It keeps
     * no link back to the envelope that carries it.
     */
    public static class DataBean {

        private int CommentNum;
        private String Title;
        private String CoverPicture;
        private String Content;
        private int Diggs;
        private String VideoUrl;
        private int Hits;
        private int Id;
        /**
         * CreateTime and UpdateTime are kept as strings with no parsing or format check. Ordering
         * or comparing them as times is up to the caller.
         */
        private String CreateTime;
        private int CreaterId;
        private String CreaterName;
        private int ChannelId;
        private String OssCoverPicture;
        /**
         * IsActive and Stick are primitives, so they cannot be absent: an unset value simply reads
         * false.
         */
        private boolean IsActive;
        private int UserId;
        /**
         * UserName and ModificationTime are typed Object, so any value may be stored. A caller
         * must test the type before casting, and a wrong cast throws ClassCastException.
         */
        private Object UserName;
        private String UpdateTime;
        /**
         * FileSize is an int, so it holds at most 2147483647. A larger size cannot be stored in
         * this field.
         */
        private int FileSize;
        private boolean Stick;
        private String KeyWords;
        private String PageDesc;
        private int CreaterType;
        private int ModifierId;
        private int ModifierType;
        private String ModifierName;
        private Object ModificationTime;
        /**
         * IsDelete is an int, not a boolean, so its getter returns the raw number. Any meaning
         * given to particular nonzero values lives with the caller.
         */
        private int IsDelete;

        public String getOssCoverPicture() {
            return OssCoverPicture;
        }

        /**
         * The parameter name differs in case from the field, which lets the bare assignment reach
         * the field without this. If the parameter were named OssCoverPicture, the line would
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setOssCoverPicture(String ossCoverPicture) {
            OssCoverPicture = ossCoverPicture;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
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

        /**
         * Boolean getters here use the is prefix before the whole field name, which gives
         * isIsActive. Renaming the getter changes the accessor that outside code calls.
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

        /**
         * Returns whatever object was stored, without copying it. If that object is mutable, a
         * change made through one holder is seen by every other holder.
         */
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

        public int getFileSize() {
            return FileSize;
        }

        public void setFileSize(int FileSize) {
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

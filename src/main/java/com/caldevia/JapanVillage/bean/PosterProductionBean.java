/*
 * Holds a poster-making reply in the shared envelope shape. Its DataBean carries a QR code
 * address, four position values kept as strings, and a list of PosterArrBean content records. Each
 * PosterArrBean holds display text, media addresses, counters, flags, and creator and modifier
 * details. Every method only reads or writes one field, and nothing is parsed, counted or
 * validated, so turning positions into numbers or times into dates is left to the caller.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * All fields start at their Java defaults, 0 or null, until the setters fill them.
 */
public class PosterProductionBean {

    private int Status;
    /**
     * Null until setData, so reading getData().getPosterArr() needs a null check first.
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
         * Kept as text only; nothing here checks that it is a well-formed address.
         */
        private String QRcodeAddress;
        /**
         * PositionX, PositionY, PositionW and PositionH are Strings, so a caller needing numbers
         * must parse them. Integer.parseInt throws NumberFormatException for null or for text such
         * as "12.5", and the class does not check that width and height are positive.
         */
        private String PositionX;
        private String PositionY;
        private String PositionW;
        private String PositionH;
        /**
         * May be null or empty, so loops over it need a check first.
         */
        private List<PosterArrBean> PosterArr;

        /**
         * The accessor keeps the field's QRcode casing. java.beans.Introspector leaves a name
         * whose first two letters are capitals unchanged, so the property reads as QRcodeAddress
         * rather than qRcodeAddress.
         */
        public String getQRcodeAddress() {
            return QRcodeAddress;
        }

        public void setQRcodeAddress(String QRcodeAddress) {
            this.QRcodeAddress = QRcodeAddress;
        }

        public String getPositionX() {
            return PositionX;
        }

        public void setPositionX(String PositionX) {
            this.PositionX = PositionX;
        }

        public String getPositionY() {
            return PositionY;
        }

        public void setPositionY(String PositionY) {
            this.PositionY = PositionY;
        }

        public String getPositionW() {
            return PositionW;
        }

        public void setPositionW(String PositionW) {
            this.PositionW = PositionW;
        }

        public String getPositionH() {
            return PositionH;
        }

        public void setPositionH(String PositionH) {
            this.PositionH = PositionH;
        }

        /**
         * Returns the stored list, not a copy, so edits through it change this bean.
         */
        public List<PosterArrBean> getPosterArr() {
            return PosterArr;
        }

        /**
         * Stores the caller's list reference as given.
         */
        public void setPosterArr(List<PosterArrBean> PosterArr) {
            this.PosterArr = PosterArr;
        }

        /**
         * One content record in PosterArr. It has its own Id and audit fields and no link back to
         * the DataBean that holds it.
         */
        public static class PosterArrBean {

            private String Title;
            private String CoverPicture;
            private String Content;
            private String VideoUrl;
            /**
             * Hits, Diggs and CommentNum are plain int counters with no increment method; they
             * change only when a whole new value is set.
             */
            private int Hits;
            private int Diggs;
            /**
             * IsActive and Stick are false until set; their accessors, isIsActive and isStick, use
             * the "is" prefix for booleans.
             */
            private boolean IsActive;
            /**
             * UserId is an int while UserName is typed Object, so the name may hold any type and
             * needs an instanceof check before a cast.
             */
            private int UserId;
            private Object UserName;
            private int ChannelId;
            private String UpdateTime;
            /**
             * The only double in these beans, so FileSize can hold fractions; exact comparisons
             * with == can fail for values such as 0.1 + 0.2.
             */
            private double FileSize;
            private boolean Stick;
            /**
             * KeyWords is one String, not a list, so if it holds several words the caller must
             * split them.
             */
            private String KeyWords;
            private String PageDesc;
            private int CommentNum;
            private int Id;
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            /**
             * A String here, while the tag bean in the profile reply types its ModificationTime as
             * Object.
             */
            private String ModificationTime;
            /**
             * An int rather than a boolean; setIsDelete accepts any value.
             */
            private int IsDelete;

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

            public int getId() {
                return Id;
            }

            /**
             * Id is set independently of UserId and ChannelId; the class never derives one from
             * another.
             */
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

            /**
             * Like every setter here, it assigns without checks, so the record holds whatever
             * value it was last given.
             */
            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }
        }
    }
}

/*
 * Holds a response envelope with the same six members as ReservationBean, with Data pointing to
 * one DataBean whose fields include ExpiresTime, DelayCost and a typed list of
 * UserSystemTagStateListBean entries. Data flows from the outer bean to DataBean and then to the
 * list entries, each level reached by its getter and each possibly null until its setter runs. All
 * accessors store and return references directly, so a list passed to setUserSystemTagStateList is
 * the same list getUserSystemTagStateList later returns, and changes made through either side are
 * visible to both.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class SetDelayBean {

    /**
     * Primitive int, so an unset Status reads as 0.
     */
    private int Status;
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
     * Separate from ReservationBean.DataBean despite the shared name; each outer bean's Data is
     * typed to its own nested class.
     */
    public static class DataBean {

        private String ImgUrl;
        private String Nickname;
        /**
         * RealName and Autograph are Object-typed, so a caller must inspect the runtime type
         * before using either value.
         */
        private Object RealName;
        /**
         * Primitive boolean, so isSex() returns false both for an explicit false and for a bean
         * that never had the value set.
         */
        private boolean Sex;
        private Object Autograph;
        /**
         * Kept as a raw String; nothing here parses it or compares it with the current time.
         */
        private String ExpiresTime;
        /**
         * A primitive int with no range check, so negative values are stored as given and an unset
         * cost reads 0.
         */
        private int DelayCost;
        private int MainTypeId;
        /**
         * UserSystemTagList and SystemTagList are untyped Object values, unlike
         * UserSystemTagStateList below, which is the only tag field with a declared element type.
         */
        private Object UserSystemTagList;
        private Object SystemTagList;
        private String OssImgUrl;
        /**
         * Null until set, so callers iterating it need a null check, while an empty list simply
         * yields no entries.
         */
        private List<UserSystemTagStateListBean> UserSystemTagStateList;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
            this.RealName = RealName;
        }

        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public Object getAutograph() {
            return Autograph;
        }

        public void setAutograph(Object Autograph) {
            this.Autograph = Autograph;
        }

        public String getExpiresTime() {
            return ExpiresTime;
        }

        public void setExpiresTime(String ExpiresTime) {
            this.ExpiresTime = ExpiresTime;
        }

        public int getDelayCost() {
            return DelayCost;
        }

        public void setDelayCost(int DelayCost) {
            this.DelayCost = DelayCost;
        }

        public int getMainTypeId() {
            return MainTypeId;
        }

        public void setMainTypeId(int MainTypeId) {
            this.MainTypeId = MainTypeId;
        }

        public Object getUserSystemTagList() {
            return UserSystemTagList;
        }

        public void setUserSystemTagList(Object UserSystemTagList) {
            this.UserSystemTagList = UserSystemTagList;
        }

        public Object getSystemTagList() {
            return SystemTagList;
        }

        public void setSystemTagList(Object SystemTagList) {
            this.SystemTagList = SystemTagList;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String OssImgUrl) {
            this.OssImgUrl = OssImgUrl;
        }

        public List<UserSystemTagStateListBean> getUserSystemTagStateList() {
            return UserSystemTagStateList;
        }

        public void setUserSystemTagStateList(List<UserSystemTagStateListBean> UserSystemTagStateList) {
            this.UserSystemTagStateList = UserSystemTagStateList;
        }

        /**
         * Static nested class, so entries can be created without a DataBean instance.
         */
        public static class UserSystemTagStateListBean {

            private int UserId;
            private int TagId;
            /**
             * The only lowercase field name in this class; its accessors are isState and setState.
             */
            private boolean state;
            private String Title;
            private int Id;
            private String CreateTime;
            /**
             * CreaterId, CreaterType and CreaterName are independent fields, so setting one does
             * not update the others, and the same holds for the Modifier fields.
             */
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            /**
             * Object-typed, unlike CreateTime, which is a String, so the two timestamps cannot be
             * handled the same way without a type check.
             */
            private Object ModificationTime;
            /**
             * An int rather than a boolean, so any integer can be stored; no code here limits it
             * to particular values.
             */
            private int IsDelete;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getTagId() {
                return TagId;
            }

            public void setTagId(int TagId) {
                this.TagId = TagId;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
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
}

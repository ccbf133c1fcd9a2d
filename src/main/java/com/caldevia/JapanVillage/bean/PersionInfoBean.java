/*
 * Holds a profile reply in the same envelope shape as the other reply beans here: Status, Data,
 * DataType, ErrorCode, Msg and ErrorSource around one DataBean. DataBean keeps image addresses,
 * names, a Sex flag, an expiry string, cost and type numbers, and two loosely typed tag fields. It
 * also keeps a typed list of UserSystemTagStateListBean entries, each pairing tag and user ids
 * with a boolean state that can be changed after loading. All methods only get or set fields.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class PersionInfoBean {

    private int Status;
    /**
     * Null until setData; in that case getData().getNickname() throws NullPointerException.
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

        private String ImgUrl;
        /**
         * ImgUrl and OssImgUrl are two separate strings, so setting one leaves the other as it
         * was.
         */
        private String OssImgUrl;
        private String Nickname;
        private String RealName;
        /**
         * A boolean holds only two values and reads false when unset, so an unset Sex cannot be
         * told from false.
         */
        private boolean Sex;
        private String Autograph;
        /**
         * Stored as text with no parsing, so comparing the expiry against a clock needs the caller
         * to parse it first.
         */
        private String ExpiresTime;
        private int DelayCost;
        private int MainTypeId;
        /**
         * UserSystemTagList and SystemTagList are typed Object and take any value, unlike the
         * typed UserSystemTagStateList below; reading them needs an instanceof check before a
         * cast.
         */
        private Object UserSystemTagList;
        private Object SystemTagList;
        private List<UserSystemTagStateListBean> UserSystemTagStateList;

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        /**
         * Assigns without "this." because the parameter ossImgUrl differs from the field OssImgUrl
         * by case, and Java names are case-sensitive. If the parameter were renamed OssImgUrl, the
         * line would assign the parameter to itself and leave the field unchanged.
         */
        public void setOssImgUrl(String ossImgUrl) {
            OssImgUrl = ossImgUrl;
        }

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

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        /**
         * The boolean getter uses "is" rather than "get", so java.beans.Introspector reports the
         * property as sex.
         */
        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public String getAutograph() {
            return Autograph;
        }

        public void setAutograph(String Autograph) {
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

        public List<UserSystemTagStateListBean> getUserSystemTagStateList() {
            return UserSystemTagStateList;
        }

        /**
         * Keeps the given list reference, so toggling state on an entry from that list also
         * changes what this bean returns.
         */
        public void setUserSystemTagStateList(List<UserSystemTagStateListBean> UserSystemTagStateList) {
            this.UserSystemTagStateList = UserSystemTagStateList;
        }

        /**
         * One tag entry for a user. Id, TagId and UserId are separate ints set independently, so
         * nothing here makes Id equal TagId.
         */
        public static class UserSystemTagStateListBean {
            private String Title;

            private int Id;//标签标号


            private int TagId; //标签标号

            private int UserId;//用户id

            /**
             * Unlike the other fields, state starts at an explicit false and has a lowercase name,
             * which gives the accessor pair isState and setState.
             */
            private boolean state = false;

            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            /**
             * Typed Object, while CreateTime just above is a String, so the two times must be read
             * differently.
             */
            private Object ModificationTime;
            /**
             * An int, not a boolean; setIsDelete accepts any value.
             */
            private int IsDelete;

            public int getUserId() {
                return UserId;
            }

            /**
             * Uses the same case-distinct assignment as setOssImgUrl: UserId is the field and
             * userId is the parameter.
             */
            public void setUserId(int userId) {
                UserId = userId;
            }

            public int getTagId() {
                return TagId;
            }

            public void setTagId(int tagId) {
                TagId = tagId;
            }

            public boolean isState() {
                return state;
            }

            /**
             * Here the parameter has exactly the field's name, so "this." is what makes the
             * assignment reach the field.
             */
            public void setState(boolean state) {
                this.state = state;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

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


}

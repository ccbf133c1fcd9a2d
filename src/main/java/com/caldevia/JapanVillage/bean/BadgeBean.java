/*
 * Holds a badge-list result: an envelope with status and message strings that wraps a DataBean,
 * which pairs one UserInfoBean with a list of BadgesBean entries. Reads go from getData to
 * getUserInfo or getBadges. Each level is null until its setter runs, so every step must be
 * checked. All classes here only store and return values, with no logic or checks.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class BadgeBean {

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
     * This class declares its accessors above its fields, unlike the other nested classes. The
     * order has no effect, because Java resolves members wherever they appear in the class.
     */
    public static class DataBean {
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * userInfo starts with a lowercase letter while its sibling Badges does not. Both fields
         * are still reached only through their getters and setters.
         */
        private UserInfoBean userInfo;

        private List<BadgesBean> Badges;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean. It returns null if setBadges was never called.
         */
        public List<BadgesBean> getBadges() {
            return Badges;
        }

        /**
         * Stores the given list reference, so later changes the caller makes to that list show up
         * here. Both null and empty lists are accepted.
         */
        public void setBadges(List<BadgesBean> Badges) {
            this.Badges = Badges;
        }

        public static class UserInfoBean {

            private String Nickname;
            /**
             * BadgeCount is stored as given and is not tied to the size of Badges. Nothing here
             * keeps the two values in step.
             */
            private int BadgeCount;
            private String ImgUrl;
            private int UserInfoId;

            public int getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(int UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getBadgeCount() {
                return BadgeCount;
            }

            public void setBadgeCount(int BadgeCount) {
                this.BadgeCount = BadgeCount;
            }
        }

        public static class BadgesBean {

            private String BadgeImgUrl;
            /**
             * BadgeLevel and ConsumeLesson are unchecked ints, so zero or negative values are
             * stored as given.
             */
            private int BadgeLevel;
            private int ConsumeLesson;
            /**
             * IsGeted defaults to false, so an entry built without this value reads false.
             */
            private boolean IsGeted;
            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getBadgeLevel() {
                return BadgeLevel;
            }

            public void setBadgeLevel(int BadgeLevel) {
                this.BadgeLevel = BadgeLevel;
            }

            public String getBadgeImgUrl() {
                return BadgeImgUrl;
            }

            public void setBadgeImgUrl(String BadgeImgUrl) {
                this.BadgeImgUrl = BadgeImgUrl;
            }

            public int getConsumeLesson() {
                return ConsumeLesson;
            }

            public void setConsumeLesson(int ConsumeLesson) {
                this.ConsumeLesson = ConsumeLesson;
            }

            public boolean isIsGeted() {
                return IsGeted;
            }

            public void setIsGeted(boolean IsGeted) {
                this.IsGeted = IsGeted;
            }
        }
    }
}

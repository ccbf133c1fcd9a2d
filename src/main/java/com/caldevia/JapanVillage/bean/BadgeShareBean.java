/*
 * Holds the result of a badge share: the common envelope around a DataBean of strings and ints for
 * one user and one badge, several of them URLs. Nothing is derived or checked: each setter stores
 * its value and each getter returns it. Strings read null and ints read 0 until set.
 */
package com.caldevia.JapanVillage.bean;

public class BadgeShareBean {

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
     * DataBean has only flat fields and no nested type. The whole share payload is read through
     * one getData call followed by direct getters.
     */
    public static class DataBean {

        private String ImgUrl;
        /**
         * The URL strings are stored exactly as given, with no check that they are well-formed or
         * non-empty. Code that loads them must handle null and malformed values.
         */
        private String InviteQRCodeUrl;
        private String BadgeImgUrl;
        private String BackgroundUrl;
        private String BadgeName;
        /**
         * BadgeId and UserInfoId default to 0 when never set. A caller cannot tell that default
         * apart from a stored 0.
         */
        private int BadgeId;
        private String Nickname;
        private int UserInfoId;
        /**
         * BadgeBean's badge entries have a field of the same name, but the two beans share no
         * state. Setting one never changes the other.
         */
        private int ConsumeLesson;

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

        public String getBadgeName() {
            return BadgeName;
        }

        public void setBadgeName(String BadgeName) {
            this.BadgeName = BadgeName;
        }

        public int getBadgeId() {
            return BadgeId;
        }

        public void setBadgeId(int BadgeId) {
            this.BadgeId = BadgeId;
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

        public String getInviteQRCodeUrl() {
            return InviteQRCodeUrl;
        }

        public void setInviteQRCodeUrl(String InviteQRCodeUrl) {
            this.InviteQRCodeUrl = InviteQRCodeUrl;
        }

        public String getBackgroundUrl() {
            return BackgroundUrl;
        }

        public void setBackgroundUrl(String BackgroundUrl) {
            this.BackgroundUrl = BackgroundUrl;
        }
    }
}

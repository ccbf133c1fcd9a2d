/*
 * Holds one badge result: the outer object carries a status, error fields and a single DataBean
 * with the badge's id, name, large image reference and lit flag, all stored and returned unchanged
 * by plain accessors.
 */
package com.caldevia.JapanVillage.bean;

public class GetPushBadgeInfoBean {

    private int Status;
    /**
     * Data is null until set, so readers must check it before reaching the badge fields.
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
        private int BadgeId;//徽章Id
        private String BadgeName;//徽章名称
        private String ActiveBigImg;//已点亮大图标
        /**
         * IsGeted defaults to false, so an instance whose setter was never called reads as not
         * lit; its getter is named isIsGeted, which gives the bean property name isGeted.
         */
        private boolean IsGeted ;//是否点亮

        public int getBadgeId() {
            return BadgeId;
        }

        public void setBadgeId(int badgeId) {
            BadgeId = badgeId;
        }

        public String getBadgeName() {
            return BadgeName;
        }

        public void setBadgeName(String badgeName) {
            BadgeName = badgeName;
        }

        public String getActiveBigImg() {
            return ActiveBigImg;
        }

        public void setActiveBigImg(String activeBigImg) {
            ActiveBigImg = activeBigImg;
        }

        public boolean isIsGeted() {
            return IsGeted;
        }

        public void setIsGeted(boolean IsGeted) {
            this.IsGeted = IsGeted;
        }
    }
}

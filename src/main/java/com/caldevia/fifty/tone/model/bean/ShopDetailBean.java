/*
 * Wraps a status, error fields and one DataBean for an item record: identity and text, a price in
 * two forms, several count and limit figures, time-window strings, integer codes and four lists of
 * strings. Each accessor stores or returns its field as is, so no price, count or limit is
 * computed, checked or kept consistent here. Unset ints read 0, IsQualified reads false, and
 * Strings and lists read null.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class ShopDetailBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private Object ErrorCode;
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

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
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
     * Several values are held twice, once raw and once as text or as a list: PvPrice and
     * PvPriceStr, DayLimitStartTime and DayLimitStartTimeStr, RemindRule and RemindRuleList,
     * UserGetMethod and UserGetMethodList. Setting one of a pair leaves the other untouched, so
     * both must be set for them to agree.
     */
    public static class DataBean {

        private String PvPriceStr;
        private String Content;
        private String Id;
        private String Title;
        private int CategoryId;
        private int SubareaType;
        /**
         * The count fields, ReleaseCount, DailyLimit, LimitCount, ValidityCount, CurrentCount,
         * DayExchangedCount, RestOfProductCount and UserCanExchangeCount, are independent ints.
         * None is derived from another here, so for example RestOfProductCount is not recomputed
         * when CurrentCount changes.
         */
        private int ReleaseCount;
        private int DailyLimit;
        private int LimitCount;
        /**
         * LimitType, PayMethod and ButtonType are integer codes whose meanings this class does not
         * give; each reads 0 when unset, so a 0 cannot be told apart from an explicit 0.
         */
        private int LimitType;
        /**
         * DayLimitStartTime and DayLimitEndTime are raw Strings; no check of a time window happens
         * here.
         */
        private String DayLimitStartTime;
        private String DayLimitStartTimeStr;
        private String DayLimitEndTime;
        private int PayMethod;
        private int PvPrice;
        /**
         * CashPrice is a double, so decimal amounts are held in binary floating point: 0.1 + 0.2
         * gives 0.30000000000000004, so sums and equality checks on prices need rounding before
         * display or comparison.
         */
        private double CashPrice;
        private int ValidityCount;
        private int CurrentCount;
        private String RemindRule;
        private String UserGetMethod;
        private boolean IsQualified;
        private int DayExchangedCount;
        private int RestOfProductCount;
        private int UserCanExchangeCount;
        private int ButtonType;
        /**
         * OSSPicUrl and PicUrl are two separate lists of picture addresses; nothing here keeps
         * their sizes or order aligned, and either may be null or empty.
         */
        private List<String> OSSPicUrl;
        private List<String> PicUrl;
        private List<String> RemindRuleList;
        private List<String> UserGetMethodList;

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getPvPriceStr() {
            return PvPriceStr;
        }

        public void setPvPriceStr(String pvPriceStr) {
            PvPriceStr = pvPriceStr;
        }

        public int getRestOfProductCount() {
            return RestOfProductCount;
        }

        public void setRestOfProductCount(int RestOfProductCount) {
            this.RestOfProductCount = RestOfProductCount;
        }

        public int getUserCanExchangeCount() {
            return UserCanExchangeCount;
        }

        public void setUserCanExchangeCount(int UserCanExchangeCount) {
            this.UserCanExchangeCount = UserCanExchangeCount;
        }

        /**
         * The accessor keeps the doubled prefix isIsQualified and returns false until set, so an
         * item whose flag was never filled in reads as not qualified.
         */
        public boolean isIsQualified() {
            return IsQualified;
        }

        public void setIsQualified(boolean IsQualified) {
            this.IsQualified = IsQualified;
        }

        public int getButtonType() {
            return ButtonType;
        }

        public void setButtonType(int ButtonType) {
            this.ButtonType = ButtonType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public int getSubareaType() {
            return SubareaType;
        }

        public void setSubareaType(int SubareaType) {
            this.SubareaType = SubareaType;
        }

        public int getReleaseCount() {
            return ReleaseCount;
        }

        public void setReleaseCount(int ReleaseCount) {
            this.ReleaseCount = ReleaseCount;
        }

        public int getDailyLimit() {
            return DailyLimit;
        }

        public void setDailyLimit(int DailyLimit) {
            this.DailyLimit = DailyLimit;
        }

        public int getLimitCount() {
            return LimitCount;
        }

        public void setLimitCount(int LimitCount) {
            this.LimitCount = LimitCount;
        }

        public int getLimitType() {
            return LimitType;
        }

        public void setLimitType(int LimitType) {
            this.LimitType = LimitType;
        }

        public String getDayLimitStartTime() {
            return DayLimitStartTime;
        }

        public void setDayLimitStartTime(String DayLimitStartTime) {
            this.DayLimitStartTime = DayLimitStartTime;
        }

        public String getDayLimitStartTimeStr() {
            return DayLimitStartTimeStr;
        }

        public void setDayLimitStartTimeStr(String DayLimitStartTimeStr) {
            this.DayLimitStartTimeStr = DayLimitStartTimeStr;
        }

        public String getDayLimitEndTime() {
            return DayLimitEndTime;
        }

        public void setDayLimitEndTime(String DayLimitEndTime) {
            this.DayLimitEndTime = DayLimitEndTime;
        }

        public int getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(int PayMethod) {
            this.PayMethod = PayMethod;
        }

        public int getPvPrice() {
            return PvPrice;
        }

        public void setPvPrice(int PvPrice) {
            this.PvPrice = PvPrice;
        }

        public double getCashPrice() {
            return CashPrice;
        }

        public void setCashPrice(double CashPrice) {
            this.CashPrice = CashPrice;
        }

        public int getValidityCount() {
            return ValidityCount;
        }

        public void setValidityCount(int ValidityCount) {
            this.ValidityCount = ValidityCount;
        }

        public int getCurrentCount() {
            return CurrentCount;
        }

        public void setCurrentCount(int CurrentCount) {
            this.CurrentCount = CurrentCount;
        }

        public String getRemindRule() {
            return RemindRule;
        }

        public void setRemindRule(String RemindRule) {
            this.RemindRule = RemindRule;
        }

        public String getUserGetMethod() {
            return UserGetMethod;
        }

        public void setUserGetMethod(String UserGetMethod) {
            this.UserGetMethod = UserGetMethod;
        }

        public int getDayExchangedCount() {
            return DayExchangedCount;
        }

        public void setDayExchangedCount(int DayExchangedCount) {
            this.DayExchangedCount = DayExchangedCount;
        }

        /**
         * The list getters return the stored reference, not a copy, so changes made through them
         * alter this bean; the list setters likewise keep the caller's list.
         */
        public List<String> getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(List<String> PicUrl) {
            this.PicUrl = PicUrl;
        }

        public List<String> getOSSPicUrl() {
            return OSSPicUrl;
        }

        public void setOSSPicUrl(List<String> OSSPicUrl) {
            this.OSSPicUrl = OSSPicUrl;
        }

        public List<String> getRemindRuleList() {
            return RemindRuleList;
        }

        public void setRemindRuleList(List<String> RemindRuleList) {
            this.RemindRuleList = RemindRuleList;
        }

        public List<String> getUserGetMethodList() {
            return UserGetMethodList;
        }

        public void setUserGetMethodList(List<String> UserGetMethodList) {
            this.UserGetMethodList = UserGetMethodList;
        }
    }
}

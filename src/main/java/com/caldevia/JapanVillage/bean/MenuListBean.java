/*
 * Holds one menu-list response: a status code, error fields typed as Object, and a DataBean with
 * two lists of menu entries. The outer class wraps the payload, DataBean holds the BigMenus and
 * SmallMenus lists, and the two nested entry classes carry the same six fields for each menu item.
 * Every member is a plain field with a getter and setter. No method validates, copies or derives
 * anything, so a value read back is exactly the one last set, or the Java default (0 for ints,
 * null for references) if it was never set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class MenuListBean {

    /**
     * Stays 0 until set. Nothing here ties its value to whether Data or the error fields are
     * filled, so a reader has to check each one separately.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, so a reader must check the runtime type
     * before casting. In the other response classes some of these same fields are String, so logic
     * shared across the classes cannot assume one type.
     */
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored DataBean itself, or null if it was never set.
     */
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
     * Either list may be null if it was never set. The getters return the stored list itself, so a
     * caller that changes the returned list also changes this bean.
     */
    public static class DataBean {
        private List<BigMenusBean> BigMenus;
        private List<SmallMenusBean> SmallMenus;

        public List<BigMenusBean> getBigMenus() {
            return BigMenus;
        }

        public void setBigMenus(List<BigMenusBean> BigMenus) {
            this.BigMenus = BigMenus;
        }

        public List<SmallMenusBean> getSmallMenus() {
            return SmallMenus;
        }

        public void setSmallMenus(List<SmallMenusBean> SmallMenus) {
            this.SmallMenus = SmallMenus;
        }

        /**
         * BigMenusBean and SmallMenusBean declare the same six fields but are unrelated types. A
         * method written for one cannot take the other, and a field added to one is not added to
         * the other.
         */
        public static class BigMenusBean {

            private String MenuName;
            /**
             * MenuType is a plain int that defaults to 0. Nothing in this class maps it to a name
             * or restricts its range.
             */
            private int MenuType;
            private String Icon;
            /**
             * OpenPeople and ParticipantCount are ints that default to 0, while
             * DisplayParticipantCount is a separate String. No code here derives the display text
             * from the count, so each must be set on its own.
             */
            private int OpenPeople;
            private int ParticipantCount;
            private String DisplayParticipantCount;

            public String getMenuName() {
                return MenuName;
            }

            public void setMenuName(String MenuName) {
                this.MenuName = MenuName;
            }

            public int getMenuType() {
                return MenuType;
            }

            public void setMenuType(int MenuType) {
                this.MenuType = MenuType;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public int getOpenPeople() {
                return OpenPeople;
            }

            public void setOpenPeople(int OpenPeople) {
                this.OpenPeople = OpenPeople;
            }

            public int getParticipantCount() {
                return ParticipantCount;
            }

            public void setParticipantCount(int ParticipantCount) {
                this.ParticipantCount = ParticipantCount;
            }

            public String getDisplayParticipantCount() {
                return DisplayParticipantCount;
            }

            public void setDisplayParticipantCount(String DisplayParticipantCount) {
                this.DisplayParticipantCount = DisplayParticipantCount;
            }
        }

        /**
         * Kept field-for-field in step with BigMenusBean. A change to one shape has to be made by
         * hand in the other if the two are to stay alike.
         */
        public static class SmallMenusBean {

            private String MenuName;
            private int MenuType;
            private String Icon;
            private int OpenPeople;
            private int ParticipantCount;
            private String DisplayParticipantCount;

            public String getMenuName() {
                return MenuName;
            }

            public void setMenuName(String MenuName) {
                this.MenuName = MenuName;
            }

            public int getMenuType() {
                return MenuType;
            }

            public void setMenuType(int MenuType) {
                this.MenuType = MenuType;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public int getOpenPeople() {
                return OpenPeople;
            }

            public void setOpenPeople(int OpenPeople) {
                this.OpenPeople = OpenPeople;
            }

            public int getParticipantCount() {
                return ParticipantCount;
            }

            public void setParticipantCount(int ParticipantCount) {
                this.ParticipantCount = ParticipantCount;
            }

            public String getDisplayParticipantCount() {
                return DisplayParticipantCount;
            }

            public void setDisplayParticipantCount(String DisplayParticipantCount) {
                this.DisplayParticipantCount = DisplayParticipantCount;
            }
        }
    }
}

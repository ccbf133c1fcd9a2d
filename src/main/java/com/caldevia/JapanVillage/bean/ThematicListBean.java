/*
 * Holds one page of a listing as plain mutable data. An envelope with status and error fields
 * wraps a DataBean with a total and a list of ListBean entries. Each ListBean describes one entry
 * with a title, two picture links, a video count, IsActive and IsDelete flags, and creator and
 * modifier details. Unlike the other envelopes here, DataType, Msg and ErrorSource are typed
 * Object. Accessors only read or write fields.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class ThematicListBean {

    private int Status;
    private DataBean Data;
    /**
     * DataType, Msg and ErrorSource are Object, so readers must cast or call toString, and calling
     * toString on one that was never set throws NullPointerException.
     */
    private Object DataType;
    /**
     * ErrorCode stays a String, unlike its Object-typed neighbours.
     */
    private String ErrorCode;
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

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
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

    public static class DataBean {

        /**
         * An int that is independent of list.size(); a total of 40 with 10 entries in list is
         * stored as it is.
         */
        private int total;
        /**
         * Stored and returned by reference and null until set.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; it is a static nested class, so it can be created without a
         * DataBean instance.
         */
        public static class ListBean {

            private int Id;
            private String Title;
            /**
             * An int flag that is not checked here; nothing in this bean skips entries based on
             * IsActive.
             */
            private int IsActive;
            private String Picture;
            /**
             * Kept next to Picture; nothing here picks one over the other or fills one from the
             * other.
             */
            private String OssPicture;
            private String Descrition;
            /**
             * Stored as given; no method here counts videos to fill it.
             */
            private int VideoCount;
            /**
             * CreateTime is a String while ModificationTime is an Object, so the two timestamps
             * must be read differently.
             */
            private String CreateTime;
            /**
             * Creator and modifier ids and types are plain ints with no range check, and they read
             * 0 when never set.
             */
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private Object ModificationTime;
            /**
             * Like IsActive, an int that nothing here acts on, so an entry with it set stays in
             * the list unless a caller removes it.
             */
            private int IsDelete;

            public String getOssPicture() {
                return OssPicture;
            }

            /**
             * The parameter name differs from the field, so the plain assignment needs no this
             * qualifier.
             */
            public void setOssPicture(String ossPicture) {
                OssPicture = ossPicture;
            }

            public int getVideoCount() {
                return VideoCount;
            }

            public void setVideoCount(int VideoCount) {
                this.VideoCount = VideoCount;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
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

/*
 * Holds one response made of a status, an error code, message fields and a Data payload; the
 * payload nests a header record (PubsubjectBean), a total count and a list of item records
 * (ListBean). Every class here only stores and returns values: no setter checks, converts or
 * copies its argument, so a bean holds exactly what was last assigned. Unset ints read as 0, unset
 * booleans as false and unset object fields as null, so callers reading Data, its list or the
 * header must handle null before going deeper.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class ThematicListDetailsBean {

    /**
     * Status is a primitive int, so a value that was never set reads as 0 and can't be told apart
     * from a real 0.
     */
    private int Status;
    /**
     * Data stays null until setData is called, so chaining getData().getList() on a bean that
     * never received a payload throws a NullPointerException.
     */
    private DataBean Data;
    /**
     * DataType, Msg and ErrorSource are typed as Object while ErrorCode is a String, so only
     * ErrorCode can be used as text without a type check or cast.
     */
    private Object DataType;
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

    /**
     * Payload of the response: total, the header record and the item list are stored side by side,
     * and nothing here keeps total equal to the list's size.
     */
    public static class DataBean {

        private int total;
        private PubsubjectBean pubsubject;
        private List<ListBean> list;

        public PubsubjectBean getPubsubject() {
            return pubsubject;
        }

        public void setPubsubject(PubsubjectBean pubsubject) {
            this.pubsubject = pubsubject;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show up through
         * getList and the other way round; passing null makes getList return null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Header record with two picture fields, Picture and OssPicture, that are set and read
         * independently; nothing here falls back from one to the other when one is empty.
         */
        public static class PubsubjectBean {
            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String ossPicture) {
                OssPicture = ossPicture;
            }

            private int Id;
            /**
             * IsActive and IsDelete are ints rather than booleans, so any int can be stored and
             * callers decide which values count as set.
             */
            private int IsActive;
            private String Title;
            private String Descrition;
            private String Picture;
            /**
             * CreateTime and ModificationTime are kept as raw strings; no parsing or format check
             * happens here.
             */
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            /**
             * CreaterName and ModifierName are free text stored beside their numeric ids and type
             * codes, and nothing keeps a name in step with its id.
             */
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String ModificationTime;
            private int IsDelete;
            private String OssPicture;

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

            public String getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(String ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }
        }

        /**
         * One item of the payload list; PubLessonSubjectId is a plain int, and no link to the
         * header's Id is enforced here.
         */
        public static class ListBean {

            private int Id;
            private int PubLessonSubjectId;
            private String ProgramName;
            private String Mp3Url;
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            /**
             * ModificationTime is an Object here but a String in PubsubjectBean, so code copying
             * it between the two needs a type check or cast.
             */
            private Object ModificationTime;
            private int IsDelete;

            /**
             * Choose starts false on each new item and changes only through setChoose; since it
             * lives on the item, replacing the list through setList drops any choices made on the
             * old items.
             */
            private boolean Choose;

            public boolean isChoose() {
                return Choose;
            }

            public void setChoose(boolean choose) {
                Choose = choose;
            }

            public int getPubLessonSubjectId() {
                return PubLessonSubjectId;
            }

            public void setPubLessonSubjectId(int PubLessonSubjectId) {
                this.PubLessonSubjectId = PubLessonSubjectId;
            }

            public String getProgramName() {
                return ProgramName;
            }

            public void setProgramName(String ProgramName) {
                this.ProgramName = ProgramName;
            }

            public String getMp3Url() {
                return Mp3Url;
            }

            public void setMp3Url(String Mp3Url) {
                this.Mp3Url = Mp3Url;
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

/*
 * Holds a status-and-message envelope whose Data is a single DataBean record rather than a list or
 * a paged block. Status, Msg, ErrorCode, ErrorSource and DataType sit beside it at the top level.
 * The record stores two image URL strings, several text fields, a boolean, an int ID and an
 * Object-typed StuEvalList, all only through plain getters and setters. Nothing is validated or
 * derived, and unset fields keep the Java defaults.
 */
package com.caldevia.JapanVillage.bean;

public class TeacherBean {

    /**
     * Null until setData is called, so getData must be checked before any of the record's getters
     * are used.
     */
    private DataBean Data;
    private int Status;
    private String Msg;
    private String ErrorCode;
    private String ErrorSource;
    private String DataType;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    /**
     * A single record; each getter returns exactly what its setter last stored.
     */
    public static class DataBean {
        /**
         * OssImgUrl and ImgUrl are two independent image strings; nothing here picks one over the
         * other or falls back when either is null or empty.
         */
        private String OssImgUrl;
        private int ID;
        private String ImgUrl;
        private String Name;
        /**
         * A boolean read through isSex; it reads back as false when never set.
         */
        private boolean Sex;
        private String From;
        private String Specialty;
        /**
         * Note, Description and AppDescription are three separate strings, each returned
         * unchanged, and none is filled from another.
         */
        private String Note;
        private String Description;
        private String AppDescription;
        /**
         * Typed as Object, so the stored value comes back uncast and must be type-checked before
         * use.
         */
        private Object StuEvalList;

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String ossImgUrl) {
            OssImgUrl = ossImgUrl;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public String getFrom() {
            return From;
        }

        public void setFrom(String From) {
            this.From = From;
        }

        public String getSpecialty() {
            return Specialty;
        }

        public void setSpecialty(String Specialty) {
            this.Specialty = Specialty;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getAppDescription() {
            return AppDescription;
        }

        public void setAppDescription(String AppDescription) {
            this.AppDescription = AppDescription;
        }

        public Object getStuEvalList() {
            return StuEvalList;
        }

        public void setStuEvalList(Object StuEvalList) {
            this.StuEvalList = StuEvalList;
        }
    }
}

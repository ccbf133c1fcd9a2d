/*
 * Models a response envelope with a numeric Status and String DataType, ErrorCode, Msg and
 * ErrorSource around a single DataBean payload. The payload holds price, counts, period and image
 * fields plus two lists: lesson outlines as LessonDetailsBean items and teachers as
 * TeacherDetailsBean items. Every member is a plain getter or setter with no validation. Fields
 * stay at Java defaults (0, false, null) until set, and getters hand back the stored list
 * references themselves, so changes made through them reach the bean.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

import java.io.Serializable;
import java.util.List;

public class PersonClassDetailBean {

    /**
     * Defaults to 0 until set; nothing here maps values to success or failure.
     */
    private int Status;
    /**
     * Null until setData runs, so callers of getData() must allow for null.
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

    /**
     * Unlike LessonDetailsBean, this nested payload type does not implement Serializable, so Java
     * serialization of it fails even though its list items can be serialized.
     */
    public static class DataBean {

        private int Id;
        private String Title;
        /**
         * Held as a double, so a price such as 19.9 is stored only as the nearest binary value.
         */
        private double PayAmt;
        private int UserCount;
        private int VIPTimes;
        private int GrammarTimes;
        private int SalonTimes;
        private String ClassPeriod;
        private String ImgUrl;
        private boolean IsShowPrice;
        private String ProductId;
        private String LessonInfo;
        /**
         * Either list may be null or empty; the getters do no defaulting to an empty list.
         */
        private List<LessonDetailsBean> LessonDetails;
        private List<TeacherDetailsBean> TeacherDetails;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getPayAmt() {
            return PayAmt;
        }

        public void setPayAmt(double PayAmt) {
            this.PayAmt = PayAmt;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }

        public int getVIPTimes() {
            return VIPTimes;
        }

        public void setVIPTimes(int VIPTimes) {
            this.VIPTimes = VIPTimes;
        }

        public int getGrammarTimes() {
            return GrammarTimes;
        }

        public void setGrammarTimes(int GrammarTimes) {
            this.GrammarTimes = GrammarTimes;
        }

        public int getSalonTimes() {
            return SalonTimes;
        }

        public void setSalonTimes(int SalonTimes) {
            this.SalonTimes = SalonTimes;
        }

        public String getClassPeriod() {
            return ClassPeriod;
        }

        public void setClassPeriod(String ClassPeriod) {
            this.ClassPeriod = ClassPeriod;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * The is-prefix plus the field name gives isIsShowPrice, which bean introspection reads as
         * a property named isShowPrice.
         */
        public boolean isIsShowPrice() {
            return IsShowPrice;
        }

        public void setIsShowPrice(boolean IsShowPrice) {
            this.IsShowPrice = IsShowPrice;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getLessonInfo() {
            return LessonInfo;
        }

        public void setLessonInfo(String LessonInfo) {
            this.LessonInfo = LessonInfo;
        }

        public List<LessonDetailsBean> getLessonDetails() {
            return LessonDetails;
        }

        public void setLessonDetails(List<LessonDetailsBean> LessonDetails) {
            this.LessonDetails = LessonDetails;
        }

        public List<TeacherDetailsBean> getTeacherDetails() {
            return TeacherDetails;
        }

        public void setTeacherDetails(List<TeacherDetailsBean> TeacherDetails) {
            this.TeacherDetails = TeacherDetails;
        }

        /**
         * Serializable but with no declared serialVersionUID, so its stream version id is computed
         * from the class shape and shifts if members are added or renamed.
         */
        public static class LessonDetailsBean implements Serializable {

            private String OutLineTitle;
            /**
             * Serialising this bean also needs the list object itself to be serializable, or a
             * NotSerializableException is thrown.
             */
            private List<String> ChildTitles;
            /**
             * Public mutable flag outside the getter and setter pattern, starting at false;
             * nothing in this class reads it, and as a non-transient field it is written out on
             * serialization.
             */
            public  boolean isOpen=false;

            public String getOutLineTitle() {
                return OutLineTitle;
            }

            public void setOutLineTitle(String OutLineTitle) {
                this.OutLineTitle = OutLineTitle;
            }

            public List<String> getChildTitles() {
                return ChildTitles;
            }

            public void setChildTitles(List<String> ChildTitles) {
                this.ChildTitles = ChildTitles;
            }
        }

    }
}

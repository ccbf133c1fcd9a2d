/*
 * Holds one teacher's detail response as plain mutable data. An outer envelope with a status,
 * error fields and a message wraps a single DataBean with the teacher's profile. DataBean owns
 * lists of nested beans for tags, evaluations and recommended teachers, and each recommended
 * teacher has its own tag list of the separate class TeacherTagBeanX. Every accessor only reads or
 * writes its field, so nothing is validated, computed or copied. A caller fills the tree through
 * setters and reads it back through getters in any order.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class TeacherDetailBean {

    /**
     * Primitive int, so it reads 0 until set; nothing in this class gives meaning to particular
     * values.
     */
    private int Status;
    /**
     * Stays null until setData is called, so a chained call such as getData().getName() needs a
     * null check first.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are independent strings; nothing here ties them to Status or
     * requires them to be set together.
     */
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
     * Static nested class, so it can be built on its own with new TeacherDetailBean.DataBean() and
     * needs no outer instance.
     */
    public static class DataBean {

        private int Id;
        private String Name;
        private String VideoUrl;
        private String ImgUrl;
        private String Nationality;
        private String Specialty;
        private String Note;
        private String Description;
        private String CertificateImg;
        private String ChineseDescription;
        /**
         * Held apart from Description and ChineseDescription; no method here splits or joins those
         * strings into this list, so it stays null unless setDescList is called.
         */
        private List<String> descList;

        public String getChineseDescription() {
            return ChineseDescription;
        }

        public void setChineseDescription(String chineseDescription) {
            ChineseDescription = chineseDescription;
        }

        /**
         * Kept as an int rather than a boolean, so any integer can be stored; nothing here limits
         * its values or links it to CertificateImg or CertificateImgArry.
         */
        private int IsShowCertificate;
        /**
         * Primitive boolean, so it reads false when never set and cannot hold a missing value,
         * unlike the boxed Sex in TeacherRecommendBean.
         */
        private boolean Sex;
        /**
         * Elements are typed Object, so a reader must check and cast each one before use.
         */
        private List<Object> CertificateImgArry;
        /**
         * These lists default to null and are stored and returned by reference, so changes made
         * through a returned list show up in this bean, and null and empty are separate cases.
         */
        private List<TeacherTagBean> TeacherTag;
        private List<TeacherEvaBean> TeacherEva;
        private List<TeacherRecommendBean> TeacherRecommend;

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

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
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

        public String getCertificateImg() {
            return CertificateImg;
        }

        public void setCertificateImg(String CertificateImg) {
            this.CertificateImg = CertificateImg;
        }

        public int getIsShowCertificate() {
            return IsShowCertificate;
        }

        public void setIsShowCertificate(int IsShowCertificate) {
            this.IsShowCertificate = IsShowCertificate;
        }

        /**
         * For a primitive boolean the getter takes the JavaBeans is prefix instead of get.
         */
        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public List<Object> getCertificateImgArry() {
            return CertificateImgArry;
        }

        public void setCertificateImgArry(List<Object> CertificateImgArry) {
            this.CertificateImgArry = CertificateImgArry;
        }

        public List<TeacherTagBean> getTeacherTag() {
            return TeacherTag;
        }

        public void setTeacherTag(List<TeacherTagBean> TeacherTag) {
            this.TeacherTag = TeacherTag;
        }

        public List<TeacherEvaBean> getTeacherEva() {
            return TeacherEva;
        }

        public void setTeacherEva(List<TeacherEvaBean> TeacherEva) {
            this.TeacherEva = TeacherEva;
        }

        public List<TeacherRecommendBean> getTeacherRecommend() {
            return TeacherRecommend;
        }

        public void setTeacherRecommend(List<TeacherRecommendBean> TeacherRecommend) {
            this.TeacherRecommend = TeacherRecommend;
        }

        public List<String> getDescList() {
            return descList;
        }

        public void setDescList(List<String> descList) {
            this.descList = descList;
        }

        /**
         * Holds a single tag name; TeacherRecommendBean uses TeacherTagBeanX, which has the same
         * shape, and a list of one cannot be passed where a list of the other is expected.
         */
        public static class TeacherTagBean {

            private String TagName;

            public String getTagName() {
                return TagName;
            }

            public void setTagName(String TagName) {
                this.TagName = TagName;
            }
        }

        /**
         * One evaluation embedded in the teacher detail; it is a separate class from DataListBean
         * in TeacherDetailEvaluationBean and also carries UserInfoId, TeacherId and
         * IsStdEvaluation.
         */
        public static class TeacherEvaBean {

            private int UserInfoId;
            private int TeacherId;
            private boolean IsStdEvaluation;
            private double TeaVIvidTeaching;
            /**
             * The four rating fields are doubles, so fractional scores are kept, whereas
             * TeacherEvaluationStudentBean stores its ratings as ints.
             */
            private double TeaInteraction;
            private double TeaErrorCorrection;
            private double TeaClear;
            private String TeaDescription;
            /**
             * Kept as raw text; nothing here parses it or checks its format.
             */
            private String CreateTime;
            /**
             * An int flag; nothing in this class hides Nickname or ImgUrl based on its value.
             */
            private int IsAnonymous;
            /**
             * Stored as given, not derived: setting the four ratings to 4, 5, 3 and 4 leaves
             * AverageNum at 0.0 until setAverageNum is called.
             */
            private double AverageNum;
            private String Nickname;
            private String ImgUrl;

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }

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

            /**
             * The doubled Is comes from adding the boolean is prefix to a field already named
             * IsStdEvaluation.
             */
            public boolean isIsStdEvaluation() {
                return IsStdEvaluation;
            }

            public void setIsStdEvaluation(boolean IsStdEvaluation) {
                this.IsStdEvaluation = IsStdEvaluation;
            }

            public double getTeaVIvidTeaching() {
                return TeaVIvidTeaching;
            }

            public void setTeaVIvidTeaching(double TeaVIvidTeaching) {
                this.TeaVIvidTeaching = TeaVIvidTeaching;
            }

            public double getTeaInteraction() {
                return TeaInteraction;
            }

            public void setTeaInteraction(double TeaInteraction) {
                this.TeaInteraction = TeaInteraction;
            }

            public double getTeaErrorCorrection() {
                return TeaErrorCorrection;
            }

            public void setTeaErrorCorrection(double TeaErrorCorrection) {
                this.TeaErrorCorrection = TeaErrorCorrection;
            }

            public double getTeaClear() {
                return TeaClear;
            }

            public void setTeaClear(double TeaClear) {
                this.TeaClear = TeaClear;
            }

            public String getTeaDescription() {
                return TeaDescription;
            }

            public void setTeaDescription(String TeaDescription) {
                this.TeaDescription = TeaDescription;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getIsAnonymous() {
                return IsAnonymous;
            }

            public void setIsAnonymous(int IsAnonymous) {
                this.IsAnonymous = IsAnonymous;
            }

            public double getAverageNum() {
                return AverageNum;
            }

            public void setAverageNum(double AverageNum) {
                this.AverageNum = AverageNum;
            }

        }

        /**
         * One entry of the TeacherRecommend list, with its own name, image, id, sex and tag list.
         */
        public static class TeacherRecommendBean {

            private String TeaName;
            private String ImgUrl;
            private int Id;
            /**
             * Boxed Boolean, so it can be null; assigning getSex() to a primitive boolean throws
             * NullPointerException when it was never set.
             */
            private Boolean Sex;
            private List<TeacherTagBeanX> TeacherTag;

            public Boolean getSex() {
                return Sex;
            }

            /**
             * The parameter name differs from the field, so the plain assignment needs no this
             * qualifier.
             */
            public void setSex(Boolean sex) {
                Sex = sex;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTeaName() {
                return TeaName;
            }

            public void setTeaName(String TeaName) {
                this.TeaName = TeaName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public List<TeacherTagBeanX> getTeacherTag() {
                return TeacherTag;
            }

            public void setTeacherTag(List<TeacherTagBeanX> TeacherTag) {
                this.TeacherTag = TeacherTag;
            }

            /**
             * Has the same single field as TeacherTagBean but is a distinct type, so turning one
             * kind of tag into the other means copying each TagName into a new object.
             */
            public static class TeacherTagBeanX {

                private String TagName;

                public String getTagName() {
                    return TagName;
                }

                public void setTagName(String TagName) {
                    this.TagName = TagName;
                }
            }
        }
    }
}

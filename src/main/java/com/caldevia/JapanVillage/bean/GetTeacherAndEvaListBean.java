/*
 * Holds a teacher profile with its evaluations. The outer object carries a status, error fields
 * and one DataBean describing a teacher. That DataBean's TeacherEva list holds TeacherEvaBean
 * entries with four aspect ratings, an average and review text. Every class only stores and
 * returns values; no rating, average or list is computed, validated or copied, so the code that
 * fills the objects decides their contents.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetTeacherAndEvaListBean {

    private int Status;
    /**
     * Data is a single DataBean, not a list, so each response object carries one teacher, and Data
     * is null until set.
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

        private int Id;
        private String Name;
        /**
         * VideoUrl, Specialty, Note, CertificateImgArry, TeacherTag and TeacherRecommend are typed
         * Object, so each can hold any value or null and readers must check the runtime type
         * before casting, while the neighbouring ImgUrl and CertificateImg are plain strings.
         */
        private Object VideoUrl;
        private String ImgUrl;
        private String Nationality;
        private Object Specialty;
        private Object Note;
        private String Description;
        /**
         * Description and ChineseDescription are stored separately; nothing here fills one from
         * the other.
         */
        private String ChineseDescription;
        private String CertificateImg;
        private Object CertificateImgArry;
        private Object TeacherTag;
        private Object TeacherRecommend;
        /**
         * IsShowCertificate is an int rather than a boolean, so callers decide which values mean
         * show; it defaults to 0.
         */
        private int IsShowCertificate;
        /**
         * Sex is a boolean defaulting to false, and its getter isSex gives the bean property name
         * sex.
         */
        private boolean Sex;
        /**
         * descList uses a wildcard element type, so through this type callers can read elements
         * only as Object and can add nothing but null; setDescList accepts a list of any element
         * type.
         */
        private List<?> descList;
        /**
         * TeacherEva is null until set, so code that counts or lists reviews must handle that case
         * separately from an empty list.
         */
        private List<TeacherEvaBean> TeacherEva;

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

        public Object getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(Object VideoUrl) {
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

        public Object getSpecialty() {
            return Specialty;
        }

        public void setSpecialty(Object Specialty) {
            this.Specialty = Specialty;
        }

        public Object getNote() {
            return Note;
        }

        public void setNote(Object Note) {
            this.Note = Note;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getChineseDescription() {
            return ChineseDescription;
        }

        public void setChineseDescription(String ChineseDescription) {
            this.ChineseDescription = ChineseDescription;
        }

        public String getCertificateImg() {
            return CertificateImg;
        }

        public void setCertificateImg(String CertificateImg) {
            this.CertificateImg = CertificateImg;
        }

        public Object getCertificateImgArry() {
            return CertificateImgArry;
        }

        public void setCertificateImgArry(Object CertificateImgArry) {
            this.CertificateImgArry = CertificateImgArry;
        }

        public Object getTeacherTag() {
            return TeacherTag;
        }

        public void setTeacherTag(Object TeacherTag) {
            this.TeacherTag = TeacherTag;
        }

        public Object getTeacherRecommend() {
            return TeacherRecommend;
        }

        public void setTeacherRecommend(Object TeacherRecommend) {
            this.TeacherRecommend = TeacherRecommend;
        }

        public int getIsShowCertificate() {
            return IsShowCertificate;
        }

        public void setIsShowCertificate(int IsShowCertificate) {
            this.IsShowCertificate = IsShowCertificate;
        }

        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public List<?> getDescList() {
            return descList;
        }

        public void setDescList(List<?> descList) {
            this.descList = descList;
        }

        public List<TeacherEvaBean> getTeacherEva() {
            return TeacherEva;
        }

        public void setTeacherEva(List<TeacherEvaBean> TeacherEva) {
            this.TeacherEva = TeacherEva;
        }

        /**
         * One evaluation: TeacherId and UserInfoId are plain ints with no reference back to the
         * DataBean holding the list, so nothing checks that TeacherId matches that DataBean's Id.
         */
        public static class TeacherEvaBean {

            private int TeacherId;
            private int UserInfoId;
            private String Nickname;
            private String ImgUrl;
            private boolean IsStdEvaluation;
            /**
             * The four Tea ratings are doubles stored as given; no range is enforced, so values
             * outside any intended scale pass through unchanged.
             */
            private double TeaVIvidTeaching;
            private double TeaInteraction;
            private double TeaErrorCorrection;
            private double TeaClear;
            private String TeaDescription;
            /**
             * CreateTime is kept as an unparsed String; date handling happens outside this class.
             */
            private String CreateTime;
            /**
             * IsAnonymous is an int while IsStdEvaluation is a boolean, so the two flags are
             * tested differently; IsAnonymous defaults to 0, and this class does not hide Nickname
             * or ImgUrl based on it.
             */
            private int IsAnonymous;
            /**
             * AverageNum is stored independently of the four ratings; with ratings of 5, 4, 4 and
             * 3, nothing here sets it to 4.0, so the code that fills the object must compute and
             * set it if the two are to match.
             */
            private double AverageNum;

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
             * The getter is named isIsStdEvaluation, so bean tools see the property as
             * isStdEvaluation.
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
    }
}

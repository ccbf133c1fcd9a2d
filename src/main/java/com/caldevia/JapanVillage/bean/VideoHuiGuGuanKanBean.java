/*
 * Holds one response as a tree of plain mutable objects. An outer envelope carries a status int,
 * error strings and a message, plus one DataBean with a single course record. Inside that is one
 * CourseEvaluateInfoBean with int and double scores, text remarks, two flags and time strings.
 * Every member is a private field behind a getter and setter that read or assign it directly, with
 * no checks, conversion or defaults beyond Java's own (0, 0.0, false or null). Whatever builds the
 * object has to fill the fields before the getters return anything else. The nested classes are
 * static, so each can be created and filled on its own.
 */
package com.caldevia.JapanVillage.bean;

public class VideoHuiGuGuanKanBean {

    /**
     * Status is a primitive int, so a value that was never set reads as 0 and cannot be told apart
     * from a real 0; nothing here maps it to success or failure.
     */
    private int Status;
    /**
     * Data stays null until setData is called, so a chain like getData().getCourseEvaluateInfo()
     * needs a null check at each level.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are independent strings; no method links them to Status or
     * fills one from another.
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
     * Static nested type, so it can be built with new VideoHuiGuGuanKanBean.DataBean() without an
     * outer instance; it holds one course record, not a list.
     */
    public static class DataBean {

        private int ID;
        private String CourseWareTitle;
        private String CourseTitle;
        private String LessonType;
        /**
         * StartTime and StartTimeStr are two separate strings; neither is parsed or derived from
         * the other, so setting one leaves the other unchanged.
         */
        private String StartTime;
        private String StartTimeStr;
        /**
         * CostLesson is a double, so a fractional value such as 0.5 is kept exactly as given;
         * nothing rounds or bounds it.
         */
        private double CostLesson;
        private String ClassroomAddress;
        private String StudentPwd;
        private String TeacherPwd;
        /**
         * ZhuJiaoPwd and LoginName are typed Object, unlike the String fields around them, so
         * callers need an instanceof check or a cast before treating them as text.
         */
        private Object ZhuJiaoPwd;
        private Object LoginName;
        private CourseEvaluateInfoBean CourseEvaluateInfo;
        /**
         * This CoursePlatform is a separate field from the one in CourseEvaluateInfoBean; setting
         * one does not touch the other, so the two can hold different values.
         */
        private int CoursePlatform;

        /**
         * Under JavaBeans naming, getID and setID pair up as a property named ID, because a name
         * that starts with two capitals is not lowercased.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCourseWareTitle() {
            return CourseWareTitle;
        }

        public void setCourseWareTitle(String CourseWareTitle) {
            this.CourseWareTitle = CourseWareTitle;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStartTimeStr() {
            return StartTimeStr;
        }

        public void setStartTimeStr(String StartTimeStr) {
            this.StartTimeStr = StartTimeStr;
        }

        public double getCostLesson() {
            return CostLesson;
        }

        public void setCostLesson(double CostLesson) {
            this.CostLesson = CostLesson;
        }

        public String getClassroomAddress() {
            return ClassroomAddress;
        }

        public void setClassroomAddress(String ClassroomAddress) {
            this.ClassroomAddress = ClassroomAddress;
        }

        public String getStudentPwd() {
            return StudentPwd;
        }

        public void setStudentPwd(String StudentPwd) {
            this.StudentPwd = StudentPwd;
        }

        public String getTeacherPwd() {
            return TeacherPwd;
        }

        public void setTeacherPwd(String TeacherPwd) {
            this.TeacherPwd = TeacherPwd;
        }

        public Object getZhuJiaoPwd() {
            return ZhuJiaoPwd;
        }

        public void setZhuJiaoPwd(Object ZhuJiaoPwd) {
            this.ZhuJiaoPwd = ZhuJiaoPwd;
        }

        public Object getLoginName() {
            return LoginName;
        }

        public void setLoginName(Object LoginName) {
            this.LoginName = LoginName;
        }

        public CourseEvaluateInfoBean getCourseEvaluateInfo() {
            return CourseEvaluateInfo;
        }

        public void setCourseEvaluateInfo(CourseEvaluateInfoBean CourseEvaluateInfo) {
            this.CourseEvaluateInfo = CourseEvaluateInfo;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        /**
         * Static and nested inside DataBean, so it is created as new
         * VideoHuiGuGuanKanBean.DataBean.CourseEvaluateInfoBean() with no enclosing instances; it
         * stays null in DataBean until setCourseEvaluateInfo is called.
         */
        public static class CourseEvaluateInfoBean {

            /**
             * The first four fields start lowercase while the rest start uppercase; each accessor
             * reads and writes its field by that exact name, so the case matters to anything that
             * looks fields up by name.
             */
            private String stdNickName;
            private String stdImgUrl;
            private String teaNickName;
            private String teaImgUrl;
            /**
             * The four Std scores are ints, so a value like 4.5 cannot be held, while the four Tea
             * scores below are doubles and can keep fractions.
             */
            private int StdCorrectness;
            private int StdFluency;
            private int StdExpressive;
            private int StdConversation;
            private String StdDescription;
            /**
             * IsTeaEvaluation and IsStdEvaluation are primitive booleans that default to false, so
             * an unset flag reads the same as an explicit false.
             */
            private boolean IsTeaEvaluation;
            private double TeaVividTeaching;
            private double TeaInteraction;
            private double TeaErrorCorrection;
            private double TeaClear;
            /**
             * ClassTitle is typed Object while the other text fields are String, so it needs a
             * check before any cast.
             */
            private Object ClassTitle;
            private String TodayPerformance;
            private String TeaDescription;
            private boolean IsStdEvaluation;
            /**
             * CreateTime and UpdateTime are kept as raw strings, with no parsing, format rule or
             * check that one precedes the other.
             */
            private String CreateTime;
            private String UpdateTime;
            private int CoursePlatform;
            /**
             * OssstdImgUrl and OssteaImgUrl are separate from stdImgUrl and teaImgUrl; no method
             * chooses between the pairs or copies one into the other.
             */
            private String OssstdImgUrl;
            private String OssteaImgUrl;

            public String getStdNickName() {
                return stdNickName;
            }

            public void setStdNickName(String stdNickName) {
                this.stdNickName = stdNickName;
            }

            public String getStdImgUrl() {
                return stdImgUrl;
            }

            public void setStdImgUrl(String stdImgUrl) {
                this.stdImgUrl = stdImgUrl;
            }

            public String getTeaNickName() {
                return teaNickName;
            }

            public void setTeaNickName(String teaNickName) {
                this.teaNickName = teaNickName;
            }

            public String getTeaImgUrl() {
                return teaImgUrl;
            }

            public void setTeaImgUrl(String teaImgUrl) {
                this.teaImgUrl = teaImgUrl;
            }

            public int getStdCorrectness() {
                return StdCorrectness;
            }

            public void setStdCorrectness(int StdCorrectness) {
                this.StdCorrectness = StdCorrectness;
            }

            public int getStdFluency() {
                return StdFluency;
            }

            public void setStdFluency(int StdFluency) {
                this.StdFluency = StdFluency;
            }

            public int getStdExpressive() {
                return StdExpressive;
            }

            public void setStdExpressive(int StdExpressive) {
                this.StdExpressive = StdExpressive;
            }

            public int getStdConversation() {
                return StdConversation;
            }

            public void setStdConversation(int StdConversation) {
                this.StdConversation = StdConversation;
            }

            public String getStdDescription() {
                return StdDescription;
            }

            public void setStdDescription(String StdDescription) {
                this.StdDescription = StdDescription;
            }

            /**
             * JavaBeans naming pairs isIsTeaEvaluation with setIsTeaEvaluation as one boolean
             * property called isTeaEvaluation; renaming either method breaks that pair, and the
             * same holds for isIsStdEvaluation.
             */
            public boolean isIsTeaEvaluation() {
                return IsTeaEvaluation;
            }

            public void setIsTeaEvaluation(boolean IsTeaEvaluation) {
                this.IsTeaEvaluation = IsTeaEvaluation;
            }

            public double getTeaVividTeaching() {
                return TeaVividTeaching;
            }

            public void setTeaVividTeaching(double TeaVividTeaching) {
                this.TeaVividTeaching = TeaVividTeaching;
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

            public Object getClassTitle() {
                return ClassTitle;
            }

            public void setClassTitle(Object ClassTitle) {
                this.ClassTitle = ClassTitle;
            }

            public String getTodayPerformance() {
                return TodayPerformance;
            }

            public void setTodayPerformance(String TodayPerformance) {
                this.TodayPerformance = TodayPerformance;
            }

            public String getTeaDescription() {
                return TeaDescription;
            }

            public void setTeaDescription(String TeaDescription) {
                this.TeaDescription = TeaDescription;
            }

            public boolean isIsStdEvaluation() {
                return IsStdEvaluation;
            }

            public void setIsStdEvaluation(boolean IsStdEvaluation) {
                this.IsStdEvaluation = IsStdEvaluation;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public String getOssstdImgUrl() {
                return OssstdImgUrl;
            }

            public void setOssstdImgUrl(String OssstdImgUrl) {
                this.OssstdImgUrl = OssstdImgUrl;
            }

            public String getOssteaImgUrl() {
                return OssteaImgUrl;
            }

            public void setOssteaImgUrl(String OssteaImgUrl) {
                this.OssteaImgUrl = OssteaImgUrl;
            }
        }
    }
}

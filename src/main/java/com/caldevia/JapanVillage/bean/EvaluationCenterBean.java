/*
 * Holds one response as a tree of plain mutable objects. The outer record has a status int,
 * message strings and a DataBean, which in turn holds three paging ints, an Object slot and a list
 * of DataListBean rows. Every getter and setter returns or stores its field as given, with no
 * checks, copies or conversions, so a freshly constructed instance has 0, false or null in each
 * field until it is set. Only the row class is Serializable, so rows can be written out one at a
 * time but the wrappers cannot. No order of calls is required.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a no-argument one and the object is filled
 * in only through its setters.
 */
public class EvaluationCenterBean {

    /**
     * Status is a primitive int, so a value that was never set reads as 0, exactly like one
     * explicitly set to 0.
     */
    private int Status;
    /**
     * Data stays null until setData is called, so chaining getData().getDataList() on such an
     * instance throws NullPointerException; test getData() for null first.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode is text while Status is an int, so the two are compared differently; this and the
     * other String fields default to null.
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

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean show up
     * in this object.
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
     * Static nested class, so an instance holds no hidden reference to an enclosing
     * EvaluationCenterBean and can be built with new EvaluationCenterBean.DataBean() on its own.
     * It does not implement Serializable.
     */
    public static class DataBean {

        /**
         * The three paging ints are stored independently and each defaults to 0; no setter checks
         * them against each other or against the size of DataList.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * Typed as Object, so a caller must test the value with instanceof before casting; it is
         * null until set.
         */
        private Object TeacherList;
        /**
         * Null until setDataList is called, not an empty list, so loops over getDataList() need a
         * null check.
         */
        private List<DataListBean> DataList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        /**
         * Returns the same list instance that was passed to setDataList, so adding or removing
         * rows through either reference changes what this bean holds.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Implements Serializable and, being static, does not drag a DataBean along when written.
         * No serialVersionUID is declared, so the JVM computes one from the class shape; adding,
         * removing or retyping a field changes it, and rows written earlier then fail to read with
         * InvalidClassException. The Object-typed fields must hold serializable values when a row
         * is written, or writeObject throws NotSerializableException.
         */
        public static class DataListBean implements Serializable {

            /**
             * LessonTypeId and LessonTypeEva are set separately; nothing keeps the int and the
             * text consistent with each other.
             */
            private int LessonTypeId;
            private String LessonTypeEva;
            private int EvaluateId;
            private int ID;
            private String CourseTitle;
            /**
             * StartTime and StartTimeStr are both plain Strings with no parsing, so they can
             * disagree and any comparison between them is by text.
             */
            private String StartTime;
            private String StartTimeStr;
            private String Name;
            private int TeacherID;
            private String TeacherImg;
            private String OssTeacherImg;
            /**
             * IsStdEvaluation is a String while IsStdEvaluationStatus is an int; they are set
             * separately and nothing keeps them in step.
             */
            private String IsStdEvaluation;
            private int IsStdEvaluationStatus;
            /**
             * The Tea-prefixed ratings are double, so a fractional value such as 4.5 is kept
             * exactly as given, unlike the int Std-prefixed ratings further down.
             */
            private double TeaVividTeaching;
            private double TeaInteraction;
            private double TeaErrorCorrection;
            private double TeaClear;
            private double TeaSatisficing;
            /**
             * The twelve int fields from here through gankejian accept any int with no range check
             * and default to 0; their accessors capitalise only the first letter, as in getJingxi.
             */
            private int jingxi;
            private int ketangqifenhao;
            private int keqianzhunbeichongfen;
            private int rangwoyoubiaodayijiandemoli;
            private int youdaoju;
            private int shangkeyongxin;
            private int shiwang;
            private int kuzao;
            private int keqianmeizhunbei;
            private int xiwangzaodianjiesu;
            private int bubeizhongshi;
            private int gankejian;
            /**
             * TeaDescription, like ImgUrl, StdDescription, ClassTitle and TodayPerformance below,
             * is typed as Object, so callers must check and cast it and must allow for null.
             */
            private Object TeaDescription;
            /**
             * A primitive boolean, so it defaults to false rather than null; its getter uses the
             * is prefix.
             */
            private boolean IsEvaluateButton;
            /**
             * These four state ints carry no named constants here, so any int is accepted and the
             * meaning of each value lives outside this class.
             */
            private int CourseState;
            private int TeaTimeState;
            private int TeaTimeDelete;
            private int TeaTimeValid;
            private Object ImgUrl;
            /**
             * The Std-prefixed ratings are int, so a caller converting from a double must cast,
             * and the cast truncates toward zero: (int) 4.8 stores 4.
             */
            private int StdCorrectness;
            private int StdFluency;
            private int StdExpressive;
            private int StdConversation;
            private Object StdDescription;
            private boolean IsTeaEvaluation;
            private Object ClassTitle;
            private Object TodayPerformance;
            /**
             * An int rather than a boolean, so any value, not just 0 or 1, is accepted and stored.
             */
            private int IsAnonymous;

            public int getLessonTypeId() {
                return LessonTypeId;
            }

            public void setLessonTypeId(int LessonTypeId) {
                this.LessonTypeId = LessonTypeId;
            }

            public String getLessonTypeEva() {
                return LessonTypeEva;
            }

            public void setLessonTypeEva(String LessonTypeEva) {
                this.LessonTypeEva = LessonTypeEva;
            }

            public int getEvaluateId() {
                return EvaluateId;
            }

            public void setEvaluateId(int EvaluateId) {
                this.EvaluateId = EvaluateId;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(String CourseTitle) {
                this.CourseTitle = CourseTitle;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getTeacherID() {
                return TeacherID;
            }

            public void setTeacherID(int TeacherID) {
                this.TeacherID = TeacherID;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }

            public String getIsStdEvaluation() {
                return IsStdEvaluation;
            }

            public void setIsStdEvaluation(String IsStdEvaluation) {
                this.IsStdEvaluation = IsStdEvaluation;
            }

            public int getIsStdEvaluationStatus() {
                return IsStdEvaluationStatus;
            }

            public void setIsStdEvaluationStatus(int IsStdEvaluationStatus) {
                this.IsStdEvaluationStatus = IsStdEvaluationStatus;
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

            public double getTeaSatisficing() {
                return TeaSatisficing;
            }

            public void setTeaSatisficing(double TeaSatisficing) {
                this.TeaSatisficing = TeaSatisficing;
            }

            public int getJingxi() {
                return jingxi;
            }

            public void setJingxi(int jingxi) {
                this.jingxi = jingxi;
            }

            public int getKetangqifenhao() {
                return ketangqifenhao;
            }

            public void setKetangqifenhao(int ketangqifenhao) {
                this.ketangqifenhao = ketangqifenhao;
            }

            public int getKeqianzhunbeichongfen() {
                return keqianzhunbeichongfen;
            }

            public void setKeqianzhunbeichongfen(int keqianzhunbeichongfen) {
                this.keqianzhunbeichongfen = keqianzhunbeichongfen;
            }

            public int getRangwoyoubiaodayijiandemoli() {
                return rangwoyoubiaodayijiandemoli;
            }

            public void setRangwoyoubiaodayijiandemoli(int rangwoyoubiaodayijiandemoli) {
                this.rangwoyoubiaodayijiandemoli = rangwoyoubiaodayijiandemoli;
            }

            public int getYoudaoju() {
                return youdaoju;
            }

            public void setYoudaoju(int youdaoju) {
                this.youdaoju = youdaoju;
            }

            public int getShangkeyongxin() {
                return shangkeyongxin;
            }

            public void setShangkeyongxin(int shangkeyongxin) {
                this.shangkeyongxin = shangkeyongxin;
            }

            public int getShiwang() {
                return shiwang;
            }

            public void setShiwang(int shiwang) {
                this.shiwang = shiwang;
            }

            public int getKuzao() {
                return kuzao;
            }

            public void setKuzao(int kuzao) {
                this.kuzao = kuzao;
            }

            public int getKeqianmeizhunbei() {
                return keqianmeizhunbei;
            }

            public void setKeqianmeizhunbei(int keqianmeizhunbei) {
                this.keqianmeizhunbei = keqianmeizhunbei;
            }

            public int getXiwangzaodianjiesu() {
                return xiwangzaodianjiesu;
            }

            public void setXiwangzaodianjiesu(int xiwangzaodianjiesu) {
                this.xiwangzaodianjiesu = xiwangzaodianjiesu;
            }

            public int getBubeizhongshi() {
                return bubeizhongshi;
            }

            public void setBubeizhongshi(int bubeizhongshi) {
                this.bubeizhongshi = bubeizhongshi;
            }

            public int getGankejian() {
                return gankejian;
            }

            public void setGankejian(int gankejian) {
                this.gankejian = gankejian;
            }

            public Object getTeaDescription() {
                return TeaDescription;
            }

            public void setTeaDescription(Object TeaDescription) {
                this.TeaDescription = TeaDescription;
            }

            /**
             * Under java.beans naming, this getter and setIsEvaluateButton together describe one
             * boolean property named isEvaluateButton.
             */
            public boolean isIsEvaluateButton() {
                return IsEvaluateButton;
            }

            public void setIsEvaluateButton(boolean IsEvaluateButton) {
                this.IsEvaluateButton = IsEvaluateButton;
            }

            public int getCourseState() {
                return CourseState;
            }

            public void setCourseState(int CourseState) {
                this.CourseState = CourseState;
            }

            public int getTeaTimeState() {
                return TeaTimeState;
            }

            public void setTeaTimeState(int TeaTimeState) {
                this.TeaTimeState = TeaTimeState;
            }

            public int getTeaTimeDelete() {
                return TeaTimeDelete;
            }

            public void setTeaTimeDelete(int TeaTimeDelete) {
                this.TeaTimeDelete = TeaTimeDelete;
            }

            public int getTeaTimeValid() {
                return TeaTimeValid;
            }

            public void setTeaTimeValid(int TeaTimeValid) {
                this.TeaTimeValid = TeaTimeValid;
            }

            public Object getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getStdCorrectness() {
                return StdCorrectness;
            }

            /**
             * Takes an int, so a fractional rating cannot reach this field without being truncated
             * by the caller's cast first.
             */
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

            public Object getStdDescription() {
                return StdDescription;
            }

            public void setStdDescription(Object StdDescription) {
                this.StdDescription = StdDescription;
            }

            /**
             * Reads the primitive IsTeaEvaluation, which is false until setIsTeaEvaluation(true)
             * is called.
             */
            public boolean isIsTeaEvaluation() {
                return IsTeaEvaluation;
            }

            public void setIsTeaEvaluation(boolean IsTeaEvaluation) {
                this.IsTeaEvaluation = IsTeaEvaluation;
            }

            public Object getClassTitle() {
                return ClassTitle;
            }

            public void setClassTitle(Object ClassTitle) {
                this.ClassTitle = ClassTitle;
            }

            public Object getTodayPerformance() {
                return TodayPerformance;
            }

            public void setTodayPerformance(Object TodayPerformance) {
                this.TodayPerformance = TodayPerformance;
            }

            /**
             * Returns whatever int was last set, 0 by default; callers deciding whether to show a
             * name must choose how to treat values other than 0 and 1.
             */
            public int getIsAnonymous() {
                return IsAnonymous;
            }

            public void setIsAnonymous(int IsAnonymous) {
                this.IsAnonymous = IsAnonymous;
            }
        }
    }
}

/*
 * Models one page of an evaluation-centre response in three nested levels: an outer envelope with
 * Status, Msg and error fields, a DataBean with paging counts and DataList, and one DataListBean
 * per course row with its scores and flags. Data moves only downward through getters: a caller
 * reads getData(), then getDataList(), then each row's accessors. No method computes, validates or
 * copies anything; each setter just replaces the stored value or reference. Until set, ints are 0,
 * doubles 0.0, booleans false and every reference, Data and DataList included, is null, so callers
 * must null-check each level before descending.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

//评价中心
public class myCourseEvaluationCenterBean {

    /**
     * Plain int, so a value that was never set reads as 0 and cannot be told apart from a real 0.
     */
    private int Status;
    /**
     * A single object, not a list; while it is null, getData().getDataList() throws
     * NullPointerException, so check it first.
     */
    private DataBean Data;
    private String DataType;
    /**
     * Kept as text alongside the int Status; nothing here ties the two together, so callers decide
     * how to combine them.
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
     * Static nested, so it can be created without an outer instance, as new
     * myCourseEvaluationCenterBean.DataBean(), and it holds no reference back to the envelope.
     */
    public static class DataBean {

        /**
         * PageSize, Pageindex and TotolCount are independent ints that start at 0. Nothing checks
         * that DataList holds at most PageSize rows or that Pageindex is in range.
         */
        private int PageSize;
        private int Pageindex;
        private int TotolCount;
        /**
         * Typed Object, so any runtime shape fits; callers must null-check it and test with
         * instanceof before casting.
         */
        private Object TeacherList;
        /**
         * The setter stores the given list reference and the getter returns that same list, so
         * changes made through either one show up in this bean.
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Also static nested; one instance per row of DataList, created as new
         * myCourseEvaluationCenterBean.DataBean.DataListBean().
         */
        public static class DataListBean {

            private int ID;
            private String CourseTitle;
            /**
             * StartTime and StartTimeStr are separate strings with separate setters. Neither is
             * derived from the other, so both must be set if both are read.
             */
            private String StartTime;
            private String Name;
            private int TeacherID;
            /**
             * Typed Object while ImgUrl is a String, so a caller reading TeacherImg must handle
             * null and check the runtime type.
             */
            private Object TeacherImg;
            /**
             * A String, unlike the boolean IsEvaluateButton below, so compare its text instead of
             * treating it as a flag.
             */
            private String IsStdEvaluation;
            /**
             * The five Tea score fields are doubles that start at 0.0. No range is enforced, so
             * any value a setter receives is kept as is.
             */
            private double TeaVividTeaching;
            private double TeaInteraction;
            private double TeaErrorCorrection;
            private double TeaClear;
            private double TeaSatisficing;
            /**
             * The twelve int fields from jingxi to gankejian each default to 0 and have plain
             * getter and setter pairs; no method here sums, compares or limits them.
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
             * Another Object field that may be null; test its type before use.
             */
            private Object TeaDescription;
            /**
             * The only boolean in the row, false until set.
             */
            private boolean IsEvaluateButton;
            /**
             * CourseState and the three TeaTime ints are bare codes with no constants or checks.
             * Any int, negative ones included, is stored unchanged.
             */
            private int CourseState;
            private int TeaTimeState;
            private int TeaTimeDelete;
            private int TeaTimeValid;
            private String ImgUrl;


            /**
             * Declared apart from the other fields, but field order in a Java class has no effect
             * on the accessors.
             */
            private String  StartTimeStr;

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            /**
             * The parameter differs from the field only in its first letter's case, so the
             * unqualified StartTimeStr on the left resolves to the field without needing this.
             */
            public void setStartTimeStr(String startTimeStr) {
                StartTimeStr = startTimeStr;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * Same case-only difference as in setStartTimeStr, so plain assignment reaches the
             * field.
             */
            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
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

            public Object getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(Object TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public String getIsStdEvaluation() {
                return IsStdEvaluation;
            }

            public void setIsStdEvaluation(String IsStdEvaluation) {
                this.IsStdEvaluation = IsStdEvaluation;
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
             * JavaBeans introspection strips the leading is from isIsEvaluateButton and reads the
             * property as isEvaluateButton.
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
        }
    }
}

/*
 * Holds one response whose single payload describes a learner's level progress and a list of
 * application records. DataBean pairs an int level with a textual level name, three double
 * progress figures and a list of ProportionApplyVOListBean entries. Each getter returns what its
 * setter stored; unset numbers read 0 or 0.0 and unset references read null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * 进级评估课相关bean
 */
public class CourseappJinJiKeBean {


    private int Status;
    private DataBean Data;
    private Object DataType;
    private Object ErrorCode;
    /**
     * Msg is a String in this bean, unlike the Object Msg of the pronunciation bean.
     */
    private String Msg;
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

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * NeedFinishClass and HasFinishedClass are stored independently, and no remaining count or
     * ratio is derived here. For example, a caller computing 3.0 of 10.0 gets 0.3. If
     * NeedFinishClass is 0.0, such a division yields NaN or Infinity rather than throwing.
     */
    public static class DataBean {

        /**
         * The int Level and the String CurrentLevel are set separately, and nothing keeps them
         * consistent with each other.
         */
        private int Level;
        private String CurrentLevel;
        /**
         * These counts are doubles, so fractional values are accepted, and equality checks against
         * whole numbers are subject to floating-point rounding.
         */
        private double NeedFinishClass;
        private double AverageScore;
        private double HasFinishedClass;
        /**
         * Null until set; each element is an independent record, and no ordering is imposed here.
         */
        private List<ProportionApplyVOListBean> ProportionApplyVOList;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getCurrentLevel() {
            return CurrentLevel;
        }

        public void setCurrentLevel(String CurrentLevel) {
            this.CurrentLevel = CurrentLevel;
        }

        public double getNeedFinishClass() {
            return NeedFinishClass;
        }

        public void setNeedFinishClass(double NeedFinishClass) {
            this.NeedFinishClass = NeedFinishClass;
        }

        public double getAverageScore() {
            return AverageScore;
        }

        public void setAverageScore(double AverageScore) {
            this.AverageScore = AverageScore;
        }

        public double getHasFinishedClass() {
            return HasFinishedClass;
        }

        public void setHasFinishedClass(double HasFinishedClass) {
            this.HasFinishedClass = HasFinishedClass;
        }

        public List<ProportionApplyVOListBean> getProportionApplyVOList() {
            return ProportionApplyVOList;
        }

        public void setProportionApplyVOList(List<ProportionApplyVOListBean> ProportionApplyVOList) {
            this.ProportionApplyVOList = ProportionApplyVOList;
        }

        /**
         * One application record. CreateTime and Description are Strings, but StartTime and
         * TeacherName are Object, so those two may hold any type or null.
         */
        public static class ProportionApplyVOListBean {

            private int ID;
            private int Type;
            private String ApplyLevel;
            private String CreateTime;
            private String Description;
            private Object StartTime;
            /**
             * A primitive int alongside an Object TeacherName, so a missing teacher shows up as id
             * 0 with a null name.
             */
            private int TeacherId;
            private Object TeacherName;
            /**
             * An int rather than a boolean, with no range check; an unset value reads as 0.
             */
            private int HasReport;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getApplyLevel() {
                return ApplyLevel;
            }

            public void setApplyLevel(String ApplyLevel) {
                this.ApplyLevel = ApplyLevel;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getStartTime() {
                return StartTime;
            }

            public void setStartTime(Object StartTime) {
                this.StartTime = StartTime;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }

            public Object getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(Object TeacherName) {
                this.TeacherName = TeacherName;
            }

            public int getHasReport() {
                return HasReport;
            }

            public void setHasReport(int HasReport) {
                this.HasReport = HasReport;
            }
        }
    }
}

/*
 * Holds a wrapped result: an outer object with a status code, error fields and a message, carrying
 * one nested DataBean that in turn carries a list of ProportionApplyListBean entries and a list of
 * strings. Each class only stores values through paired getters and setters. Nothing is computed,
 * checked or copied, so whatever a caller puts in is exactly what later getters return.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class PromotionClassListBean {

    /**
     * Primitive int, so it reads 0 until setStatus runs; a caller cannot tell an unset status from
     * a real 0.
     */
    private int Status;
    private DataBean Data;
    /**
     * Typed as Object, so any value fits; it reads null until set, and a caller must check its
     * runtime type before casting.
     */
    private Object DataType;
    private String ErrorCode;
    private String Msg;
    /**
     * Also Object-typed, unlike ErrorCode and Msg, which are String.
     */
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        // this. is required because the parameter has the field's exact name and shadows it;
        // without it the parameter would be assigned to itself and the field would stay 0.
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
     * Static nested, so it can be built without an outer instance; the outer class reaches it only
     * through its Data field, which is null until setData is called.
     */
    public static class DataBean {

        private int Level;
        private String StageLevel;
        /**
         * NeedFinishClass and HasFinishedClass are double, so they can hold fractional counts such
         * as 2.5, while Level and TargetLevel next to them are whole ints.
         */
        private double NeedFinishClass;
        private double HasFinishedClass;
        private int TargetLevel;
        private int JinJiState;
        private int CostLesson;
        private int State;
        private int ReportId;
        /**
         * The list reference itself is stored and returned, so a caller that adds to the returned
         * list changes this bean's contents; it is null, not empty, until set.
         */
        private List<ProportionApplyListBean> ProportionApplyList;
        private List<String> msgList;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getStageLevel() {
            return StageLevel;
        }

        public void setStageLevel(String StageLevel) {
            this.StageLevel = StageLevel;
        }

        public double getNeedFinishClass() {
            return NeedFinishClass;
        }

        public void setNeedFinishClass(double NeedFinishClass) {
            this.NeedFinishClass = NeedFinishClass;
        }

        public double getHasFinishedClass() {
            return HasFinishedClass;
        }

        public void setHasFinishedClass(double HasFinishedClass) {
            this.HasFinishedClass = HasFinishedClass;
        }

        public int getTargetLevel() {
            return TargetLevel;
        }

        public void setTargetLevel(int TargetLevel) {
            this.TargetLevel = TargetLevel;
        }

        public int getJinJiState() {
            return JinJiState;
        }

        public void setJinJiState(int JinJiState) {
            this.JinJiState = JinJiState;
        }

        public int getCostLesson() {
            return CostLesson;
        }

        public void setCostLesson(int CostLesson) {
            this.CostLesson = CostLesson;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getReportId() {
            return ReportId;
        }

        public void setReportId(int ReportId) {
            this.ReportId = ReportId;
        }

        public List<ProportionApplyListBean> getProportionApplyList() {
            return ProportionApplyList;
        }

        public void setProportionApplyList(List<ProportionApplyListBean> ProportionApplyList) {
            this.ProportionApplyList = ProportionApplyList;
        }

        public List<String> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<String> msgList) {
            this.msgList = msgList;
        }

        /**
         * Element type of ProportionApplyList; only Id and ApplyMsg are typed, and the other two
         * are Object and null by default.
         */
        public static class ProportionApplyListBean {

            private int Id;
            private String ApplyMsg;
            private Object ArrangClassMsg;
            private Object ReportMsg;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getApplyMsg() {
                return ApplyMsg;
            }

            public void setApplyMsg(String ApplyMsg) {
                this.ApplyMsg = ApplyMsg;
            }

            public Object getArrangClassMsg() {
                return ArrangClassMsg;
            }

            public void setArrangClassMsg(Object ArrangClassMsg) {
                this.ArrangClassMsg = ArrangClassMsg;
            }

            public Object getReportMsg() {
                return ReportMsg;
            }

            public void setReportMsg(Object ReportMsg) {
                this.ReportMsg = ReportMsg;
            }
        }
    }
}

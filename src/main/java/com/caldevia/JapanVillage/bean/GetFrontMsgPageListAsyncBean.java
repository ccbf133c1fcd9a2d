/*
 * Holds a three-level tree of plain values: an outer object with an int status, a String message
 * and one DataBean; the DataBean has an int count and a list of DataListBean entries; each entry
 * may point to one TriggerVMBean and a list of AttachListBean entries. No method computes
 * anything. Every getter returns the field as stored, and every setter overwrites it without
 * checks. The nested classes are static, so each level can be built on its own and then attached
 * with setData, setDataList, setTriggerVM or setAttachList.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetFrontMsgPageListAsyncBean {

    /**
     * A primitive int, so an object whose setStatus was never called reports 0, and callers cannot
     * tell that apart from a real status of 0.
     */
    private int Status;
    /**
     * Stays null until setData runs, so readers must null-check it before calling getDataList on
     * the result.
     */
    private DataBean Data;
    private String Msg;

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

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Static nested class, so it can be created without an outer instance and held by several
     * outer objects at once if the same reference is passed to setData.
     */
    public static class DataBean {

        /**
         * Stored apart from DataList and never recomputed from it, so setting one leaves the other
         * unchanged. For example, TotalCount can read 40 while getDataList().size() is 10.
         */
        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the same list object that was stored, so changes made through it show up in this
         * bean; returns null if setDataList was never called.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String MsgId;
            /**
             * An int that defaults to 0 when never set, unlike the String fields around it, which
             * default to null.
             */
            private int MsgType;
            private String ReadId;

            public String getReadId() {
                return ReadId;
            }

            public void setReadId(String readId) {
                ReadId = readId;
            }

            public String getCreateTimeStr() {
                return CreateTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                CreateTimeStr = createTimeStr;
            }

            /**
             * Declared after its accessors, which Java allows. It is a String separate from
             * CreateTime, and nothing here keeps the two in step.
             */
            private String CreateTimeStr;
            private int UserInfoId;
            private int SubjectType;
            private String Subject;
            private String Text;
            /**
             * Typed as Object, so any value can be stored; readers must check its runtime type
             * before casting.
             */
            private Object Remark;
            private String CreateTime;
            /**
             * Null unless setTriggerVM is called, so an entry can exist with no trigger and
             * readers must check before use.
             */
            private TriggerVMBean TriggerVM;
            private String Title;
            private String ImgUrl;
            private List<AttachListBean> AttachList;

            public String getMsgId() {
                return MsgId;
            }

            public void setMsgId(String MsgId) {
                this.MsgId = MsgId;
            }

            public int getMsgType() {
                return MsgType;
            }

            public void setMsgType(int MsgType) {
                this.MsgType = MsgType;
            }

            public int getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(int UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public int getSubjectType() {
                return SubjectType;
            }

            public void setSubjectType(int SubjectType) {
                this.SubjectType = SubjectType;
            }

            public String getSubject() {
                return Subject;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public TriggerVMBean getTriggerVM() {
                return TriggerVM;
            }

            public void setTriggerVM(TriggerVMBean TriggerVM) {
                this.TriggerVM = TriggerVM;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public List<AttachListBean> getAttachList() {
                return AttachList;
            }

            /**
             * Keeps the caller's list reference as-is; a later change to that list is visible
             * through getAttachList.
             */
            public void setAttachList(List<AttachListBean> AttachList) {
                this.AttachList = AttachList;
            }

            /**
             * Mixes primitive and boxed fields. Action, PrimaryCode and SecondaryCode read 0 when
             * unset, while PrimaryData and SecondaryData are Long and read null, so unboxing
             * either into a long without a null check throws NullPointerException.
             */
            public static class TriggerVMBean {

                private int Action;
                private int PrimaryCode;
                private int SecondaryCode;
                private Long PrimaryData;
                private Long SecondaryData;
                private String JumpUrl;

                public Long getPrimaryData() {
                    return PrimaryData;
                }

                public void setPrimaryData(Long primaryData) {
                    PrimaryData = primaryData;
                }

                public Long getSecondaryData() {
                    return SecondaryData;
                }

                public void setSecondaryData(Long secondaryData) {
                    SecondaryData = secondaryData;
                }

                public String getJumpUrl() {
                    return JumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    JumpUrl = jumpUrl;
                }

                public int getAction() {
                    return Action;
                }

                public void setAction(int Action) {
                    this.Action = Action;
                }

                public int getPrimaryCode() {
                    return PrimaryCode;
                }

                public void setPrimaryCode(int PrimaryCode) {
                    this.PrimaryCode = PrimaryCode;
                }

                public int getSecondaryCode() {
                    return SecondaryCode;
                }

                public void setSecondaryCode(int SecondaryCode) {
                    this.SecondaryCode = SecondaryCode;
                }


            }

            /**
             * One attachment entry: AttachType is an int defaulting to 0, and the three String
             * fields default to null until their setters run.
             */
            public static class AttachListBean {

                private String AttachUrl;
                private int AttachType;
                private String AttachFileName;
                private String Extend;

                public String getAttachUrl() {
                    return AttachUrl;
                }

                public void setAttachUrl(String attachUrl) {
                    AttachUrl = attachUrl;
                }

                public int getAttachType() {
                    return AttachType;
                }

                public void setAttachType(int attachType) {
                    AttachType = attachType;
                }

                public String getAttachFileName() {
                    return AttachFileName;
                }

                public void setAttachFileName(String attachFileName) {
                    AttachFileName = attachFileName;
                }

                public String getExtend() {
                    return Extend;
                }

                public void setExtend(String Extend) {
                    this.Extend = Extend;
                }
            }
        }
    }
}

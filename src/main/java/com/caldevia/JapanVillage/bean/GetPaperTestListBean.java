/*
 * Holds a list of test papers with per-paper statistics. The outer object carries a status, error
 * fields and one DataBean, which holds a total count, an openId flag and a list of ListBean
 * papers. The classes only store and return values through accessors, with no computation,
 * validation or copying. Unlike the paper detail classes, none of them implements Serializable.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetPaperTestListBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    /**
     * Msg is typed Object here while ErrorCode and ErrorSource are strings, so a reader must check
     * Msg's runtime type before treating it as text.
     */
    private Object Msg;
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

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean {
        /**
         * total : 卷的个数
         * list : 卷的详情
         */

        private int total;
        private List<ListBean> list;
        public int openId;//判断 进行的卷子是否解锁  1开锁  0不开锁

        /**
         * openId is public, so this accessor and direct field access read and write the same
         * value.
         */
        public int getOpenId() {
            return openId;
        }

        public void setOpenId(int openId) {
            this.openId = openId;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean is a non-static inner class, so each instance holds a hidden reference to a
         * DataBean and must be created through an existing one, as dataBean.new ListBean(); its
         * constructor takes that enclosing instance.
         */
        public class ListBean {
            /**
             * ParticipateCounts : 卷子被次参与的次数
             * MinVolumeTime : 卷子被参与的最短时间
             * MaxScore : 卷子的最大分数
             * MyVolumetime : 我的卷子时间
             * MyScore : 我的卷子分数
             * MyRank : 我的卷子的排名
             * MyParticipateCounts : 我参与的次数
             * CreateTime : 卷子的创建时间
             * ExamTime : 考试时间
             * VolumeMark : 卷子的总分数
             * IsHot : 这是卷子是否是热门的
             */

            private int VolumeId;
            private String VolumeName;
            private int ParticipateCounts;
            /**
             * Times and scores are doubles while ExamTime, VolumeMark and ComMark are ints, so
             * comparisons mix types; for example, a MyScore of 87.5 against a VolumeMark of 100
             * compares as 87.5 < 100.0 after the int is widened.
             */
            private double MinVolumeTime;
            private double MaxScore;
            private double MyVolumetime;
            private double MyScore;
            private int MyRank;
            private int MyParticipateCounts;
            /**
             * CreateTime is kept as an unparsed String; any date handling happens outside this
             * class.
             */
            private String CreateTime;
            private int ExamTime;
            private int VolumeMark;
            private boolean IsHot;
            /**
             * This openId belongs to each paper and has no accessor, so it is read and written
             * directly; it is separate from the openId on DataBean, and neither copies the other.
             */
            public int openId;//判断 进行的卷子是否解锁  1开锁  0不开锁
            private int ComMark;    //卷子的切割点

            /**
             * isHot/setHot and isIsHot/setIsHot both read and write the same IsHot field, so
             * either pair can be used and a change made through one is seen through the other.
             */
            public boolean isHot() {
                return IsHot;
            }

            public void setHot(boolean hot) {
                IsHot = hot;
            }

            public int getComMark() {
                return ComMark;
            }

            public void setComMark(int comMark) {
                ComMark = comMark;
            }

            public int getVolumeId() {
                return VolumeId;
            }

            public void setVolumeId(int VolumeId) {
                this.VolumeId = VolumeId;
            }

            public String getVolumeName() {
                return VolumeName;
            }

            public void setVolumeName(String VolumeName) {
                this.VolumeName = VolumeName;
            }

            public int getParticipateCounts() {
                return ParticipateCounts;
            }

            public void setParticipateCounts(int ParticipateCounts) {
                this.ParticipateCounts = ParticipateCounts;
            }

            public double getMinVolumeTime() {
                return MinVolumeTime;
            }

            public void setMinVolumeTime(double MinVolumeTime) {
                this.MinVolumeTime = MinVolumeTime;
            }

            public double getMaxScore() {
                return MaxScore;
            }

            public void setMaxScore(double MaxScore) {
                this.MaxScore = MaxScore;
            }

            public double getMyVolumetime() {
                return MyVolumetime;
            }

            public void setMyVolumetime(double MyVolumetime) {
                this.MyVolumetime = MyVolumetime;
            }

            public double getMyScore() {
                return MyScore;
            }

            public void setMyScore(double MyScore) {
                this.MyScore = MyScore;
            }

            public int getMyRank() {
                return MyRank;
            }

            public void setMyRank(int MyRank) {
                this.MyRank = MyRank;
            }

            public int getMyParticipateCounts() {
                return MyParticipateCounts;
            }

            public void setMyParticipateCounts(int MyParticipateCounts) {
                this.MyParticipateCounts = MyParticipateCounts;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getExamTime() {
                return ExamTime;
            }

            public void setExamTime(int ExamTime) {
                this.ExamTime = ExamTime;
            }

            public int getVolumeMark() {
                return VolumeMark;
            }

            public void setVolumeMark(int VolumeMark) {
                this.VolumeMark = VolumeMark;
            }

            public boolean isIsHot() {
                return IsHot;
            }

            public void setIsHot(boolean IsHot) {
                this.IsHot = IsHot;
            }
        }
    }
}

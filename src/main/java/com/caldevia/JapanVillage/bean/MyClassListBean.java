/*
 * Holds a class-list response whose payload, DataBean, carries a total count and a list of
 * ClassListBean entries, each with an optional list of TeacherListBean entries. All four classes
 * implement Serializable without declaring serialVersionUID, so the serialization ID is computed
 * from the class shape. That ID changes when fields or members change, and streams written before
 * such a change cannot be read after it. Serializing the outer bean walks Data, then ClassList,
 * then each TeacherList. It fails with NotSerializableException if any object it reaches is not
 * serializable, including the Object-typed values and the List implementations. Accessors store
 * and return values exactly as given.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

public class MyClassListBean implements Serializable {

    private int Status;
    private DataBean Data;
    /**
     * DataType, Msg and ErrorSource are Object while ErrorCode is String. Whatever is put in the
     * Object fields must itself be Serializable for this bean to serialize.
     */
    private Object DataType;
    private String ErrorCode;
    private Object Msg;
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

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * Serializable along with its outer class, because serializing the outer bean writes Data and
     * everything reachable from it.
     */
    public static class DataBean implements Serializable {

        /**
         * Total is stored independently of ClassList, and nothing here keeps it equal to the list
         * size. For example, Total 20 with a list of 10 entries is accepted as is.
         */
        private int Total;
        private List<ClassListBean> ClassList;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list itself, or null if it was never set. Edits made through the
         * returned list show up in this bean.
         */
        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        public void setClassList(List<ClassListBean> ClassList) {
            this.ClassList = ClassList;
        }

        public static class ClassListBean implements Serializable {

            private int Id;
            private String ClassName;
            private int ClassType;
            private String ClassTypeStr;
            private String EditionTypeStr;
            private int Num;
            /**
             * Start and end values are kept both as raw strings and as separate Str-suffixed
             * strings. Nothing here parses either form or keeps the pairs consistent.
             */
            private String StartTime;
            private String EndTime;
            private String StartDateStr;
            private String EndDateStr;
            private String StartTimeStr;
            private int ClassState;
            private String ClassStateStr;
            private int TotalCourseNum;
            private int PastCourseNum;
            /**
             * CourseProgress is a stored double and is not computed from TotalCourseNum and
             * PastCourseNum here. Changing either count leaves it unchanged.
             */
            private double CourseProgress;
            private String CourseWareTitle;
            /**
             * Null until set, so a caller iterating it must check for null first.
             */
            private List<TeacherListBean> TeacherList;
            private boolean IsShowAppointment;
            private String JoinTime;
            /**
             * PopDate is public with no getter or setter, so it is read and written directly.
             * Tools that find properties only through getter and setter pairs will not see it.
             */
            public String PopDate;

            /**
             * The accessors are named isShowAppointment and setShowAppointment rather than after
             * the field, so under JavaBeans rules the property is showAppointment. Anything that
             * reads the field by name sees the capitalized IsShowAppointment instead.
             */
            public boolean isShowAppointment() {
                return IsShowAppointment;
            }

            public void setShowAppointment(boolean showAppointment) {
                IsShowAppointment = showAppointment;
            }

            public String getJoinTime() {
                return JoinTime;
            }

            public void setJoinTime(String joinTime) {
                JoinTime = joinTime;
            }

            public List<TeacherListBean> getTeacherList() {
                return TeacherList;
            }

            public void setTeacherList(List<TeacherListBean> teacherList) {
                TeacherList = teacherList;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int ClassType) {
                this.ClassType = ClassType;
            }

            public String getClassTypeStr() {
                return ClassTypeStr;
            }

            public void setClassTypeStr(String ClassTypeStr) {
                this.ClassTypeStr = ClassTypeStr;
            }

            public String getEditionTypeStr() {
                return EditionTypeStr;
            }

            public void setEditionTypeStr(String EditionTypeStr) {
                this.EditionTypeStr = EditionTypeStr;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getStartDateStr() {
                return StartDateStr;
            }

            public void setStartDateStr(String StartDateStr) {
                this.StartDateStr = StartDateStr;
            }

            public String getEndDateStr() {
                return EndDateStr;
            }

            public void setEndDateStr(String EndDateStr) {
                this.EndDateStr = EndDateStr;
            }

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            public void setStartTimeStr(String StartTimeStr) {
                this.StartTimeStr = StartTimeStr;
            }

            public int getClassState() {
                return ClassState;
            }

            public void setClassState(int ClassState) {
                this.ClassState = ClassState;
            }

            public String getClassStateStr() {
                return ClassStateStr;
            }

            public void setClassStateStr(String ClassStateStr) {
                this.ClassStateStr = ClassStateStr;
            }

            public int getTotalCourseNum() {
                return TotalCourseNum;
            }

            public void setTotalCourseNum(int TotalCourseNum) {
                this.TotalCourseNum = TotalCourseNum;
            }

            public int getPastCourseNum() {
                return PastCourseNum;
            }

            public void setPastCourseNum(int PastCourseNum) {
                this.PastCourseNum = PastCourseNum;
            }

            public double getCourseProgress() {
                return CourseProgress;
            }

            public void setCourseProgress(double CourseProgress) {
                this.CourseProgress = CourseProgress;
            }

            public String getCourseWareTitle() {
                return CourseWareTitle;
            }

            public void setCourseWareTitle(String CourseWareTitle) {
                this.CourseWareTitle = CourseWareTitle;
            }

            /**
             * Serializable too, because a TeacherList inside a serialized ClassListBean is written
             * along with it.
             */
            public static class TeacherListBean implements Serializable {
                /**
                 * The field is ID in upper case, unlike Id in ClassListBean, and its accessors are
                 * getID and setID to match.
                 */
                private int ID;
                private String ImgUrl;
                private String Name;
                /**
                 * An int that defaults to 0 when never set, so 0 cannot be told apart from an
                 * absent value.
                 */
                private int GrammarCourseInformationId;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getGrammarCourseInformationId() {
                    return GrammarCourseInformationId;
                }

                public void setGrammarCourseInformationId(int grammarCourseInformationId) {
                    GrammarCourseInformationId = grammarCourseInformationId;
                }
            }
        }
    }
}

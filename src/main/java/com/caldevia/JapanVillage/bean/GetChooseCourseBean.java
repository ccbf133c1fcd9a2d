/*
 * Describes the data for a choice: a title, a start time, an order count and a list of lesson
 * types, each with a price and a list of time slots, wrapped in status and error fields. The
 * nested static classes form a chain, DataBean to FrontCourseTypeListBean to
 * FrontCourseTimeListBean, reached only through the list getters. The lesson-type and time-slot
 * levels each carry a Choice flag with its own accessors, stored beside the other fields and not
 * tied to them. Every getter returns the stored reference as is, so edits to a returned list
 * change the bean.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetChooseCourseBean {

    private int Status;
    /**
     * Data is null until set, so callers walking the chain must check it and each nested list
     * before iterating.
     */
    private DataBean Data;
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

    public static class DataBean {

        private String Title;
        private String StartTime;
        /**
         * AlreadyOrderCounts is a plain int stored as given, so negative values are kept
         * unchanged.
         */
        private int AlreadyOrderCounts;
        /**
         * StartMMdd is kept as text beside StartTime, and nothing here formats one from the other.
         */
        private String StartMMdd;
        private List<FrontCourseTypeListBean> FrontCourseTypeList;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getAlreadyOrderCounts() {
            return AlreadyOrderCounts;
        }

        public void setAlreadyOrderCounts(int AlreadyOrderCounts) {
            this.AlreadyOrderCounts = AlreadyOrderCounts;
        }

        public String getStartMMdd() {
            return StartMMdd;
        }

        public void setStartMMdd(String StartMMdd) {
            this.StartMMdd = StartMMdd;
        }

        public List<FrontCourseTypeListBean> getFrontCourseTypeList() {
            return FrontCourseTypeList;
        }

        public void setFrontCourseTypeList(List<FrontCourseTypeListBean> FrontCourseTypeList) {
            this.FrontCourseTypeList = FrontCourseTypeList;
        }

        public static class FrontCourseTypeListBean {

            private int LessonTypeId;
            private String LessonType;
            /**
             * CostLesson is a double, so prices that are not exact binary fractions are held
             * approximately. For example, adding 0.1 and 0.2 as doubles gives 0.30000000000000004,
             * not 0.3.
             */
            private double CostLesson;
            /**
             * Choice defaults to false. The setter can assign the field without this because the
             * parameter name differs in case.
             */
            private boolean Choice;     //是否选择

            public boolean isChoice() {
                return Choice;
            }

            public void setChoice(boolean choice) {
                Choice = choice;
            }

            /**
             * The list is declared after the Choice accessors. Field order has no effect on
             * behaviour, and the list is null until setFrontCourseTimeList is called.
             */
            private List<FrontCourseTimeListBean> FrontCourseTimeList;

            public int getLessonTypeId() {
                return LessonTypeId;
            }

            public void setLessonTypeId(int LessonTypeId) {
                this.LessonTypeId = LessonTypeId;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public double getCostLesson() {
                return CostLesson;
            }

            public void setCostLesson(double CostLesson) {
                this.CostLesson = CostLesson;
            }

            public List<FrontCourseTimeListBean> getFrontCourseTimeList() {
                return FrontCourseTimeList;
            }

            public void setFrontCourseTimeList(List<FrontCourseTimeListBean> FrontCourseTimeList) {
                this.FrontCourseTimeList = FrontCourseTimeList;
            }

            /**
             * One time slot of a lesson type. Its Choice flag is separate from the parent type's
             * flag, so marking a slot does not mark the type, and marking the type does not mark
             * the slot.
             */
            public static class FrontCourseTimeListBean {
                private boolean Choice;     //是否选择

                public boolean isChoice() {
                    return Choice;
                }
                public void setChoice(boolean choice) {
                    Choice = choice;
                }
                private String Time;
                private String StartTime;
                /**
                 * IsFull and IsOrder are independent booleans. Nothing here stops both from being
                 * true or ties either one to Choice.
                 */
                private boolean IsFull;
                private boolean IsOrder;
                /**
                 * The wildcard type List<?> lets any list be set. Elements read back only as
                 * Object, and nothing except null can be added through this reference.
                 */
                private List<?> FrontCourseTeacherList;
                /**
                 * CourseArrangeIds holds boxed Integer values, so a null element throws
                 * NullPointerException if it is unboxed to int.
                 */
                private List<Integer> CourseArrangeIds;

                public String getTime() {
                    return Time;
                }

                public void setTime(String Time) {
                    this.Time = Time;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public boolean isIsFull() {
                    return IsFull;
                }

                public void setIsFull(boolean IsFull) {
                    this.IsFull = IsFull;
                }

                public boolean isIsOrder() {
                    return IsOrder;
                }

                public void setIsOrder(boolean IsOrder) {
                    this.IsOrder = IsOrder;
                }

                public List<?> getFrontCourseTeacherList() {
                    return FrontCourseTeacherList;
                }

                public void setFrontCourseTeacherList(List<?> FrontCourseTeacherList) {
                    this.FrontCourseTeacherList = FrontCourseTeacherList;
                }

                public List<Integer> getCourseArrangeIds() {
                    return CourseArrangeIds;
                }

                public void setCourseArrangeIds(List<Integer> CourseArrangeIds) {
                    this.CourseArrangeIds = CourseArrangeIds;
                }
            }
        }
    }
}

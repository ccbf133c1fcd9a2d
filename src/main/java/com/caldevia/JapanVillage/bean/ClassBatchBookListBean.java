/*
 * Holds a status envelope whose payload is one page of lesson entries, made of paging counters
 * plus a list of DataListBean rows. Each row carries the lesson's ids, title and class name, slot
 * and date strings, and int order flags, plus an isChecked flag that can be set on each row
 * independently. Everything is a plain field behind getters and setters with no validation, and
 * getters return the stored references themselves.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class ClassBatchBookListBean {

    /**
     * Null until setData is called.
     */
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    private int Status;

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

        /**
         * Paging counters are stored as given; the bean does not check that Pageindex and PageSize
         * agree with TotolCount or with the size of DataList.
         */
        private int PageSize;
        private int TotolCount;
        private int Pageindex;
        /**
         * Object-typed, so this class knows nothing of its shape, and a reader must check the
         * runtime type before casting.
         */
        private Object TeacherList;
        /**
         * The getter returns this list itself, so edits made through it change the bean.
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
         * One lesson row; being static nested, rows can exist without a page object.
         */
        public static class DataListBean {

            private int Id;
            private int CourseWareId;
            private String CourseTitle;
            private String ClassName;
            private int TimeSlotId;
            /**
             * StartTime, TimeSlot and StartDate are separate raw strings, and nothing here joins
             * or parses them.
             */
            private String StartTime;
            private String TimeSlot;
            private String StartDate;
            /**
             * An int count stored as given; it reads as 0 when unset.
             */
            private int CostLesson;
            /**
             * IsOrder, OrderState and IsTimeConflict are int flags whose values this bean does not
             * interpret.
             */
            private int IsOrder;
            private int OrderState;
            private int IsTimeConflict;

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public int getIsOrder() {
                return IsOrder;
            }

            public void setIsOrder(int isOrder) {
                IsOrder = isOrder;
            }

            public int getCostLesson() {
                return CostLesson;
            }

            public void setCostLesson(int costLesson) {
                CostLesson = costLesson;
            }

            /**
             * Declared among the accessors rather than with the other fields; it defaults to
             * false, so a new row reads as unchecked until setChecked(true) is called.
             */
            private boolean isChecked;

            // Reports the flag stored by setChecked
            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Writes only this row's flag, so keeping one row or many rows checked is left to the
             * caller.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCourseWareId() {
                return CourseWareId;
            }

            public void setCourseWareId(int CourseWareId) {
                this.CourseWareId = CourseWareId;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(String CourseTitle) {
                this.CourseTitle = CourseTitle;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getTimeSlot() {
                return TimeSlot;
            }

            public void setTimeSlot(String TimeSlot) {
                this.TimeSlot = TimeSlot;
            }

            public int getTimeSlotId() {
                return TimeSlotId;
            }

            public void setTimeSlotId(int TimeSlotId) {
                this.TimeSlotId = TimeSlotId;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public int getIsTimeConflict() {
                return IsTimeConflict;
            }

            public void setIsTimeConflict(int IsTimeConflict) {
                this.IsTimeConflict = IsTimeConflict;
            }
        }
    }
}

/*
 * Holds a two-level list of categories with hour balances. DataBean has a list of MainsBean
 * entries, each with a category, a creation time and a list of SubsBean entries. Each SubsBean
 * carries an expiry time and one ClassHoursBean of four hour counts. The nested classes are static
 * and are reached by calling getMains, getSubs and getClassHours in turn. All classes only store
 * and return values: no totals are computed and nothing is copied, so the lists returned are the
 * stored ones.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetCourseDetailsBean {

    private int Status;
    private DataBean Data;
    private String DataType;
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

    public static class DataBean {
        /**
         * Mains is null until setMains runs, so iteration must check it first. An empty list and a
         * null list are distinct states here.
         */
        private List<MainsBean> Mains;

        public List<MainsBean> getMains() {
            return Mains;
        }

        public void setMains(List<MainsBean> Mains) {
            this.Mains = Mains;
        }

        public static class MainsBean {

            /**
             * Category is an int stored next to CategoryName, and nothing here keeps the two
             * consistent.
             */
            private int Category;
            private String CategoryName;
            private String CreatedOn;
            /**
             * OrderId and NextTimeThaw are typed Object, so any value type can be stored and
             * readers must check the runtime type before casting.
             */
            private Object OrderId;
            private Object NextTimeThaw;
            private List<SubsBean> Subs;

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            public Object getOrderId() {
                return OrderId;
            }

            public void setOrderId(Object OrderId) {
                this.OrderId = OrderId;
            }

            public Object getNextTimeThaw() {
                return NextTimeThaw;
            }

            public void setNextTimeThaw(Object NextTimeThaw) {
                this.NextTimeThaw = NextTimeThaw;
            }

            public List<SubsBean> getSubs() {
                return Subs;
            }

            public void setSubs(List<SubsBean> Subs) {
                this.Subs = Subs;
            }

            public static class SubsBean {
                /**
                 * SubsBean's NextTimeThaw is a String, unlike the Object field of the same name in
                 * MainsBean. They are separate fields, so setting one does not affect the other.
                 */
                private String NextTimeThaw;
                public String getNextTimeThaw() {
                    return NextTimeThaw;
                }
                public void setNextTimeThaw(String nextTimeThaw) {
                    NextTimeThaw = nextTimeThaw;
                }

                private int Category;
                private String CategoryName;
                /**
                 * ExpireTime is kept as an unparsed String, so any date comparison needs parsing
                 * by the caller.
                 */
                private String ExpireTime;
                /**
                 * ClassHours is null until set, so getClassHours().getTotal() throws
                 * NullPointerException on an unset entry.
                 */
                private ClassHoursBean ClassHours;

                public int getCategory() {
                    return Category;
                }

                public void setCategory(int Category) {
                    this.Category = Category;
                }

                public String getCategoryName() {
                    return CategoryName;
                }

                public void setCategoryName(String CategoryName) {
                    this.CategoryName = CategoryName;
                }

                public String getExpireTime() {
                    return ExpireTime;
                }

                public void setExpireTime(String ExpireTime) {
                    this.ExpireTime = ExpireTime;
                }

                public ClassHoursBean getClassHours() {
                    return ClassHours;
                }

                public void setClassHours(ClassHoursBean ClassHours) {
                    this.ClassHours = ClassHours;
                }

                public static class ClassHoursBean {

                    /**
                     * The four counts are doubles and are set independently, with no rule that
                     * Used plus Unused plus Freeze equals Total. For example, both Total 10, Used
                     * 4, Unused 5, Freeze 1 and Total 10, Used 4, Unused 4, Freeze 0 are stored as
                     * given.
                     */
                    private double Total;
                    private double Used;
                    private double Unused;
                    private double Freeze;

                    public double getTotal() {
                        return Total;
                    }

                    public void setTotal(double Total) {
                        this.Total = Total;
                    }

                    public double getUsed() {
                        return Used;
                    }

                    public void setUsed(double Used) {
                        this.Used = Used;
                    }

                    public double getUnused() {
                        return Unused;
                    }

                    public void setUnused(double Unused) {
                        this.Unused = Unused;
                    }

                    public double getFreeze() {
                        return Freeze;
                    }

                    public void setFreeze(double Freeze) {
                        this.Freeze = Freeze;
                    }
                }
            }
        }
    }
}

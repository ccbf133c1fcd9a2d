/*
 * Models an order-details response in which the outer envelope carries one DataBeanX. DataBeanX
 * groups an embedded OrderInfoBean, three int amounts, a deposit flag and a list of SeriListBean
 * records. OrderInfoBean repeats the outer envelope's shape, with its own Status, error fields and
 * list of package DataBean rows, so a response holds two status and error levels that can differ.
 * Every class is a plain holder: setters store what they are given, getters return it, and nothing
 * relates the amounts to one another or to the rows. Unset ints read 0, booleans read false and
 * references read null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class ZhiFuDingDanGetOrderInfoBean {

    private int Status;
    /**
     * A single object here, unlike the list in the package-list response. It is null until set, so
     * reading OrderInfo or SeriList needs a null check first.
     */
    private DataBeanX Data;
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

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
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
     * Static nested class holding the order payload, so it can be built and filled without an
     * outer instance.
     */
    public static class DataBeanX {

        private OrderInfoBean OrderInfo;
        /**
         * SeriPrice, WaitPrice and InstallmentDownPayment are independent ints. For example,
         * SeriPrice 300 and WaitPrice 700 are stored exactly as given, and nothing here derives,
         * checks or stores any total or difference between them.
         */
        private int SeriPrice;
        private int WaitPrice;
        private int InstallmentDownPayment;
        /**
         * Primitive boolean, false both when sent as false and when never set. Its getter
         * isIsPaidDeposit maps under JavaBeans naming to a property called isPaidDeposit.
         */
        private boolean IsPaidDeposit;
        /**
         * Shared with the caller: setSeriList keeps the given list and getSeriList returns it
         * without copying. It is null until set.
         */
        private List<SeriListBean> SeriList;

        public int getInstallmentDownPayment() {
            return InstallmentDownPayment;
        }

        public void setInstallmentDownPayment(int InstallmentDownPayment) {
            this.InstallmentDownPayment = InstallmentDownPayment;
        }

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        public int getSeriPrice() {
            return SeriPrice;
        }

        public void setSeriPrice(int SeriPrice) {
            this.SeriPrice = SeriPrice;
        }

        public int getWaitPrice() {
            return WaitPrice;
        }

        public void setWaitPrice(int WaitPrice) {
            this.WaitPrice = WaitPrice;
        }

        public boolean isIsPaidDeposit() {
            return IsPaidDeposit;
        }

        public void setIsPaidDeposit(boolean IsPaidDeposit) {
            this.IsPaidDeposit = IsPaidDeposit;
        }

        public List<SeriListBean> getSeriList() {
            return SeriList;
        }

        public void setSeriList(List<SeriListBean> SeriList) {
            this.SeriList = SeriList;
        }

        /**
         * A nested envelope with the same six fields as the outer class, so one level can report
         * success while the other carries an error code. This class never compares the two levels.
         */
        public static class OrderInfoBean {

            private int Status;
            private String DataType;
            private String ErrorCode;
            private String Msg;
            private String ErrorSource;
            /**
             * Package rows for the order. The list may be null or empty, and no lookup by OrderId
             * or UserPackageId is offered, so a caller must scan it.
             */
            private List<DataBean> Data;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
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

            public List<DataBean> getData() {
                return Data;
            }

            public void setData(List<DataBean> Data) {
                this.Data = Data;
            }

            /**
             * One package line of the order. Its amounts, counts and ids are all int, IsActive is
             * a boolean, PackageType is a String, and two fields are typed Object.
             */
            public static class DataBean {

                /**
                 * Its getter isIsActive maps under JavaBeans naming to a property called isActive.
                 */
                private boolean IsActive;
                /**
                 * Typed Object, as is PackageTitle below, so any value is stored as is. A reader
                 * must test the runtime type before casting, because a cast to String on a value
                 * of another type throws ClassCastException.
                 */
                private Object StaticName;
                private Object PackageTitle;
                private int ClassHour;
                private int SalonClass;
                private int BalanceAccount;
                /**
                 * PackagePrice, Price, Discount and BalanceAccount are stored separately. None is
                 * computed from the others, so, for example, Price is not checked against
                 * PackagePrice less Discount.
                 */
                private int PackagePrice;
                /**
                 * This field and SaleAfterMaxDiscount are plain ints kept beside Discount. This
                 * class does not clamp Discount between them or check which is larger.
                 */
                private int SaleBefortMaxDiscount;
                private int SaleAfterMaxDiscount;
                private int GrammarClassHour;
                private int GrammarValidMonth;
                private int GrammarMaxAging;
                private int Price;
                private String PackageType;
                /**
                 * Ids are primitive ints, so 0 cannot be told apart from an id that was never set.
                 */
                private int UserPackageId;
                /**
                 * An OrderId also appears on each SeriListBean. Nothing here links the package
                 * rows to those records, so any matching by this id is left to callers.
                 */
                private int OrderId;
                private int Discount;
                private int LessonHour;
                private int Month;
                /**
                 * An int, unlike the String timestamps of SeriListBean. This class applies no unit
                 * or conversion to it.
                 */
                private int EffentTime;

                public boolean isIsActive() {
                    return IsActive;
                }

                public void setIsActive(boolean IsActive) {
                    this.IsActive = IsActive;
                }

                public Object getStaticName() {
                    return StaticName;
                }

                public void setStaticName(Object StaticName) {
                    this.StaticName = StaticName;
                }

                public Object getPackageTitle() {
                    return PackageTitle;
                }

                public void setPackageTitle(Object PackageTitle) {
                    this.PackageTitle = PackageTitle;
                }

                public int getClassHour() {
                    return ClassHour;
                }

                public void setClassHour(int ClassHour) {
                    this.ClassHour = ClassHour;
                }

                public int getSalonClass() {
                    return SalonClass;
                }

                public void setSalonClass(int SalonClass) {
                    this.SalonClass = SalonClass;
                }

                public int getBalanceAccount() {
                    return BalanceAccount;
                }

                public void setBalanceAccount(int BalanceAccount) {
                    this.BalanceAccount = BalanceAccount;
                }

                public int getPackagePrice() {
                    return PackagePrice;
                }

                public void setPackagePrice(int PackagePrice) {
                    this.PackagePrice = PackagePrice;
                }

                public int getSaleBefortMaxDiscount() {
                    return SaleBefortMaxDiscount;
                }

                public void setSaleBefortMaxDiscount(int SaleBefortMaxDiscount) {
                    this.SaleBefortMaxDiscount = SaleBefortMaxDiscount;
                }

                public int getSaleAfterMaxDiscount() {
                    return SaleAfterMaxDiscount;
                }

                public void setSaleAfterMaxDiscount(int SaleAfterMaxDiscount) {
                    this.SaleAfterMaxDiscount = SaleAfterMaxDiscount;
                }

                public int getGrammarClassHour() {
                    return GrammarClassHour;
                }

                public void setGrammarClassHour(int GrammarClassHour) {
                    this.GrammarClassHour = GrammarClassHour;
                }

                public int getGrammarValidMonth() {
                    return GrammarValidMonth;
                }

                public void setGrammarValidMonth(int GrammarValidMonth) {
                    this.GrammarValidMonth = GrammarValidMonth;
                }

                public int getGrammarMaxAging() {
                    return GrammarMaxAging;
                }

                public void setGrammarMaxAging(int GrammarMaxAging) {
                    this.GrammarMaxAging = GrammarMaxAging;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public String getPackageType() {
                    return PackageType;
                }

                public void setPackageType(String PackageType) {
                    this.PackageType = PackageType;
                }

                public int getUserPackageId() {
                    return UserPackageId;
                }

                public void setUserPackageId(int UserPackageId) {
                    this.UserPackageId = UserPackageId;
                }

                public int getOrderId() {
                    return OrderId;
                }

                public void setOrderId(int OrderId) {
                    this.OrderId = OrderId;
                }

                public int getDiscount() {
                    return Discount;
                }

                public void setDiscount(int Discount) {
                    this.Discount = Discount;
                }

                public int getLessonHour() {
                    return LessonHour;
                }

                public void setLessonHour(int LessonHour) {
                    this.LessonHour = LessonHour;
                }

                public int getMonth() {
                    return Month;
                }

                public void setMonth(int Month) {
                    this.Month = Month;
                }

                public int getEffentTime() {
                    return EffentTime;
                }

                public void setEffentTime(int EffentTime) {
                    this.EffentTime = EffentTime;
                }
            }
        }

        /**
         * One record in SeriList, mixing int ids, an int amount and int codes with String labels
         * and timestamps.
         */
        public static class SeriListBean {

            private int Id;
            private int OrderId;
            private String SerialNum;
            private String Batch;
            /**
             * Held as int like the other amounts, so values are whole numbers within the int
             * range. It is not summed with the other records here.
             */
            private int Price;
            private String PayMode;
            /**
             * PayModeId sits beside the String PayMode. Nothing here keeps the id and the string
             * consistent with each other.
             */
            private int PayModeId;
            /**
             * A bare int code with no named values here, so any int is accepted.
             */
            private int State;
            private String PayType;
            private String Type;
            /**
             * This field and CreateTime stay Strings with no parsing, so any format passes
             * through. Ordering or comparing them as times is up to the caller.
             */
            private String ModificationTime;
            private String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public String getSerialNum() {
                return SerialNum;
            }

            public void setSerialNum(String SerialNum) {
                this.SerialNum = SerialNum;
            }

            public String getBatch() {
                return Batch;
            }

            public void setBatch(String Batch) {
                this.Batch = Batch;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public String getPayMode() {
                return PayMode;
            }

            public void setPayMode(String PayMode) {
                this.PayMode = PayMode;
            }

            public int getPayModeId() {
                return PayModeId;
            }

            public void setPayModeId(int PayModeId) {
                this.PayModeId = PayModeId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(String ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}

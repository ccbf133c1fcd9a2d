/*
 * Models a payment-order reply as nested plain objects: an outer envelope with status, message and
 * error fields wraps one DataBeanX, which holds the order's amounts, a deposit flag, an
 * OrderInfoBean and a list of SeriListBean entries. OrderInfoBean repeats the envelope's fields,
 * but its Data is a list of DataBean package records. Every method here only stores or returns a
 * field, with no checks or copies. A caller walks the chain, for example
 * getData().getOrderInfo().getData().get(0).getPrice(), and must test each step for null or an
 * empty list.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * A fresh instance has Status 0, Data null and all strings null until its setters run, so a reply
 * that was never filled in looks the same as one whose Status really was 0.
 */
public class PaymentOrderInfoBean {

    /**
     * A primitive int, so a missing status reads as 0 rather than null.
     */
    private int Status;
    /**
     * The single payload object, which stays null until setData is called.
     */
    private DataBeanX Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are independent strings; nothing here ties a non-zero Status
     * to a non-null ErrorCode, or the reverse.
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

    public DataBeanX getData() {
        return Data;
    }

    /**
     * Stores the reference as given, so later changes made to that DataBeanX through another
     * reference show up here too.
     */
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
     * Being static and nested, it is created without an outer instance, as new
     * PaymentOrderInfoBean.DataBeanX(). It is a separate type from OrderInfoBean.DataBean.
     */
    public static class DataBeanX {

        /**
         * InstallmentDownPayment, SeriPrice and WaitPrice are whole-number ints, so fractions
         * cannot be held and values above 2147483647 do not fit; the class never derives one of
         * them from another.
         */
        private int InstallmentDownPayment;
        private OrderInfoBean OrderInfo;
        private int SeriPrice;
        private int WaitPrice;
        /**
         * False until set, so an unset flag cannot be told apart from an explicit false.
         */
        private boolean IsPaidDeposit;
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

        /**
         * The accessor name is "is" joined to the field name IsPaidDeposit.
         * java.beans.Introspector reads it as a property named isPaidDeposit, so renaming either
         * accessor changes the property that bean-based tools see.
         */
        public boolean isIsPaidDeposit() {
            return IsPaidDeposit;
        }

        public void setIsPaidDeposit(boolean IsPaidDeposit) {
            this.IsPaidDeposit = IsPaidDeposit;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean; the result is null if no list was set.
         */
        public List<SeriListBean> getSeriList() {
            return SeriList;
        }

        /**
         * Keeps the caller's list reference, so edits the caller makes to that list later are
         * visible through getSeriList.
         */
        public void setSeriList(List<SeriListBean> SeriList) {
            this.SeriList = SeriList;
        }

        /**
         * Carries its own Status, Msg and error fields, separate from the outer envelope's, so the
         * two statuses can differ and each must be read where it matters.
         */
        public static class OrderInfoBean {

            private int Status;
            private String DataType;
            private String Msg;
            private String ErrorSource;
            private String ErrorCode;
            /**
             * A list here, unlike the outer envelope's single Data object; it may be null or
             * empty, so get(0) needs a size check first.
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

            public String getErrorCode() {
                return ErrorCode;
            }

            public void setErrorCode(String ErrorCode) {
                this.ErrorCode = ErrorCode;
            }

            public List<DataBean> getData() {
                return Data;
            }

            public void setData(List<DataBean> Data) {
                this.Data = Data;
            }

            /**
             * One package record; every int field defaults to 0 and each setter accepts any int,
             * negatives included.
             */
            public static class DataBean {

                private int UserPackageId;
                private int OrderId;
                private int LessonHour;
                /**
                 * Price, BalanceAccount, PackagePrice and Discount are stored side by side with no
                 * arithmetic between them, so changing one does not update another.
                 */
                private int Price;
                private int BalanceAccount;
                private String PackageType;
                /**
                 * StaticName and PackageTitle are typed Object, so any value fits; a caller must
                 * test with instanceof before casting, or a wrong guess throws ClassCastException.
                 */
                private Object StaticName;
                private Object PackageTitle;
                private int PackagePrice;
                private int Discount;
                private int ClassHour;
                private int SalonClass;
                private int EffentTime;
                private int Month;
                /**
                 * SaleBefortMaxDiscount and SaleAfterMaxDiscount are set independently; nothing
                 * orders them or bounds them against Discount.
                 */
                private int SaleBefortMaxDiscount;
                private int SaleAfterMaxDiscount;
                /**
                 * The three Grammar counts are kept apart from LessonHour, ClassHour and Month; no
                 * field here sums or compares them.
                 */
                private int GrammarClassHour;
                private int GrammarValidMonth;
                private int GrammarMaxAging;
                /**
                 * False until set; it is read through isIsActive, which follows the same boolean
                 * naming as isIsPaidDeposit.
                 */
                private boolean IsActive;
                /**
                 * Null when unset; any string, including an empty one, is stored as given.
                 */
                private String Remark;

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

                public int getLessonHour() {
                    return LessonHour;
                }

                public void setLessonHour(int LessonHour) {
                    this.LessonHour = LessonHour;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public int getBalanceAccount() {
                    return BalanceAccount;
                }

                public void setBalanceAccount(int BalanceAccount) {
                    this.BalanceAccount = BalanceAccount;
                }

                public String getPackageType() {
                    return PackageType;
                }

                public void setPackageType(String PackageType) {
                    this.PackageType = PackageType;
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

                public int getPackagePrice() {
                    return PackagePrice;
                }

                public void setPackagePrice(int PackagePrice) {
                    this.PackagePrice = PackagePrice;
                }

                public int getDiscount() {
                    return Discount;
                }

                public void setDiscount(int Discount) {
                    this.Discount = Discount;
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

                public int getEffentTime() {
                    return EffentTime;
                }

                public void setEffentTime(int EffentTime) {
                    this.EffentTime = EffentTime;
                }

                public int getMonth() {
                    return Month;
                }

                public void setMonth(int Month) {
                    this.Month = Month;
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

                public boolean isIsActive() {
                    return IsActive;
                }

                public void setIsActive(boolean IsActive) {
                    this.IsActive = IsActive;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }
            }
        }

        /**
         * One entry of DataBeanX's SeriList. It holds its own OrderId, and nothing here checks
         * that value against the OrderId in any DataBean.
         */
        public static class SeriListBean {
            private int Id;
            private int OrderId;
            private String SerialNum;
            private String Batch;
            private int Price;
            /**
             * PayMode and PayModeId are set through separate setters, and no code here keeps them
             * consistent with each other.
             */
            private String PayMode;
            private String PayType;
            /**
             * A plain int whose allowed values this class does not limit.
             */
            private int State;
            private String Type;
            private int PayModeId;
            /**
             * Both timestamps are kept as raw Strings, so no format is enforced; a caller that
             * needs a date must parse them and handle a null or malformed value.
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

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getPayModeId() {
                return PayModeId;
            }

            public void setPayModeId(int PayModeId) {
                this.PayModeId = PayModeId;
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

            /**
             * Accepts null or any text without validation.
             */
            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}

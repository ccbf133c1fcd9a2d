/*
 * Wraps a page of purchase records. DataBean holds a total count and a list of ListBean entries,
 * and each entry has a title, a payment time as text, a price and an expired flag.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

/**
 * 学习卡购买记录（GetPurchaseRecord）。
 */
public class GetPurchaseRecordBean {

    public static class DataBean {

        private int TotalCount;
        /**
         * The field is named List, like the java.util.List type. Java reads List as the type in
         * type positions and as this field in expressions, so the two can coexist.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private String OrderConfigTitle;
            /**
             * The time arrives as a finished string, and this class does no parsing or formatting
             * of it.
             */
            private String PaymentTimeStr;
            /**
             * A double holds the amount in binary floating point, so a value such as 0.1 is not
             * exact. Format it for display and don't compare it with ==.
             */
            private double PaymentPrice;
            /**
             * False by default when it is never set.
             */
            private boolean Expired;

            public String getOrderConfigTitle() {
                return OrderConfigTitle;
            }

            public void setOrderConfigTitle(String OrderConfigTitle) {
                this.OrderConfigTitle = OrderConfigTitle;
            }

            public String getPaymentTimeStr() {
                return PaymentTimeStr;
            }

            public void setPaymentTimeStr(String PaymentTimeStr) {
                this.PaymentTimeStr = PaymentTimeStr;
            }

            public double getPaymentPrice() {
                return PaymentPrice;
            }

            public void setPaymentPrice(double PaymentPrice) {
                this.PaymentPrice = PaymentPrice;
            }

            public boolean isExpired() {
                return Expired;
            }

            public void setExpired(boolean Expired) {
                this.Expired = Expired;
            }
        }
    }
}

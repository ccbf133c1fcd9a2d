/*
 * Holds the parsed account summary: a remaining count, a number of days and whether an order
 * exists. The getters and setters only read and write the fields, with no checks, so values that
 * were never set stay 0 and false.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * AI 纠音账户概况（AccountSummary）：剩余次数、天数、是否有订单。Only DataBean is parsed, as BaseResponse<DataBean>.
 */
public class AccountSummaryBean {

    public static class DataBean {

        private int Count;
        private int Days;
        private boolean HasOrder;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getDays() {
            return Days;
        }

        public void setDays(int Days) {
            this.Days = Days;
        }

        public boolean isHasOrder() {
            return HasOrder;
        }

        public void setHasOrder(boolean HasOrder) {
            this.HasOrder = HasOrder;
        }
    }
}

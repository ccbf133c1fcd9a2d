/*
 * Carries the result of placing an order as four values, SNCode, CashPrice, ProductTitle and
 * Token, which are set and read without checks.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 实物兑换下单（RealExchange）：订单号、现金部分与支付 token。
 */
public class ShopOrderNumberBean {

    public static class DataBean {

        private String SNCode;
        /**
         * A double, so most decimal amounts are not exact. Round to two places before showing it.
         */
        private double CashPrice;
        private String ProductTitle;
        /**
         * Kept as a plain string; nothing in this class inspects it.
         */
        private String Token;

        public String getSNCode() {
            return SNCode;
        }

        public void setSNCode(String SNCode) {
            this.SNCode = SNCode;
        }

        public double getCashPrice() {
            return CashPrice;
        }

        public void setCashPrice(double CashPrice) {
            this.CashPrice = CashPrice;
        }

        public String getProductTitle() {
            return ProductTitle;
        }

        public void setProductTitle(String ProductTitle) {
            this.ProductTitle = ProductTitle;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}

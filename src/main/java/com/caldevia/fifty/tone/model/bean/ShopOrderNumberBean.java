package com.caldevia.fifty.tone.model.bean;

/**
 * 商城兑换下单：订单号、现金价与支付 Token
 */
public class ShopOrderNumberBean {

    public static class DataBean {
        private String SNCode;
        private double CashPrice;
        private String ProductTitle;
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

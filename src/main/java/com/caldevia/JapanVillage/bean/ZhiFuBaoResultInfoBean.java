package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ZhiFuBaoResultInfoBean {

    private AlipayTradeAppPayResponseBean Alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return Alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean Alipay_trade_app_pay_response) {
        this.Alipay_trade_app_pay_response = Alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {

        private String Msg;
        private String App_id;
        private String Auth_app_id;
        private String Timestamp;
        private String Out_trade_no;
        private String Total_amount;
        private String Trade_no;
        private String Seller_id;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getApp_id() {
            return App_id;
        }

        public void setApp_id(String App_id) {
            this.App_id = App_id;
        }

        public String getAuth_app_id() {
            return Auth_app_id;
        }

        public void setAuth_app_id(String Auth_app_id) {
            this.Auth_app_id = Auth_app_id;
        }

        public String getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        public void setOut_trade_no(String Out_trade_no) {
            this.Out_trade_no = Out_trade_no;
        }

        public String getTotal_amount() {
            return Total_amount;
        }

        public void setTotal_amount(String Total_amount) {
            this.Total_amount = Total_amount;
        }

        public String getTrade_no() {
            return Trade_no;
        }

        public void setTrade_no(String Trade_no) {
            this.Trade_no = Trade_no;
        }

        public String getSeller_id() {
            return Seller_id;
        }

        public void setSeller_id(String Seller_id) {
            this.Seller_id = Seller_id;
        }
    }
}

/*
 * Holds the payment result that the Alipay SDK returns as JSON. It has one wrapper field under the
 * key alipay_trade_app_pay_response, and the nested object under it carries the message, app ids,
 * timestamp, merchant order number, amount, trade number and seller id. Gson fills the fields by
 * their @SerializedName keys, so the capitalized Java names need not match the JSON. The getters
 * and setters only pass values through.
 */
package com.caldevia.JapanVillage.bean;

import com.google.gson.annotations.SerializedName;

// Response bean (Gson) read by the callers below: the result JSON of the Alipay SDK (its keys are lower case).
public class ZhiFuBaoResultInfoBean {

    /**
     * The key is lower case while the field starts with a capital, so this annotation is what
     * links the two.
     */
    @SerializedName("alipay_trade_app_pay_response")
    private AlipayTradeAppPayResponseBean Alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return Alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean Alipay_trade_app_pay_response) {
        this.Alipay_trade_app_pay_response = Alipay_trade_app_pay_response;
    }

    /**
     * Every field here is a String, so the timestamp and amount arrive as the text sent, with no
     * date or number parsing; a key absent from the JSON leaves its field null.
     */
    public static class AlipayTradeAppPayResponseBean {

        @SerializedName("msg")
        private String Msg;
        @SerializedName("app_id")
        private String App_id;
        @SerializedName("auth_app_id")
        private String Auth_app_id;
        @SerializedName("timestamp")
        private String Timestamp;
        @SerializedName("out_trade_no")
        private String Out_trade_no;
        /**
         * Kept as text: a value such as "0.01" stays "0.01", and callers that compare or add
         * amounts must parse it themselves.
         */
        @SerializedName("total_amount")
        private String Total_amount;
        @SerializedName("trade_no")
        private String Trade_no;
        @SerializedName("seller_id")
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

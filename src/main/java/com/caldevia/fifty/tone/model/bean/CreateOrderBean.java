/*
 * Holds an order response: a status int, loosely typed type, message and error-source values, a
 * string error code, and one nested record describing a card and the order made for it. Accessors
 * only read and write fields. Nothing ties Data to Status, so Data can be null whatever Status
 * holds, and readers must null-check it before use.
 */
package com.caldevia.fifty.tone.model.bean;

public class CreateOrderBean {

    private int Status;
    /**
     * DataType is an Object here rather than a String, so reading it as text needs a cast or a
     * toString call.
     */
    private Object DataType;
    /**
     * ErrorCode is a String in this class, while sibling envelopes in this package use int or
     * Object. Code shared across them can't compare codes through one type.
     */
    private String ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    private DataBean Data;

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

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * All eight fields are Strings, including price and expiry. Any arithmetic or date comparison
     * needs explicit parsing by the caller, and a malformed value only shows up at that point.
     */
    public static class DataBean {

        private String CardId;
        private String CardTitle;
        private String CardPrice;
        private String CardExpire;
        private String CardAI;
        private String CardFreeStudy;
        private String OrderId;
        private String PaymentToken;



        public String getCardId() {
            return CardId;
        }

        public void setCardId(String CardId) {
            this.CardId = CardId;
        }

        public String getCardTitle() {
            return CardTitle;
        }

        public void setCardTitle(String CardTitle) {
            this.CardTitle = CardTitle;
        }

        public String getCardPrice() {
            return CardPrice;
        }

        public void setCardPrice(String CardPrice) {
            this.CardPrice = CardPrice;
        }

        public String getCardExpire() {
            return CardExpire;
        }

        public void setCardExpire(String CardExpire) {
            this.CardExpire = CardExpire;
        }

        public String getCardAI() {
            return CardAI;
        }

        public void setCardAI(String CardAI) {
            this.CardAI = CardAI;
        }

        public String getCardFreeStudy() {
            return CardFreeStudy;
        }

        public void setCardFreeStudy(String CardFreeStudy) {
            this.CardFreeStudy = CardFreeStudy;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getPaymentToken() {
            return PaymentToken;
        }

        public void setPaymentToken(String PaymentToken) {
            this.PaymentToken = PaymentToken;
        }
    }
}

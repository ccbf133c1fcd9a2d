/*
 * Holds a payment-order response: a status code, a message and the order string in Data. The
 * getters and setters do no checks, so a Data value that was never set stays null.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 支付宝下单返回：Data 为交给 PayTask 的订单串。
 */
public class AliPayBean {

    private int Status;
    private String Msg;
    private String Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}

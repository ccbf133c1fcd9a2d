package com.caldevia.fifty.tone.model.bean;

/**
 * 支付宝下单返回：Data 为调起支付宝的订单串
 */
public class AliPayBean {
    private String Data;
    private String Msg;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}

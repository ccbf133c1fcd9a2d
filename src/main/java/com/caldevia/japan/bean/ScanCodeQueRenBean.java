/*
 * Plain holder for the reply to a scan-code login confirmation or cancellation. It has three
 * fields, each with one getter and one setter and no other logic.
 */
package com.caldevia.japan.bean;

/**
 * 扫码登录确认/取消的返回：Data 1 取消成功，3 登录成功
 */
public class ScanCodeQueRenBean {

    private int Status;
    private int Data;
    private String Msg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}

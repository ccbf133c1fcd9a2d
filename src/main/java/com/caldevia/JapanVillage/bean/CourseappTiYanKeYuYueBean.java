package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseappTiYanKeYuYueBean {

    private String Msg;
    private int Status;
    private Object Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }
}

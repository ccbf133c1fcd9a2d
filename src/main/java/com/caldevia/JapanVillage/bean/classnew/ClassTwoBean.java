package com.caldevia.JapanVillage.bean.classnew;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ClassTwoBean {

    private int Status;
    private String Msg;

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
}

package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ChongZhiYuEZhiFuBaoChongZhiBean {

    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}

package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class DepositNumberBean {

    private int Status;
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

    public static class DataBean {

        private String PathUrl;

        public String getPathUrl() {
            return PathUrl;
        }

        public void setPathUrl(String PathUrl) {
            this.PathUrl = PathUrl;
        }
    }
}

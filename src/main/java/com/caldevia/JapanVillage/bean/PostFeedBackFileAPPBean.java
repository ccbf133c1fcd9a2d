package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class PostFeedBackFileAPPBean {

    private List<String> Ossdata;

    public List<String> getOssdata() {
        return Ossdata;
    }

    public void setOssdata(List<String> Ossdata) {
        this.Ossdata = Ossdata;
    }
}

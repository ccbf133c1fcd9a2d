/*
 * Plain holder for the theme list reply: Status and Msg describe the call, and Data holds one
 * DataBean per theme with its Id and Title. Every member is a bare getter or setter, so nothing is
 * checked or defaulted here.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 场景主题列表（ThemeList）。
 */
public class ChooseThemeBean {

    private int Status;
    private String Msg;
    /**
     * Stays null unless set, so callers must check it before looping.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String Title;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}

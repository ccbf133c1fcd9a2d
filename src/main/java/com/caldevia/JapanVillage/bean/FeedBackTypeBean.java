package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class FeedBackTypeBean {

    private boolean Choice;
    private String Title;
    private int Type;

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean Choice) {
        this.Choice = Choice;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}

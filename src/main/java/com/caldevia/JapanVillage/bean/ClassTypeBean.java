/*
 * Holds a title and an integer type, both fixed by the constructor, plus a choice flag, which is
 * the only value that can be changed afterwards.
 */
package com.caldevia.JapanVillage.bean;

//课程类型的bean类
public class ClassTypeBean {

    private String Title;
    private int Type;
    private boolean Choice;

    public ClassTypeBean(String title, int type, boolean choice) {
        Title = title;
        Type = type;
        Choice = choice;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }
}

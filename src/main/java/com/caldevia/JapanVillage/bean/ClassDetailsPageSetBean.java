/*
 * Pairs a title with a choice flag: the constructor fixes the title for good, and only the flag
 * can change afterwards.
 */
package com.caldevia.JapanVillage.bean;

//课程详情页选项的bean类
public class ClassDetailsPageSetBean {

    private String Title;
    private boolean Choice;

    public ClassDetailsPageSetBean(String title, boolean choice) {
        Title = title;
        Choice = choice;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }
}

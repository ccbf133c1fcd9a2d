/*
 * Holds one option made of a title, an int record type and a chosen flag, set through the
 * constructor and changeable by setters.
 */
package com.caldevia.JapanVillage.bean;

//上课形式的bean类
public class ClassRecordTypeBean {

    private String Title;
    private int RecordType;
    private boolean Choice;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getRecordType() {
        return RecordType;
    }

    public void setRecordType(int recordType) {
        RecordType = recordType;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }

    /**
     * As the only constructor, it takes the place of Java's default no-argument one, so every
     * instance must be given all three values.
     */
    public ClassRecordTypeBean(String title, int recordType, boolean choice) {
        Title = title;
        RecordType = recordType;
        Choice = choice;
    }
}

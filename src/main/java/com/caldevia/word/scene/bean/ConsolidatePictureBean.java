/*
 * Holds a title and a mutable Choice flag, both supplied through the only constructor.
 */
package com.caldevia.word.scene.bean;

public class ConsolidatePictureBean {

    private boolean Choice;
    private String title;

    public String isTitle() {
        return title;
    }

    /**
     * No no-argument constructor exists, so both values must be given whenever an instance is
     * created.
     */
    public ConsolidatePictureBean(boolean choice, String title) {
        Choice = choice;
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }
}

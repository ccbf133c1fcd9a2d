/*
 * Holds one answer choice: its text, whether it is selected and whether it is correct.
 */
package com.caldevia.word.scene.bean;

public class WrodsBean {

    private String content;
    private boolean choice;
    private boolean iscorrect;

    public boolean isIscorrect() {
        return iscorrect;
    }

    public void setIscorrect(boolean iscorrect) {
        this.iscorrect = iscorrect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    /**
     * There is no no-argument constructor, so every instance must be given all three values up
     * front.
     */
    public WrodsBean(String content, boolean choice, boolean iscorrect) {
        this.content = content;
        this.choice = choice;
        this.iscorrect = iscorrect;
    }
}

/*
 * Holds one int word id, 0 until set, with a plain getter and setter.
 */
package com.caldevia.word.battle.bean;

public class WrongWordSaveBean {

    private int WordId;

    public int getWordId() {
        return WordId;
    }

    public void setWordId(int WordId) {
        this.WordId = WordId;
    }
}

/*
 * Holds a single int word id, which is 0 until its setter is called.
 */
package com.caldevia.word.battle.bean;

public class WordInfoBean {


    private int WordId;

    public int getWordId() {
        return WordId;
    }

    public void setWordId(int wordId) {
        WordId = wordId;
    }
}

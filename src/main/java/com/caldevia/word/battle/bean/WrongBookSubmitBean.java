/*
 * Wrapper for one id, used as a single item in a request to remove words from the wrong-word book.
 */
package com.caldevia.word.battle.bean;

/**
 * 移出错词本（RemoveErrorWord）的一项。
 */
public class WrongBookSubmitBean {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}

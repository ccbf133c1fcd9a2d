/*
 * Holds a zcode string and a zCount int with plain accessors; zCount starts at 0 and zcode at
 * null.
 */
package com.caldevia.JapanVillage.bean;

public class TrueQuestionBean {

    private String zcode;
    private int zCount;

    public int getzCount() {
        return zCount;
    }

    public void setzCount(int zCount) {
        this.zCount = zCount;
    }

    public String getZcode() {
        return zcode;
    }

    public void setZcode(String zcode) {
        this.zcode = zcode;
    }
}

/*
 * Pairs an int count with a string code through plain accessors whose names keep the lowercase n,
 * as in getnCount and setnCount.
 */
package com.caldevia.JapanVillage.bean;

public class JapaneseGradeTestBean {

    private int nCount;
    private String ncode;

    public int getnCount() {
        return nCount;
    }

    public void setnCount(int nCount) {
        this.nCount = nCount;
    }

    public String getNcode() {
        return ncode;
    }

    public void setNcode(String ncode) {
        this.ncode = ncode;
    }
}

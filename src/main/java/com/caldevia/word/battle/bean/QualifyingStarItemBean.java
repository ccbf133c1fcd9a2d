/*
 * Holds two independent boolean flags, each false until set. The accessors drop the is prefix, so
 * the properties are update and have.
 */
package com.caldevia.word.battle.bean;

public class QualifyingStarItemBean {

    private boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    private boolean isHave;

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

}

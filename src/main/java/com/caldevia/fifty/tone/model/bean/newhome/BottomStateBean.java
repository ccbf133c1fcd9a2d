/*
 * Plain mutable holder for an integer UserAppiontmentType and an AppiontmentCount kept as a
 * String, so callers needing a number must parse it and handle null.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

public class BottomStateBean {

    private int UserAppiontmentType;
    private String AppiontmentCount;

    public int getUserAppiontmentType() {
        return UserAppiontmentType;
    }

    public void setUserAppiontmentType(int UserAppiontmentType) {
        this.UserAppiontmentType = UserAppiontmentType;
    }

    public String getAppiontmentCount() {
        return AppiontmentCount;
    }

    public void setAppiontmentCount(String AppiontmentCount) {
        this.AppiontmentCount = AppiontmentCount;
    }
}

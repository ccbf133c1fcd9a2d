/*
 * Holds three values to submit: a badge id, an IsGeted flag and an app type. There is no status or
 * data envelope here, and unset fields read 0 or false.
 */
package com.caldevia.JapanVillage.bean;

public class BadgeShareSubmitBean {

    private int BadgeId;
    private boolean IsGeted;
    private int AppType;

    public int getBadgeId() {
        return BadgeId;
    }

    public void setBadgeId(int BadgeId) {
        this.BadgeId = BadgeId;
    }

    public boolean isIsGeted() {
        return IsGeted;
    }

    public void setIsGeted(boolean IsGeted) {
        this.IsGeted = IsGeted;
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int AppType) {
        this.AppType = AppType;
    }
}

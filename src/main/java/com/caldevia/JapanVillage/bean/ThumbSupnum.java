/*
 * Pairs two identifiers, both kept as Strings, with plain accessors and no checks; each reads null
 * until it is set.
 */
package com.caldevia.JapanVillage.bean;

public class ThumbSupnum {

    private String DailySentenceId;
    private String UserInfoId;

    public String getDailySentenceId() {
        return DailySentenceId;
    }

    public void setDailySentenceId(String DailySentenceId) {
        this.DailySentenceId = DailySentenceId;
    }

    public String getUserInfoId() {
        return UserInfoId;
    }

    public void setUserInfoId(String UserInfoId) {
        this.UserInfoId = UserInfoId;
    }
}

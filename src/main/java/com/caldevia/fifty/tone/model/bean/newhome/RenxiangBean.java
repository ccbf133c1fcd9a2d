/*
 * Holds six values as unparsed data: an integer Id and five Strings. The date, time and contact
 * fields are kept as text, so any parsing or validation falls to callers.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

public class RenxiangBean {

    private int Id;
    private String JPNLevelStr;
    private String ExceptDate;
    private String ExceptTime;
    private String AllowContactNoonStr;
    private String AllowContactWeekDayStr;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        // The parameter id differs in case from the field Id, so this bare assignment sets the
        // field; naming the parameter Id would make it assign to itself.
        Id = id;
    }

    public String getJPNLevelStr() {
        return JPNLevelStr;
    }

    public void setJPNLevelStr(String JPNLevelStr) {
        this.JPNLevelStr = JPNLevelStr;
    }

    public String getExceptDate() {
        return ExceptDate;
    }

    public void setExceptDate(String exceptDate) {
        ExceptDate = exceptDate;
    }

    public String getExceptTime() {
        return ExceptTime;
    }

    public void setExceptTime(String exceptTime) {
        ExceptTime = exceptTime;
    }

    public String getAllowContactNoonStr() {
        return AllowContactNoonStr;
    }

    public void setAllowContactNoonStr(String allowContactNoonStr) {
        AllowContactNoonStr = allowContactNoonStr;
    }

    public String getAllowContactWeekDayStr() {
        return AllowContactWeekDayStr;
    }

    public void setAllowContactWeekDayStr(String allowContactWeekDayStr) {
        AllowContactWeekDayStr = allowContactWeekDayStr;
    }
}

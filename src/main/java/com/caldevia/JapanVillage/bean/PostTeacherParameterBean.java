/*
 * Carries a page index and size, an integer type code and two lists of integer tag ids as a plain
 * mutable holder, with no range checks or links between fields, so any combination a caller sets
 * is kept as given.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class PostTeacherParameterBean {

    private int PageIndex;
    private int PageSize;
    private int Type;
    /**
     * Both tag lists are stored as the reference the setter received, so later edits to that list
     * show through the getter; an unset list is null.
     */
    private List<Integer> PersonalTagIds;
    private List<Integer> TeachTagIds;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public List<Integer> getPersonalTagIds() {
        return PersonalTagIds;
    }

    public void setPersonalTagIds(List<Integer> PersonalTagIds) {
        this.PersonalTagIds = PersonalTagIds;
    }

    public List<Integer> getTeachTagIds() {
        return TeachTagIds;
    }

    public void setTeachTagIds(List<Integer> TeachTagIds) {
        this.TeachTagIds = TeachTagIds;
    }
}

/*
 * Groups an int Type with two lists of integer tag ids. The setters keep the given list references
 * and the getters return them as stored, null until set, so callers share and may change the same
 * lists.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class PostTeacherParameterPopBean {

    private int Type;
    private List<Integer> TeachTagIds;
    private List<Integer> PersonalTagIds;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public List<Integer> getTeachTagIds() {
        return TeachTagIds;
    }

    public void setTeachTagIds(List<Integer> TeachTagIds) {
        this.TeachTagIds = TeachTagIds;
    }

    public List<Integer> getPersonalTagIds() {
        return PersonalTagIds;
    }

    public void setPersonalTagIds(List<Integer> PersonalTagIds) {
        this.PersonalTagIds = PersonalTagIds;
    }
}

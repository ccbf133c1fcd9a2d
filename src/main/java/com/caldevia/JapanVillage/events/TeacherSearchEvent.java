/*
 * Carries one primitive isSearch flag, so it is never null.
 */
package com.caldevia.JapanVillage.events;

public class TeacherSearchEvent {
    public boolean isSearch;

    public TeacherSearchEvent(boolean isSearch) {
        this.isSearch = isSearch;
    }
}

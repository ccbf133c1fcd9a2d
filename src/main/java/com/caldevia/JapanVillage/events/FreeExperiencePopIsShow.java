/*
 * Carries one boxed Boolean show flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class FreeExperiencePopIsShow {

    public Boolean show;

    public FreeExperiencePopIsShow(Boolean show) {
        this.show = show;
    }
}

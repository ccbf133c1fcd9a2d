/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class HomeUpdateHeadImgSuccess {

    public Boolean success;

    public HomeUpdateHeadImgSuccess(Boolean success) {
        this.success = success;
    }
}

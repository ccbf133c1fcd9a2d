/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class CommentSuccess {

    public Boolean success;

    public CommentSuccess(Boolean success) {
        this.success = success;
    }
}

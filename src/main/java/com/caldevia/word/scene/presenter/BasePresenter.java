/*
 * Declares one entry method, start, that takes a relation id string.
 */
package com.caldevia.word.scene.presenter;

/**
 * description:baseP层
 */

public interface BasePresenter {
    void start(String relationId);

}

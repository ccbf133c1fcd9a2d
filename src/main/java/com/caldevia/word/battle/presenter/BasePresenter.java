/*
 * Declares the start(String) entry point that each presenter here implements.
 */
package com.caldevia.word.battle.presenter;

public interface BasePresenter {
    void start(String parameterMap);
}

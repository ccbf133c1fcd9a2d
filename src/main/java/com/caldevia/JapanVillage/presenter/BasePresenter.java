/*
 * Common presenter contract: start receives the caller's parameter string to begin loading.
 */
package com.caldevia.JapanVillage.presenter;

public interface BasePresenter {
    void start(String params);
}

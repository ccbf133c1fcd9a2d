/*
 * Generic view base whose one method receives a presenter of type T.
 */
package com.caldevia.JapanVillage.contract;

public interface BaseView<T> {
    void setPresenter(T presenter);
}

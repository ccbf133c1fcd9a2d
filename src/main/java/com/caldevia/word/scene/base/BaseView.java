/*
 * Lets a view receive the presenter of type T that drives it.
 */
package com.caldevia.word.scene.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}

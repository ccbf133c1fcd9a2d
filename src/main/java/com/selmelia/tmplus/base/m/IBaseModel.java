/*
 * Generic model contract: getApi returns a T, and getBean builds an E from any number of strings.
 */
package com.selmelia.tmplus.base.m;

public interface IBaseModel<T, E> {

    T getApi();

    E getBean(String... strings);

}

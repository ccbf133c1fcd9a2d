/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.caldevia.JapanVillage.bean;

public class ConfigAsyncBean {
}

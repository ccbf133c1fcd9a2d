/*
 * Declares an empty class with no fields or methods.
 */
package com.caldevia.JapanVillage.activity;

public class PushService {
}

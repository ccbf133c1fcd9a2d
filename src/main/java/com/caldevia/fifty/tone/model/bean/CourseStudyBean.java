/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.caldevia.fifty.tone.model.bean;

public class CourseStudyBean {}

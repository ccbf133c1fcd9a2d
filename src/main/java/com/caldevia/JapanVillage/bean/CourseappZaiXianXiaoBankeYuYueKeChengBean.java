package com.caldevia.JapanVillage.bean;

/**
 * 在线小班课，预约课程的bean
 */
public class CourseappZaiXianXiaoBankeYuYueKeChengBean {

}

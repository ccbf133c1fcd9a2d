package com.caldevia.JapanVillage.bean;

/**
 * 中教课 一对一：与外教课同一结构
 */
public class CourseAppOneToOneZhongJiaoKeBean extends CourseAppOneToOneWaiJiaoKeBean {
}

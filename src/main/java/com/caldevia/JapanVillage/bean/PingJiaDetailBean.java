/*
 * Pairs a type code with its text in two public fields that are set directly, without accessors.
 */
package com.caldevia.JapanVillage.bean;

public class PingJiaDetailBean {
    //每次评价的type值：0写的评价  1是3个小项的评价中的一个
    public int type;
    //这个条文内容内的值
    public String text;
}

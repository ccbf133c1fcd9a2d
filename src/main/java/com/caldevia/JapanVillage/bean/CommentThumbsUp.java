package com.caldevia.JapanVillage.bean;

/**
 * 点赞Bean回调
 */
public class CommentThumbsUp {
}

package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CommentThumbsUpBean {


}

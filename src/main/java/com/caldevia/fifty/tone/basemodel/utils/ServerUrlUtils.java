package com.caldevia.fifty.tone.basemodel.utils;

/**
 * 服务器地址
 * SERVER_URL is not final: BaseUrlDilaogFragment switches it at run time between the test, dev and
 * www hosts it lists. Constants built from it (ApiService, UrlUtils) keep the value they were
 * built with.
 */
public class ServerUrlUtils {

    //接口地址
    public static String SERVER_URL = "https://www.app.example";

    //H5页面地址（/cont/...）
    public static String SERVER_H5_URL = "https://www.app.example";
}

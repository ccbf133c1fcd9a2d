package com.caldevia.fifty.tone.basemodel.utils;

/**
 * The backend base host. BaseUrlDilaogFragment switches SERVER_URL between its three hosts
 * (uat / dev-webapi / www); the www host is the default. The endpoint lists (UrlUtil, the word
 * modules' UrlUtils) append their API paths to it, the H5 pages their "/cont/..." paths.
 */
public class ServerUrlUtils {

    public static String SERVER_URL = "https://www.app.example";

    public static String SERVER_H5_URL = SERVER_URL;
}

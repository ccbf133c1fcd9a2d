/*
 * Holds three banner image URIs that point into the app's bundled assets folder.
 */
package com.caldevia.JapanVillage.banner;

public class AdvertConstant {
    public static String[] imgUrls = new String[]{
            "file:///android_asset/ep/1.jpg",
            "file:///android_asset/ep/2.jpg",
            "file:///android_asset/ep/3.png"
    };
}

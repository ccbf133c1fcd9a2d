/*
 * Wraps an HTML fragment in a full page whose viewport and style scale images to the screen width
 * and remove the body margins.
 */
package com.caldevia.fifty.tone.utils;

/**
 * 商品详情的 html 片段：补上 viewport 与样式，让图片按屏宽缩放
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:100%;height:auto;}body{margin:0;padding:0;}</style>"
                + "</head><body>" + htmltext + "</body></html>";
    }
}

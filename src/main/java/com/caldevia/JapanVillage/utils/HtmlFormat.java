package com.caldevia.JapanVillage.utils;

/**
 * Makes a server HTML fragment fit the phone: a viewport and images no wider than the page.
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;width:100%;height:auto !important;}</style>"
                + "</head><body>" + htmltext + "</body></html>";
    }
}

package com.caldevia.JapanVillage.Interfaces;

/**
 * A call from the page's JavaScript bridge: what it asks for and its value.
 */
public interface WebViewClickInterfaces {
    void webViewClickInterfaces(int type, String json);
}

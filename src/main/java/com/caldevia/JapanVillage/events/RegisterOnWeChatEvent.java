/*
 * Carries one url string, stored exactly as given, null included.
 */
package com.caldevia.JapanVillage.events;

public class RegisterOnWeChatEvent {

    public String url;

    public RegisterOnWeChatEvent(String url) {
        this.url = url;
    }
}

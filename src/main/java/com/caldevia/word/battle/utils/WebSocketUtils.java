package com.caldevia.word.battle.utils;

/**
 * The match socket is opened by the kana module's WebSocketUtils; initWebSocket(userId, context)
 * is inherited from it under the name the battle screens import.
 */
public class WebSocketUtils extends com.caldevia.fifty.tone.utils.WebSocketUtils {
}

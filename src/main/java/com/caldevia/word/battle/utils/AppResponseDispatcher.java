package com.caldevia.word.battle.utils;

import com.zhangke.websocket.dispatcher.SimpleDispatcher;

/**
 * 对战 socket 消息分发
 * Every event goes on to the listeners unchanged: the battle screens read the message text
 * themselves (MessageType, Msg, Data).
 */
public class AppResponseDispatcher extends SimpleDispatcher {
}

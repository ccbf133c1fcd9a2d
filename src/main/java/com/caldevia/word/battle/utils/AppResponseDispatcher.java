package com.caldevia.word.battle.utils;

import com.zhangke.websocket.dispatcher.SimpleDispatcher;

/**
 * 对战长连接的消息分发器：服务器发来的文本原样交给监听器（onMessage(message, null)），
 * 连接、断开与发送失败同样直接转交。
 */
public class AppResponseDispatcher extends SimpleDispatcher {
}

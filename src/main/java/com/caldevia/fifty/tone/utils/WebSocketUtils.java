/*
 * Builds a connection setting for one user id and starts a WebSocket through the library's
 * handler. Incoming server messages go to an AppResponseDispatcher on a background thread, with no
 * reconnect on drop or network change.
 */
package com.caldevia.fifty.tone.utils;

import android.content.Context;

import com.caldevia.word.battle.utils.AppResponseDispatcher;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketSetting;

public class WebSocketUtils {
    public static void initWebSocket(String UserId, Context context) {
        // The id is concatenated into the query string as given, so a null id becomes the text
        // "null". The timeout below is 5 * 1000 = 5000 ms.
        WebSocketSetting connectSetting = new WebSocketSetting();
        //设置连接的url
        connectSetting.setConnectUrl("wss://api.sample-host.example/wsrbc?userInfoId=" + UserId);
        //设置连接超时时间
        connectSetting.setConnectTimeout(5 * 1000);
        //设置断开后的重连次数
        connectSetting.setReconnectFrequency(0);
        //设置消息分发器，接收到服务器发来的消息后，将由此分发器进行分发
        connectSetting.setResponseProcessDispatcher(new AppResponseDispatcher());

        //设置监听器的消息处理在后台进行，为false时，将会在UI线程中处理服务器的消息
        connectSetting.setProcessDataOnBackground(true);
        //设置当网络发生变化（切换到移动网络或者WIFI）时是否需要重新连接
        connectSetting.setReconnectWithNetworkChanged(false);

        //初始化并启动到服务器的连接
        WebSocketHandler.init2(connectSetting).start();
    }
}

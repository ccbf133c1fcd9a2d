// Plain stand-in for the WeChat Open SDK's SendMessageToWX (com.tencent.mm.opensdk): the request that
// shares a message to WeChat. Only the members the project uses.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {

        /** Share to a chat. */
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;
    }
}

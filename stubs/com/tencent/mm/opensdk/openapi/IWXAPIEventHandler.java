// Plain stand-in for the WeChat Open SDK's IWXAPIEventHandler (com.tencent.mm.opensdk): what the
// app's WeChat entry activities implement to receive requests and answers from WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

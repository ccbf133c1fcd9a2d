// Plain stand-in for the WeChat Open SDK's WXLaunchMiniProgram (com.tencent.mm.opensdk): the request
// that opens a WeChat mini program. Only the members the project uses.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    public static class Req extends BaseReq {

        public String userName;
        public String path;
        public int miniprogramType;
    }
}

// Plain stand-in for the WeChat Open SDK's ConstantsAPI (com.tencent.mm.opensdk): the request kinds
// a BaseResp reports. Only the members the project uses.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** A WeChat Pay request. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}

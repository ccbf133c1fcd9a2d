// Plain stand-in for the WeChat Open SDK's BaseResp (com.tencent.mm.opensdk): the common base of the
// answers WeChat hands back to the app's entry activities. Only the members the project uses.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** errCode of a successful request. */
    public static final int OK = 0;

    public int errCode;
    public String errStr;
    public String transaction;

    /** The kind of request answered (see ConstantsAPI). */
    public abstract int getType();
}

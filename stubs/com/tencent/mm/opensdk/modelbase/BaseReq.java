// Plain stand-in for the WeChat Open SDK's BaseReq (com.tencent.mm.opensdk): the common base of the
// requests handed to IWXAPI.sendReq. Only the members the project uses.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}

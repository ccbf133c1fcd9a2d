// Plain stand-in for the WeChat Open SDK's PayReq (com.tencent.mm.opensdk): the fields of a WeChat
// pay request. Sending it never pays (see WXAPIFactory). Only the fields the project sets.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extData;
}

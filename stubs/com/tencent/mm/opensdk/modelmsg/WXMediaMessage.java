// Plain stand-in for the WeChat Open SDK's WXMediaMessage (com.tencent.mm.opensdk): the message a
// share carries. Only the members the project uses.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public Object mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}

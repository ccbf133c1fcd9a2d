// Plain stand-in for the WeChat Open SDK's WXMiniProgramObject (com.tencent.mm.opensdk): a mini
// program card to share. Only the members the project uses.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject {

    /** The release version of a mini program (0; test is 1, preview 2, as the callers' comments say). */
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public static final int MINIPTOGRAM_TYPE_RELEASE = MINIPROGRAM_TYPE_RELEASE;

    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;
}

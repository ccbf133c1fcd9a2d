// Plain stand-in for the Umeng share SDK's UMWeb (com.umeng.socialize.media): a web page to share.
// Only the members the project uses.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private String url;

    public UMWeb(String url) {
        this.url = url;
    }
}

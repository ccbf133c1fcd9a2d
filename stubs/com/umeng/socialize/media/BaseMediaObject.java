// Plain stand-in for the Umeng share SDK's common base of shared media (com.umeng.socialize.media):
// title, description and thumbnail. Only the members the project calls.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}

/*
 * Holds a media URL, an int size and a download flag; isCanDownload/setCanDownload give JavaBeans
 * property "canDownload", not the field's name.
 */
package com.caldevia.fifty.tone.model.bean;

public class MpDownBean {

    private String Mp4Url;
    private int Mp4Size;
    private boolean IsCanDownload;

    public String getMp4Url() {
        return Mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        Mp4Url = mp4Url;
    }

    public int getMp4Size() {
        return Mp4Size;
    }

    public void setMp4Size(int mp4Size) {
        Mp4Size = mp4Size;
    }

    public boolean isCanDownload() {
        return IsCanDownload;
    }

    public void setCanDownload(boolean canDownload) {
        IsCanDownload = canDownload;
    }
}

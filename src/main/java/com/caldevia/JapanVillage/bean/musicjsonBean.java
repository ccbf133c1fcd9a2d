/*
 * Holds one audio list entry as seven string fields plus a playing flag, read and written only
 * through getter and setter pairs. No method validates, converts or links values, so every field
 * stays null, or false, until its setter runs.
 */
package com.caldevia.JapanVillage.bean;

//类似音频列表展示
public class musicjsonBean {

    private String itemid;
    private String title;
    private String Mp3Url;
    private String TimeLength;
    private String IsActive;
    /**
     * Kept as text like TimeLength, so a caller that needs a number must parse it and handle null
     * or non-numeric text itself.
     */
    private String PlaybackNum;
    private String CreateTime;
    /**
     * The only non-String field, and it starts false; JavaBeans introspection reads the
     * isIsPlaying/setIsPlaying pair as a property named isPlaying.
     */
    private boolean isPlaying;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getMp3Url() {
        return Mp3Url;
    }

    public void setMp3Url(String Mp3Url) {
        this.Mp3Url = Mp3Url;
    }

    public String getPlaybackNum() {
        return PlaybackNum;
    }

    public void setPlaybackNum(String PlaybackNum) {
        this.PlaybackNum = PlaybackNum;
    }

    public String getTimeLength() {
        return TimeLength;
    }

    public void setTimeLength(String TimeLength) {
        this.TimeLength = TimeLength;
    }

    public boolean isIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }


    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

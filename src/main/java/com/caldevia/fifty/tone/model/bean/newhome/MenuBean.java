/*
 * Holds one menu entry: a name, a background image address, an int Category and a Url string.
 * Category and Url are independent fields, and nothing here requires Url to be set for any
 * Category value, so callers check Url for null before using it.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

/**
 * 首页菜单项：Category 决定点开的功能，Url 为网页项的地址。
 */
public class MenuBean {

    private String Name;
    private String BackgroundImgUrl;
    /**
     * 0 when never set. No Category values are given a meaning inside this class.
     */
    private int Category;
    private String Url;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getBackgroundImgUrl() {
        return BackgroundImgUrl;
    }

    public void setBackgroundImgUrl(String BackgroundImgUrl) {
        this.BackgroundImgUrl = BackgroundImgUrl;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}

package com.caldevia.fifty.tone.model.bean.newhome;

/**
 * 首页菜单项
 */
public class MenuBean {
    private String Name;
    private int Category;
    private String Url;
    private String BackgroundImgUrl;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public String getBackgroundImgUrl() {
        return BackgroundImgUrl;
    }

    public void setBackgroundImgUrl(String BackgroundImgUrl) {
        this.BackgroundImgUrl = BackgroundImgUrl;
    }
}

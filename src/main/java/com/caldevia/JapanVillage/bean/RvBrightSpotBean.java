/*
 * Holds three int resource ids, for image, title and content, which are set once by the
 * constructor and, with no setters, cannot be changed from outside.
 */
package com.caldevia.JapanVillage.bean;

//课程亮点：图片、标题、内容都是资源id
public class RvBrightSpotBean {

    private int Img;
    private int Title;
    private int Content;

    public RvBrightSpotBean(int img, int title, int content) {
        Img = img;
        Title = title;
        Content = content;
    }

    public int getImg() {
        return Img;
    }

    public int getTitle() {
        return Title;
    }

    public int getContent() {
        return Content;
    }
}

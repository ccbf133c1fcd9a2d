/*
 * Holds one item of the DataList in PersonListBean.DataBean: id, title, tags text, an integer
 * ClassType, image URL, a price flag and amount, and a list of course marks, all through
 * unvalidated accessors.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

import java.util.List;

public class TailorBean {

    private int Id;
    private String Title;
    private String Tags;
    private int ClassType;
    private String  ImgUrl;
    private boolean IsShowPrice;
    private double PayAmt;
    /**
     * Null until set; the getter returns the stored list without copying.
     */
    private List<String> CourseMarks;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public double getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(double payAmt) {
        PayAmt = payAmt;
    }

    /**
     * Unlike isIsShowPrice in PersonClassDetailBean, this pair is named isShowPrice and
     * setShowPrice, so bean introspection sees a property named showPrice even though the field is
     * IsShowPrice.
     */
    public boolean isShowPrice() {
        return IsShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        IsShowPrice = showPrice;
    }

    public List<String> getCourseMarks() {
        return CourseMarks;
    }

    public void setCourseMarks(List<String> courseMarks) {
        CourseMarks = courseMarks;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getClassType() {
        return ClassType;
    }

    public void setClassType(int ClassType) {
        this.ClassType = ClassType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

}

/*
 * Holds one teacher's profile as a Serializable bean: TeacherId, name, a boolean Sex, specialty,
 * an integer Type, image and video URLs, description text, a single certificate image string
 * beside a list of certificate images, and a list of tags. All members are unvalidated getters and
 * setters, and instances appear as items of TeacherDetails in PersonClassDetailBean.DataBean.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

import java.io.Serializable;
import java.util.List;

public class TeacherDetailsBean implements Serializable{

    private int TeacherId;
    private String TeacherName;
    /**
     * Which value means which is not defined here, and an unset field reads as false.
     */
    private boolean Sex;
    private String Specialty;
    private int Type;
    private String TeacherImg;
    private String VideoUrl;
    private String TeacherDesc;
    /**
     * Elements are typed Object, so serializing this bean throws NotSerializableException if any
     * element is not itself serializable.
     */
    private List<Object> CertificateImgs;
    /**
     * Kept separately from CertificateImgs, and nothing here keeps the two in step.
     */
    private String CertificateImg;
    private List<String> TeachTags;

    public int getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(int TeacherId) {
        this.TeacherId = TeacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String TeacherImg) {
        this.TeacherImg = TeacherImg;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public String getTeacherDesc() {
        return TeacherDesc;
    }

    public void setTeacherDesc(String TeacherDesc) {
        this.TeacherDesc = TeacherDesc;
    }

    public String getCertificateImg() {
        return CertificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        CertificateImg = certificateImg;
    }

    public String getSpecialty() {
        return Specialty;
    }

    public void setSpecialty(String Specialty) {
        this.Specialty = Specialty;
    }

    public boolean isSex() {
        return Sex;
    }

    public void setSex(boolean Sex) {
        this.Sex = Sex;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public List<Object> getCertificateImgs() {
        return CertificateImgs;
    }

    public void setCertificateImgs(List<Object> CertificateImgs) {
        this.CertificateImgs = CertificateImgs;
    }

    public List<String> getTeachTags() {
        return TeachTags;
    }

    public void setTeachTags(List<String> TeachTags) {
        this.TeachTags = TeachTags;
    }
}

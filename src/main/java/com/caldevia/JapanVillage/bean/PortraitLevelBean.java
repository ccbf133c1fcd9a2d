/*
 * Holds one option whose four fields are all set in the constructor.
 */
package com.caldevia.JapanVillage.bean;

//用户画像选项的bean类
public class PortraitLevelBean {

    private String Imgurl;
    private int Type;
    private String Name;
    /**
     * Only Choice has a setter, so the selection flag can be toggled while Imgurl, Type and Name
     * stay as constructed; unlike in PortraitDirectionBean, Type is readable here through getType.
     */
    private boolean Choice;

    public PortraitLevelBean(String imgurl, int type, String name, boolean choice) {
        Imgurl = imgurl;
        Type = type;
        Name = name;
        Choice = choice;
    }

    public String getImgurl() {
        return Imgurl;
    }

    public int getType() {
        return Type;
    }

    public String getName() {
        return Name;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }
}

/*
 * Holds one upload request: a class id string, a correct-old-data flag and a list of filter
 * entries. The constructor sets all three, and the getters and setters read or replace them with
 * no checks, so null or empty values pass through unchanged.
 */
package com.caldevia.JapanVillage.bean.classnew;

import java.util.List;

public class ClassUploadBean {
    private String GramClassId;
    private boolean IsCorrectOldData;
    /**
     * The list reference is stored as given, so later changes to the caller's list show up here.
     */
    private List<ClassOneBean.DataBean.FilterListBean> list;

    public ClassUploadBean(String gramClassId, boolean isCorrectOldData, List<ClassOneBean.DataBean.FilterListBean> list) {
        GramClassId = gramClassId;
        IsCorrectOldData = isCorrectOldData;
        this.list = list;
    }

    public String getGramClassId() {
        return GramClassId;
    }

    public void setGramClassId(String gramClassId) {
        GramClassId = gramClassId;
    }

    public boolean isCorrectOldData() {
        return IsCorrectOldData;
    }

    public void setCorrectOldData(boolean correctOldData) {
        IsCorrectOldData = correctOldData;
    }

    public List<ClassOneBean.DataBean.FilterListBean> getList() {
        return list;
    }

    public void setList(List<ClassOneBean.DataBean.FilterListBean> list) {
        this.list = list;
    }
}

// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean): a
// list row that carries the index tag the index bar groups it under.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    /** The text the tag is worked out from. */
    public abstract String getTarget();

    /** Whether getTarget() still has to be turned into pinyin. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether the row's group shows a floating header. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }
}

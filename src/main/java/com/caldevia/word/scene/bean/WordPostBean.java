/*
 * Request body for one page of words: PageIndex and PageSize choose the slice, IsLearned is an int
 * filter and IsEmphasisWord a flag. Gson uses the field names as JSON keys by default, so they
 * must keep this capitalisation.
 */
package com.caldevia.word.scene.bean;

/**
 * 单词列表（GetWordBook）的请求体，用 Gson 转成 json。
 */
public class WordPostBean {

    private int PageIndex;
    private int PageSize;
    private int IsLearned;
    private boolean IsEmphasisWord;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getIsLearned() {
        return IsLearned;
    }

    public void setIsLearned(int IsLearned) {
        this.IsLearned = IsLearned;
    }

    /**
     * The getter name repeats Is because the boolean field itself starts with Is; Gson reads the
     * field, not the accessor.
     */
    public boolean isIsEmphasisWord() {
        return IsEmphasisWord;
    }

    public void setIsEmphasisWord(boolean IsEmphasisWord) {
        this.IsEmphasisWord = IsEmphasisWord;
    }
}

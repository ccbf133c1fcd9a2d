package com.caldevia.word.scene.bean;

/**
 * 单词列表分页请求
 */
public class WordPostBean {

    private int PageIndex;
    private int PageSize;
    private boolean IsEmphasisWord;
    private int IsLearned;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setIsEmphasisWord(boolean IsEmphasisWord) {
        this.IsEmphasisWord = IsEmphasisWord;
    }

    public void setIsLearned(int IsLearned) {
        this.IsLearned = IsLearned;
    }
}

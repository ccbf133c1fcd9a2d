package com.caldevia.word.battle.bean;

/**
 * 错词本移除的一条（以 JSON 数组提交）
 */
public class WrongBookSubmitBean {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}

/*
 * Carries only an error code and a message, and can copy them into a new LzyResponse.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;

/**
 * <p>描述：服务器返回数據的无数据基类</p>
 */
public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String ErrorCode;
    public String Msg;

    /**
     * Copies just ErrorCode and Msg into a new raw-typed LzyResponse; nothing else is set on it
     * here.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse<>();
        lzyResponse.ErrorCode = ErrorCode;
        lzyResponse.Msg = Msg;
        return lzyResponse;
    }
}

/*
 * Carries only an error code and message, and toLzyResponse copies both into a new LzyResponse for
 * callers needing that type.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;

/**
 * 用于通用的请求成功与否的数据类型
 */
public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String ErrorCode;
    public String Msg;

    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.ErrorCode = ErrorCode;
        response.Msg = Msg;
        return response;
    }
}

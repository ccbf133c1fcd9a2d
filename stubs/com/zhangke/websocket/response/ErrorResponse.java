/*
 * Stand-in for com.zhangke.websocket.response.ErrorResponse (JitPack only, not served): a message
 * that could not be sent, and why.
 */
package com.zhangke.websocket.response;

public class ErrorResponse {

    private String requestData;
    private Throwable cause;

    public ErrorResponse(String requestData, Throwable cause) {
        this.requestData = requestData;
        this.cause = cause;
    }

    /** The text that was to be sent. */
    public String getRequestData() {
        return requestData;
    }

    public Throwable getCause() {
        return cause;
    }

    /** Drops the references held; the object is not used afterwards. */
    public void release() {
        requestData = null;
        cause = null;
    }
}

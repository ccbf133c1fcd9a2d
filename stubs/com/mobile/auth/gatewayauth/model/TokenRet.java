// Plain stand-in for the Aliyun number-auth SDK's TokenRet (com.mobile.auth.gatewayauth.model,
// one-tap sign-in): the result of a token request, read from its JSON. Only the members the project
// uses, plus the setters JSON parsing fills it through.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

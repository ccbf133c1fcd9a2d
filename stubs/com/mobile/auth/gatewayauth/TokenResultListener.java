// Plain stand-in for the Aliyun number-auth SDK's TokenResultListener (com.mobile.auth.gatewayauth,
// one-tap sign-in): gets the TokenRet JSON of a token request. Only the members the project implements.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

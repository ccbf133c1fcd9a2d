// Plain stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth,
// one-tap sign-in). There is no carrier gateway here, so one-tap login is unavailable, as on a phone
// without it: checkEnvAvailable answers false and a token request reports a failure through the
// listener's onTokenFailed (a TokenRet JSON), so the caller falls back to the other login. Only the
// members the project calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** The stand-in's own failure code: one-tap login is not available on this device. */
    public static final String CODE_ENV_UNAVAILABLE = "600024";

    private TokenResultListener listener;
    private final Reporter reporter = new Reporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** Reports, on the main thread, that no token can be had here. */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        final String ret = failure(CODE_ENV_UNAVAILABLE, "one-tap login is not available");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onTokenFailed(ret);
            }
        });
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private static String failure(String code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The SDK's log switch. */
    public static class Reporter {

        public void setLoggerEnable(boolean enable) {
        }
    }
}

package com.caldevia.JapanVillage.activity;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

/**
 * Plain base of the older screens, which build their own views in onCreate. It offers the stored
 * session token and the login check.
 */
public class BaseActivity extends AppCompatActivity {

    protected String getToken() {
        return SharedPreferencesUtil.getString(this, "Token", "");
    }

    /**
     * The stored user id (FeedBackActivity sends it with its requests).
     */
    protected String getId() {
        return SharedPreferencesUtil.getString(this, "id", "");
    }

    /**
     * Whether a session token is stored.
     */
    protected boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }
}

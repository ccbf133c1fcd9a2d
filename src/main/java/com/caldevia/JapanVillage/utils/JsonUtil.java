package com.caldevia.JapanVillage.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.GetWechatStateCallback;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

/**
 * JSON to bean, and the "has the user added the advisor on WeChat" check.
 */
public class JsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /**
     * Asks the server whether the user has added the advisor (Data true), and answers the callback
     * with it. Without an answer the callback gets true, so the caller does not show the guide.
     */
    public static void getWechatState(final GetWechatStateCallback callback) {
        Context context = BaseApplication.getInstance();
        OkGo.<String>get(UrlUtil.WeChatGuide)
                .headers("Access-Token", SharedPreferencesUtil.getString(context, "Token", ""))
                .headers("Access-Value", SharedPreferencesUtil.getString(context, "id", ""))
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onClick(JsonUtils.getBoolean(response.body(), "Data", true));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onClick(true);
                    }
                });
    }
}

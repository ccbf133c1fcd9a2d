/*
 * Rebuilds each outgoing OkHttp request with JSON content type, client channel, device, OS and app
 * version headers, an API version chosen by URL, and optional token and id headers read from
 * SharedPreferences, then passes it down the chain.
 */
package com.caldevia.fifty.tone.model.http;

import android.text.TextUtils;
import android.util.Log;

import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        chain.request().url();
        // addHeader appends, so a request that already has this header ends up sending it twice.
        builder.addHeader("Content-Type","application/json;charset=UTF-8");
        builder.addHeader("Client-Channel","1");
        builder.addHeader("Client-Device", SystemUtils.getDeviceBrand()+" "+SystemUtils.getSystemModel());
        builder.addHeader("Client-OptSystem",SystemUtils.getOSVersion());
        builder.addHeader("Client-AppVer", SystemUtils.getVersionName(BaseApplication.getInstance()));
        // Plain substring test on the full URL, query included: a URL containing
        // Game/GameIndex/FightMenuList gets version 2, and every other URL gets 1.
        if (chain.request().url().url().toString().contains("Game/GameIndex/FightMenuList")){
            builder.addHeader("x-rbc-apiver","2");
        }else {
            builder.addHeader("x-rbc-apiver","1");
        }
       // Read on each request, so a value stored or cleared later applies to the next call; an
       // empty or missing value leaves its header out.
       String token= SharedPreferencesUtil.getString(BaseApplication.getInstance(),"Token","");
       String id= SharedPreferencesUtil.getString(BaseApplication.getInstance(),"id","");
       if (!TextUtils.isEmpty(token)){
            builder.addHeader("Access-Token",token);
        }
        if (!TextUtils.isEmpty(id)){
            builder.addHeader("Access-Value",id);
            if (!Configure.isNormal)
                Log.e("Access-Token",id);
        }
        return chain.proceed(builder.build());
    }
}

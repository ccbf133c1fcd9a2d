/*
 * Sends an English word to a remote dictionary service for a Chinese translation and reports the
 * result through a callback. translateWord builds the JSON body and posts it with OkhttpUtils. The
 * response body then goes to translateParse, which calls exactly one of the two callback methods.
 * Network failures and unusable responses both end in onTranslateFailed.
 */
package com.selmelia.tmplus.utils;

import android.text.TextUtils;
import android.util.Log;

import com.selmelia.tutormeetplussdk.okhttp.OkhttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslateWordUtils {

    private  static TranslateWordUtils translateWordUtils;

    /**
     * Creates one shared instance lazily on the first call. The class keeps no per-call state, so
     * every caller reuses the same fixed request settings.
     */
    public static TranslateWordUtils getTranslateWordUtils() {
        if (translateWordUtils == null){
            translateWordUtils = new TranslateWordUtils();
        }
        return translateWordUtils;
    }

    private final String translateURL = "https://www100.dict-service.example/v2/carnation/tool/dict/translate";
    private final String from = "en";
    private final String to = "zh";
    private final int version = 0;

    public void translateWord(String word,TranslateWordCallback callback) {
        // If building the JSON throws, no request is sent and the callback is never called.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", from);
            jsonObject.put("to", to);
            jsonObject.put("text",word);
            jsonObject.put("version",version);
            OkhttpUtils.getInstance().postJson(translateURL, jsonObject.toString(),new OkhttpUtils.PostCallback() {
                @Override
                public void onSuccess(String body) {
                    Log.i("TranslateWordUtils","onSuccess:"+body);
                    // Success here means only that the request completed; translateParse still
                    // decides whether the callback gets a word or a failure.
                    translateParse(body,callback);
                }

                @Override
                public void onFailed(IOException ex) {
                    Log.i("TranslateWordUtils", "onFailed:" + ex.getLocalizedMessage());
                    callback.onTranslateFailed();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void translateParse(String body,TranslateWordCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getInt, getJSONObject and getString throw JSONException when a key is missing, and
            // the catch below turns that into onTranslateFailed. A word is reported only when code
            // is 0 and data.dst.text is non-empty.
            int code = jsonObject.getInt("code");
            if (code == 0){
                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null){
                    JSONObject dst = data.getJSONObject("dst");
                    if (dst != null){
                        String text = dst.getString("text");
                        if (!TextUtils.isEmpty(text)){
                            callback.onTransLateWord(text);
                            return;
                        }
                    }
                }
            }
            callback.onTranslateFailed();
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onTranslateFailed();
        }
    }


    public interface TranslateWordCallback{
        void onTransLateWord(String word);
        void onTranslateFailed();
    }
}

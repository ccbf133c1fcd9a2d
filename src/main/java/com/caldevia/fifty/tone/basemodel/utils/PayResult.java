/*
 * Copies the resultStatus and result entries of the Alipay payV2 map into two fields and ignores
 * every other key; a null map leaves both fields null.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝同步返回结果（PayTask.payV2 的 Map）
 * resultStatus "9000" means paid; keys missing from the map read as null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Comparing keys with TextUtils.equals also copes with a null key in the map.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

// Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay here: every
// payment answers unpaid, as if the user had cancelled (resultStatus 6001). Only a test's own call to
// setTestResultStatus may make it answer otherwise (a paid 9000 then carries the SDK's result JSON for
// the order string's trade number and amount). Only the members the project calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status a payment cancelled by the user answers with. */
    static final String STATUS_CANCELLED = "6001";

    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus the following payments answer with (e.g. "9000" for paid);
     * null goes back to unpaid.
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** Answers the result map of the Alipay flow: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("result", "");
            result.put("memo", "用户取消");
        } else {
            result.put("resultStatus", status);
            result.put("result", "9000".equals(status) ? paidResult(orderInfo) : "");
            result.put("memo", "");
        }
        return result;
    }

    /** The SDK's result JSON of a paid order: the trade number and amount of the order string's biz_content. */
    private static String paidResult(String orderInfo) {
        String biz = "{}";
        for (String pair : String.valueOf(orderInfo).split("&")) {
            if (pair.startsWith("biz_content=")) {
                try {
                    biz = java.net.URLDecoder.decode(pair.substring(12), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        org.json.JSONObject response = new org.json.JSONObject();
        try {
            org.json.JSONObject order = new org.json.JSONObject(biz);
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("app_id", "2021000000000000");
            response.put("auth_app_id", "2021000000000000");
            response.put("out_trade_no", order.optString("out_trade_no"));
            response.put("total_amount", order.optString("total_amount"));
            response.put("trade_no", "2026" + Math.abs(order.optString("out_trade_no").hashCode()));
            response.put("seller_id", "2088000000000000");
            response.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            return new org.json.JSONObject().put("alipay_trade_app_pay_response", response).put("sign", "standin").toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay here: every
// payment answers unpaid, as if the user had cancelled (resultStatus 6001). Only a test's own call to
// setTestResultStatus may make it answer otherwise. Only the members the project calls.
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
            result.put("result", "");
            result.put("memo", "");
        }
        return result;
    }
}

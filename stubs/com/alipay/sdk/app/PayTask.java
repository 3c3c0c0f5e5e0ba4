/*
 * Stand-in for the Alipay SDK's PayTask, which no registry serves. Alipay is a billing service, so
 * this stand-in pays nothing: every order is answered as cancelled by the user (resultStatus 6001,
 * empty result and memo). Only a test's own call to setAnswerForTest gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("result", "");
        unpaid.put("memo", "");
        return unpaid;
    }

    /**
     * For tests only: the answer of the following payV2 calls; null restores the unpaid answer.
     */
    public static void setAnswerForTest(Map<String, String> answer) {
        testAnswer = answer;
    }
}

/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), written for this project from
 * its callers; a billing stand-in. No payment is ever made: payV2 answers unpaid (resultStatus
 * 6001, the payer left the payment), unless a test's own call of answerPaidForTest(true) makes it
 * answer paid (resultStatus 9000). Like the real one it must not run on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    /**
     * The activity is ignored here; the real PayTask uses it to open the Alipay payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payments answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("payV2 must not run on the main thread");
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        result.put("result", answerPaid ? orderInfo : "");
        return result;
    }
}

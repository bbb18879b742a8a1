// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK): no payment is made; pay() answers that the user cancelled
// (resultStatus 6001). Only a test's own call to setResultForTest may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading are ignored and the call returns at once, whereas the SDK's pay
     * carries out the payment for orderInfo and blocks until it ends.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String result = testResult;
        return result != null ? result : CANCELLED;
    }

    /** For tests only: the next pay() calls answer result; null brings back the cancelled answer. */
    public static void setResultForTest(String result) {
        testResult = result;
    }
}

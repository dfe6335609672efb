/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android; no registry that this build reaches serves
 * it). There is no Alipay here: every payment answers as failed (resultStatus "4000"), so nothing is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}

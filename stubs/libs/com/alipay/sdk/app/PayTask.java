/*
 * Stand-in for Alipay's SDK PayTask (com.alipay.sdk.app, not served). Alipay is not reached and no
 * payment is ever made: payV2 answers at once with the map the app's PayResult reads (resultStatus,
 * result, memo), whose resultStatus is the static resultStatus: "6001" (the user cancelled) unless test
 * code sets it ("9000" = paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status every payment answers with. Only test code sets it to "9000" (paid). */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

package com.android.kuaipintuan.utils.alipay;

import java.util.Map;

/**
 * Alipay's answer to PayTask.payV2, read by its keys: "resultStatus" (9000 paid, 8000/6004 being
 * confirmed, 6001 cancelled, 6002 network error, 5000 repeated, anything else failed) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

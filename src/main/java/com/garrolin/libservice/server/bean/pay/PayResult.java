package com.garrolin.libservice.server.bean.pay;

import java.util.Map;

/**
 * Alipay's answer to PayTask.payV2, a map whose "resultStatus" tells the outcome ("9000" paid,
 * "8000" processing, "6001" cancelled, ...); null when the map has none.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

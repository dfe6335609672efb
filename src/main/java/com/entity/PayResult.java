/*
 * Wraps the raw map of an Alipay payment response and copies its resultStatus and result entries
 * into fields that only getters expose.
 */
package com.entity;

import java.util.Map;

/**
 * 支付宝支付的结果：resultStatus 为状态码（"9000" 为成功），result 为支付结果串
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so each getter then returns null rather than
        // throwing.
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

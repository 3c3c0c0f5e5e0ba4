package com.velrovio.www.conmmon;

import java.util.Map;

/**
 * The Alipay SDK's pay answer: a map with "resultStatus" (e.g. "9000" paid), "result" and "memo".
 */
public class AlipayResult {
    private Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

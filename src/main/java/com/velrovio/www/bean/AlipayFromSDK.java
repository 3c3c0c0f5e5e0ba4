/*
 * Holds the Alipay SDK's result map together with the order number and price it was paid for; the
 * fields are set one by one through setters and start as null.
 */
package com.velrovio.www.bean;

import java.util.Map;

/**
 * Alipay SDK answer with the order it belongs to.
 */
public class AlipayFromSDK {

    private Map<String, String> result;
    private String orderNo;
    private String price;

    public Map<String, String> getResult() {
        return result;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

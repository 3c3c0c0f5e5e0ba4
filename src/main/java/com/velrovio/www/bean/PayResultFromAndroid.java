/*
 * Has setters only: the price, the order number and retCode stay null, null and 0 until they are
 * set.
 */
package com.velrovio.www.bean;

/**
 * Pay result sent back to the page.
 */
public class PayResultFromAndroid {

    private String price;
    private String ordersn;
    private int retCode;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}

package com.unionpay.tsmservice.mi.request;

/**
 * The data to encrypt and the keyboard type it was typed on.
 */
public class GetEncryptDataRequestParams {
    private String data;
    private int type;

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.velrovio.www.bean;

/**
 * Server answer to an Alipay request; status 0 means the sign data is ready.
 */
public class AliPayResultFromServer {

    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Alipay order data.
     */
    public static class Data {
        private String signdata;
        private String ordersn;
        private String price;

        public String getSigndata() {
            return signdata;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getPrice() {
            return price;
        }
    }
}

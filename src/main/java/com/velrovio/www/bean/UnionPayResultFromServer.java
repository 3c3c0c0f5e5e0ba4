/*
 * Server answer for a UnionPay payment: status and msg report the outcome, and data carries the
 * transaction number tn with the order's price and number. The class has only getters.
 */
package com.velrovio.www.bean;

/**
 * Server answer to a UnionPay request; status 0 means tn is ready.
 */
public class UnionPayResultFromServer {

    private int status;
    private String msg;
    /**
     * Null until set, so check status before reading tn from it.
     */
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
     * UnionPay order data.
     */
    public static class Data {
        private String tn;
        private String price;
        private String ordersn;

        public String getTn() {
            return tn;
        }

        public String getPrice() {
            return price;
        }

        public String getOrdersn() {
            return ordersn;
        }
    }
}

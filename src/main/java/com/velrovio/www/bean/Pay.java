package com.velrovio.www.bean;

/**
 * Page arguments of openPay; type 0 Alipay, 1 WeChat Pay, 2 UnionPay.
 */
public class Pay {

    private Params params;
    private String success;

    public Params getParams() {
        return params;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * The order to pay.
     */
    public static class Params {
        private int type;
        private String ordersn;
        private String extraparam;

        public int getType() {
            return type;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getExtraparam() {
            return extraparam;
        }
    }
}

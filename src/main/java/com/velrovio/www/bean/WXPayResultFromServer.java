/*
 * Server answer for a WeChat Pay order: status and msg give the outcome, and data holds the fields
 * a WeChat pay request is built from, plus the order's price and number. All data fields are
 * strings read through getters.
 */
package com.velrovio.www.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Server answer to a WeChat Pay request; status 0 means the prepay data is ready.
 */
public class WXPayResultFromServer {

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
     * WeChat Pay request fields.
     */
    public static class Data {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The JSON key is package, which is a Java keyword, so Gson maps it to packageStr through
         * this annotation; the field can be renamed freely, but changing the annotation's value
         * breaks the mapping.
         */
        @SerializedName("package")
        private String packageStr;
        private String sign;
        private String price;
        private String ordersn;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public String getSign() {
            return sign;
        }

        public String getPrice() {
            return price;
        }

        public String getOrdersn() {
            return ordersn;
        }
    }
}

/*
 * Holds the goods a customer-service chat is opened about: params describes one item with its id,
 * name, link, currency, two prices and image, and success names the page callback to answer. The
 * class has only getters.
 */
package com.velrovio.www.bean;

/**
 * Page arguments of openXiaoNeng: the goods the chat is about.
 */
public class XiaoNeng {

    /**
     * Null until set, so any read of the goods needs params to be present.
     */
    private Params params;
    private String success;

    public Params getParams() {
        return params;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Goods shown in the chat.
     */
    public static class Params {
        private String id;
        private String name;
        private String url;
        private String currency;
        /**
         * Both prices are kept as strings, so any comparison or sum must parse them first.
         */
        private String marketprice;
        private String siteprice;
        private String imageurl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getSiteprice() {
            return siteprice;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}

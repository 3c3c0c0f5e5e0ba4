/*
 * Carries a share request from the page: mediaType says which kind of share it is, data holds the
 * content and its target, and success names the callback to answer. The fields have getters only.
 */
package com.velrovio.www.bean;

/**
 * Page arguments of shareMedia; mediaType is webpage, music, weixinMin, image or video.
 */
public class ShareMediaFromJs {

    private String mediaType;
    /**
     * Null until set, so reading the title or shareTo needs data to be present.
     */
    private Data data;
    private String success;

    public String getMediaType() {
        return mediaType;
    }

    public Data getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * What is shared; shareTo 0..4 picks the platform.
     */
    public static class Data {
        private String imgUrl;
        private String title;
        private String desc;
        private String url;
        private String path;
        /**
         * A primitive int, so it is 0 whenever it is never set.
         */
        private int shareTo;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public int getShareTo() {
            return shareTo;
        }
    }
}

package com.velrovio.www.bean;

/**
 * Server answer to an upload; code 1 with business SUCCESS means stored.
 */
public class UploadImageResponse {

    private int code;
    private String message;
    private String business;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBusiness() {
        return business;
    }

    public Data getData() {
        return data;
    }

    /**
     * Where the server stored the image.
     */
    public static class Data {
        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}

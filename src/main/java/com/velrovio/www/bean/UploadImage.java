package com.velrovio.www.bean;

/**
 * Page arguments of uploadImage; id is the local path of the image.
 */
public class UploadImage {

    private Params params;
    private String success;

    public Params getParams() {
        return params;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * The image to upload.
     */
    public static class Params {
        private String id;
        private String fileName;

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }
    }
}

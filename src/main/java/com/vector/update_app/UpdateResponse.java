/*
 * Holds the update server's reply, with every version field nested one level under data. With no
 * setters and no constructors, the fields can only be filled by reflection-based deserialization,
 * such as a JSON reader.
 */
package com.vector.update_app;

/**
 * The server's answer to the update check, e.g.
 * {"data":{"newVersion":"1.1.0","packageUrl":"...","updateContent":"...","fileDesc":"<md5>","forceUpdate":"N"}}.
 */
public class UpdateResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Each getter returns the raw string from the reply, or null when the key was absent.
     * forceUpdate is not interpreted here.
     */
    public static class Data {
        private String newVersion;
        private String packageUrl;
        private String updateContent;
        /** The apk's MD5. */
        private String fileDesc;
        /** "Y" forced, "N" silent, "P" normal. */
        private String forceUpdate;

        public String getNewVersion() {
            return newVersion;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getFileDesc() {
            return fileDesc;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }
    }
}

package com.velrovio.www.conmmon;

/**
 * File type of a url by its name.
 */
public class FileTypeUtil {

    /**
     * The suffix of the url's last path segment with its dot, e.g. ".jpg" for
     * "http://host/a/pic.jpg?w=1"; "" when the name has none.
     */
    public static String getSuffixFromUrl(String url) {
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}

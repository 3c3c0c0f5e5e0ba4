package com.velrovio.www;

/**
 * Addresses of the app's server. They all come from one setting, the system property
 * "velrovio.server" (default: this machine, http://localhost:8080/); a test or the launcher can
 * call setServer before the first request.
 */
public class AppConfig {

    public static String serverHost;
    public static String BASE_URL;
    public static String url;
    public static String updatePath = "app/version/check";

    static {
        setServer(System.getProperty("velrovio.server", "http://localhost:8080/"));
    }

    public static void setServer(String address) {
        serverHost = address.endsWith("/") ? address : address + "/";
        BASE_URL = serverHost;
        url = serverHost + "index.html";
    }
}

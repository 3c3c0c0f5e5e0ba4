package com.velrovio.www.bean;

/**
 * Page arguments of openWindow; close names the callback run when the new window closes.
 */
public class OpenWindow {

    private String url;
    private String title;
    private boolean showCfm;
    private String close;
    private String success;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowCfm() {
        return showCfm;
    }

    public String getClose() {
        return close;
    }

    public String getSuccess() {
        return success;
    }
}

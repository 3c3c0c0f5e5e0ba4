/*
 * Bean for an upload result: an int retCode, a serverUrl string and a CommonError, each with a
 * plain getter and setter.
 */
package com.velrovio.www.bean;

public class UploadImageCallBack {

    private int retCode;
    private String serverUrl;
    private CommonError error;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public CommonError getError() {
        return error;
    }

    public void setError(CommonError error) {
        this.error = error;
    }
}

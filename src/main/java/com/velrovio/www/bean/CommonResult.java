package com.velrovio.www.bean;

/**
 * Result sent back to the page: retCode 0 means success; error says why when it is not.
 */
public class CommonResult {

    private int retCode;
    private CommonError error;

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setError(CommonError error) {
        this.error = error;
    }
}

package com.velrovio.www.bean;

/**
 * Error detail of a result sent back to the page.
 */
public class CommonError {

    private int code;
    private String desc;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

package com.velrovio.www.bean;

/**
 * Page arguments that only name the callback to answer.
 */
public class CommonResultFromJs {

    private String success;

    public String getSuccess() {
        return success;
    }
}

/*
 * Holds the phone number to call and the name of the page callback to answer.
 */
package com.velrovio.www.bean;

/**
 * Page arguments of makeCall.
 */
public class Call {

    private String phoneNumber;
    private String success;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSuccess() {
        return success;
    }
}

/*
 * Holds the recipient, the message text and the page callback's name; nothing in this class sets
 * the fields.
 */
package com.velrovio.www.bean;

/**
 * Page arguments of sendSMS.
 */
public class SMS {

    private String phoneNumber;
    private String content;
    private String success;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getContent() {
        return content;
    }

    public String getSuccess() {
        return success;
    }
}

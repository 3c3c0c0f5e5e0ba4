/*
 * Holds an int Code and a uid string in private fields.
 */
package com.velrovio.www.bean;

public class ObtainUid {
    private int Code;
    private String uid;
}

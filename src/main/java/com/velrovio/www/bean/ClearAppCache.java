package com.velrovio.www.bean;

import java.util.ArrayList;

/**
 * Page arguments of clearAppCache: the preference keys to remove.
 */
public class ClearAppCache {

    private ArrayList<String> keys;
    private String success;

    public ArrayList<String> getKeys() {
        return keys;
    }

    public String getSuccess() {
        return success;
    }
}

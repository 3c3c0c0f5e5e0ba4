package com.velrovio.www.bean;

import java.util.ArrayList;

/**
 * Images handed back to the page: local paths as ids, and data URLs when asked for.
 */
public class ChooseImage {

    private ArrayList<String> ids;
    private ArrayList<String> base64s;

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public void setBase64s(ArrayList<String> base64s) {
        this.base64s = base64s;
    }
}

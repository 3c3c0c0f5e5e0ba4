/*
 * Plain bean for image-picking options: a count, a base64 flag, a success string and a list of
 * source types, each with a getter and setter.
 */
package com.velrovio.www.bean;

import java.util.ArrayList;

public class ChooseImageParameters {

    private int count;
    private int base64Flag;
    private String success;
    private ArrayList<String> sourceType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<String> getSourceType() {
        return sourceType;
    }

    public void setSourceType(ArrayList<String> sourceType) {
        this.sourceType = sourceType;
    }

    public int getBase64Flag() {
        return base64Flag;
    }

    public void setBase64Flag(int base64Flag) {
        this.base64Flag = base64Flag;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

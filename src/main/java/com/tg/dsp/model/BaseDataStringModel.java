package com.tg.dsp.model;

/**
 * Reply whose data is a string, such as the JSON of uploaded files. isStates() is the reply's
 * status (1 = success).
 */
public class BaseDataStringModel {

    private int status;
    private String data;

    public int isStates() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

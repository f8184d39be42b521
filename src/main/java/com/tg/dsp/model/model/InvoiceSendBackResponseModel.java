/*
 * Holds a status code and an integer result; both default to 0, so an unset result is never 1.
 */
package com.tg.dsp.model.model;

/**
 * Invoice send-back reply: data 1 means sent back.
 */
public class InvoiceSendBackResponseModel {

    private int status;
    private int data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

package com.tg.dsp.eventbus;

/** Posted when an invoice has been received. */
public class ReceiveInvoiceStateMessage {
    private boolean receiveInvoiceState;

    public ReceiveInvoiceStateMessage setReceiveInvoiceState(boolean receiveInvoiceState) {
        this.receiveInvoiceState = receiveInvoiceState;
        return this;
    }
}

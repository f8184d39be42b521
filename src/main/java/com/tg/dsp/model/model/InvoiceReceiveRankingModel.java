/*
 * Holds a ranking as a list of DataBean rows, each pairing a recipient name with two int counts
 * and a sign rate kept as a String; the getters and setters only store and return values.
 */
package com.tg.dsp.model.model;

import java.util.List;

public class InvoiceReceiveRankingModel {

    /**
     * Null until set, and kept by reference, so row order is whatever the caller supplied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String recipientName;
        private int recipientNum;
        private int signNum;
        /**
         * Not computed from signNum and recipientNum: with signNum 3 and recipientNum 4 it stays
         * whatever text was set.
         */
        private String signRate;

        public String getSignRate() {
            return signRate;
        }

        public void setSignRate(String signRate) {
            this.signRate = signRate;
        }

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public int getRecipientNum() {
            return recipientNum;
        }

        public void setRecipientNum(int recipientNum) {
            this.recipientNum = recipientNum;
        }
    }
}

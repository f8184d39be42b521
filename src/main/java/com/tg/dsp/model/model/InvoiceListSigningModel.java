/*
 * Holds one page of sales invoices: a status code, a page block with counts and position, and a
 * row list. Each row carries an invoice id, a bill number, the customer, an update time, a summed
 * amount, an attached file reference, a receive status code and the recipient's id and name. Only
 * the row class implements Serializable. Its fields are all strings or primitives, so default
 * serialization covers every one of them.
 */
package com.tg.dsp.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged invoice list reply. Rows are passed through Intents.
 */
public class InvoiceListSigningModel {

    private int status;
    /**
     * Stays null until set, so check it before reading counts or rows.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Total row count as sent, not derived from the list; pageCount is likewise read as given
         * rather than computed.
         */
        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
        /**
         * Stays null if never set, which differs from an empty list.
         */
        private List<DatalistBean> datalist;

        public int getItems() {
            return items;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Only this row class is Serializable; DataBean and the outer reply are not, so pass rows
         * singly or in a serializable list.
         */
        public static class DatalistBean implements Serializable {

            private String salesInvoiceId;
            private String ncBillNo;
            private String customerName;
            private long updateTime;
            /**
             * A double that defaults to 0.0; it is read as given and never summed here from any
             * line amounts.
             */
            private double invoiceAmountSum;
            /**
             * Stored and returned unchanged; nothing in this class gives it a meaning or checks
             * it.
             */
            private String defStr3;
            private String attachFile;
            /**
             * Kept as a code string and not checked against any set of values here.
             */
            private String receiveStatusCode;
            /**
             * Pairs with recipientName; the two are set separately and nothing keeps them in step.
             */
            private String recipientId;
            private String recipientName;

            public String getSalesInvoiceId() {
                return salesInvoiceId;
            }

            public void setSalesInvoiceId(String salesInvoiceId) {
                this.salesInvoiceId = salesInvoiceId;
            }

            public String getNcBillNo() {
                return ncBillNo;
            }

            public void setNcBillNo(String ncBillNo) {
                this.ncBillNo = ncBillNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public double getInvoiceAmountSum() {
                return invoiceAmountSum;
            }

            public void setInvoiceAmountSum(double invoiceAmountSum) {
                this.invoiceAmountSum = invoiceAmountSum;
            }

            public String getDefStr3() {
                return defStr3;
            }

            public void setDefStr3(String defStr3) {
                this.defStr3 = defStr3;
            }

            public String getAttachFile() {
                return attachFile;
            }

            public void setAttachFile(String attachFile) {
                this.attachFile = attachFile;
            }

            public String getReceiveStatusCode() {
                return receiveStatusCode;
            }

            public void setReceiveStatusCode(String receiveStatusCode) {
                this.receiveStatusCode = receiveStatusCode;
            }

            public String getRecipientId() {
                return recipientId;
            }

            public void setRecipientId(String recipientId) {
                this.recipientId = recipientId;
            }

            public String getRecipientName() {
                return recipientName;
            }

            public void setRecipientName(String recipientName) {
                this.recipientName = recipientName;
            }
        }
    }
}

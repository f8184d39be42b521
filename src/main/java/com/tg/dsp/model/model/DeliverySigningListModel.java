/*
 * Carries one page of delivery records: a status code, a page block with counts and position, and
 * a row list. Each row links an outstock order to its sales delivery and sales order, then adds
 * the receiver's name, address and phone, the delivery person, a sign detail id and two free-text
 * notes. Nothing here checks or converts values. Getters return exactly what was set, so unset
 * strings read as null and unset numbers as zero.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged delivery list reply.
 */
public class DeliverySigningListModel {

    private int status;
    /**
     * Stays null until set, so a caller must check it before reading counts or rows.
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
         * Total row count as sent; nothing here derives it from the list size or checks it against
         * the other counts. For example, 45 items at 20 per page fit in 3 pages, but pageCount is
         * read as given, not computed from these two.
         */
        private int items;
        private int itemsPerPage;
        /**
         * Page number as sent; this class does not fix whether counting starts at 0 or 1.
         */
        private int page;
        private int pageCount;
        /**
         * Stays null if never set, which differs from an empty list, so check before iterating.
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
         * One delivery row. Ids and document numbers are strings, so compare them with equals
         * rather than ==; they keep any leading zeros exactly as received.
         */
        public static class DatalistBean {

            private String outstockId;
            private String outstockNo;
            private String salesDeliveryId;
            private String salesDeliveryNo;
            private String salesOrderNo;
            private String customerName;
            private String receiverAddress;
            private String receiverLinkman;
            private String receiverPhone;
            private String deliverymanName;
            /**
             * Links the row to a sign detail record; reads as null when it was never set.
             */
            private String outstockSignDetailId;
            /**
             * A long whose unit is not fixed by this class; an unset value reads as 0, which
             * cannot be told apart from a real value of 0.
             */
            private long updateTime;
            private String createUsername;
            /**
             * Free text kept apart from feedbackReason; neither string has a length limit or any
             * check here.
             */
            private String memo;
            private String feedbackReason;

            public String getOutstockId() {
                return outstockId;
            }

            public void setOutstockId(String outstockId) {
                this.outstockId = outstockId;
            }

            public String getOutstockNo() {
                return outstockNo;
            }

            public void setOutstockNo(String outstockNo) {
                this.outstockNo = outstockNo;
            }

            public String getSalesDeliveryId() {
                return salesDeliveryId;
            }

            public void setSalesDeliveryId(String salesDeliveryId) {
                this.salesDeliveryId = salesDeliveryId;
            }

            public String getSalesDeliveryNo() {
                return salesDeliveryNo;
            }

            public void setSalesDeliveryNo(String salesDeliveryNo) {
                this.salesDeliveryNo = salesDeliveryNo;
            }

            public String getSalesOrderNo() {
                return salesOrderNo;
            }

            public void setSalesOrderNo(String salesOrderNo) {
                this.salesOrderNo = salesOrderNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public String getReceiverLinkman() {
                return receiverLinkman;
            }

            public void setReceiverLinkman(String receiverLinkman) {
                this.receiverLinkman = receiverLinkman;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getDeliverymanName() {
                return deliverymanName;
            }

            public void setDeliverymanName(String deliverymanName) {
                this.deliverymanName = deliverymanName;
            }

            public String getOutstockSignDetailId() {
                return outstockSignDetailId;
            }

            public void setOutstockSignDetailId(String outstockSignDetailId) {
                this.outstockSignDetailId = outstockSignDetailId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getFeedbackReason() {
                return feedbackReason;
            }

            public void setFeedbackReason(String feedbackReason) {
                this.feedbackReason = feedbackReason;
            }
        }
    }
}

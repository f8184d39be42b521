/*
 * Carries one page of outstock sign orders: a status number, then a DataBean with four paging
 * counters and the rows of that page. Each row ties a sign record (its id, status code and number)
 * to an outstock order number, a customer name, a markerName, an attachFile string and an update
 * time. A reader goes from getData to getDatalist. Fields that were never set stay 0 or null, so
 * either step can return null.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged outstock sign order list reply.
 */
public class OutLibOrderListModel {

    /**
     * Left at 0 when never set; this class attaches no meaning to any value.
     */
    private int status;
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
         * The four counters are stored as given. None is computed from another or from the size of
         * datalist, so a caller that pages must rely on the values it received.
         */
        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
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
         * Any of a row's strings may be null when absent. The sign status code is a String, so
         * comparisons against it are text comparisons, not numeric ones.
         */
        public static class DatalistBean {

            private String outstockSignId;
            private String outstockSignStatusCode;
            private String outstockSignNo;
            private String outstockNo;
            private String customerName;
            private String markerName;
            private String attachFile;
            /**
             * A long, so large time values fit without overflow; this class does not fix its unit
             * or zone.
             */
            private long updateTime;

            public String getOutstockSignId() {
                return outstockSignId;
            }

            public void setOutstockSignId(String outstockSignId) {
                this.outstockSignId = outstockSignId;
            }

            public String getOutstockSignStatusCode() {
                return outstockSignStatusCode;
            }

            public void setOutstockSignStatusCode(String outstockSignStatusCode) {
                this.outstockSignStatusCode = outstockSignStatusCode;
            }

            public String getOutstockSignNo() {
                return outstockSignNo;
            }

            public void setOutstockSignNo(String outstockSignNo) {
                this.outstockSignNo = outstockSignNo;
            }

            public String getOutstockNo() {
                return outstockNo;
            }

            public void setOutstockNo(String outstockNo) {
                this.outstockNo = outstockNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMarkerName() {
                return markerName;
            }

            public void setMarkerName(String markerName) {
                this.markerName = markerName;
            }

            public String getAttachFile() {
                return attachFile;
            }

            public void setAttachFile(String attachFile) {
                this.attachFile = attachFile;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

/*
 * Data holder for one page of a contract list reply: a numeric status plus a DataBean with paging
 * counts and a datalist of DatalistBean rows. Each row holds approval and contract status codes
 * and names, a marker date as a long, people and supplier names, and the contract's number, kind,
 * id, name and file URL. Nothing validates the values; they are stored and returned as set, and
 * getters expose the stored list itself rather than a copy.
 */
package com.tg.dsp.model.model;

import java.util.List;

public class ContractListModel {

    /**
     * Null until set, so callers must check it before reading paging fields or rows.
     */
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Paging values are independent numbers: nothing checks that page lies within pageCount, that
     * items matches the rows held, or that datalist has at most itemsPerPage entries.
     */
    public static class DataBean {

        /**
         * Primitive ints read 0 when unset, so an empty page and a missing page look the same
         * here.
         */
        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
        private List<DatalistBean> datalist;

        /**
         * Printing datalist calls each row's own toString, so the output grows with the number of
         * rows.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "items=" + items +
                    ", itemsPerPage=" + itemsPerPage +
                    ", page=" + page +
                    ", pageCount=" + pageCount +
                    ", datalist=" + datalist +
                    '}';
        }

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

        /**
         * Returns the stored list or null; changes made through it change this object.
         */
        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * One contract row; every identifier and status is kept as a string, so comparisons are
         * textual and a numeric code such as "01" differs from "1".
         */
        public static class DatalistBean {

            private String approveStatusCode;
            private String approveStatusName;
            /**
             * Kept as a primitive long, so it reads 0 when absent; its unit and time zone are not
             * defined by this class.
             */
            private long markerDate;
            private String markerName;
            private String requestor;
            private String supplierName;
            private String purchaseContractNo;
            private String purchaseContractKindName;
            private String purchaseContractId;
            /**
             * Stored as given; nothing here checks that it is a usable address before a caller
             * opens it.
             */
            private String contractFileUrl;
            private String purchaseContractStatusCode;
            private String purchaseContractName;

            /**
             * The output covers ten of the twelve fields; purchaseContractStatusCode and
             * purchaseContractName are left out, so logs built from it do not show them.
             */
            @Override
            public String toString() {
                return "DatalistBean{" +
                        "approveStatusCode='" + approveStatusCode + '\'' +
                        ", approveStatusName='" + approveStatusName + '\'' +
                        ", markerDate=" + markerDate +
                        ", markerName='" + markerName + '\'' +
                        ", requestor='" + requestor + '\'' +
                        ", supplierName='" + supplierName + '\'' +
                        ", purchaseContractNo='" + purchaseContractNo + '\'' +
                        ", purchaseContractKindName='" + purchaseContractKindName + '\'' +
                        ", purchaseContractId='" + purchaseContractId + '\'' +
                        ", contractFileUrl='" + contractFileUrl + '\'' +
                        '}';
            }

            /**
             * Distinct from approveStatusCode: one describes the contract itself, the other its
             * approval, and both are plain strings.
             */
            public String getPurchaseContractStatusCode() {
                return purchaseContractStatusCode;
            }

            public void setPurchaseContractStatusCode(String purchaseContractStatusCode) {
                this.purchaseContractStatusCode = purchaseContractStatusCode;
            }

            public String getPurchaseContractName() {
                return purchaseContractName;
            }

            public void setPurchaseContractName(String purchaseContractName) {
                this.purchaseContractName = purchaseContractName;
            }

            public String getContractFileUrl() {
                return contractFileUrl;
            }

            public void setContractFileUrl(String contractFileUrl) {
                this.contractFileUrl = contractFileUrl;
            }

            public String getPurchaseContractId() {
                return purchaseContractId;
            }

            public void setPurchaseContractId(String purchaseContractId) {
                this.purchaseContractId = purchaseContractId;
            }

            public String getPurchaseContractKindName() {
                return purchaseContractKindName;
            }

            public void setPurchaseContractKindName(String purchaseContractKindName) {
                this.purchaseContractKindName = purchaseContractKindName;
            }

            public String getRequestor() {
                return requestor;
            }

            public void setRequestor(String requestor) {
                this.requestor = requestor;
            }

            public String getPurchaseContractNo() {
                return purchaseContractNo;
            }

            public void setPurchaseContractNo(String purchaseContractNo) {
                this.purchaseContractNo = purchaseContractNo;
            }

            public String getApproveStatusCode() {
                return approveStatusCode;
            }

            public void setApproveStatusCode(String approveStatusCode) {
                this.approveStatusCode = approveStatusCode;
            }

            public String getApproveStatusName() {
                return approveStatusName;
            }

            public void setApproveStatusName(String approveStatusName) {
                this.approveStatusName = approveStatusName;
            }

            /**
             * Returns the primitive value, so callers cannot distinguish an unset date from an
             * explicit 0.
             */
            public long getMarkerDate() {
                return markerDate;
            }

            public void setMarkerDate(long markerDate) {
                this.markerDate = markerDate;
            }

            public String getMarkerName() {
                return markerName;
            }

            public void setMarkerName(String markerName) {
                this.markerName = markerName;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }
        }
    }
}

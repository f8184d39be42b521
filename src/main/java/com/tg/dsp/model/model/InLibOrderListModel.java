/*
 * Holds one page of instock orders: a status code, a page block with counts and position, and a
 * row list. Each row describes one instock order with its number, status code, kind, attached file
 * reference, maker, purchasing department and person, supplier, warehouse and creator. Only the
 * row class implements Serializable. Because every row field is a String or a long, default Java
 * serialization covers them all with no extra code. Getters return exactly what was set, so unset
 * strings read as null and unset numbers as 0.
 */
package com.tg.dsp.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged instock order list reply. Rows are passed through Intents and sent back as JSON.
 */
public class InLibOrderListModel {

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
         * Total row count as sent; it is not derived from the list size. For example, 45 items at
         * 20 per page fit in 3 pages, but pageCount is read as given, not computed.
         */
        private int items;
        private int itemsPerPage;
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
         * Only this row class is Serializable; DataBean and the outer reply are not. Rows must
         * therefore be passed one at a time or in a serializable list such as an ArrayList, never
         * by wrapping the whole DataBean.
         */
        public static class DatalistBean implements Serializable {

            /**
             * Ids and document numbers are strings, so compare them with equals rather than ==.
             */
            private String instockId;
            private String instockNo;
            /**
             * Status is kept as a code string; it is not checked against any set of allowed values
             * here.
             */
            private String instockStatusCode;
            /**
             * Stored as a plain string; whatever it refers to is not fetched or checked by this
             * class.
             */
            private String attachFile;
            private String instockKindName;
            /**
             * A long whose unit is not fixed here; an unset value reads as 0, the same as a real
             * value of 0.
             */
            private long markerDate;
            private String markerName;
            private String purchaseDepartmentName;
            private String purchasePersonName;
            private String supplierName;
            private String warehouseName;
            /**
             * Same rules as markerDate: unit not fixed here, and it reads as 0 when unset.
             */
            private long createTime;
            /**
             * Pairs with createUsername; the two are set separately and nothing keeps them in
             * step.
             */
            private String createUserid;
            private String createUsername;

            public String getInstockId() {
                return instockId;
            }

            public void setInstockId(String instockId) {
                this.instockId = instockId;
            }

            public String getInstockNo() {
                return instockNo;
            }

            public void setInstockNo(String instockNo) {
                this.instockNo = instockNo;
            }

            public String getInstockStatusCode() {
                return instockStatusCode;
            }

            public void setInstockStatusCode(String instockStatusCode) {
                this.instockStatusCode = instockStatusCode;
            }

            public String getAttachFile() {
                return attachFile;
            }

            public void setAttachFile(String attachFile) {
                this.attachFile = attachFile;
            }

            public String getInstockKindName() {
                return instockKindName;
            }

            public void setInstockKindName(String instockKindName) {
                this.instockKindName = instockKindName;
            }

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

            public String getPurchaseDepartmentName() {
                return purchaseDepartmentName;
            }

            public void setPurchaseDepartmentName(String purchaseDepartmentName) {
                this.purchaseDepartmentName = purchaseDepartmentName;
            }

            public String getPurchasePersonName() {
                return purchasePersonName;
            }

            public void setPurchasePersonName(String purchasePersonName) {
                this.purchasePersonName = purchasePersonName;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }
        }
    }
}

/*
 * Holds one page of suppliers: a status code, then a page block with counts, position and a list
 * of rows. Each row holds a supplier's name, id and code. Both nested classes are non-static inner
 * classes, so each page block is bound to one outer reply and each row to one page block.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged supplier list reply; its beans are inner classes.
 */
public class InquirySelectSupplierListModel {

    private int status;
    /**
     * Stays null until set, so check it before reading counts or rows.
     */
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * InquirySelectSupplierListModel. Code outside this class must create it as outer.new
     * DataEntity(), and it cannot exist without an outer instance.
     */
    public class DataEntity {

        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
        /**
         * Stays null if never set, which differs from an empty list.
         */
        private List<DatalistEntity> datalist;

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

        public List<DatalistEntity> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistEntity> datalist) {
            this.datalist = datalist;
        }

        /**
         * Also non-static, so each row holds a reference to a DataEntity and is built as data.new
         * DatalistEntity(). Copying a row therefore keeps it tied to its original page block.
         */
        public class DatalistEntity {

            private String supplierName;
            private String supplierId;
            private String supplierCode;

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }
        }
    }
}

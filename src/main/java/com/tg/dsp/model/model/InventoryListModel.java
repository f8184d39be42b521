/*
 * Holds one page of stock count orders: a status code, a page block with counts and position, and
 * a row list. Each row gives a count order's id, number, status code and name, counting
 * department, counting person, warehouse and a maker date. Nothing here validates or converts
 * values. Getters return exactly what was set, so unset strings read as null and unset numbers as
 * 0.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged stock count order list reply.
 */
public class InventoryListModel {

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
         * Total row count as sent. For example, 45 items at 20 per page fit in 3 pages, but
         * pageCount is read as given and never computed from items and itemsPerPage.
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
         * One count order row; ids and numbers are strings, so compare them with equals rather
         * than ==.
         */
        public static class DatalistBean {

            private String stockCountId;
            private String stockCountNo;
            /**
             * The status arrives as both a code and a name in separate fields. Nothing here keeps
             * them in step, so a caller that changes one must also change the other.
             */
            private String stockCountStatusCode;
            private String stockCountStatusName;
            private String countDepartmentName;
            private String countPersonName;
            /**
             * A long whose unit is not fixed here; an unset value reads as 0, which looks the same
             * as a real value of 0.
             */
            private long markerDate;
            private String warehouseName;

            public String getStockCountId() {
                return stockCountId;
            }

            public void setStockCountId(String stockCountId) {
                this.stockCountId = stockCountId;
            }

            public String getStockCountNo() {
                return stockCountNo;
            }

            public void setStockCountNo(String stockCountNo) {
                this.stockCountNo = stockCountNo;
            }

            public String getStockCountStatusCode() {
                return stockCountStatusCode;
            }

            public void setStockCountStatusCode(String stockCountStatusCode) {
                this.stockCountStatusCode = stockCountStatusCode;
            }

            public String getStockCountStatusName() {
                return stockCountStatusName;
            }

            public void setStockCountStatusName(String stockCountStatusName) {
                this.stockCountStatusName = stockCountStatusName;
            }

            public String getCountDepartmentName() {
                return countDepartmentName;
            }

            public void setCountDepartmentName(String countDepartmentName) {
                this.countDepartmentName = countDepartmentName;
            }

            public String getCountPersonName() {
                return countPersonName;
            }

            public void setCountPersonName(String countPersonName) {
                this.countPersonName = countPersonName;
            }

            public long getMarkerDate() {
                return markerDate;
            }

            public void setMarkerDate(long markerDate) {
                this.markerDate = markerDate;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }
        }
    }
}

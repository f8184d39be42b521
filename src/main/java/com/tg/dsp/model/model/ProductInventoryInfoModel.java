/*
 * Holds one page of stock rows: a status number, then a DataBean with four paging counters and the
 * rows. Each row gives a code, an id and a name for each of the material, its brand, its unit and
 * the warehouse. It also carries a batch number, a stock number, a freeze number, an in-stock date
 * and a VMI flag string. A reader goes through getData and getDatalist. References never set are
 * null and numbers are 0.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged stock reply, per warehouse and batch.
 */
public class ProductInventoryInfoModel {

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
         * As in the other paged replies, these counters are stored as given; nothing here ties
         * them to datalist's size.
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
         * One stock row. Its fields come in code, id and name triples for the material, brand,
         * unit and warehouse. Each of those twelve is a separate String, so a row can hold a code
         * with no name or a name with no id.
         */
        public static class DatalistBean {

            private String materialCode;
            private String materialId;
            private String materialName;
            private String materialPropertyFixed;
            private String brandCode;
            private String brandId;
            private String brandName;
            private String unitCode;
            private String unitId;
            private String unitName;
            private String warehouseCode;
            private String warehouseId;
            private String warehouseName;
            /**
             * The batch number is text, so a value such as "007" keeps its leading zeros, which an
             * int field would drop.
             */
            private String stockBatchNumber;
            /**
             * Stock and freeze numbers are doubles, so fractional quantities fit. Printed with
             * String.valueOf, a whole amount of 12 shows as "12.0", so display code must format it
             * first if a bare integer is wanted.
             */
            private double stockNumber;
            /**
             * Held separately from stockNumber, and nothing here subtracts one from the other. Any
             * figure combining them is left to callers, and with doubles a sum such as 0.1 + 0.2
             * prints as 0.30000000000000004.
             */
            private double freezeNumber;
            /**
             * A long that reads 0 when never set, which callers must not show as a real date. This
             * class does not fix its unit.
             */
            private long instockDate;
            /**
             * A String rather than a boolean, so a check against it compares text, and a null flag
             * is distinct from any value it may hold.
             */
            private String stockVmiFlag;

            public String getMaterialCode() {
                return materialCode;
            }

            public void setMaterialCode(String materialCode) {
                this.materialCode = materialCode;
            }

            public String getMaterialId() {
                return materialId;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public String getMaterialPropertyFixed() {
                return materialPropertyFixed;
            }

            public void setMaterialPropertyFixed(String materialPropertyFixed) {
                this.materialPropertyFixed = materialPropertyFixed;
            }

            public String getBrandCode() {
                return brandCode;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getWarehouseCode() {
                return warehouseCode;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public String getStockBatchNumber() {
                return stockBatchNumber;
            }

            public void setStockBatchNumber(String stockBatchNumber) {
                this.stockBatchNumber = stockBatchNumber;
            }

            public double getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(double stockNumber) {
                this.stockNumber = stockNumber;
            }

            public double getFreezeNumber() {
                return freezeNumber;
            }

            public void setFreezeNumber(double freezeNumber) {
                this.freezeNumber = freezeNumber;
            }

            public long getInstockDate() {
                return instockDate;
            }

            public void setInstockDate(long instockDate) {
                this.instockDate = instockDate;
            }

            public String getStockVmiFlag() {
                return stockVmiFlag;
            }

            public void setStockVmiFlag(String stockVmiFlag) {
                this.stockVmiFlag = stockVmiFlag;
            }
        }
    }
}

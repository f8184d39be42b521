/*
 * Holds a status, an error message and one DataEntity with paging counters and a list of
 * DatalistEntity rows, each describing a material with its class, brand and unit codes, ids and
 * names. The layout of the outer and DataEntity classes matches ProductBrandModel; only the row
 * fields differ. Values are stored and returned unchanged; no counter is checked against the list
 * size and no field is derived from another. Both nested classes are non-static inner classes, so
 * rows are built as model.new DataEntity() and then data.new DatalistEntity().
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * 商品四级目录model
 */

public class ProductFourLevelClassificationModel {

    /**
     * Null until setData runs, so reaching the rows needs a null check on both getData() and
     * getDatalist().
     */
    private DataEntity data;
    private int status;
    /**
     * A String, left null when no error text was set.
     */
    private String errorMsg;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Each DataEntity keeps a hidden reference to the model that created it.
     */
    public class DataEntity {
        /**
         * The paging ints read 0 when unset; for example, an empty result built without setters
         * shows page 0, pageCount 0 and items 0.
         */
        private int pageCount;
        private List<DatalistEntity> datalist;
        private int itemsPerPage;
        private int page;
        private int items;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setDatalist(List<DatalistEntity> datalist) {
            this.datalist = datalist;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * Returns the live list, so edits through it change this DataEntity's rows.
         */
        public List<DatalistEntity> getDatalist() {
            return datalist;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public int getPage() {
            return page;
        }

        public int getItems() {
            return items;
        }

        /**
         * An inner class of DataEntity, so it cannot be created without a DataEntity instance.
         */
        public class DatalistEntity {
            private String brandCode;
            private String brandName;
            private String defStr1;
            private String materialClassName;
            private String materialSetId;
            /**
             * materialClassId, materialClassCode and materialClassName are separate Strings;
             * setting one never updates the others.
             */
            private String materialClassId;
            private String materialPropertyFixed;
            /**
             * supplyFlag and serviceFlag are kept as text, and no allowed values are checked here.
             */
            private String supplyFlag;
            private String unitName;
            private String serviceFlag;
            /**
             * materialCode, materialId and materialName are held independently, like the brand and
             * unit triples in this row.
             */
            private String materialCode;
            private String materialId;
            private String materialName;
            private String brandId;
            private String materialClassCode;
            private String unitCode;
            private String unitId;
            /**
             * id is a separate field from materialId; neither is set from the other.
             */
            private String id;

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setDefStr1(String defStr1) {
                this.defStr1 = defStr1;
            }

            public void setMaterialClassName(String materialClassName) {
                this.materialClassName = materialClassName;
            }

            public void setMaterialSetId(String materialSetId) {
                this.materialSetId = materialSetId;
            }

            public void setMaterialClassId(String materialClassId) {
                this.materialClassId = materialClassId;
            }

            public void setMaterialPropertyFixed(String materialPropertyFixed) {
                this.materialPropertyFixed = materialPropertyFixed;
            }

            public void setSupplyFlag(String supplyFlag) {
                this.supplyFlag = supplyFlag;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setServiceFlag(String serviceFlag) {
                this.serviceFlag = serviceFlag;
            }

            public void setMaterialCode(String materialCode) {
                this.materialCode = materialCode;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setMaterialClassCode(String materialClassCode) {
                this.materialClassCode = materialClassCode;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBrandCode() {
                return brandCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getDefStr1() {
                return defStr1;
            }

            public String getMaterialClassName() {
                return materialClassName;
            }

            public String getMaterialSetId() {
                return materialSetId;
            }

            public String getMaterialClassId() {
                return materialClassId;
            }

            public String getMaterialPropertyFixed() {
                return materialPropertyFixed;
            }

            /**
             * Returns the flag text as stored, possibly null; callers compare strings rather than
             * test a boolean.
             */
            public String getSupplyFlag() {
                return supplyFlag;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getServiceFlag() {
                return serviceFlag;
            }

            public String getMaterialCode() {
                return materialCode;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getMaterialClassCode() {
                return materialClassCode;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getUnitId() {
                return unitId;
            }

            /**
             * Returns id exactly as set; it may be null when the row was built without it.
             */
            public String getId() {
                return id;
            }
        }
    }
}

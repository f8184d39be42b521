/*
 * Holds a paged response made of an int status and one DataEntity, which carries page counters and
 * a list of DatalistEntity rows. Each row describes a material by its brand, unit, class and set
 * identifiers, codes, names and flags. The three types nest as non-static inner classes, so a
 * DatalistEntity needs a DataEntity, and a DataEntity needs an outer model instance. Every member
 * is a plain field with a setter and getter, and nothing checks or derives a value. DatalistEntity
 * is the only type that overrides toString, and it renders every field.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Has only status and data, with no error message field and no declared constructor, so a new
 * instance starts with status 0 and data null.
 */
public class InquiryFeedbackSelectProductInfoModel {

    private int status;
    /**
     * A single nested object rather than a list; getData returns null until setData is called.
     */
    private DataEntity data;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing model, and
     * code outside the outer class must create it as outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * The four paging counters are stored independently and none is computed from another.
         * With items 45 and itemsPerPage 20, pageCount stays at whatever was set rather than
         * becoming 3, and every counter reads 0 when unset.
         */
        private int itemsPerPage;
        private int page;
        private int pageCount;
        private int items;
        /**
         * Null until set; getDatalist returns this exact list rather than a copy, so callers see
         * later changes to it and their own changes alter it.
         */
        private List<DatalistEntity> datalist;

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public void setDatalist(List<DatalistEntity> datalist) {
            this.datalist = datalist;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public int getPage() {
            return page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getItems() {
            return items;
        }

        public List<DatalistEntity> getDatalist() {
            return datalist;
        }

        /**
         * Inner class of DataEntity, so creating a row takes a DataEntity instance, as in data.new
         * DatalistEntity(), and that DataEntity in turn takes an outer model.
         */
        public class DatalistEntity {

            /**
             * Every field is a String, ids and codes included, so leading zeros and letters are
             * kept exactly as given, and each field reads as null until set.
             */
            private String brandName;
            private String materialPropertyFixed;
            /**
             * supplyFlag and serviceFlag are free-form strings; no set of allowed values is
             * checked here.
             */
            private String supplyFlag;
            private String materialClassId;
            private String materialSetId;
            private String unitName;
            private String materialClassName;
            private String serviceFlag;
            private String materialClassCode;
            private String materialCode;
            private String materialId;
            private String materialName;
            private String brandId;
            private String unitCode;
            private String unitId;
            private String id;
            private String brandCode;

            @Override
            public String toString() {
                // Concatenates the fields in declaration order and wraps each value in single
                // quotes. A null field prints as the word null inside quotes, so a null brandName
                // gives brandName='null', which looks the same as the four-letter string "null".
                return "DatalistEntity{" +
                        "brandName='" + brandName + '\'' +
                        ", materialPropertyFixed='" + materialPropertyFixed + '\'' +
                        ", supplyFlag='" + supplyFlag + '\'' +
                        ", materialClassId='" + materialClassId + '\'' +
                        ", materialSetId='" + materialSetId + '\'' +
                        ", unitName='" + unitName + '\'' +
                        ", materialClassName='" + materialClassName + '\'' +
                        ", serviceFlag='" + serviceFlag + '\'' +
                        ", materialClassCode='" + materialClassCode + '\'' +
                        ", materialCode='" + materialCode + '\'' +
                        ", materialId='" + materialId + '\'' +
                        ", materialName='" + materialName + '\'' +
                        ", brandId='" + brandId + '\'' +
                        ", unitCode='" + unitCode + '\'' +
                        ", unitId='" + unitId + '\'' +
                        ", id='" + id + '\'' +
                        ", brandCode='" + brandCode + '\'' +
                        '}';
            }

            /**
             * Setters assign without checks, so empty strings, nulls and ids that repeat another
             * row's are all accepted.
             */
            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setMaterialPropertyFixed(String materialPropertyFixed) {
                this.materialPropertyFixed = materialPropertyFixed;
            }

            public void setSupplyFlag(String supplyFlag) {
                this.supplyFlag = supplyFlag;
            }

            public void setMaterialClassId(String materialClassId) {
                this.materialClassId = materialClassId;
            }

            public void setMaterialSetId(String materialSetId) {
                this.materialSetId = materialSetId;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setMaterialClassName(String materialClassName) {
                this.materialClassName = materialClassName;
            }

            public void setServiceFlag(String serviceFlag) {
                this.serviceFlag = serviceFlag;
            }

            public void setMaterialClassCode(String materialClassCode) {
                this.materialClassCode = materialClassCode;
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

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            /**
             * id is a field of its own, apart from materialId, materialClassId, materialSetId,
             * brandId and unitId, and setting one of them never changes another.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            /**
             * The class defines no equals or hashCode, so two rows with the same field values
             * compare unequal, and a HashSet keeps both as distinct entries.
             */
            public String getBrandName() {
                return brandName;
            }

            public String getMaterialPropertyFixed() {
                return materialPropertyFixed;
            }

            public String getSupplyFlag() {
                return supplyFlag;
            }

            public String getMaterialClassId() {
                return materialClassId;
            }

            public String getMaterialSetId() {
                return materialSetId;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getMaterialClassName() {
                return materialClassName;
            }

            public String getServiceFlag() {
                return serviceFlag;
            }

            public String getMaterialClassCode() {
                return materialClassCode;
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

            public String getUnitCode() {
                return unitCode;
            }

            public String getUnitId() {
                return unitId;
            }

            public String getId() {
                return id;
            }

            /**
             * toString reads the fields directly instead of calling these getters, so it shows the
             * same stored values they return.
             */
            public String getBrandCode() {
                return brandCode;
            }
        }
    }
}

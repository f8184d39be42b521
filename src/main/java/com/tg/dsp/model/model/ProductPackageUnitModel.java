/*
 * Holds a status, an error message and one DataEntity with paging counters and a list of
 * DatalistEntity rows describing package units: codes, names, kind, decimal digits, flags and
 * record bookkeeping. The outer and DataEntity classes have the same layout as ProductBrandModel;
 * only the row fields differ. Every accessor only stores or returns a field, so no rounding,
 * parsing or validation happens here. DataEntity and DatalistEntity are non-static inner classes,
 * so rows are created as model.new DataEntity() and then data.new DatalistEntity().
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * 包装单位model
 */

public class ProductPackageUnitModel {

    /**
     * Null until setData is called, so callers must check it before reading the paging fields or
     * the list.
     */
    private DataEntity data;
    private int status;
    /**
     * A String that stays null when no error text is set.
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
     * An inner class, tied to the ProductPackageUnitModel instance that created it.
     */
    public class DataEntity {
        /**
         * The paging ints default to 0 and are not checked against the length of datalist.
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
         * Returns the stored list itself, so callers share it with this object.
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
         * An inner class of DataEntity, so a row needs an existing DataEntity to be built.
         */
        public class DatalistEntity {
            private String createUserid;
            private String unitName;
            private String updateUserid;
            private String memo;
            private long updateTime;
            /**
             * basecodeFlag, deleteFlag and enableFlag are Strings with no allowed values enforced
             * here.
             */
            private String basecodeFlag;
            /**
             * A String here, unlike the int packageNumber in OutLibOrderProductListModel;
             * Integer.parseInt("12") turns it into 12, while null or non-numeric text makes that
             * call throw.
             */
            private String packageNumber;
            private String deleteFlag;
            private String unitNameEn;
            private String createUsername;
            /**
             * createTime and updateTime are primitive longs that read 0 when unset.
             */
            private long createTime;
            /**
             * unitKindCode and unitKindName are separate fields; setting one does not fill in the
             * other.
             */
            private String unitKindCode;
            private String unitCode;
            private String updateUsername;
            private String codeName;
            private String unitId;
            /**
             * A primitive int that reads 0 when unset; this class only stores it and applies it to
             * no number.
             */
            private int decimalDigits;
            private String unitKindName;
            private String idx;
            private String enableFlag;
            private String unitNcid;

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUpdateUserid(String updateUserid) {
                this.updateUserid = updateUserid;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setBasecodeFlag(String basecodeFlag) {
                this.basecodeFlag = basecodeFlag;
            }

            public void setPackageNumber(String packageNumber) {
                this.packageNumber = packageNumber;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setUnitNameEn(String unitNameEn) {
                this.unitNameEn = unitNameEn;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUnitKindCode(String unitKindCode) {
                this.unitKindCode = unitKindCode;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }

            public void setCodeName(String codeName) {
                this.codeName = codeName;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public void setDecimalDigits(int decimalDigits) {
                this.decimalDigits = decimalDigits;
            }

            public void setUnitKindName(String unitKindName) {
                this.unitKindName = unitKindName;
            }

            public void setIdx(String idx) {
                this.idx = idx;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setUnitNcid(String unitNcid) {
                this.unitNcid = unitNcid;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getUpdateUserid() {
                return updateUserid;
            }

            public String getMemo() {
                return memo;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getBasecodeFlag() {
                return basecodeFlag;
            }

            /**
             * Returns the text as stored, so any numeric use needs parsing by the caller.
             */
            public String getPackageNumber() {
                return packageNumber;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public String getUnitNameEn() {
                return unitNameEn;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getUnitKindCode() {
                return unitKindCode;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public String getCodeName() {
                return codeName;
            }

            public String getUnitId() {
                return unitId;
            }

            /**
             * Returns 0 for a row whose decimalDigits was never set, which looks the same as an
             * explicit 0.
             */
            public int getDecimalDigits() {
                return decimalDigits;
            }

            public String getUnitKindName() {
                return unitKindName;
            }

            public String getIdx() {
                return idx;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            /**
             * Returns the stored String unchanged, possibly null.
             */
            public String getUnitNcid() {
                return unitNcid;
            }
        }
    }
}

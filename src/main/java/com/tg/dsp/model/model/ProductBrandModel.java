/*
 * Holds a status, an error message and one DataEntity, which carries paging counters and a list of
 * DatalistEntity rows with brand code, name, id and record bookkeeping fields. Nothing here does
 * paging arithmetic: pageCount, page, itemsPerPage and items are stored as set and never checked
 * against each other or against the list size. DataEntity and DatalistEntity are inner
 * (non-static) classes, so each instance is bound to an enclosing object; outside code must write
 * model.new DataEntity() and then data.new DatalistEntity().
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * 品牌model
 */

public class ProductBrandModel {

    /**
     * Null until setData is called, so getData().getDatalist() needs a null check at both levels.
     */
    private DataEntity data;
    private int status;
    /**
     * A String here, unlike the Object-typed errorMsg of OutLibOrderProductListModel.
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
     * As a non-static inner class, each DataEntity keeps a hidden reference to the
     * ProductBrandModel it was created from and cannot be built without one.
     */
    public class DataEntity {
        /**
         * All four paging ints read 0 when unset; a DataEntity whose setters were never called
         * reports page 0 of 0 with 0 items rather than failing.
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
         * Returns the stored list itself, so changes made through it are seen by everyone holding
         * this DataEntity.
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
         * Also an inner class, so a DatalistEntity needs an enclosing DataEntity, which in turn
         * needs a ProductBrandModel.
         */
        public class DatalistEntity {
            private String brandName;
            private String createUserid;
            /**
             * defaultFlag, deleteFlag and enableFlag are Strings, not booleans, and no allowed
             * values are enforced here, so callers must compare the text.
             */
            private String defaultFlag;
            private String updateUserid;
            private String memo;
            /**
             * updateTime and createTime are primitive longs that read 0 when never set.
             */
            private long updateTime;
            private String deleteFlag;
            private String createUsername;
            private long createTime;
            /**
             * brandId, brandCode and brandName are stored independently; setting one never fills
             * in the others.
             */
            private String brandId;
            private String updateUsername;
            private String codeName;
            private String idx;
            private String enableFlag;
            private String brandCode;

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public void setDefaultFlag(String defaultFlag) {
                this.defaultFlag = defaultFlag;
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

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }

            public void setCodeName(String codeName) {
                this.codeName = codeName;
            }

            public void setIdx(String idx) {
                this.idx = idx;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            /**
             * Returns the flag text as stored, possibly null; no boolean meaning is derived here.
             */
            public String getDefaultFlag() {
                return defaultFlag;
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

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public String getCodeName() {
                return codeName;
            }

            public String getIdx() {
                return idx;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getBrandCode() {
                return brandCode;
            }
        }
    }
}

/*
 * Wraps a paged listing response: an integer status plus a data block holding page counters and a
 * list of warehouse rows. Callers set values through setters and read them back through getters,
 * and no method computes, validates or copies anything. DataEntity and DatalistEntity are inner
 * classes, not static ones, so each instance is tied to an instance of its enclosing class and
 * must be created through one.
 */
package com.tg.dsp.model.model;

import java.util.List;

public class WarehouseListModel {

    /**
     * data stays null until setData is called. status is an int and reads 0 when unset, the same
     * as an explicitly set 0.
     */
    private DataEntity data;
    private int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held DataEntity itself, so changes made through it alter this model.
     */
    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Non-static inner class, so new DataEntity() compiles only with a WarehouseListModel instance
     * in scope, as in listModel.new DataEntity().
     */
    public class DataEntity {
        /**
         * The four paging counters are stored independently and never checked against one another.
         * With items 45 and itemsPerPage 20 a caller would expect pageCount 3, but whatever value
         * was set is returned. Whether page counts from 0 or 1 is not fixed here.
         */
        private int pageCount;
        private int items;
        private int itemsPerPage;
        private int page;

        /**
         * Rows of the listing. The getter hands back this same list reference, or null if it was
         * never set.
         */
        private List<DatalistEntity> datalist;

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
         * Inner class of DataEntity, so creating one needs a DataEntity instance, as in data.new
         * DatalistEntity(). Its equality is object identity, since no equals is defined.
         */
        public class DatalistEntity {
            private String areaCode;
            private String areaId;
            private String areaName;
            private String contactPerson;
            private String contactTelephone;
            /**
             * createTime and updateTime are primitive long and read 0 when never set.
             */
            private long createTime;
            private String createUserid;
            private String createUsername;
            /**
             * Flag-like fields such as deleteFlag, enableFlag and directShip are kept as String.
             * Nothing here interprets them, so callers must compare the exact text.
             */
            private String deleteFlag;
            private String directShip;
            private String dispatchingService;
            private String enableFlag;
            private String orgCode;
            private long updateTime;
            private String updateUserid;
            private String updateUsername;
            private String warehouseAddress;
            private String warehouseCode;
            private String warehouseId;
            private String warehouseKeeperId;
            private String warehouseKeeperName;
            private String warehouseLeaderId;
            private String warehouseLeaderName;
            private String warehouseName;
            private String warehouseUseName;
            private String workingService;

            /**
             * Setters come first and getters after. Each pair only stores and returns one field,
             * accepting null as given.
             */
            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public void setContactTelephone(String contactTelephone) {
                this.contactTelephone = contactTelephone;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDirectShip(String directShip) {
                this.directShip = directShip;
            }

            public void setDispatchingService(String dispatchingService) {
                this.dispatchingService = dispatchingService;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserid(String updateUserid) {
                this.updateUserid = updateUserid;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }

            public void setWarehouseAddress(String warehouseAddress) {
                this.warehouseAddress = warehouseAddress;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseKeeperId(String warehouseKeeperId) {
                this.warehouseKeeperId = warehouseKeeperId;
            }

            public void setWarehouseKeeperName(String warehouseKeeperName) {
                this.warehouseKeeperName = warehouseKeeperName;
            }

            public void setWarehouseLeaderId(String warehouseLeaderId) {
                this.warehouseLeaderId = warehouseLeaderId;
            }

            public void setWarehouseLeaderName(String warehouseLeaderName) {
                this.warehouseLeaderName = warehouseLeaderName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public void setWarehouseUseName(String warehouseUseName) {
                this.warehouseUseName = warehouseUseName;
            }

            public void setWorkingService(String workingService) {
                this.workingService = workingService;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getContactTelephone() {
                return contactTelephone;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public String getDirectShip() {
                return directShip;
            }

            public String getDispatchingService() {
                return dispatchingService;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUserid() {
                return updateUserid;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public String getWarehouseAddress() {
                return warehouseAddress;
            }

            public String getWarehouseCode() {
                return warehouseCode;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public String getWarehouseKeeperId() {
                return warehouseKeeperId;
            }

            public String getWarehouseKeeperName() {
                return warehouseKeeperName;
            }

            public String getWarehouseLeaderId() {
                return warehouseLeaderId;
            }

            public String getWarehouseLeaderName() {
                return warehouseLeaderName;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public String getWarehouseUseName() {
                return warehouseUseName;
            }

            /**
             * Last accessor of the row. Like every getter here, it returns the stored value
             * unchanged, or null when it was never set.
             */
            public String getWorkingService() {
                return workingService;
            }
        }
    }
}

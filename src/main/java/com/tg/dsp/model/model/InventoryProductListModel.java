/*
 * Holds one stock-count result as plain data: an outer object with an int status and a DataBean,
 * which pairs a single StockCountBean header with a list of StockCountDetailCusListBean rows. Each
 * field sits behind a getter and setter that only read or assign it, with no validation,
 * derivation or copying. The header is reached through getData().getStockCount() and the rows
 * through getData().getStockCountDetailCusList(). Nothing links the header to its rows or checks
 * their values, so callers fill the objects through the setters and read back exactly what they
 * stored.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * A fresh instance has data null and status 0, so callers must null-check getData() before walking
 * into the header or rows.
 */
public class InventoryProductListModel {

    /**
     * Null until setData is called; the getter returns the same reference that was set, so changes
     * made through it are seen by every holder of this object.
     */
    private DataBean data;
    /**
     * Primitive int, so an unset status cannot be told apart from an explicit 0; the class gives
     * no meaning to any value.
     */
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
     * Static nested, so it can be created without an outer instance; it is the only place the
     * header and the row list meet, and neither field has to be non-null.
     */
    public static class DataBean {

        /**
         * A single header object for all rows in stockCountDetailCusList; null until set.
         */
        private StockCountBean stockCount;
        /**
         * Kept by reference, not copied: the setter keeps the caller's list and the getter hands
         * back that same list, so adding or removing rows through either side changes what this
         * bean holds. It is null rather than empty when never set, so check for null before
         * iterating.
         */
        private List<StockCountDetailCusListBean> stockCountDetailCusList;

        public StockCountBean getStockCount() {
            return stockCount;
        }

        /**
         * Replaces the header reference without touching the row list; the rows keep whatever
         * warehouse values they already had.
         */
        public void setStockCount(StockCountBean stockCount) {
            this.stockCount = stockCount;
        }

        /**
         * Returns the live list or null; an empty list and a null list are separate states that
         * the caller has to handle separately.
         */
        public List<StockCountDetailCusListBean> getStockCountDetailCusList() {
            return stockCountDetailCusList;
        }

        /**
         * Stores the caller's list as is, including null; later changes the caller makes to that
         * list show up here as well.
         */
        public void setStockCountDetailCusList(List<StockCountDetailCusListBean> stockCountDetailCusList) {
            this.stockCountDetailCusList = stockCountDetailCusList;
        }

        /**
         * Header record made of flat String, int and long fields, mostly in code/id/name groups.
         * No setter updates any other field, so a group such as countDepartmentCode,
         * countDepartmentId and countDepartmentName can disagree unless callers set all three
         * consistently.
         */
        public static class StockCountBean {

            /**
             * The department and person ids here are Strings, while createUserid and updateUserid
             * below are ints, so values from the two groups cannot be compared without conversion.
             */
            private String countDepartmentCode;
            private String countDepartmentId;
            private String countDepartmentName;
            private String countPersonCode;
            private String countPersonId;
            private String countPersonName;
            /**
             * Primitive long, so an absent value reads as 0 rather than null; the same holds for
             * markerDate and updateTime.
             */
            private long createTime;
            /**
             * An int, unlike the String id fields above; it reads as 0 when unset.
             */
            private int createUserid;
            private String createUsername;
            /**
             * Primitive int that defaults to 0; the class sets no range, so negative values are
             * stored as given.
             */
            private int daysNumberStart;
            /**
             * deleteFlag and enableFlag are Strings, not booleans, so any text is accepted and
             * this class interprets none of it.
             */
            private String deleteFlag;
            private String enableFlag;
            private String markerCode;
            private long markerDate;
            private String markerDepartmentCode;
            private String markerDepartmentId;
            private String markerDepartmentName;
            private String markerId;
            private String markerName;
            private String stockCountId;
            private String stockCountNo;
            /**
             * Status is held as a code and a display name in two fields; setting one leaves the
             * other unchanged, so both must be updated together to stay consistent.
             * stockCountTypeCode and stockCountTypeName pair up the same way.
             */
            private String stockCountStatusCode;
            private String stockCountStatusName;
            private String stockCountTypeCode;
            private String stockCountTypeName;
            private long updateTime;
            private int updateUserid;
            private String updateUsername;
            /**
             * These header warehouse fields are separate from the warehouseCode, warehouseId and
             * warehouseName on each detail row; nothing copies or compares them, so a row may name
             * a different warehouse than the header.
             */
            private String warehouseCode;
            private String warehouseId;
            private String warehouseName;

            public String getCountDepartmentCode() {
                return countDepartmentCode;
            }

            public void setCountDepartmentCode(String countDepartmentCode) {
                this.countDepartmentCode = countDepartmentCode;
            }

            public String getCountDepartmentId() {
                return countDepartmentId;
            }

            public void setCountDepartmentId(String countDepartmentId) {
                this.countDepartmentId = countDepartmentId;
            }

            public String getCountDepartmentName() {
                return countDepartmentName;
            }

            public void setCountDepartmentName(String countDepartmentName) {
                this.countDepartmentName = countDepartmentName;
            }

            public String getCountPersonCode() {
                return countPersonCode;
            }

            public void setCountPersonCode(String countPersonCode) {
                this.countPersonCode = countPersonCode;
            }

            public String getCountPersonId() {
                return countPersonId;
            }

            public void setCountPersonId(String countPersonId) {
                this.countPersonId = countPersonId;
            }

            public String getCountPersonName() {
                return countPersonName;
            }

            public void setCountPersonName(String countPersonName) {
                this.countPersonName = countPersonName;
            }

            /**
             * Returns the raw long exactly as set; no unit or time zone is applied here.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(int createUserid) {
                this.createUserid = createUserid;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public int getDaysNumberStart() {
                return daysNumberStart;
            }

            public void setDaysNumberStart(int daysNumberStart) {
                this.daysNumberStart = daysNumberStart;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public String getMarkerCode() {
                return markerCode;
            }

            public void setMarkerCode(String markerCode) {
                this.markerCode = markerCode;
            }

            /**
             * Like createTime, a raw long returned as set, and 0 when never assigned.
             */
            public long getMarkerDate() {
                return markerDate;
            }

            public void setMarkerDate(long markerDate) {
                this.markerDate = markerDate;
            }

            public String getMarkerDepartmentCode() {
                return markerDepartmentCode;
            }

            public void setMarkerDepartmentCode(String markerDepartmentCode) {
                this.markerDepartmentCode = markerDepartmentCode;
            }

            public String getMarkerDepartmentId() {
                return markerDepartmentId;
            }

            public void setMarkerDepartmentId(String markerDepartmentId) {
                this.markerDepartmentId = markerDepartmentId;
            }

            public String getMarkerDepartmentName() {
                return markerDepartmentName;
            }

            public void setMarkerDepartmentName(String markerDepartmentName) {
                this.markerDepartmentName = markerDepartmentName;
            }

            public String getMarkerId() {
                return markerId;
            }

            public void setMarkerId(String markerId) {
                this.markerId = markerId;
            }

            public String getMarkerName() {
                return markerName;
            }

            public void setMarkerName(String markerName) {
                this.markerName = markerName;
            }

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

            public String getStockCountTypeCode() {
                return stockCountTypeCode;
            }

            public void setStockCountTypeCode(String stockCountTypeCode) {
                this.stockCountTypeCode = stockCountTypeCode;
            }

            public String getStockCountTypeName() {
                return stockCountTypeName;
            }

            public void setStockCountTypeName(String stockCountTypeName) {
                this.stockCountTypeName = stockCountTypeName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the int as stored, 0 when unset, the same as createUserid.
             */
            public int getUpdateUserid() {
                return updateUserid;
            }

            public void setUpdateUserid(int updateUserid) {
                this.updateUserid = updateUserid;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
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
        }

        /**
         * One row of the count, one element of stockCountDetailCusList. Quantities and money are
         * doubles, so fractional values are kept, and binary floating-point rounding applies to
         * any arithmetic callers do with them.
         */
        public static class StockCountDetailCusListBean {

            /**
             * adjustAmount, adjustNumber and adjustPrice are stored separately and never computed
             * from one another: setting adjustNumber 2 and adjustPrice 5 leaves adjustAmount at
             * whatever was last set (0 by default), not 10.
             */
            private double adjustAmount;
            private double adjustNumber;
            private double adjustPrice;
            private String adjustReason;
            private String brandCode;
            private String brandId;
            private String brandName;
            /**
             * checkNumber, stockNumber and diffNumber are three separate stored values: with
             * checkNumber 8 and stockNumber 10 the bean does not produce a difference of 2 by
             * itself; getDiffNumber returns only what setDiffNumber received.
             */
            private double checkNumber;
            private double diffNumber;
            /**
             * Under JavaBeans naming, the accessors isInventory() and setInventory(boolean) expose
             * this field as a property called "inventory", not "isInventory", so anything that
             * maps properties by name sees the shorter name. It defaults to false.
             */
            private boolean isInventory;
            private String lineMemo;
            private String materialCode;
            private String materialId;
            private String materialName;
            private String materialPropertyFixed;
            private String stockBatchId;
            private String stockBatchNumber;
            private String stockCountDetailId;
            /**
             * Primitive int line number; unset rows read as 0, and nothing here checks that line
             * numbers are unique or ordered within the list.
             */
            private int stockCountLine;
            private double stockNumber;
            /**
             * A String flag, not a boolean; any text is stored unchanged.
             */
            private String stockVmiFlag;
            private String supplierName;
            private String unitCode;
            private String unitId;
            private String unitName;
            /**
             * Row-level warehouse fields, along with the warehouseLocation code, id and name that
             * follow, are independent of the header's warehouse and of each other.
             */
            private String warehouseCode;
            private String warehouseId;
            private String warehouseKeeperName;
            private String warehouseLocationCode;
            private String warehouseLocationId;
            private String warehouseLocationName;
            private String warehouseName;

            public boolean isInventory() {
                return isInventory;
            }

            /**
             * Assigns without "this." because the parameter is named inventory, which does not
             * shadow the field isInventory.
             */
            public void setInventory(boolean inventory) {
                isInventory = inventory;
            }

            public double getAdjustAmount() {
                return adjustAmount;
            }

            public void setAdjustAmount(double adjustAmount) {
                this.adjustAmount = adjustAmount;
            }

            public double getAdjustNumber() {
                return adjustNumber;
            }

            public void setAdjustNumber(double adjustNumber) {
                this.adjustNumber = adjustNumber;
            }

            public double getAdjustPrice() {
                return adjustPrice;
            }

            public void setAdjustPrice(double adjustPrice) {
                this.adjustPrice = adjustPrice;
            }

            public String getAdjustReason() {
                return adjustReason;
            }

            public void setAdjustReason(String adjustReason) {
                this.adjustReason = adjustReason;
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

            /**
             * Returns the stored count unchanged; no comparison with stockNumber happens here.
             */
            public double getCheckNumber() {
                return checkNumber;
            }

            public void setCheckNumber(double checkNumber) {
                this.checkNumber = checkNumber;
            }

            public double getDiffNumber() {
                return diffNumber;
            }

            public void setDiffNumber(double diffNumber) {
                this.diffNumber = diffNumber;
            }

            public String getLineMemo() {
                return lineMemo;
            }

            public void setLineMemo(String lineMemo) {
                this.lineMemo = lineMemo;
            }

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

            public String getStockBatchId() {
                return stockBatchId;
            }

            public void setStockBatchId(String stockBatchId) {
                this.stockBatchId = stockBatchId;
            }

            public String getStockBatchNumber() {
                return stockBatchNumber;
            }

            public void setStockBatchNumber(String stockBatchNumber) {
                this.stockBatchNumber = stockBatchNumber;
            }

            public String getStockCountDetailId() {
                return stockCountDetailId;
            }

            public void setStockCountDetailId(String stockCountDetailId) {
                this.stockCountDetailId = stockCountDetailId;
            }

            public int getStockCountLine() {
                return stockCountLine;
            }

            public void setStockCountLine(int stockCountLine) {
                this.stockCountLine = stockCountLine;
            }

            public double getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(double stockNumber) {
                this.stockNumber = stockNumber;
            }

            public String getStockVmiFlag() {
                return stockVmiFlag;
            }

            public void setStockVmiFlag(String stockVmiFlag) {
                this.stockVmiFlag = stockVmiFlag;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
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

            public String getWarehouseKeeperName() {
                return warehouseKeeperName;
            }

            public void setWarehouseKeeperName(String warehouseKeeperName) {
                this.warehouseKeeperName = warehouseKeeperName;
            }

            public String getWarehouseLocationCode() {
                return warehouseLocationCode;
            }

            public void setWarehouseLocationCode(String warehouseLocationCode) {
                this.warehouseLocationCode = warehouseLocationCode;
            }

            public String getWarehouseLocationId() {
                return warehouseLocationId;
            }

            public void setWarehouseLocationId(String warehouseLocationId) {
                this.warehouseLocationId = warehouseLocationId;
            }

            public String getWarehouseLocationName() {
                return warehouseLocationName;
            }

            public void setWarehouseLocationName(String warehouseLocationName) {
                this.warehouseLocationName = warehouseLocationName;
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

/*
 * Holds a status number and a list of detail records as plain mutable objects, with one static
 * nested class for the record type. Every setter here returns void and stores the value as given,
 * with no checks or copies, so values are set one call at a time rather than chained. The record's
 * toString prints only its arrival date and warehouse fields, so printing a record leaves out the
 * rest of its data.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * No constructor is declared, so status starts at 0 and data at null; a reader must handle a null
 * list as well as an empty one.
 */
public class InLibOrderDetailsModel {

    private int status;
    private List<DataBean> data;

    /**
     * Returns 0 when never set; no meaning is attached to the number in this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Most fields are strings, with a few primitives: instockLine is int, instockNumber float,
     * checkFlag boolean and the three date-named fields long. Each primitive reads 0 or false when
     * never set.
     */
    public static class DataBean {

        /**
         * Prints only seven fields: arriveDate as a bare number, then the six warehouse strings,
         * each wrapped in single quotes, with a null string printed as 'null'. For example,
         * arriveDate 0 and warehouseName W1 with the rest unset gives DataBean{arriveDate=0,
         * warehouseCode='null', ..., warehouseName='W1'}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "arriveDate=" + arriveDate +
                    ", warehouseCode='" + warehouseCode + '\'' +
                    ", warehouseId='" + warehouseId + '\'' +
                    ", warehouseLocationCode='" + warehouseLocationCode + '\'' +
                    ", warehouseLocationId='" + warehouseLocationId + '\'' +
                    ", warehouseLocationName='" + warehouseLocationName + '\'' +
                    ", warehouseName='" + warehouseName + '\'' +
                    '}';
        }

        /**
         * Fields and accessors are interleaved below; Java lets a member be used before its
         * declaration, so this grouping has no effect on behaviour.
         */
        private String instockLineStatusCode;
        private String instockDetailId;
        private String instockId;
        private int instockLine;
        private String materialId;
        private String materialName;
        private String materialPropertyFixed;
        private String materialCode;
        private String unitId;
        private String unitCode;
        private String customerId;
        private String customerCode;
        private String customerName;
        private String customerBuyerName;
        private String warehouseName;
        private String warehouseId;
        private String warehouseCode;
        private String stockBatchId;
        private String stockBatchNumber;

        public String getStockBatchNumber() {
            return stockBatchNumber;
        }

        public void setStockBatchNumber(String stockBatchNumber) {
            this.stockBatchNumber = stockBatchNumber;
        }

        private String warehouseLocationCode;
        private String warehouseLocationName;
        private String warehouseLocationId;
        private String unitName;
        private String brandId;
        private String brandCode;

        /**
         * This getter and setter sit above the field they use. instockNumber is a float, so it
         * holds fractions but only about seven significant digits; for example, 16777217 is stored
         * as 16777216.
         */
        public float getInstockNumber() {
            return instockNumber;
        }

        public void setInstockNumber(float instockNumber) {
            this.instockNumber = instockNumber;
        }

        private float instockNumber;
        private String instockApplyNo;
        private String instockApplyDetailId;
        private String deliveryCode;
        private String deliveryName;
        private String instockLineStatusName;
        /**
         * The three long date-named fields are kept as raw numbers with no conversion in this
         * class; an unset one reads 0.
         */
        private long markerDate;
        private long preArrivalDate;
        private String shippingAddress;
        private String purchaseApplyDetailId;
        private String purchaseOrderCode;
        private String purchaseOrderDetailId;
        private String salesOrderNo;
        private String salesOrderDetailId;
        private String salesDepartmentName;
        private String salesPersonName;
        private String purchaseDepartmentName;
        private String salesMarkerName;
        private String brandName;
        private long arriveDate;
        /**
         * Kept as text, so nothing is rounded here. Any arithmetic needs the caller to parse it,
         * and a null or non-numeric value passes through unchanged.
         */
        private String instockPrice;//入库单价

        public String getInstockPrice() {
            return instockPrice;
        }

        public void setInstockPrice(String instockPrice) {
            this.instockPrice = instockPrice;
        }

        /**
         * A plain boolean, false until set; its getter uses the is-prefix form rather than get.
         */
        private boolean checkFlag;

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }

        /**
         * Held as a String although instockNumber is a float, so the two quantity-named values
         * cannot be compared without parsing.
         */
        private String preInstockNumber;

        public String getPreInstockNumber() {
            return preInstockNumber;
        }

        public void setPreInstockNumber(String preInstockNumber) {
            this.preInstockNumber = preInstockNumber;
        }

        /**
         * Returns the raw long that toString also prints first.
         */
        public long getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(long arriveDate) {
            this.arriveDate = arriveDate;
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

        public String getCustomerBuyerName() {
            return customerBuyerName;
        }

        public void setCustomerBuyerName(String customerBuyerName) {
            this.customerBuyerName = customerBuyerName;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDeliveryCode() {
            return deliveryCode;
        }

        public void setDeliveryCode(String deliveryCode) {
            this.deliveryCode = deliveryCode;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getInstockApplyDetailId() {
            return instockApplyDetailId;
        }

        public void setInstockApplyDetailId(String instockApplyDetailId) {
            this.instockApplyDetailId = instockApplyDetailId;
        }

        public String getInstockApplyNo() {
            return instockApplyNo;
        }

        public void setInstockApplyNo(String instockApplyNo) {
            this.instockApplyNo = instockApplyNo;
        }

        public String getInstockDetailId() {
            return instockDetailId;
        }

        public void setInstockDetailId(String instockDetailId) {
            this.instockDetailId = instockDetailId;
        }

        public String getInstockId() {
            return instockId;
        }

        public void setInstockId(String instockId) {
            this.instockId = instockId;
        }

        public int getInstockLine() {
            return instockLine;
        }

        public void setInstockLine(int instockLine) {
            this.instockLine = instockLine;
        }

        public String getInstockLineStatusCode() {
            return instockLineStatusCode;
        }

        public void setInstockLineStatusCode(String instockLineStatusCode) {
            this.instockLineStatusCode = instockLineStatusCode;
        }

        public String getInstockLineStatusName() {
            return instockLineStatusName;
        }

        public void setInstockLineStatusName(String instockLineStatusName) {
            this.instockLineStatusName = instockLineStatusName;
        }

        public long getMarkerDate() {
            return markerDate;
        }

        public void setMarkerDate(long markerDate) {
            this.markerDate = markerDate;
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

        public long getPreArrivalDate() {
            return preArrivalDate;
        }

        public void setPreArrivalDate(long preArrivalDate) {
            this.preArrivalDate = preArrivalDate;
        }


        public String getPurchaseApplyDetailId() {
            return purchaseApplyDetailId;
        }

        public void setPurchaseApplyDetailId(String purchaseApplyDetailId) {
            this.purchaseApplyDetailId = purchaseApplyDetailId;
        }

        public String getPurchaseOrderCode() {
            return purchaseOrderCode;
        }

        public void setPurchaseOrderCode(String purchaseOrderCode) {
            this.purchaseOrderCode = purchaseOrderCode;
        }

        public String getPurchaseOrderDetailId() {
            return purchaseOrderDetailId;
        }

        public void setPurchaseOrderDetailId(String purchaseOrderDetailId) {
            this.purchaseOrderDetailId = purchaseOrderDetailId;
        }

        public String getSalesOrderDetailId() {
            return salesOrderDetailId;
        }

        public void setSalesOrderDetailId(String salesOrderDetailId) {
            this.salesOrderDetailId = salesOrderDetailId;
        }

        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        public void setSalesOrderNo(String salesOrderNo) {
            this.salesOrderNo = salesOrderNo;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getSalesDepartmentName() {
            return salesDepartmentName;
        }

        public void setSalesDepartmentName(String salesDepartmentName) {
            this.salesDepartmentName = salesDepartmentName;
        }

        public String getSalesPersonName() {
            return salesPersonName;
        }

        public void setSalesPersonName(String salesPersonName) {
            this.salesPersonName = salesPersonName;
        }

        public String getPurchaseDepartmentName() {
            return purchaseDepartmentName;
        }

        public void setPurchaseDepartmentName(String purchaseDepartmentName) {
            this.purchaseDepartmentName = purchaseDepartmentName;
        }

        public String getSalesMarkerName() {
            return salesMarkerName;
        }

        public void setSalesMarkerName(String salesMarkerName) {
            this.salesMarkerName = salesMarkerName;
        }

        /**
         * stockBatchId and stockBatchNumber are separate strings; setting one does not change the
         * other.
         */
        public String getStockBatchId() {
            return stockBatchId;
        }

        public void setStockBatchId(String stockBatchId) {
            this.stockBatchId = stockBatchId;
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

        /**
         * The warehouse accessors from here through getWarehouseName cover six of the seven fields
         * that toString prints. Changing one of them changes the printed text; changing any field
         * outside those seven does not.
         */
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

        public String getWarehouseLocationCode() {
            return warehouseLocationCode;
        }

        public void setWarehouseLocationCode(String warehouseLocationCode) {
            this.warehouseLocationCode = warehouseLocationCode;
        }

        public String getWarehouseLocationName() {
            return warehouseLocationName;
        }

        public void setWarehouseLocationName(String warehouseLocationName) {
            this.warehouseLocationName = warehouseLocationName;
        }

        public String getWarehouseLocationId() {
            return warehouseLocationId;
        }

        public void setWarehouseLocationId(String warehouseLocationId) {
            this.warehouseLocationId = warehouseLocationId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * unitName is declared apart from unitId and unitCode but is an independent string like
         * them, null until set.
         */
        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}

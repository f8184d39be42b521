/*
 * Holds one record made of a header bean and a list of detail beans, as plain mutable data with no
 * logic of its own. A caller fills it through the setters and reads it back through the getters,
 * and nothing is computed, validated or copied on the way. The header and each detail row carry
 * their own purchaseAdjustId, adjustAmount and adjustReason fields, and the code never checks that
 * they agree. Money figures are kept as text, tax rates as double and times as long, so callers do
 * the parsing and arithmetic.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Top-level container whose two fields start as null until set, so a freshly built instance
 * returns null from each getter rather than an empty bean or list. No equals, hashCode or toString
 * is defined, so two instances compare equal only when they are the same object.
 */
public class UserToDoPurchasePriceChangeApprovalModel {

    /**
     * Single header bean; calling the setter replaces the previous bean outright, with no merging
     * of its fields.
     */
    private PurchasePriceTempBean purchasePriceTemp;

    /**
     * Detail rows are kept in whatever order the caller's list holds them, and nothing here sorts
     * them by purchaseAdjustLine or any other field.
     */
    private List<PurchaseListDetailBean> purchaseListDetail;

    /**
     * The header getter and setter pass the bean by reference, so an edit made through a returned
     * bean is seen by every holder of this model.
     */
    public PurchasePriceTempBean getPurchasePriceTemp() {
        return purchasePriceTemp;
    }

    public void setPurchasePriceTemp(PurchasePriceTempBean purchasePriceTemp) {
        this.purchasePriceTemp = purchasePriceTemp;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the returned reference
     * changes this model. The result is null if the setter was never called.
     */
    public List<PurchaseListDetailBean> getPurchaseListDetail() {
        return purchaseListDetail;
    }

    /**
     * Keeps the caller's list reference without a copy, so later changes the caller makes to that
     * list show up here too. Passing null is accepted and simply stored.
     */
    public void setPurchaseListDetail(List<PurchaseListDetailBean> purchaseListDetail) {
        this.purchaseListDetail = purchaseListDetail;
    }

    /**
     * Static nested class, so it can be created with new PurchasePriceTempBean() without an outer
     * model instance. Every field is read and written only through its own getter and setter pair.
     */
    public static class PurchasePriceTempBean {
        /**
         * Amounts are held as String, so any arithmetic needs a parse first. Comparing them as
         * text gives the wrong order: "9.00" sorts after "10.00" because '9' is greater than '1'.
         */
        private String adjustAfterAmount;
        private String adjustAmount;
        private String adjustReason;
        /**
         * The long time fields default to 0 when never set, so a stored 0 cannot be told apart
         * from a value that was never supplied.
         */
        private long createTime;
        private String createUserid;
        private String createUsername;
        private String markerCode;
        /**
         * markerDate is a long, unlike the String marker id, code and name beside it, and it
         * follows the same default-0 rule as createTime.
         */
        private long markerDate;
        private String markerId;
        private String markerName;
        private String purchaseAdjustId;
        private String purchaseAdjustNo;
        /**
         * Status is carried as both a code and a name. The two are stored separately and nothing
         * keeps them in step, so setting one leaves the other unchanged.
         */
        private String purchaseAdjustStatusCode;
        private String purchaseAdjustStatusName;
        /**
         * Department, person and supplier each come as an id, code and name triple, and the order
         * as an id and code pair. Like the status pair, these parts are independent fields with no
         * lookup between them.
         */
        private String purchaseDepartmentCode;
        private String purchaseDepartmentId;
        private String purchaseDepartmentName;
        private String purchaseOrderCode;
        private String purchaseOrderId;
        private String purchasePersonCode;
        private String purchasePersonId;
        private String purchasePersonName;
        private String supplierCode;
        private String supplierId;
        private String supplierName;
        /**
         * No setter here refreshes updateTime or the update user fields, so they change only when
         * a caller sets them explicitly.
         */
        private long updateTime;
        private String updateUserid;
        private String updateUsername;

        public String getAdjustAfterAmount() {
            return adjustAfterAmount;
        }

        public void setAdjustAfterAmount(String adjustAfterAmount) {
            this.adjustAfterAmount = adjustAfterAmount;
        }

        public String getAdjustAmount() {
            return adjustAmount;
        }

        public void setAdjustAmount(String adjustAmount) {
            this.adjustAmount = adjustAmount;
        }

        public String getAdjustReason() {
            return adjustReason;
        }

        public void setAdjustReason(String adjustReason) {
            this.adjustReason = adjustReason;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(String createUserid) {
            this.createUserid = createUserid;
        }

        public String getCreateUsername() {
            return createUsername;
        }

        public void setCreateUsername(String createUsername) {
            this.createUsername = createUsername;
        }

        public String getMarkerCode() {
            return markerCode;
        }

        public void setMarkerCode(String markerCode) {
            this.markerCode = markerCode;
        }

        public long getMarkerDate() {
            return markerDate;
        }

        public void setMarkerDate(long markerDate) {
            this.markerDate = markerDate;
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

        public String getPurchaseAdjustId() {
            return purchaseAdjustId;
        }

        public void setPurchaseAdjustId(String purchaseAdjustId) {
            this.purchaseAdjustId = purchaseAdjustId;
        }

        public String getPurchaseAdjustNo() {
            return purchaseAdjustNo;
        }

        public void setPurchaseAdjustNo(String purchaseAdjustNo) {
            this.purchaseAdjustNo = purchaseAdjustNo;
        }

        public String getPurchaseAdjustStatusCode() {
            return purchaseAdjustStatusCode;
        }

        public void setPurchaseAdjustStatusCode(String purchaseAdjustStatusCode) {
            this.purchaseAdjustStatusCode = purchaseAdjustStatusCode;
        }

        public String getPurchaseAdjustStatusName() {
            return purchaseAdjustStatusName;
        }

        public void setPurchaseAdjustStatusName(String purchaseAdjustStatusName) {
            this.purchaseAdjustStatusName = purchaseAdjustStatusName;
        }

        public String getPurchaseDepartmentCode() {
            return purchaseDepartmentCode;
        }

        public void setPurchaseDepartmentCode(String purchaseDepartmentCode) {
            this.purchaseDepartmentCode = purchaseDepartmentCode;
        }

        public String getPurchaseDepartmentId() {
            return purchaseDepartmentId;
        }

        public void setPurchaseDepartmentId(String purchaseDepartmentId) {
            this.purchaseDepartmentId = purchaseDepartmentId;
        }

        public String getPurchaseDepartmentName() {
            return purchaseDepartmentName;
        }

        public void setPurchaseDepartmentName(String purchaseDepartmentName) {
            this.purchaseDepartmentName = purchaseDepartmentName;
        }

        public String getPurchaseOrderCode() {
            return purchaseOrderCode;
        }

        public void setPurchaseOrderCode(String purchaseOrderCode) {
            this.purchaseOrderCode = purchaseOrderCode;
        }

        public String getPurchaseOrderId() {
            return purchaseOrderId;
        }

        public void setPurchaseOrderId(String purchaseOrderId) {
            this.purchaseOrderId = purchaseOrderId;
        }

        public String getPurchasePersonCode() {
            return purchasePersonCode;
        }

        public void setPurchasePersonCode(String purchasePersonCode) {
            this.purchasePersonCode = purchasePersonCode;
        }

        public String getPurchasePersonId() {
            return purchasePersonId;
        }

        public void setPurchasePersonId(String purchasePersonId) {
            this.purchasePersonId = purchasePersonId;
        }

        public String getPurchasePersonName() {
            return purchasePersonName;
        }

        public void setPurchasePersonName(String purchasePersonName) {
            this.purchasePersonName = purchasePersonName;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getUpdateUsername() {
            return updateUsername;
        }

        public void setUpdateUsername(String updateUsername) {
            this.updateUsername = updateUsername;
        }
    }

    /**
     * Static nested row type for the detail list, with one instance per list element. It has the
     * same getter and setter shape as the header bean.
     */
    public static class PurchaseListDetailBean {
        /**
         * adjustAmount, adjustReason and purchaseAdjustId repeat the header's field names but are
         * separate storage, so a row can hold values that differ from the header's.
         */
        private String adjustAmount;
        /**
         * Each money figure comes as a no-tax and a tax variant
         * (adjustAmountNoTax/adjustAmountTax, adjustPriceNoTax/adjustPriceTax,
         * amountNoTax/amountTax, priceNoTax/priceTax). All of them are String, and none is derived
         * from another here.
         */
        private String adjustAmountNoTax;
        private String adjustAmountTax;
        private String adjustKpiAmount;
        /**
         * The quantities adjustNumber and packageNumber are also String, so a count such as "3"
         * must be parsed before use.
         */
        private String adjustNumber;
        private String adjustPriceNoTax;
        private String adjustPriceTax;
        private String adjustReason;
        private String adjustTaxAmount;
        /**
         * Tax rates are double, unlike the String money fields, so multiplying an amount by a rate
         * brings in binary rounding. For example, 100 * 0.07 evaluates to 7.000000000000001 in
         * double arithmetic.
         */
        private double adjustTaxRate;
        private String amountNoTax;
        private String amountTax;
        private String brandCode;
        private String brandId;
        private String brandName;
        private String materialCode;
        private String materialId;
        private String materialName;
        private String materialPropertyFixed;
        private String packageNumber;
        private String packageUnitCode;
        private String packageUnitId;
        private String packageUnitName;
        private String priceNoTax;
        private String priceTax;
        /**
         * The row carries its own purchaseAdjustDetailId, a purchaseAdjustId with the same field
         * name as the header's, and a purchaseOrderDetailId. purchaseAdjustLine is a String, so
         * line numbers compared as text put "10" before "2".
         */
        private String purchaseAdjustDetailId;
        private String purchaseAdjustId;
        private String purchaseAdjustLine;
        private String purchaseOrderDetailId;
        private String taxAmount;
        /**
         * Primitive double, so an unset rate reads back as 0.0 and cannot be told apart from a
         * genuine zero rate.
         */
        private double taxRate;
        /**
         * The base unit and the package unit each have id, code and name fields stored
         * independently, and nothing here converts between them.
         */
        private String unitCode;
        private String unitId;
        private String unitName;

        public String getAdjustAmount() {
            return adjustAmount;
        }

        public void setAdjustAmount(String adjustAmount) {
            this.adjustAmount = adjustAmount;
        }

        public String getAdjustAmountNoTax() {
            return adjustAmountNoTax;
        }

        public void setAdjustAmountNoTax(String adjustAmountNoTax) {
            this.adjustAmountNoTax = adjustAmountNoTax;
        }

        public String getAdjustAmountTax() {
            return adjustAmountTax;
        }

        public void setAdjustAmountTax(String adjustAmountTax) {
            this.adjustAmountTax = adjustAmountTax;
        }

        public String getAdjustKpiAmount() {
            return adjustKpiAmount;
        }

        public void setAdjustKpiAmount(String adjustKpiAmount) {
            this.adjustKpiAmount = adjustKpiAmount;
        }

        public String getAdjustNumber() {
            return adjustNumber;
        }

        public void setAdjustNumber(String adjustNumber) {
            this.adjustNumber = adjustNumber;
        }

        public String getAdjustPriceNoTax() {
            return adjustPriceNoTax;
        }

        public void setAdjustPriceNoTax(String adjustPriceNoTax) {
            this.adjustPriceNoTax = adjustPriceNoTax;
        }

        public String getAdjustPriceTax() {
            return adjustPriceTax;
        }

        public void setAdjustPriceTax(String adjustPriceTax) {
            this.adjustPriceTax = adjustPriceTax;
        }

        public String getAdjustReason() {
            return adjustReason;
        }

        public void setAdjustReason(String adjustReason) {
            this.adjustReason = adjustReason;
        }

        public String getAdjustTaxAmount() {
            return adjustTaxAmount;
        }

        public void setAdjustTaxAmount(String adjustTaxAmount) {
            this.adjustTaxAmount = adjustTaxAmount;
        }

        public double getAdjustTaxRate() {
            return adjustTaxRate;
        }

        public void setAdjustTaxRate(double adjustTaxRate) {
            this.adjustTaxRate = adjustTaxRate;
        }

        public String getAmountNoTax() {
            return amountNoTax;
        }

        public void setAmountNoTax(String amountNoTax) {
            this.amountNoTax = amountNoTax;
        }

        public String getAmountTax() {
            return amountTax;
        }

        public void setAmountTax(String amountTax) {
            this.amountTax = amountTax;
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

        public String getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(String packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getPackageUnitCode() {
            return packageUnitCode;
        }

        public void setPackageUnitCode(String packageUnitCode) {
            this.packageUnitCode = packageUnitCode;
        }

        public String getPackageUnitId() {
            return packageUnitId;
        }

        public void setPackageUnitId(String packageUnitId) {
            this.packageUnitId = packageUnitId;
        }

        public String getPackageUnitName() {
            return packageUnitName;
        }

        public void setPackageUnitName(String packageUnitName) {
            this.packageUnitName = packageUnitName;
        }

        public String getPriceNoTax() {
            return priceNoTax;
        }

        public void setPriceNoTax(String priceNoTax) {
            this.priceNoTax = priceNoTax;
        }

        public String getPriceTax() {
            return priceTax;
        }

        public void setPriceTax(String priceTax) {
            this.priceTax = priceTax;
        }

        public String getPurchaseAdjustDetailId() {
            return purchaseAdjustDetailId;
        }

        public void setPurchaseAdjustDetailId(String purchaseAdjustDetailId) {
            this.purchaseAdjustDetailId = purchaseAdjustDetailId;
        }

        public String getPurchaseAdjustId() {
            return purchaseAdjustId;
        }

        public void setPurchaseAdjustId(String purchaseAdjustId) {
            this.purchaseAdjustId = purchaseAdjustId;
        }

        public String getPurchaseAdjustLine() {
            return purchaseAdjustLine;
        }

        public void setPurchaseAdjustLine(String purchaseAdjustLine) {
            this.purchaseAdjustLine = purchaseAdjustLine;
        }

        public String getPurchaseOrderDetailId() {
            return purchaseOrderDetailId;
        }

        public void setPurchaseOrderDetailId(String purchaseOrderDetailId) {
            this.purchaseOrderDetailId = purchaseOrderDetailId;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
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

        /**
         * Last setter of the row. Like the others, it stores the argument as given, including
         * null, with no trimming or checks.
         */
        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}

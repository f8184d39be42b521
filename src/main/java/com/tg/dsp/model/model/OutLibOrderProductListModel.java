/*
 * Holds a status, an error value and a list of line records, each line a DataBean of identifiers,
 * names, counts, dates and a price. Neither class checks, converts or computes anything: every
 * getter returns its field as last set, and every setter overwrites it. DataBean is a static
 * nested class, so it can be created with new OutLibOrderProductListModel.DataBean() and needs no
 * outer instance, unlike the inner row classes in the other models of this package. Lists and
 * objects are kept by reference, not copied.
 */
package com.tg.dsp.model.model;

import java.util.List;

public class OutLibOrderProductListModel {

    /**
     * A primitive int, so an instance whose status was never set reports 0, and that cannot be
     * told apart from a status explicitly set to 0.
     */
    private int status;
    /**
     * Typed Object rather than String, unlike the errorMsg fields of the other models here, so it
     * may hold text or any other value; callers must check its runtime type before treating it as
     * a message.
     */
    private Object errorMsg;
    /**
     * Starts as null, not an empty list, until setData is called, so code that loops over
     * getData() must handle null.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes what
     * this model holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is; null is accepted and is returned by getData later.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each instance is one line of the list; fields left unset stay null for objects, 0 for
     * numbers and false for the flag.
     */
    public static class DataBean {

        /**
         * arriveDate and deliverDate are primitive longs with no unit or format fixed in this
         * class; an unset one reads as 0.
         */
        private long arriveDate;
        private String brandCode;
        private String brandId;
        private String brandName;
        private String customerBuyerName;
        /**
         * The customerMaterial fields are typed Object, so their getters hand back whatever was
         * stored, uncast; a caller needing text must check the type and expect null.
         */
        private Object customerMaterialBrand;
        private Object customerMaterialCode;
        private Object customerMaterialModel;
        private Object customerMaterialName;
        private Object customerMaterialSize;
        private Object customerMaterialUnit;
        private String customerName;
        /**
         * customerRequestNumber is an int like the other counts here, so a missing value reads as
         * 0; nothing keeps it non-negative or ties it to the other counts.
         */
        private int customerRequestNumber;
        /**
         * A primitive boolean that reads false until set; its getter uses the isDeleteDetailFlag
         * form instead of getX.
         */
        private boolean deleteDetailFlag;
        private long deliverDate;
        /**
         * indexNo, lineMemo and requestNo are also typed Object, with the same type and null
         * checks needed by callers.
         */
        private Object indexNo;
        private Object lineMemo;
        private String materialCode;
        private String materialId;
        private String materialName;
        private String materialPropertyFixed;
        private String outstockDetailId;
        private String outstockSignDetailId;
        private String outstockSignId;
        private int outstockSignLine;
        /**
         * An int here, while ProductPackageUnitModel keeps a field of the same name as a String,
         * so passing a value between them needs a conversion.
         */
        private int packageNumber;
        private String packageUnitCode;
        private String packageUnitId;
        private String packageUnitName;
        private int preSignNumber;
        private double priceTax;
        private Object requestNo;
        private String salesOrderNo;
        private int signNumber;
        private String stockBatchNumber;
        private String unitCode;
        private String unitId;
        private String unitName;
        private String warehouseLocationName;

        /**
         * The accessors below come in a different order from the fields; each String setter
         * accepts null, and the matching getter then returns null.
         */
        public String getOutstockSignDetailId() {
            return outstockSignDetailId;
        }

        public void setOutstockSignDetailId(String outstockSignDetailId) {
            this.outstockSignDetailId = outstockSignDetailId;
        }

        public int getOutstockSignLine() {
            return outstockSignLine;
        }

        public void setOutstockSignLine(int outstockSignLine) {
            this.outstockSignLine = outstockSignLine;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getMaterialPropertyFixed() {
            return materialPropertyFixed;
        }

        public void setMaterialPropertyFixed(String materialPropertyFixed) {
            this.materialPropertyFixed = materialPropertyFixed;
        }

        /**
         * preSignNumber and signNumber are separate fields with separate setters; setting one
         * never changes the other.
         */
        public int getPreSignNumber() {
            return preSignNumber;
        }

        public void setPreSignNumber(int preSignNumber) {
            this.preSignNumber = preSignNumber;
        }

        public int getSignNumber() {
            return signNumber;
        }

        public void setSignNumber(int signNumber) {
            this.signNumber = signNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getStockBatchNumber() {
            return stockBatchNumber;
        }

        public void setStockBatchNumber(String stockBatchNumber) {
            this.stockBatchNumber = stockBatchNumber;
        }

        public String getWarehouseLocationName() {
            return warehouseLocationName;
        }

        public void setWarehouseLocationName(String warehouseLocationName) {
            this.warehouseLocationName = warehouseLocationName;
        }

        /**
         * Returns the Object last passed to setRequestNo; its runtime type depends entirely on
         * what the caller stored.
         */
        public Object getRequestNo() {
            return requestNo;
        }

        public void setRequestNo(Object requestNo) {
            this.requestNo = requestNo;
        }

        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        public void setSalesOrderNo(String salesOrderNo) {
            this.salesOrderNo = salesOrderNo;
        }

        /**
         * Like the other Object getters here, returns the stored value uncast, so a caller that
         * needs a String must check with instanceof first.
         */
        public Object getLineMemo() {
            return lineMemo;
        }

        public void setLineMemo(Object lineMemo) {
            this.lineMemo = lineMemo;
        }

        public Object getCustomerMaterialCode() {
            return customerMaterialCode;
        }

        public void setCustomerMaterialCode(Object customerMaterialCode) {
            this.customerMaterialCode = customerMaterialCode;
        }

        public Object getCustomerMaterialName() {
            return customerMaterialName;
        }

        public void setCustomerMaterialName(Object customerMaterialName) {
            this.customerMaterialName = customerMaterialName;
        }

        public Object getCustomerMaterialSize() {
            return customerMaterialSize;
        }

        public void setCustomerMaterialSize(Object customerMaterialSize) {
            this.customerMaterialSize = customerMaterialSize;
        }

        public Object getCustomerMaterialModel() {
            return customerMaterialModel;
        }

        public void setCustomerMaterialModel(Object customerMaterialModel) {
            this.customerMaterialModel = customerMaterialModel;
        }

        public Object getCustomerMaterialBrand() {
            return customerMaterialBrand;
        }

        public void setCustomerMaterialBrand(Object customerMaterialBrand) {
            this.customerMaterialBrand = customerMaterialBrand;
        }

        /**
         * A primitive int, so a row without this value reports 0, not null.
         */
        public int getCustomerRequestNumber() {
            return customerRequestNumber;
        }

        public void setCustomerRequestNumber(int customerRequestNumber) {
            this.customerRequestNumber = customerRequestNumber;
        }

        public Object getCustomerMaterialUnit() {
            return customerMaterialUnit;
        }

        public void setCustomerMaterialUnit(Object customerMaterialUnit) {
            this.customerMaterialUnit = customerMaterialUnit;
        }

        public String getOutstockSignId() {
            return outstockSignId;
        }

        public void setOutstockSignId(String outstockSignId) {
            this.outstockSignId = outstockSignId;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getPackageUnitId() {
            return packageUnitId;
        }

        public void setPackageUnitId(String packageUnitId) {
            this.packageUnitId = packageUnitId;
        }

        public String getPackageUnitCode() {
            return packageUnitCode;
        }

        public void setPackageUnitCode(String packageUnitCode) {
            this.packageUnitCode = packageUnitCode;
        }

        public String getPackageUnitName() {
            return packageUnitName;
        }

        public void setPackageUnitName(String packageUnitName) {
            this.packageUnitName = packageUnitName;
        }

        /**
         * Returns an int, so a row whose packageNumber was never set reports 0 packages.
         */
        public int getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(int packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getOutstockDetailId() {
            return outstockDetailId;
        }

        public void setOutstockDetailId(String outstockDetailId) {
            this.outstockDetailId = outstockDetailId;
        }

        public Object getIndexNo() {
            return indexNo;
        }

        public void setIndexNo(Object indexNo) {
            this.indexNo = indexNo;
        }

        /**
         * Reads false unless setDeleteDetailFlag(true) was called; the class itself never acts on
         * the flag.
         */
        public boolean isDeleteDetailFlag() {
            return deleteDetailFlag;
        }

        public void setDeleteDetailFlag(boolean deleteDetailFlag) {
            this.deleteDetailFlag = deleteDetailFlag;
        }

        /**
         * Returns the double exactly as stored, with no rounding or tax calculation in this class.
         */
        public double getPriceTax() {
            return priceTax;
        }

        public void setPriceTax(double priceTax) {
            this.priceTax = priceTax;
        }

        /**
         * Returns the raw long as set; reading it as a date or time is up to the caller.
         */
        public long getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(long deliverDate) {
            this.deliverDate = deliverDate;
        }

        public long getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(long arriveDate) {
            this.arriveDate = arriveDate;
        }

        /**
         * customerName and customerBuyerName are independent Strings; setting one leaves the other
         * untouched.
         */
        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerBuyerName() {
            return customerBuyerName;
        }

        public void setCustomerBuyerName(String customerBuyerName) {
            this.customerBuyerName = customerBuyerName;
        }
    }
}

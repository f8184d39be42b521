/*
 * Holds invoice detail lines as a list of DataBean objects, each a flat set of order, outstock,
 * material, unit, package, price and tax fields with a plain getter and setter per field. Some
 * fields are declared in the opening block and the rest next to their accessors, but all belong to
 * the same object and behave alike. No method computes, checks or relates any value, so amounts,
 * prices and quantities come back exactly as set.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Unlike the stock-count wrapper, carries no status field, only the data list.
 */
public class InvoiceSigningDetailsModel {

    /**
     * Null until setData is called; stored by reference, so the caller's list and this one are the
     * same object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Money and quantity fields are doubles, so fractional values survive, but callers who sum
         * them inherit floating-point rounding; invoiceNumber is also a double, not an integer
         * count.
         */
        private double invoiceAmount;
        private double invoiceNumber;
        private String outstockNo;
        /**
         * An int line number paired with salesOrderNo; 0 when unset, with no check that the pair
         * is unique across the list.
         */
        private int salesOrderLine;
        private String salesOrderNo;
        private String stockBatchNumber;
        private String warehouseName;
        private double outstockNumber;
        /**
         * Raw long returned as set; 0 when absent.
         */
        private long updateTime;
        private String updateUsername;
        /**
         * amountNoTax, amountTax, taxAmount, priceTax, priceNoTax and taxRate are independent
         * fields: setting amountNoTax 100 and amountTax 113 does not fill taxAmount, which stays 0
         * until setTaxAmount is called, and each getter returns only what its own setter stored.
         */
        private double amountNoTax;
        private double amountTax;
        /**
         * applyNumber, invoiceNumber and outstockNumber are three separate quantities; none is
         * capped by or derived from another.
         */
        private double applyNumber;
        /**
         * mallOrderId and mallMaterialName are kept apart from salesOrderNo and materialName, so
         * the two name fields can hold different text for the same row.
         */
        private String mallOrderId;
        private String mallMaterialName;

        private String salesInvoiceDetailId;

        public String getSalesInvoiceDetailId() {
            return salesInvoiceDetailId;
        }

        public void setSalesInvoiceDetailId(String salesInvoiceDetailId) {
            this.salesInvoiceDetailId = salesInvoiceDetailId;
        }

        /**
         * Declared next to its accessors rather than in the opening block; where it sits has no
         * effect on behaviour. Primitive, so 0 when unset.
         */
        private int  salesInvoiceLine;

        public int getSalesInvoiceLine() {
            return salesInvoiceLine;
        }

        public void setSalesInvoiceLine(int salesInvoiceLine) {
            this.salesInvoiceLine = salesInvoiceLine;
        }

        private String salesInvoiceId;

        public String getSalesInvoiceId() {
            return salesInvoiceId;
        }

        public void setSalesInvoiceId(String salesInvoiceId) {
            this.salesInvoiceId = salesInvoiceId;
        }

        private String salesAccountId;

        public String getSalesAccountId() {
            return salesAccountId;
        }

        public void setSalesAccountId(String salesAccountId) {
            this.salesAccountId = salesAccountId;
        }

        private String materialId;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        private String materialCode;

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        private String materialName;

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        /**
         * An int here, while brandId on the stock-count detail row is a String, so values cannot
         * be moved between the two without conversion; 0 when unset.
         */
        private int brandId;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        private String brandCode;

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        private String brandName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        private String materialPropertyFixed;

        public String getMaterialPropertyFixed() {
            return materialPropertyFixed;
        }

        public void setMaterialPropertyFixed(String materialPropertyFixed) {
            this.materialPropertyFixed = materialPropertyFixed;
        }

        private String unitId;

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        private String unitCode;

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        private String unitName;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * The package unit fields (id, code, name) and packageNumber are kept apart from unitId,
         * unitCode, unitName and the other quantities; nothing converts between the two units.
         */
        private String packageUnitId;

        public String getPackageUnitId() {
            return packageUnitId;
        }

        public void setPackageUnitId(String packageUnitId) {
            this.packageUnitId = packageUnitId;
        }

        private String packageUnitCode;

        public String getPackageUnitCode() {
            return packageUnitCode;
        }

        public void setPackageUnitCode(String packageUnitCode) {
            this.packageUnitCode = packageUnitCode;
        }

        private String packageUnitName;

        public String getPackageUnitName() {
            return packageUnitName;
        }

        public void setPackageUnitName(String packageUnitName) {
            this.packageUnitName = packageUnitName;
        }

        private double packageNumber;

        public double getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(double packageNumber) {
            this.packageNumber = packageNumber;
        }

        public double getInvoiceNumber() {
            return invoiceNumber;
        }

        public void setInvoiceNumber(double invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public double getApplyNumber() {
            return applyNumber;
        }

        public void setApplyNumber(double applyNumber) {
            this.applyNumber = applyNumber;
        }

        /**
         * A stored double with no range check; nothing in the class reads it to compute any other
         * field.
         */
        private double taxRate;

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        private double taxAmount;

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        private double priceTax;

        public double getPriceTax() {
            return priceTax;
        }

        public void setPriceTax(double priceTax) {
            this.priceTax = priceTax;
        }

        private double priceNoTax;

        public double getPriceNoTax() {
            return priceNoTax;
        }

        public void setPriceNoTax(double priceNoTax) {
            this.priceNoTax = priceNoTax;
        }

        public double getAmountTax() {
            return amountTax;
        }

        public void setAmountTax(double amountTax) {
            this.amountTax = amountTax;
        }

        public double getAmountNoTax() {
            return amountNoTax;
        }

        public void setAmountNoTax(double amountNoTax) {
            this.amountNoTax = amountNoTax;
        }

        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        public void setSalesOrderNo(String salesOrderNo) {
            this.salesOrderNo = salesOrderNo;
        }

        public int getSalesOrderLine() {
            return salesOrderLine;
        }

        public void setSalesOrderLine(int salesOrderLine) {
            this.salesOrderLine = salesOrderLine;
        }

        public String getOutstockNo() {
            return outstockNo;
        }

        public void setOutstockNo(String outstockNo) {
            this.outstockNo = outstockNo;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public double getOutstockNumber() {
            return outstockNumber;
        }

        public void setOutstockNumber(double outstockNumber) {
            this.outstockNumber = outstockNumber;
        }

        public String getStockBatchNumber() {
            return stockBatchNumber;
        }

        public void setStockBatchNumber(String stockBatchNumber) {
            this.stockBatchNumber = stockBatchNumber;
        }

        public String getUpdateUsername() {
            return updateUsername;
        }

        public void setUpdateUsername(String updateUsername) {
            this.updateUsername = updateUsername;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getMallOrderId() {
            return mallOrderId;
        }

        public void setMallOrderId(String mallOrderId) {
            this.mallOrderId = mallOrderId;
        }

        public String getMallMaterialName() {
            return mallMaterialName;
        }

        public void setMallMaterialName(String mallMaterialName) {
            this.mallMaterialName = mallMaterialName;
        }
    }
}

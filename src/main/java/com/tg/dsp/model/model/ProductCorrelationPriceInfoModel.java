/*
 * Holds a status and a list of DataEntity rows, each pairing supplier id, code and name with two
 * prices and a pricePeriod number. Unlike the other models in this package it has no error-message
 * field. DataEntity is a non-static inner class, so a row must be created through an existing
 * model, as model.new DataEntity().
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * 产品相关价格信息model
 */

public class ProductCorrelationPriceInfoModel {

    /**
     * Null until setData is called; getData returns the same list reference, not a copy.
     */
    private List<DataEntity> data;
    private int status;


    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public class DataEntity {
        private String supplierName;
        private String supplierId;
        /**
         * normalPrice and purchasePrice are primitive doubles that read 0.0 when unset, so a zero
         * price cannot be told from a missing one.
         */
        private double normalPrice;
        private double purchasePrice;
        private String supplierCode;
        /**
         * A long with no unit fixed in this class; unset, it reads 0.
         */
        private long pricePeriod;

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setNormalPrice(double normalPrice) {
            this.normalPrice = normalPrice;
        }

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public void setPricePeriod(long pricePeriod) {
            this.pricePeriod = pricePeriod;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public double getNormalPrice() {
            return normalPrice;
        }

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public long getPricePeriod() {
            return pricePeriod;
        }
    }
}

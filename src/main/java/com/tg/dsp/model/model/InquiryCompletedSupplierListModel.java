/*
 * Holds a response made of an int status, an error message string and a list of DataEntity rows.
 * Each row carries supplier, price, lead time, flag, audit and status fields for one inquiry
 * detail. Every member is a plain field with a matching setter and getter, so values go in through
 * setters and come back out of getters unchanged. No method checks, converts or derives anything.
 * The only order the code needs is to set a value before reading it, because unset fields keep
 * Java's defaults.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * The class declares no constructor, so the implicit no-argument one is the only way to create it,
 * and it leaves status at 0, errorMsg null and data null.
 */
public class InquiryCompletedSupplierListModel {

    private int status;
    private String errorMsg;
    /**
     * Stays null until setData is called, and no default list replaces it, so code reading getData
     * must handle null as well as an empty list.
     */
    private List<DataEntity> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Returns 0 when setStatus was never called; the class gives 0 no special meaning and does not
     * link status to errorMsg or data.
     */
    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the same list object that setData stored, not a copy, so adding or removing through
     * either reference changes what this model holds.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so each instance is bound to an enclosing model;
     * outside the outer class it must be created as outer.new DataEntity(), and a plain new
     * DataEntity() there will not compile.
     */
    public class DataEntity {

        /**
         * String identifiers and names are stored exactly as given, with no trimming or format
         * check, and read as null until set.
         */
        private String inquiryDetailSonId;
        private String inquiryDetailId;
        private String supplierId;
        private String supplierCode;
        private String supplierName;
        /**
         * Flag fields are free-form strings; nothing here limits them to a fixed set of values or
         * turns them into booleans.
         */
        private String defaultFlag;
        private String updateUserid;
        private String inquiryStatusName;
        /**
         * Prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004, not exactly
         * 0.3, and an unset price reads as 0.0, which cannot be told apart from a real zero price.
         */
        private double salesPrice;
        private int purchaseLeadTime;
        private String updateUsername;
        private double purchasePrice;
        private String memo;
        private String enableFlag;
        private String deleteFlag;
        private String createUserid;
        /**
         * The long fields hold values past the int limit of 2147483647 without overflow, read as
         * 0L when unset, and have no unit assigned by this class.
         */
        private long inquiryPricePeriod;
        private long updateTime;
        private String createUsername;
        private String supplierMemo;
        private long createTime;
        private String supplierSyncFlag;
        private String purchaseAccount;
        private String inquiryStatusCode;
        private String replyComment;
        private String supplierRawName;

        public void setInquiryDetailSonId(String inquiryDetailSonId) {
            this.inquiryDetailSonId = inquiryDetailSonId;
        }

        public void setInquiryDetailId(String inquiryDetailId) {
            this.inquiryDetailId = inquiryDetailId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setDefaultFlag(String defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public void setInquiryStatusName(String inquiryStatusName) {
            this.inquiryStatusName = inquiryStatusName;
        }

        public void setSalesPrice(double salesPrice) {
            this.salesPrice = salesPrice;
        }

        public void setPurchaseLeadTime(int purchaseLeadTime) {
            this.purchaseLeadTime = purchaseLeadTime;
        }

        public void setUpdateUsername(String updateUsername) {
            this.updateUsername = updateUsername;
        }

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setEnableFlag(String enableFlag) {
            this.enableFlag = enableFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setCreateUserid(String createUserid) {
            this.createUserid = createUserid;
        }

        public void setInquiryPricePeriod(long inquiryPricePeriod) {
            this.inquiryPricePeriod = inquiryPricePeriod;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateUsername(String createUsername) {
            this.createUsername = createUsername;
        }

        public void setSupplierMemo(String supplierMemo) {
            this.supplierMemo = supplierMemo;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setSupplierSyncFlag(String supplierSyncFlag) {
            this.supplierSyncFlag = supplierSyncFlag;
        }

        public void setPurchaseAccount(String purchaseAccount) {
            this.purchaseAccount = purchaseAccount;
        }

        public void setInquiryStatusCode(String inquiryStatusCode) {
            this.inquiryStatusCode = inquiryStatusCode;
        }

        public void setReplyComment(String replyComment) {
            this.replyComment = replyComment;
        }

        public void setSupplierRawName(String supplierRawName) {
            this.supplierRawName = supplierRawName;
        }

        /**
         * Getters return the stored values as they are; none falls back to another field when its
         * own is null, so getSupplierName never returns supplierRawName in its place.
         */
        public String getInquiryDetailSonId() {
            return inquiryDetailSonId;
        }

        public String getInquiryDetailId() {
            return inquiryDetailId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public String getInquiryStatusName() {
            return inquiryStatusName;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public int getPurchaseLeadTime() {
            return purchaseLeadTime;
        }

        public String getUpdateUsername() {
            return updateUsername;
        }

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public String getMemo() {
            return memo;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getCreateUserid() {
            return createUserid;
        }

        public long getInquiryPricePeriod() {
            return inquiryPricePeriod;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getCreateUsername() {
            return createUsername;
        }

        public String getSupplierMemo() {
            return supplierMemo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getSupplierSyncFlag() {
            return supplierSyncFlag;
        }

        public String getPurchaseAccount() {
            return purchaseAccount;
        }

        public String getInquiryStatusCode() {
            return inquiryStatusCode;
        }

        public String getReplyComment() {
            return replyComment;
        }

        /**
         * The class defines no equals, hashCode or toString, so two rows with identical fields are
         * unequal under equals and print in Object's default form.
         */
        public String getSupplierRawName() {
            return supplierRawName;
        }
    }
}

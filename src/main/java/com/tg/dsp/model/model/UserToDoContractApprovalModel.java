/*
 * Holds one to-do entry for approving a purchase contract, as a plain mutable bean. The outer
 * class carries the contract's header fields: approval and status codes, a second set of "new"
 * status, version and id fields, one payment kind and rate, and audit stamps. It also holds two
 * lists of nested row objects, one for line items and one for payment terms. Each property is a
 * private field with a public getter that returns it and a setter that overwrites it, so data
 * enters only through setters and leaves only through getters. No method computes, validates or
 * cross-checks anything, and unset fields keep Java defaults: null for String and List, 0 for int
 * and long.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit public no-argument constructor is the only way
 * to create it, and every field keeps its default until setters run. It does not override equals,
 * hashCode or toString, so two models with identical field values compare unequal and print in the
 * default Object form.
 */
public class UserToDoContractApprovalModel {

    /**
     * Status codes and names are separate, unlinked Strings: setting approveStatusCode does not
     * update approveStatusName. A caller that changes one must set the other to keep them
     * matching.
     */
    private String approveStatusCode;
    private String approveStatusName;
    private String archiveFlag;
    private String contractTemplateId;
    private String contractVersion;
    /**
     * Primitive int, so an unset sequence reads 0 rather than null, and a caller cannot tell a
     * real 0 from a missing value. contractVersion, a String, reads null when unset instead.
     */
    private int contractVersionSeq;
    /**
     * Stored as a raw long with no conversion here, and an unset time reads 0; markerDate and
     * updateTime behave the same way.
     */
    private long createTime;
    private String createUserid;
    private String createUsername;
    /**
     * deleteFlag, enableFlag, archiveFlag and reviewPassFlag are Strings rather than booleans, and
     * the class does not restrict them to any set of values.
     */
    private String deleteFlag;
    private String enableFlag;
    /**
     * An int that defaults to 0; the class gives it no meaning beyond what a caller stores.
     */
    private int index;
    /**
     * isProject is a String, not a boolean, so its accessor pair is getIsProject and setIsProject,
     * and any text, including null, may be stored.
     */
    private String isProject;
    private long markerDate;
    /**
     * The marker department id, code and name are three independent Strings; nothing here looks
     * one up from another or checks that they agree.
     */
    private String markerDepartmentCode;
    private String markerDepartmentId;
    private String markerDepartmentName;
    private String markerId;
    private String markerName;
    private String modificationProposer;
    /**
     * The new* fields down to newPurchaseContractStatusName mirror the unprefixed fields above,
     * but each is an independent slot. No code copies one set into the other or compares them, so
     * both sets must be filled explicitly.
     */
    private String newApproveStatusCode;
    private String newApproveStatusName;
    private String newArchiveFlag;
    /**
     * Like contractVersionSeq, this is a primitive int and reads 0 when never set.
     */
    private int newContractVersionSeq;
    private String newPurchaseContractId;
    private String newPurchaseContractStatusCode;
    private String newPurchaseContractStatusName;
    /**
     * The suffix 1 marks a single payment kind, name and rate held directly on the header. They
     * are not derived from purchaseContractPaymentDetailVO and can disagree with its rows.
     */
    private String paymentKindCode1;
    private String paymentKindName1;
    /**
     * An int, whereas PurchaseContractPaymentDetailVOBean.paymentRate is a String, so moving a
     * value between them needs an explicit parse or format. For example, "30" parses to 30, but
     * "30.5" makes Integer.parseInt throw NumberFormatException.
     */
    private int paymentRate1;
    private String purchaseContractId;
    private String purchaseContractKindCode;
    private String purchaseContractKindName;
    private String purchaseContractName;
    private String purchaseContractNo;
    private String purchaseContractStatusCode;
    private String purchaseContractStatusName;
    private String purchaseContractTypeCode;
    private String requestor;
    private String reviewPassFlag;
    private String signPlace;
    private String supplierCode;
    private String supplierId;
    private String supplierName;
    /**
     * taxRate and taxRateCd are both Strings, and no code here ties one to the other.
     */
    private String taxRate;
    private String taxRateCd;
    private String templateBelongs;
    /**
     * A whole-number int, so it cannot hold a fractional amount, and it is not recomputed from the
     * line items' String amounts. Callers that sum rows must set it themselves, and an int sum
     * past 2147483647 wraps to a negative value before it reaches this setter.
     */
    private int totalAmount;
    private long updateTime;
    private String updateUserid;
    private String updateUsername;
    /**
     * Line-item rows; null until setPurchaseContractDetailVO is called, so code iterating it must
     * handle null as well as an empty list.
     */
    private List<PurchaseContractDetailVOBean> purchaseContractDetailVO;
    /**
     * Payment-term rows; null until set, while an empty list means rows were set but none exist.
     */
    private List<PurchaseContractPaymentDetailVOBean> purchaseContractPaymentDetailVO;

    /**
     * Getters return the field directly with no default substitution, so an unset String reads
     * null and an unset number reads 0.
     */
    public String getApproveStatusCode() {
        return approveStatusCode;
    }

    /**
     * Setters store the argument unchanged, with no null check, trimming or validation; every
     * setter in this file follows that rule.
     */
    public void setApproveStatusCode(String approveStatusCode) {
        this.approveStatusCode = approveStatusCode;
    }

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public void setApproveStatusName(String approveStatusName) {
        this.approveStatusName = approveStatusName;
    }

    public String getArchiveFlag() {
        return archiveFlag;
    }

    public void setArchiveFlag(String archiveFlag) {
        this.archiveFlag = archiveFlag;
    }

    public String getContractTemplateId() {
        return contractTemplateId;
    }

    public void setContractTemplateId(String contractTemplateId) {
        this.contractTemplateId = contractTemplateId;
    }

    public String getContractVersion() {
        return contractVersion;
    }

    public void setContractVersion(String contractVersion) {
        this.contractVersion = contractVersion;
    }

    public int getContractVersionSeq() {
        return contractVersionSeq;
    }

    public void setContractVersionSeq(int contractVersionSeq) {
        this.contractVersionSeq = contractVersionSeq;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIsProject() {
        return isProject;
    }

    public void setIsProject(String isProject) {
        this.isProject = isProject;
    }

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

    public String getModificationProposer() {
        return modificationProposer;
    }

    public void setModificationProposer(String modificationProposer) {
        this.modificationProposer = modificationProposer;
    }

    public String getNewApproveStatusCode() {
        return newApproveStatusCode;
    }

    public void setNewApproveStatusCode(String newApproveStatusCode) {
        this.newApproveStatusCode = newApproveStatusCode;
    }

    public String getNewApproveStatusName() {
        return newApproveStatusName;
    }

    public void setNewApproveStatusName(String newApproveStatusName) {
        this.newApproveStatusName = newApproveStatusName;
    }

    public String getNewArchiveFlag() {
        return newArchiveFlag;
    }

    public void setNewArchiveFlag(String newArchiveFlag) {
        this.newArchiveFlag = newArchiveFlag;
    }

    public int getNewContractVersionSeq() {
        return newContractVersionSeq;
    }

    public void setNewContractVersionSeq(int newContractVersionSeq) {
        this.newContractVersionSeq = newContractVersionSeq;
    }

    public String getNewPurchaseContractId() {
        return newPurchaseContractId;
    }

    public void setNewPurchaseContractId(String newPurchaseContractId) {
        this.newPurchaseContractId = newPurchaseContractId;
    }

    public String getNewPurchaseContractStatusCode() {
        return newPurchaseContractStatusCode;
    }

    public void setNewPurchaseContractStatusCode(String newPurchaseContractStatusCode) {
        this.newPurchaseContractStatusCode = newPurchaseContractStatusCode;
    }

    public String getNewPurchaseContractStatusName() {
        return newPurchaseContractStatusName;
    }

    public void setNewPurchaseContractStatusName(String newPurchaseContractStatusName) {
        this.newPurchaseContractStatusName = newPurchaseContractStatusName;
    }

    public String getPaymentKindCode1() {
        return paymentKindCode1;
    }

    public void setPaymentKindCode1(String paymentKindCode1) {
        this.paymentKindCode1 = paymentKindCode1;
    }

    public String getPaymentKindName1() {
        return paymentKindName1;
    }

    public void setPaymentKindName1(String paymentKindName1) {
        this.paymentKindName1 = paymentKindName1;
    }

    public int getPaymentRate1() {
        return paymentRate1;
    }

    public void setPaymentRate1(int paymentRate1) {
        this.paymentRate1 = paymentRate1;
    }

    public String getPurchaseContractId() {
        return purchaseContractId;
    }

    public void setPurchaseContractId(String purchaseContractId) {
        this.purchaseContractId = purchaseContractId;
    }

    public String getPurchaseContractKindCode() {
        return purchaseContractKindCode;
    }

    public void setPurchaseContractKindCode(String purchaseContractKindCode) {
        this.purchaseContractKindCode = purchaseContractKindCode;
    }

    public String getPurchaseContractKindName() {
        return purchaseContractKindName;
    }

    public void setPurchaseContractKindName(String purchaseContractKindName) {
        this.purchaseContractKindName = purchaseContractKindName;
    }

    public String getPurchaseContractName() {
        return purchaseContractName;
    }

    public void setPurchaseContractName(String purchaseContractName) {
        this.purchaseContractName = purchaseContractName;
    }

    public String getPurchaseContractNo() {
        return purchaseContractNo;
    }

    public void setPurchaseContractNo(String purchaseContractNo) {
        this.purchaseContractNo = purchaseContractNo;
    }

    public String getPurchaseContractStatusCode() {
        return purchaseContractStatusCode;
    }

    public void setPurchaseContractStatusCode(String purchaseContractStatusCode) {
        this.purchaseContractStatusCode = purchaseContractStatusCode;
    }

    public String getPurchaseContractStatusName() {
        return purchaseContractStatusName;
    }

    public void setPurchaseContractStatusName(String purchaseContractStatusName) {
        this.purchaseContractStatusName = purchaseContractStatusName;
    }

    public String getPurchaseContractTypeCode() {
        return purchaseContractTypeCode;
    }

    public void setPurchaseContractTypeCode(String purchaseContractTypeCode) {
        this.purchaseContractTypeCode = purchaseContractTypeCode;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getReviewPassFlag() {
        return reviewPassFlag;
    }

    public void setReviewPassFlag(String reviewPassFlag) {
        this.reviewPassFlag = reviewPassFlag;
    }

    public String getSignPlace() {
        return signPlace;
    }

    public void setSignPlace(String signPlace) {
        this.signPlace = signPlace;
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

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxRateCd() {
        return taxRateCd;
    }

    public void setTaxRateCd(String taxRateCd) {
        this.taxRateCd = taxRateCd;
    }

    public String getTemplateBelongs() {
        return templateBelongs;
    }

    public void setTemplateBelongs(String templateBelongs) {
        this.templateBelongs = templateBelongs;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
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

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing rows through the
     * result changes this model's contents.
     */
    public List<PurchaseContractDetailVOBean> getPurchaseContractDetailVO() {
        return purchaseContractDetailVO;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here; passing null clears the rows.
     */
    public void setPurchaseContractDetailVO(List<PurchaseContractDetailVOBean> purchaseContractDetailVO) {
        this.purchaseContractDetailVO = purchaseContractDetailVO;
    }

    /**
     * Returns the live list reference, so mutating the result edits the model's payment rows
     * directly.
     */
    public List<PurchaseContractPaymentDetailVOBean> getPurchaseContractPaymentDetailVO() {
        return purchaseContractPaymentDetailVO;
    }

    /**
     * Stores the given reference without copying; the caller and this model then share one list.
     */
    public void setPurchaseContractPaymentDetailVO(List<PurchaseContractPaymentDetailVOBean> purchaseContractPaymentDetailVO) {
        this.purchaseContractPaymentDetailVO = purchaseContractPaymentDetailVO;
    }

    /**
     * Line-item row of the contract. As a static nested class it needs no outer
     * UserToDoContractApprovalModel instance and can be created alone with its implicit
     * no-argument constructor.
     */
    public static class PurchaseContractDetailVOBean {

        /**
         * Every money and quantity field in this row, such as amountNoTax, priceNoTax, taxAmount
         * and packageNumber, is a String. No arithmetic is done here, and values keep whatever
         * text and precision the caller stored; summing them requires parsing, for example new
         * BigDecimal("12.50").
         */
        private String amountNoTax;
        private String brandName;
        private long createTime;
        private String createUserid;
        private String createUsername;
        private String deleteFlag;
        /**
         * detailLineNo is a String, so ordering rows by it with String.compareTo is lexical: "10"
         * sorts before "9" because '1' is less than '9'.
         */
        private String detailLineNo;
        private String materialCode;
        private String materialId;
        private String materialName;
        private String materialPropertyFixed;
        private String packageNumber;
        private String packageUnitName;
        private String priceNoTax;
        private String purchaseContractAmount;
        private String purchaseContractDetailId;
        /**
         * Holds the id of the contract the row belongs to, separate from the outer model's
         * purchaseContractId. Adding a row to a model's list neither sets nor checks this value.
         */
        private String purchaseContractId;
        private String purchaseContractNumber;
        private String purchaseContractPrice;
        private String taxAmount;
        /**
         * The temp* fields sit beside the material* and brand/unit fields with no code linking
         * them. Each getter returns only its own field, with no fallback from one set to the
         * other.
         */
        private String tempBrand;
        private String tempCode;
        private String tempName;
        private String tempProperty;
        private String tempUnit;
        private String unitName;
        /**
         * A long that defaults to 0, as on the outer class; each row carries its own audit stamps,
         * independent of the header's.
         */
        private long updateTime;
        private String updateUserid;
        private String updateUsername;

        public String getAmountNoTax() {
            return amountNoTax;
        }

        public void setAmountNoTax(String amountNoTax) {
            this.amountNoTax = amountNoTax;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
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

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getDetailLineNo() {
            return detailLineNo;
        }

        public void setDetailLineNo(String detailLineNo) {
            this.detailLineNo = detailLineNo;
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

        /**
         * purchaseContractAmount is not derived from purchaseContractNumber and
         * purchaseContractPrice. If a caller expects it to equal their product, for example "3"
         * times "4.00" giving "12.00", it must compute and set that itself.
         */
        public String getPurchaseContractAmount() {
            return purchaseContractAmount;
        }

        public void setPurchaseContractAmount(String purchaseContractAmount) {
            this.purchaseContractAmount = purchaseContractAmount;
        }

        public String getPurchaseContractDetailId() {
            return purchaseContractDetailId;
        }

        public void setPurchaseContractDetailId(String purchaseContractDetailId) {
            this.purchaseContractDetailId = purchaseContractDetailId;
        }

        public String getPurchaseContractId() {
            return purchaseContractId;
        }

        public void setPurchaseContractId(String purchaseContractId) {
            this.purchaseContractId = purchaseContractId;
        }

        public String getPurchaseContractNumber() {
            return purchaseContractNumber;
        }

        public void setPurchaseContractNumber(String purchaseContractNumber) {
            this.purchaseContractNumber = purchaseContractNumber;
        }

        public String getPurchaseContractPrice() {
            return purchaseContractPrice;
        }

        public void setPurchaseContractPrice(String purchaseContractPrice) {
            this.purchaseContractPrice = purchaseContractPrice;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public String getTempBrand() {
            return tempBrand;
        }

        public void setTempBrand(String tempBrand) {
            this.tempBrand = tempBrand;
        }

        public String getTempCode() {
            return tempCode;
        }

        public void setTempCode(String tempCode) {
            this.tempCode = tempCode;
        }

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public String getTempProperty() {
            return tempProperty;
        }

        public void setTempProperty(String tempProperty) {
            this.tempProperty = tempProperty;
        }

        public String getTempUnit() {
            return tempUnit;
        }

        public void setTempUnit(String tempUnit) {
            this.tempUnit = tempUnit;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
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
     * Payment-term row of the contract. Like the line-item class it is static, needs no outer
     * instance, and only stores values.
     */
    public static class PurchaseContractPaymentDetailVOBean {

        /**
         * conditionFlag, enableFlag and deleteFlag are Strings, so tests on them are string
         * comparisons. Comparing with == instead of equals checks reference identity and can fail
         * for equal text.
         */
        private String conditionFlag;
        private String conditionKindName;
        private long createTime;
        private String createUserid;
        private String createUsername;
        /**
         * delayDays and paymentPeriod are Strings. Reading them as numbers needs Integer.parseInt
         * or similar, which throws NumberFormatException on null and on non-numeric text such as
         * "ten".
         */
        private String delayDays;
        private String deleteFlag;
        private String enableFlag;
        private String paymentKindCode;
        private String paymentKindName;
        private String paymentPeriod;
        private String paymentPointCode;
        private String paymentPointId;
        private String paymentPointName;
        /**
         * Unlike the header's int paymentRate1, this rate is text, so a row value of "30" and a
         * header value of 30 match only after converting one side.
         */
        private String paymentRate;
        private String prepayment;
        /**
         * Back-reference by id to the owning contract; nothing here enforces that it matches the
         * outer model's purchaseContractId.
         */
        private String purchaseContractId;
        private String purchaseContractPaymentDetailId;
        private String qualityAssurance;
        private long updateTime;
        private String updateUserid;
        private String updateUsername;

        public String getConditionFlag() {
            return conditionFlag;
        }

        public void setConditionFlag(String conditionFlag) {
            this.conditionFlag = conditionFlag;
        }

        public String getConditionKindName() {
            return conditionKindName;
        }

        public void setConditionKindName(String conditionKindName) {
            this.conditionKindName = conditionKindName;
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

        public String getDelayDays() {
            return delayDays;
        }

        public void setDelayDays(String delayDays) {
            this.delayDays = delayDays;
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

        public String getPaymentKindCode() {
            return paymentKindCode;
        }

        public void setPaymentKindCode(String paymentKindCode) {
            this.paymentKindCode = paymentKindCode;
        }

        public String getPaymentKindName() {
            return paymentKindName;
        }

        public void setPaymentKindName(String paymentKindName) {
            this.paymentKindName = paymentKindName;
        }

        public String getPaymentPeriod() {
            return paymentPeriod;
        }

        public void setPaymentPeriod(String paymentPeriod) {
            this.paymentPeriod = paymentPeriod;
        }

        public String getPaymentPointCode() {
            return paymentPointCode;
        }

        public void setPaymentPointCode(String paymentPointCode) {
            this.paymentPointCode = paymentPointCode;
        }

        public String getPaymentPointId() {
            return paymentPointId;
        }

        public void setPaymentPointId(String paymentPointId) {
            this.paymentPointId = paymentPointId;
        }

        public String getPaymentPointName() {
            return paymentPointName;
        }

        public void setPaymentPointName(String paymentPointName) {
            this.paymentPointName = paymentPointName;
        }

        public String getPaymentRate() {
            return paymentRate;
        }

        public void setPaymentRate(String paymentRate) {
            this.paymentRate = paymentRate;
        }

        public String getPrepayment() {
            return prepayment;
        }

        public void setPrepayment(String prepayment) {
            this.prepayment = prepayment;
        }

        public String getPurchaseContractId() {
            return purchaseContractId;
        }

        public void setPurchaseContractId(String purchaseContractId) {
            this.purchaseContractId = purchaseContractId;
        }

        public String getPurchaseContractPaymentDetailId() {
            return purchaseContractPaymentDetailId;
        }

        public void setPurchaseContractPaymentDetailId(String purchaseContractPaymentDetailId) {
            this.purchaseContractPaymentDetailId = purchaseContractPaymentDetailId;
        }

        public String getQualityAssurance() {
            return qualityAssurance;
        }

        public void setQualityAssurance(String qualityAssurance) {
            this.qualityAssurance = qualityAssurance;
        }

        /**
         * Returns 0 if never set, since the field is a primitive long rather than a nullable Long.
         */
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
}

/*
 * Holds one contract record as plain mutable state: an int status and a DataBean payload. DataBean
 * carries the flat contract header fields and two lists of nested line-item and payment-term
 * beans. Every method either returns one field or overwrites it, with no validation, conversion,
 * copying or cross-field checks. Whatever values a caller puts in therefore come back unchanged.
 * Data goes in through the setters, from the top object down into DataBean and into the list
 * elements, and comes out through the matching getters. Nothing is synchronized, so an instance
 * shared between threads needs outside locking.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Top-level wrapper that pairs a numeric status with the payload. Both fields start at their Java
 * defaults, so a freshly built instance has status 0 and no payload.
 */
public class ContractModel {

    /**
     * Stays null until setData is called. Callers that chain getData().getX() on an instance whose
     * payload was never set get a NullPointerException.
     */
    private DataBean data;
    /**
     * A primitive int, so an absent value and an explicit 0 read the same. Code that needs to tell
     * them apart cannot do it from this field alone.
     */
    private int status;

    /**
     * Returns the stored DataBean reference itself, so changes made through it are visible to
     * every other holder of this ContractModel.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright. Passing null is accepted and makes later getData
     * calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is stored as given, and no range or known-value check happens here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing ContractModel. It
     * stores the header fields of one contract as individually settable values and holds
     * references to the line-item and payment-term lists.
     */
    public static class DataBean {
        /**
         * Status and kind values are kept as code strings beside separate display-name strings.
         * Setting a code never updates its name, so a caller changing one must also set the other
         * to keep them consistent.
         */
        private String approveStatusCode;
        private String approveStatusName;
        /**
         * Date-like fields in this class are primitive longs, so an unset one reads as 0 rather
         * than null. The deliveryDate field, by contrast, is a String, and its format is not
         * checked anywhere here.
         */
        private long archiveDate;
        /**
         * Flags such as this one, deleteFlag, enableFlag, isProject and reviewPassFlag are
         * Strings, not booleans. They can be null, any text is accepted, and a test must compare
         * string values.
         */
        private String archiveFlag;
        private long beginDate;
        private String cancelReason;
        /**
         * The checker group is seven independent fields: code, id, name, department code, id and
         * name, plus checkerDate. Nothing here ensures they describe the same person or
         * department, so update them together.
         */
        private String checkerCode;
        private long checkerDate;
        private String checkerDepartmentCode;
        private String checkerDepartmentId;
        private String checkerDepartmentName;
        private String checkerId;
        private String checkerName;
        private long contactDate;
        /**
         * contactVersion and contractVersion are distinct fields with near-identical names. Each
         * has its own accessor pair, and neither is derived from the other.
         */
        private String contactVersion;
        private String contactWay;
        /**
         * contractKindId is an int, while purchaseContractKindCode and purchaseContractKindName
         * are Strings. No accessor translates between them.
         */
        private int contractKindId;
        private String contractTemplateCode;
        private String contractTemplateId;
        private String contractTemplateName;
        /**
         * The version is held twice, as the contractVersion string and the contractVersionSeq int.
         * They are set separately, so a sequence of 3 does not imply any particular
         * contractVersion text.
         */
        private String contractVersion;
        private int contractVersionSeq;
        private long createTime;
        private String createUserid;
        private String createUsername;
        private String defStr1;
        private String defStr3;
        private String deleteFlag;
        private String deliveryDate;
        private String deliveryPerson;
        private String deliveryPlace;
        private String enableFlag;
        private long endDate;
        /**
         * A plain int defaulting to 0. Nothing in this class assigns or increments it.
         */
        private int index;
        private String isProject;
        /**
         * The marker group mirrors the checker group: seven fields set one at a time, with
         * markerDate a long that reads 0 until assigned.
         */
        private String markerCode;
        private long markerDate;
        private String markerDepartmentCode;
        private String markerDepartmentId;
        private String markerDepartmentName;
        private String markerId;
        private String markerName;
        private String memo;
        private String modificationProposer;
        /**
         * The new* fields sit beside their current counterparts: approve status code and name,
         * archive flag, version sequence, contract id, and contract status code and name. This
         * class never copies one set into the other, so any promotion of new values must be done
         * by the caller.
         */
        private String newApproveStatusCode;
        private String newApproveStatusName;
        private String newArchiveFlag;
        /**
         * An int defaulting to 0, so an unset value looks the same as a real sequence number of 0.
         */
        private int newContractVersionSeq;
        private String newPurchaseContractId;
        private String newPurchaseContractStatusCode;
        private String newPurchaseContractStatusName;
        /**
         * Payment terms also appear here as numbered header slots: three kind codes, three kind
         * names and four rate strings. The numbering exists only in the names. No accessor ties a
         * rate slot to a kind slot, and the rates are text, not numbers.
         */
        private String paymentKindCode1;
        private String paymentKindCode2;
        private String paymentKindCode3;
        private String paymentKindName1;
        private String paymentKindName2;
        private String paymentKindName3;
        private String paymentRate1;
        private String paymentRate2;
        private String paymentRate3;
        private String paymentRate4;
        /**
         * Holds a status code as given. Nothing here fills it when purchaseContractStatusCode
         * changes.
         */
        private String prevStatusCode;
        private String projectNo;
        /**
         * Line items of the contract, null until set, so check for null before iterating. The
         * accessors below neither copy nor wrap the list, so it remains the caller's own object.
         */
        private List<PurchaseContractDetailVOBean> purchaseContractDetailVO;
        private String purchaseContractId;
        private String purchaseContractKindCode;
        private String purchaseContractKindName;
        private String purchaseContractName;
        private String purchaseContractNo;
        /**
         * Payment terms of the contract, with the same rules as the line-item list: null until
         * set, and shared with whoever supplied it.
         */
        private List<PurchaseContractPaymentDetailVOBean> purchaseContractPaymentDetailVO;
        private String purchaseContractStatusCode;
        private String purchaseContractStatusName;
        private String purchaseContractTypeCode;
        private String qualityStandard;
        private String requestor;
        private String reviewPassFlag;
        private long signDate;
        private String signPlace;
        private String supplierCode;
        private String supplierId;
        private String supplierName;
        /**
         * taxRate and taxRateCd are both free text. Neither is parsed, and changing one leaves the
         * other untouched.
         */
        private String taxRate;
        private String taxRateCd;
        private String templateBelongs;
        /**
         * The contract total is a String, so no arithmetic is done on it and it is not reconciled
         * with the line-item amounts. Callers must parse it, for example with BigDecimal, before
         * computing.
         */
        private String totalAmount;
        private String transportModeName;
        private long updateTime;
        private String updateUserid;
        private String updateUsername;
        private String warrantyPeriod;

        /**
         * Every accessor from here on follows one pattern: the getter returns the field and the
         * setter overwrites it, with nothing else happening. Their order differs from the field
         * declarations, which has no effect on behaviour.
         */
        public String getDeliveryPerson() {
            return deliveryPerson;
        }

        public void setDeliveryPerson(String deliveryPerson) {
            this.deliveryPerson = deliveryPerson;
        }

        public String getDefStr3() {
            return defStr3;
        }

        public void setDefStr3(String defStr3) {
            this.defStr3 = defStr3;
        }

        /**
         * Returns 0 when the sign date was never assigned, since the field is a primitive long.
         */
        public long getSignDate() {
            return signDate;
        }

        public void setSignDate(long signDate) {
            this.signDate = signDate;
        }

        public long getArchiveDate() {
            return archiveDate;
        }

        public void setArchiveDate(long archiveDate) {
            this.archiveDate = archiveDate;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public long getContactDate() {
            return contactDate;
        }

        public void setContactDate(long contactDate) {
            this.contactDate = contactDate;
        }

        public String getContactVersion() {
            return contactVersion;
        }

        public void setContactVersion(String contactVersion) {
            this.contactVersion = contactVersion;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getContactWay() {
            return contactWay;
        }

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
        }

        public String getTransportModeName() {
            return transportModeName;
        }

        public void setTransportModeName(String transportModeName) {
            this.transportModeName = transportModeName;
        }

        /**
         * Returns the raw delivery date text, possibly null. Unlike the long-valued dates, it is
         * never converted.
         */
        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getDeliveryPlace() {
            return deliveryPlace;
        }

        public void setDeliveryPlace(String deliveryPlace) {
            this.deliveryPlace = deliveryPlace;
        }

        public String getQualityStandard() {
            return qualityStandard;
        }

        public void setQualityStandard(String qualityStandard) {
            this.qualityStandard = qualityStandard;
        }

        public String getWarrantyPeriod() {
            return warrantyPeriod;
        }

        public void setWarrantyPeriod(String warrantyPeriod) {
            this.warrantyPeriod = warrantyPeriod;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public String getApproveStatusCode() {
            return approveStatusCode;
        }

        public void setApproveStatusCode(String approveStatusCode) {
            this.approveStatusCode = approveStatusCode;
        }

        public String getApproveStatusName() {
            return approveStatusName;
        }

        public void setApproveStatusName(String approveStatusName) {
            this.approveStatusName = approveStatusName;
        }

        /**
         * Returns the archive flag string exactly as stored, which may be null.
         */
        public String getArchiveFlag() {
            return archiveFlag;
        }

        public void setArchiveFlag(String archiveFlag) {
            this.archiveFlag = archiveFlag;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCheckerCode() {
            return checkerCode;
        }

        public void setCheckerCode(String checkerCode) {
            this.checkerCode = checkerCode;
        }

        public long getCheckerDate() {
            return checkerDate;
        }

        public void setCheckerDate(long checkerDate) {
            this.checkerDate = checkerDate;
        }

        public String getCheckerDepartmentCode() {
            return checkerDepartmentCode;
        }

        public void setCheckerDepartmentCode(String checkerDepartmentCode) {
            this.checkerDepartmentCode = checkerDepartmentCode;
        }

        public String getCheckerDepartmentId() {
            return checkerDepartmentId;
        }

        public void setCheckerDepartmentId(String checkerDepartmentId) {
            this.checkerDepartmentId = checkerDepartmentId;
        }

        public String getCheckerDepartmentName() {
            return checkerDepartmentName;
        }

        public void setCheckerDepartmentName(String checkerDepartmentName) {
            this.checkerDepartmentName = checkerDepartmentName;
        }

        public String getCheckerId() {
            return checkerId;
        }

        public void setCheckerId(String checkerId) {
            this.checkerId = checkerId;
        }

        public String getCheckerName() {
            return checkerName;
        }

        public void setCheckerName(String checkerName) {
            this.checkerName = checkerName;
        }

        /**
         * Returns 0 when no kind id was set, which cannot be told apart from a real id of 0.
         */
        public int getContractKindId() {
            return contractKindId;
        }

        public void setContractKindId(int contractKindId) {
            this.contractKindId = contractKindId;
        }

        public String getContractTemplateCode() {
            return contractTemplateCode;
        }

        public void setContractTemplateCode(String contractTemplateCode) {
            this.contractTemplateCode = contractTemplateCode;
        }

        public String getContractTemplateId() {
            return contractTemplateId;
        }

        public void setContractTemplateId(String contractTemplateId) {
            this.contractTemplateId = contractTemplateId;
        }

        public String getContractTemplateName() {
            return contractTemplateName;
        }

        public void setContractTemplateName(String contractTemplateName) {
            this.contractTemplateName = contractTemplateName;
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

        public String getDefStr1() {
            return defStr1;
        }

        public void setDefStr1(String defStr1) {
            this.defStr1 = defStr1;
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

        public String getPaymentKindCode2() {
            return paymentKindCode2;
        }

        public void setPaymentKindCode2(String paymentKindCode2) {
            this.paymentKindCode2 = paymentKindCode2;
        }

        public String getPaymentKindCode3() {
            return paymentKindCode3;
        }

        public void setPaymentKindCode3(String paymentKindCode3) {
            this.paymentKindCode3 = paymentKindCode3;
        }

        public String getPaymentKindName1() {
            return paymentKindName1;
        }

        public void setPaymentKindName1(String paymentKindName1) {
            this.paymentKindName1 = paymentKindName1;
        }

        public String getPaymentKindName2() {
            return paymentKindName2;
        }

        public void setPaymentKindName2(String paymentKindName2) {
            this.paymentKindName2 = paymentKindName2;
        }

        public String getPaymentKindName3() {
            return paymentKindName3;
        }

        public void setPaymentKindName3(String paymentKindName3) {
            this.paymentKindName3 = paymentKindName3;
        }

        /**
         * Returns the first rate slot exactly as stored, with no scaling or parsing; for example,
         * "30" stays "30".
         */
        public String getPaymentRate1() {
            return paymentRate1;
        }

        public void setPaymentRate1(String paymentRate1) {
            this.paymentRate1 = paymentRate1;
        }

        public String getPaymentRate2() {
            return paymentRate2;
        }

        public void setPaymentRate2(String paymentRate2) {
            this.paymentRate2 = paymentRate2;
        }

        public String getPaymentRate3() {
            return paymentRate3;
        }

        public void setPaymentRate3(String paymentRate3) {
            this.paymentRate3 = paymentRate3;
        }

        public String getPaymentRate4() {
            return paymentRate4;
        }

        public void setPaymentRate4(String paymentRate4) {
            this.paymentRate4 = paymentRate4;
        }

        public String getPrevStatusCode() {
            return prevStatusCode;
        }

        public void setPrevStatusCode(String prevStatusCode) {
            this.prevStatusCode = prevStatusCode;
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

        /**
         * Returns the total as text. Two values like "100" and "100.00" are different strings, so
         * compare them after parsing rather than with equals.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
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
         * Returns the stored list reference, not a copy. Adding or removing elements through it
         * changes this bean's contents directly, and the result is null when the list was never
         * set.
         */
        public List<PurchaseContractDetailVOBean> getPurchaseContractDetailVO() {
            return purchaseContractDetailVO;
        }

        /**
         * Stores the caller's list reference as is. Later changes the caller makes to that list
         * show up here, and passing null clears it.
         */
        public void setPurchaseContractDetailVO(List<PurchaseContractDetailVOBean> purchaseContractDetailVO) {
            this.purchaseContractDetailVO = purchaseContractDetailVO;
        }

        /**
         * Follows the same sharing rules as the line-item list: the returned reference is live and
         * may be null.
         */
        public List<PurchaseContractPaymentDetailVOBean> getPurchaseContractPaymentDetailVO() {
            return purchaseContractPaymentDetailVO;
        }

        /**
         * Keeps the caller's list without copying it or checking its elements. An empty list and
         * null are both accepted and stay distinct.
         */
        public void setPurchaseContractPaymentDetailVO(List<PurchaseContractPaymentDetailVOBean> purchaseContractPaymentDetailVO) {
            this.purchaseContractPaymentDetailVO = purchaseContractPaymentDetailVO;
        }

        /**
         * One line item of the contract. Each element stores its own purchaseContractId, which
         * nothing here checks against the enclosing DataBean's id, so a line built with a
         * different id is accepted silently.
         */
        public static class PurchaseContractDetailVOBean {
            /**
             * Monetary and quantity values in a line are Strings: amountNoTax, priceNoTax,
             * taxAmount, purchaseContractAmount, purchaseContractNumber, purchaseContractPrice and
             * packageNumber. This class never multiplies price by quantity or adds tax, so the
             * caller must parse these values and compute any such total.
             */
            private String amountNoTax;
            private String brandName;
            private long createTime;
            private String createUserid;
            private String createUsername;
            private String deleteFlag;
            /**
             * detailLineNo is text, so sorting lines by it is lexicographic, and "10" sorts before
             * "9". Parse it to a number first if numeric order matters.
             */
            private String detailLineNo;
            /**
             * materialCode, materialId and materialName are separate settable fields. Setting the
             * id does not look up or refresh the code or name.
             */
            private String materialCode;
            private String materialId;
            private String materialName;
            private String materialPropertyFixed;
            private String packageNumber;
            private String packageUnitName;
            private String priceNoTax;
            private String purchaseContractAmount;
            private String purchaseContractDetailId;
            private String purchaseContractId;
            private String purchaseContractNumber;
            private String purchaseContractPrice;
            private String purchaseOrderNo;
            private String taxAmount;
            private String tempBrand;
            /**
             * The temp* fields (brand, code, name, property, unit) are stored next to the
             * material, brand and unit fields, with no link between the two sets. Each is read and
             * written independently.
             */
            private String tempCode;
            private String tempName;
            private String tempProperty;
            private String tempUnit;
            private String unitName;
            /**
             * Audit times are primitive longs defaulting to 0, while the user id and name beside
             * them are Strings defaulting to null.
             */
            private long updateTime;
            private String updateUserid;
            private String updateUsername;

            /**
             * Returns the order number string unchanged. Each line carries its own
             * purchaseOrderNo, and nothing here groups lines by it.
             */
            public String getPurchaseOrderNo() {
                return purchaseOrderNo;
            }

            public void setPurchaseOrderNo(String purchaseOrderNo) {
                this.purchaseOrderNo = purchaseOrderNo;
            }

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

            /**
             * Returns the line number as stored text, possibly null. No numbering is assigned
             * automatically when lines are added to the list.
             */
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
             * Returns the amount text verbatim. It is not recomputed from purchaseContractNumber
             * and purchaseContractPrice, so the three can disagree if set separately.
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
         * One payment term of the contract, kept as independent fields. Like a line item, it
         * carries its own purchaseContractId, which is not checked against the parent.
         */
        public static class PurchaseContractPaymentDetailVOBean {
            private String conditionFlag;
            private String conditionKindName;
            private long createTime;
            private String createUserid;
            private String createUsername;
            /**
             * delayDays and paymentPeriod are ints defaulting to 0, so a term that never had them
             * set reads as zero days and a zero period.
             */
            private int delayDays;
            private String deleteFlag;
            private String enableFlag;
            private int paymentPeriod;
            private String paymentPointCode;
            private String paymentPointId;
            private String paymentPointName;
            /**
             * paymentRate is a double here, whereas the header's paymentRate1 to paymentRate4 are
             * Strings. The two forms need converting before they can be compared.
             */
            private double paymentRate;
            /**
             * prepayment, qualityAssurance and conditionFlag are free-form strings, with no fixed
             * set of accepted values in this class.
             */
            private String prepayment;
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

            /**
             * Returns 0 when unset. Negative values are also stored and returned as given, since
             * the setter does no range check.
             */
            public int getDelayDays() {
                return delayDays;
            }

            public void setDelayDays(int delayDays) {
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

            public int getPaymentPeriod() {
                return paymentPeriod;
            }

            public void setPaymentPeriod(int paymentPeriod) {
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

            /**
             * The rate is binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004.
             * Checking with == that the rates of several terms total exactly 1.0 can therefore
             * fail, so compare within a tolerance or use BigDecimal.
             */
            public double getPaymentRate() {
                return paymentRate;
            }

            /**
             * Stores any double, including NaN or negative values, without a range check.
             */
            public void setPaymentRate(double paymentRate) {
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

            /**
             * Returns the term's own id, which is independent of the line-item ids and of
             * paymentPointId.
             */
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

            /**
             * Overwrites only the recorded updater name and leaves updateUserid and updateTime as
             * they were. An audit update needs all three setters.
             */
            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }
        }
    }
}

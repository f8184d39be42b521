/*
 * Holds a contract-change record as plain data: the outer class wraps a single MapBean, and
 * MapBean keeps one list per attribute, exposed through getter and setter pairs. No method
 * computes, validates, copies or links anything. Each setter stores the reference it is given, and
 * each getter hands back that same reference, so callers share the stored lists and can change
 * them in place. Every field starts as null and stays null until its setter runs, so readers must
 * expect null both for the wrapper and for any single list. The lists are independent of one
 * another, and nothing keeps their sizes or element positions in step.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * 待办合同变更model
 */
public class UserToDoContractChangeModel {

    /**
     * The outer class has no other state. On a fresh instance this is null, so getMap() returns
     * null until setMap() is called, and a chain such as getMap().getSupplierName() throws
     * NullPointerException unless the wrapper is checked first.
     */
    private MapBean map;

    /**
     * Returns the stored MapBean itself rather than a copy, so any setter called on the returned
     * object changes what this model holds.
     */
    public MapBean getMap() {
        return map;
    }

    /**
     * Replaces the wrapper reference wholesale and leaves the previous MapBean untouched. Passing
     * null is accepted, and later getMap() calls then return null again.
     */
    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Being a static nested class, it keeps no hidden reference to an enclosing model and can be
     * built on its own with new UserToDoContractChangeModel.MapBean(). One MapBean can also be set
     * on several models, and a change made through one of them is then seen by all. Its implicit
     * public no-argument constructor leaves every list null.
     */
    public static class MapBean {
        /**
         * Every field here is a list rather than a single value. The element type is fixed per
         * field: mostly String, with Long or Integer for a few. Generics are erased, so that type
         * is checked only at compile time, and a list filled through raw types could hold other
         * objects and throw ClassCastException when an element is read.
         */
        private List<String> approveStatusCode;
        private List<String> contractDate;
        private List<String> prevStatusCode;
        private List<String> supplierName;
        private List<String> newPurchaseContractStatusName;
        private List<String> modificationProposer;
        /**
         * Holds String elements, while contractVersionSeq holds Integer elements. Moving a value
         * between the two needs an explicit conversion. For example, Integer.parseInt("3") gives
         * 3, but Integer.parseInt("3.0") throws NumberFormatException.
         */
        private List<String> newContractVersionSeq;
        private List<String> purchaseContractStatusCode;
        /**
         * One of the Long-typed lists, along with updateTime, markerDate, purchaseContractId,
         * checkerDate and checkerDepartmentId. Elements are boxed, so unboxing a null element into
         * a long throws NullPointerException.
         */
        private List<Long> createTime;
        private List<String> contractKindId;
        private List<Long> updateTime;
        private List<String> newArchiveFlag;
        /**
         * defStr1 through defStr9 are spread through this block rather than declared together.
         * Each has its own getter and setter, and no code here treats them as a group or orders
         * them.
         */
        private List<String> defStr3;
        private List<String> purchaseContractStatusName;
        private List<String> createUserid;
        private List<String> archiveUploadDate;
        private List<String> supplierCode;
        /**
         * Rates here are kept as text: this one, taxRate, and paymentRate1 to paymentRate4. Any
         * arithmetic needs parsing by the caller, and nothing in this class checks their format or
         * range.
         */
        private List<String> priceFluctuationRate;
        /**
         * The payment fields come in numbered series: kind codes 1 to 3, kind names 1 to 4 and
         * rates 1 to 4. Each numbered field is a separate list, and nothing ties entry i of
         * paymentKindCode2 to entry i of paymentKindName2 or paymentRate2.
         */
        private List<String> paymentKindCode2;
        private List<String> paymentKindCode3;
        private List<String> newContractVersion;
        private List<String> paymentRate2;
        private List<String> paymentRate3;
        /**
         * A plain list of strings reached only through getIndex and setIndex. No method in this
         * class uses it to look up entries in any other list.
         */
        private List<String> index;
        /**
         * Several date-like fields are text: beginDate, endDate, signDate, deliveryDate,
         * contractDate, archiveDate and archiveUploadDate. createTime, updateTime, markerDate and
         * checkerDate are Long instead. Text values compare character by character, so "9" sorts
         * after "10", and ordering them as dates needs parsing first.
         */
        private List<String> beginDate;
        private List<String> newPurchaseContractStatusCode;
        private List<String> cancelReason;
        private List<String> purchaseContractTypeName;
        /**
         * Flags are lists of text, not booleans: enableFlag, deleteFlag, archiveFlag,
         * reviewPassFlag, isProject and isPrepaymentContract. A test must compare text.
         * Boolean.parseBoolean returns true only for "true" in any letter case, so it reads any
         * other flag text as false.
         */
        private List<String> enableFlag;
        private List<String> paymentKindName1;
        /**
         * updateAfter and updateBefore are two separate lists, and the class neither compares them
         * nor derives one from the other.
         */
        private List<String> updateAfter;
        private List<String> updateBefore;
        /**
         * Fields prefixed with new sit beside unprefixed fields of similar name, such as approve
         * status, purchase contract status, contract version and version sequence. Each side of a
         * pair is stored independently, and no method copies values across or checks that they
         * differ.
         */
        private List<String> newApproveStatusName;
        private List<String> deliveryDate;
        private List<String> purchaseContractNo;
        /**
         * Like every list here it can be empty, null, or hold null elements; the getter returns
         * whichever of these was last set.
         */
        private List<String> projectNo;  //项目编号
        private List<String> checkerCode;
        private List<String> proposerContactPerson;  //申请人联系人
        private List<String> paymentRate1;
        private List<String> purchaseContractTypeCode;
        private List<String> isPrepaymentContract;  //是否预付款合同
        /**
         * Boxed Long elements. Comparing two entries with == tests object identity, and it can be
         * false for equal values outside the small range that Long.valueOf caches, which is -128
         * to 127. Compare with equals, or unbox first.
         */
        private List<Long> markerDate;
        /**
         * Typed as text, while checkerDepartmentId holds Long and checkerId holds Integer. Code
         * that matches marker and checker identifiers must convert one side before comparing.
         */
        private List<String> markerDepartmentId;
        private List<String> paymentKindCode1;
        private List<String> modificationReason;  //变更理由
        private List<String> newApproveStatusCode;
        private List<String> archiveFlag;
        private List<String> updateUserid;
        private List<String> proposerContactPhone;
        private List<String> createUsername;
        /**
         * Holds text, whereas purchaseContractId holds Long. "123".equals(123L) is false, so an
         * entry from one list never equals an entry from the other without conversion, even when
         * both have the same digits.
         */
        private List<String> newPurchaseContractId;
        private List<String> transportModeCode;
        private List<String> archiveDate;
        private List<String> signPlace;
        private List<String> deleteFlag;
        private List<String> markerDepartmentCode;
        private List<String> memo; //备注
        private List<String> purchaseContractKindCode;
        private List<String> contractVersion;
        private List<String> purchaseContractKindName;
        /**
         * The only contract identifier list typed Long. Element types cannot be changed without
         * also changing its getter and setter signatures and every caller that reads longs from
         * it.
         */
        private List<Long> purchaseContractId;
        private List<String> paymentKindName2;
        private List<String> updateUsername;
        private List<String> deliveryPlace;
        private List<String> signDate;
        private List<String> taxRate;
        private List<String> projectName;
        private List<String> taxRateCd;
        private List<String> purchaseContractName;
        private List<String> acceptorContactPhone;
        private List<String> acceptorContactPerson;
        private List<String> paymentKindName3;
        private List<String> deliveryPerson;
        private List<String> contractTemplateId;
        private List<String> isProject;
        private List<String> contractTemplateName; //合同模板名称
        private List<String> defStr1;
        private List<String> defStr5;
        private List<String> checkerDepartmentName;

        private List<String> contactWay;
        private List<String> qualityStandard;
        private List<String> transportModeName;
        private List<String> defStr6;
        private List<String> markerName;
        private List<String> warrantyPeriod;
        private List<String> agreementBegin;
        /**
         * Integer elements cap each amount at 2147483647 and cannot carry a fractional part.
         * Summing entries in int arithmetic wraps on overflow; for example, 2147483647 + 1 gives
         * -2147483648, so a total should be accumulated as long.
         */
        private List<Integer> totalAmount;
        private List<String> signDays;
        private List<String> checkerName;
        private List<String> defStr9;
        private List<String> markerDepartmentName;
        /**
         * Integer, unlike the Long checkerDepartmentId and the String markerId. Equality across
         * these types always needs conversion first, because an Integer never equals a Long or a
         * String.
         */
        private List<Integer> checkerId;
        private List<String> defStr7;
        private List<Long> checkerDepartmentId;
        private List<String> defStr8;
        private List<String> otherContractNo;
        private List<String> defStr4;
        private List<String> reviewPassFlag;
        private List<String> defStr2;
        private List<String> templateBelongs;
        private List<String> markerId;
        private List<String> checkerDepartmentCode;
        private List<String> supplierId; //供应商id
        private List<String> contractPeriod;  //合同期限
        /**
         * Its sibling newContractVersionSeq is typed List<String>, so the two cannot be assigned
         * to each other directly.
         */
        private List<Integer> contractVersionSeq;  //合同版本序列号
        private List<String> approveStatusName;
        private List<Long> checkerDate;
        private List<String> contractTemplateCode;
        private List<String> endDate;
        private List<String> markerCode;
        private List<String> paymentRate4;
        /**
         * Despite the VO suffix, the elements are plain strings. Any structured detail in them
         * must be parsed by the caller, since nothing here reads or interprets them; the same
         * holds for purchaseContractPaymentDetailVO.
         */
        private List<String> purchaseContractDetailVO;
        private List<String> purchaseContractPaymentDetailVO;
        private List<String> requestor;

        /**
         * Hands back the stored list reference, so adding to the result changes this bean's state
         * without any setter call.
         */
        public List<String> getNewContractVersionSeq() {
            return newContractVersionSeq;
        }

        public void setNewContractVersionSeq(List<String> newContractVersionSeq) {
            this.newContractVersionSeq = newContractVersionSeq;
        }

        public List<String> getApproveStatusCode() {
            return approveStatusCode;
        }

        public void setApproveStatusCode(List<String> approveStatusCode) {
            this.approveStatusCode = approveStatusCode;
        }

        public List<String> getContractDate() {
            return contractDate;
        }

        public void setContractDate(List<String> contractDate) {
            this.contractDate = contractDate;
        }

        public List<String> getPrevStatusCode() {
            return prevStatusCode;
        }

        public void setPrevStatusCode(List<String> prevStatusCode) {
            this.prevStatusCode = prevStatusCode;
        }

        public List<String> getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(List<String> supplierName) {
            this.supplierName = supplierName;
        }

        public List<String> getNewPurchaseContractStatusName() {
            return newPurchaseContractStatusName;
        }

        public void setNewPurchaseContractStatusName(List<String> newPurchaseContractStatusName) {
            this.newPurchaseContractStatusName = newPurchaseContractStatusName;
        }

        public List<String> getModificationProposer() {
            return modificationProposer;
        }

        public void setModificationProposer(List<String> modificationProposer) {
            this.modificationProposer = modificationProposer;
        }

        public List<String> getPurchaseContractStatusCode() {
            return purchaseContractStatusCode;
        }

        public void setPurchaseContractStatusCode(List<String> purchaseContractStatusCode) {
            this.purchaseContractStatusCode = purchaseContractStatusCode;
        }

        /**
         * Returns the list as stored, which may be null. A caller summing or comparing entries
         * must guard both against a null list and against null elements before unboxing.
         */
        public List<Long> getCreateTime() {
            return createTime;
        }

        /**
         * No copy is taken. If the caller later clears the list it passed in, getCreateTime
         * returns that same, now empty, list.
         */
        public void setCreateTime(List<Long> createTime) {
            this.createTime = createTime;
        }

        public List<String> getContractKindId() {
            return contractKindId;
        }

        public void setContractKindId(List<String> contractKindId) {
            this.contractKindId = contractKindId;
        }

        public List<Long> getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(List<Long> updateTime) {
            this.updateTime = updateTime;
        }

        public List<String> getDefStr3() {
            return defStr3;
        }

        public void setDefStr3(List<String> defStr3) {
            this.defStr3 = defStr3;
        }

        public List<String> getPurchaseContractStatusName() {
            return purchaseContractStatusName;
        }

        public void setPurchaseContractStatusName(List<String> purchaseContractStatusName) {
            this.purchaseContractStatusName = purchaseContractStatusName;
        }

        public List<String> getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(List<String> createUserid) {
            this.createUserid = createUserid;
        }

        public List<String> getArchiveUploadDate() {
            return archiveUploadDate;
        }

        public void setArchiveUploadDate(List<String> archiveUploadDate) {
            this.archiveUploadDate = archiveUploadDate;
        }

        public List<String> getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(List<String> supplierCode) {
            this.supplierCode = supplierCode;
        }

        public List<String> getPriceFluctuationRate() {
            return priceFluctuationRate;
        }

        public void setPriceFluctuationRate(List<String> priceFluctuationRate) {
            this.priceFluctuationRate = priceFluctuationRate;
        }

        public List<String> getPaymentKindCode2() {
            return paymentKindCode2;
        }

        public void setPaymentKindCode2(List<String> paymentKindCode2) {
            this.paymentKindCode2 = paymentKindCode2;
        }

        public List<String> getPaymentKindCode3() {
            return paymentKindCode3;
        }

        public void setPaymentKindCode3(List<String> paymentKindCode3) {
            this.paymentKindCode3 = paymentKindCode3;
        }

        public List<String> getNewContractVersion() {
            return newContractVersion;
        }

        public void setNewContractVersion(List<String> newContractVersion) {
            this.newContractVersion = newContractVersion;
        }

        public List<String> getPaymentRate2() {
            return paymentRate2;
        }

        public void setPaymentRate2(List<String> paymentRate2) {
            this.paymentRate2 = paymentRate2;
        }

        public List<String> getPaymentRate3() {
            return paymentRate3;
        }

        public void setPaymentRate3(List<String> paymentRate3) {
            this.paymentRate3 = paymentRate3;
        }

        /**
         * Returns null until setIndex has been called; this getter does not give the position of
         * any entry.
         */
        public List<String> getIndex() {
            return index;
        }

        public void setIndex(List<String> index) {
            this.index = index;
        }

        public List<String> getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(List<String> beginDate) {
            this.beginDate = beginDate;
        }

        public List<String> getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(List<String> cancelReason) {
            this.cancelReason = cancelReason;
        }

        public List<String> getPurchaseContractTypeName() {
            return purchaseContractTypeName;
        }

        public void setPurchaseContractTypeName(List<String> purchaseContractTypeName) {
            this.purchaseContractTypeName = purchaseContractTypeName;
        }

        public List<String> getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(List<String> enableFlag) {
            this.enableFlag = enableFlag;
        }

        public List<String> getPaymentKindName1() {
            return paymentKindName1;
        }

        public void setPaymentKindName1(List<String> paymentKindName1) {
            this.paymentKindName1 = paymentKindName1;
        }

        public List<String> getUpdateAfter() {
            return updateAfter;
        }

        public void setUpdateAfter(List<String> updateAfter) {
            this.updateAfter = updateAfter;
        }

        public List<String> getUpdateBefore() {
            return updateBefore;
        }

        public void setUpdateBefore(List<String> updateBefore) {
            this.updateBefore = updateBefore;
        }

        public List<String> getNewApproveStatusName() {
            return newApproveStatusName;
        }

        public void setNewApproveStatusName(List<String> newApproveStatusName) {
            this.newApproveStatusName = newApproveStatusName;
        }

        public List<String> getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(List<String> deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public List<String> getPurchaseContractNo() {
            return purchaseContractNo;
        }

        public void setPurchaseContractNo(List<String> purchaseContractNo) {
            this.purchaseContractNo = purchaseContractNo;
        }

        public List<String> getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(List<String> projectNo) {
            this.projectNo = projectNo;
        }

        public List<String> getCheckerCode() {
            return checkerCode;
        }

        public void setCheckerCode(List<String> checkerCode) {
            this.checkerCode = checkerCode;
        }

        public List<String> getProposerContactPerson() {
            return proposerContactPerson;
        }

        public void setProposerContactPerson(List<String> proposerContactPerson) {
            this.proposerContactPerson = proposerContactPerson;
        }

        public List<String> getPaymentRate1() {
            return paymentRate1;
        }

        public void setPaymentRate1(List<String> paymentRate1) {
            this.paymentRate1 = paymentRate1;
        }

        public List<String> getPurchaseContractTypeCode() {
            return purchaseContractTypeCode;
        }

        public void setPurchaseContractTypeCode(List<String> purchaseContractTypeCode) {
            this.purchaseContractTypeCode = purchaseContractTypeCode;
        }

        public List<String> getIsPrepaymentContract() {
            return isPrepaymentContract;
        }

        public void setIsPrepaymentContract(List<String> isPrepaymentContract) {
            this.isPrepaymentContract = isPrepaymentContract;
        }

        /**
         * Returns Long elements. The meaning of the stored numbers is not interpreted anywhere in
         * this class.
         */
        public List<Long> getMarkerDate() {
            return markerDate;
        }

        public void setMarkerDate(List<Long> markerDate) {
            this.markerDate = markerDate;
        }

        public List<String> getMarkerDepartmentId() {
            return markerDepartmentId;
        }

        public void setMarkerDepartmentId(List<String> markerDepartmentId) {
            this.markerDepartmentId = markerDepartmentId;
        }

        public List<String> getPaymentKindCode1() {
            return paymentKindCode1;
        }

        public void setPaymentKindCode1(List<String> paymentKindCode1) {
            this.paymentKindCode1 = paymentKindCode1;
        }

        public List<String> getModificationReason() {
            return modificationReason;
        }

        public void setModificationReason(List<String> modificationReason) {
            this.modificationReason = modificationReason;
        }

        public List<String> getNewApproveStatusCode() {
            return newApproveStatusCode;
        }

        public void setNewApproveStatusCode(List<String> newApproveStatusCode) {
            this.newApproveStatusCode = newApproveStatusCode;
        }

        public List<String> getArchiveFlag() {
            return archiveFlag;
        }

        public void setArchiveFlag(List<String> archiveFlag) {
            this.archiveFlag = archiveFlag;
        }

        public List<String> getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(List<String> updateUserid) {
            this.updateUserid = updateUserid;
        }

        public List<String> getProposerContactPhone() {
            return proposerContactPhone;
        }

        public void setProposerContactPhone(List<String> proposerContactPhone) {
            this.proposerContactPhone = proposerContactPhone;
        }

        public List<String> getCreateUsername() {
            return createUsername;
        }

        public void setCreateUsername(List<String> createUsername) {
            this.createUsername = createUsername;
        }

        /**
         * Returns the text-typed list. Callers that need a number must parse each element, and
         * Long.parseLong throws NumberFormatException on blank or non-numeric entries.
         */
        public List<String> getNewPurchaseContractId() {
            return newPurchaseContractId;
        }

        public void setNewPurchaseContractId(List<String> newPurchaseContractId) {
            this.newPurchaseContractId = newPurchaseContractId;
        }

        public List<String> getTransportModeCode() {
            return transportModeCode;
        }

        public void setTransportModeCode(List<String> transportModeCode) {
            this.transportModeCode = transportModeCode;
        }

        public List<String> getArchiveDate() {
            return archiveDate;
        }

        public void setArchiveDate(List<String> archiveDate) {
            this.archiveDate = archiveDate;
        }

        public List<String> getSignPlace() {
            return signPlace;
        }

        public void setSignPlace(List<String> signPlace) {
            this.signPlace = signPlace;
        }

        public List<String> getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(List<String> deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public List<String> getMarkerDepartmentCode() {
            return markerDepartmentCode;
        }

        public void setMarkerDepartmentCode(List<String> markerDepartmentCode) {
            this.markerDepartmentCode = markerDepartmentCode;
        }

        public List<String> getMemo() {
            return memo;
        }

        public void setMemo(List<String> memo) {
            this.memo = memo;
        }

        public List<String> getPurchaseContractKindCode() {
            return purchaseContractKindCode;
        }

        public void setPurchaseContractKindCode(List<String> purchaseContractKindCode) {
            this.purchaseContractKindCode = purchaseContractKindCode;
        }

        public List<String> getContractVersion() {
            return contractVersion;
        }

        public void setContractVersion(List<String> contractVersion) {
            this.contractVersion = contractVersion;
        }

        public List<String> getNewPurchaseContractStatusCode() {
            return newPurchaseContractStatusCode;
        }

        public void setNewPurchaseContractStatusCode(List<String> newPurchaseContractStatusCode) {
            this.newPurchaseContractStatusCode = newPurchaseContractStatusCode;
        }

        public List<String> getPurchaseContractKindName() {
            return purchaseContractKindName;
        }

        public void setPurchaseContractKindName(List<String> purchaseContractKindName) {
            this.purchaseContractKindName = purchaseContractKindName;
        }

        /**
         * Returns List<Long>. A caller that needs it as text must map each element, for example
         * with String.valueOf, which turns a null element into the text "null" rather than
         * failing.
         */
        public List<Long> getPurchaseContractId() {
            return purchaseContractId;
        }

        public void setPurchaseContractId(List<Long> purchaseContractId) {
            this.purchaseContractId = purchaseContractId;
        }

        public List<String> getPaymentKindName2() {
            return paymentKindName2;
        }

        public void setPaymentKindName2(List<String> paymentKindName2) {
            this.paymentKindName2 = paymentKindName2;
        }

        public List<String> getUpdateUsername() {
            return updateUsername;
        }

        public void setUpdateUsername(List<String> updateUsername) {
            this.updateUsername = updateUsername;
        }

        public List<String> getDeliveryPlace() {
            return deliveryPlace;
        }

        public void setDeliveryPlace(List<String> deliveryPlace) {
            this.deliveryPlace = deliveryPlace;
        }

        public List<String> getSignDate() {
            return signDate;
        }

        public void setSignDate(List<String> signDate) {
            this.signDate = signDate;
        }

        public List<String> getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(List<String> taxRate) {
            this.taxRate = taxRate;
        }

        public List<String> getProjectName() {
            return projectName;
        }

        public void setProjectName(List<String> projectName) {
            this.projectName = projectName;
        }

        public List<String> getTaxRateCd() {
            return taxRateCd;
        }

        public void setTaxRateCd(List<String> taxRateCd) {
            this.taxRateCd = taxRateCd;
        }

        public List<String> getPurchaseContractName() {
            return purchaseContractName;
        }

        public void setPurchaseContractName(List<String> purchaseContractName) {
            this.purchaseContractName = purchaseContractName;
        }

        public List<String> getAcceptorContactPhone() {
            return acceptorContactPhone;
        }

        public void setAcceptorContactPhone(List<String> acceptorContactPhone) {
            this.acceptorContactPhone = acceptorContactPhone;
        }

        public List<String> getAcceptorContactPerson() {
            return acceptorContactPerson;
        }

        public void setAcceptorContactPerson(List<String> acceptorContactPerson) {
            this.acceptorContactPerson = acceptorContactPerson;
        }

        public List<String> getPaymentKindName3() {
            return paymentKindName3;
        }

        public void setPaymentKindName3(List<String> paymentKindName3) {
            this.paymentKindName3 = paymentKindName3;
        }

        public List<String> getDeliveryPerson() {
            return deliveryPerson;
        }

        public void setDeliveryPerson(List<String> deliveryPerson) {
            this.deliveryPerson = deliveryPerson;
        }

        public List<String> getContractTemplateId() {
            return contractTemplateId;
        }

        public void setContractTemplateId(List<String> contractTemplateId) {
            this.contractTemplateId = contractTemplateId;
        }

        public List<String> getIsProject() {
            return isProject;
        }

        public void setIsProject(List<String> isProject) {
            this.isProject = isProject;
        }

        public List<String> getContactWay() {
            return contactWay;
        }

        public void setContactWay(List<String> contactWay) {
            this.contactWay = contactWay;
        }

        public List<String> getQualityStandard() {
            return qualityStandard;
        }

        public void setQualityStandard(List<String> qualityStandard) {
            this.qualityStandard = qualityStandard;
        }

        public List<String> getTransportModeName() {
            return transportModeName;
        }

        public void setTransportModeName(List<String> transportModeName) {
            this.transportModeName = transportModeName;
        }

        public List<String> getDefStr6() {
            return defStr6;
        }

        public void setDefStr6(List<String> defStr6) {
            this.defStr6 = defStr6;
        }

        public List<String> getMarkerName() {
            return markerName;
        }

        public void setMarkerName(List<String> markerName) {
            this.markerName = markerName;
        }

        public List<String> getWarrantyPeriod() {
            return warrantyPeriod;
        }

        public void setWarrantyPeriod(List<String> warrantyPeriod) {
            this.warrantyPeriod = warrantyPeriod;
        }

        public List<String> getAgreementBegin() {
            return agreementBegin;
        }

        public void setAgreementBegin(List<String> agreementBegin) {
            this.agreementBegin = agreementBegin;
        }

        /**
         * Returns the Integer list as stored. Widening each element to long before adding keeps a
         * sum of large entries from wrapping.
         */
        public List<Integer> getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(List<Integer> totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<String> getSignDays() {
            return signDays;
        }

        public void setSignDays(List<String> signDays) {
            this.signDays = signDays;
        }

        public List<String> getCheckerName() {
            return checkerName;
        }

        public void setCheckerName(List<String> checkerName) {
            this.checkerName = checkerName;
        }

        public List<String> getDefStr9() {
            return defStr9;
        }

        public void setDefStr9(List<String> defStr9) {
            this.defStr9 = defStr9;
        }

        public List<String> getMarkerDepartmentName() {
            return markerDepartmentName;
        }

        public void setMarkerDepartmentName(List<String> markerDepartmentName) {
            this.markerDepartmentName = markerDepartmentName;
        }

        public List<Integer> getCheckerId() {
            return checkerId;
        }

        public void setCheckerId(List<Integer> checkerId) {
            this.checkerId = checkerId;
        }

        public List<String> getDefStr7() {
            return defStr7;
        }

        public void setDefStr7(List<String> defStr7) {
            this.defStr7 = defStr7;
        }

        /**
         * Long elements here, while the related checkerDepartmentCode and checkerDepartmentName
         * are text. The three lists are set separately, and nothing aligns them by position.
         */
        public List<Long> getCheckerDepartmentId() {
            return checkerDepartmentId;
        }

        public void setCheckerDepartmentId(List<Long> checkerDepartmentId) {
            this.checkerDepartmentId = checkerDepartmentId;
        }

        public List<String> getDefStr8() {
            return defStr8;
        }

        public void setDefStr8(List<String> defStr8) {
            this.defStr8 = defStr8;
        }

        public List<String> getOtherContractNo() {
            return otherContractNo;
        }

        public void setOtherContractNo(List<String> otherContractNo) {
            this.otherContractNo = otherContractNo;
        }

        public List<String> getDefStr4() {
            return defStr4;
        }

        public void setDefStr4(List<String> defStr4) {
            this.defStr4 = defStr4;
        }

        public List<String> getReviewPassFlag() {
            return reviewPassFlag;
        }

        public void setReviewPassFlag(List<String> reviewPassFlag) {
            this.reviewPassFlag = reviewPassFlag;
        }

        public List<String> getDefStr2() {
            return defStr2;
        }

        public void setDefStr2(List<String> defStr2) {
            this.defStr2 = defStr2;
        }

        public List<String> getTemplateBelongs() {
            return templateBelongs;
        }

        public void setTemplateBelongs(List<String> templateBelongs) {
            this.templateBelongs = templateBelongs;
        }

        public List<String> getMarkerId() {
            return markerId;
        }

        public void setMarkerId(List<String> markerId) {
            this.markerId = markerId;
        }

        public List<String> getCheckerDepartmentCode() {
            return checkerDepartmentCode;
        }

        public void setCheckerDepartmentCode(List<String> checkerDepartmentCode) {
            this.checkerDepartmentCode = checkerDepartmentCode;
        }

        public List<String> getCheckerDepartmentName() {
            return checkerDepartmentName;
        }

        public void setCheckerDepartmentName(List<String> checkerDepartmentName) {
            this.checkerDepartmentName = checkerDepartmentName;
        }

        public List<String> getDefStr1() {
            return defStr1;
        }

        public void setDefStr1(List<String> defStr1) {
            this.defStr1 = defStr1;
        }

        public List<String> getDefStr5() {
            return defStr5;
        }

        public void setDefStr5(List<String> defStr5) {
            this.defStr5 = defStr5;
        }

        public List<String> getContractTemplateName() {
            return contractTemplateName;
        }

        public void setContractTemplateName(List<String> contractTemplateName) {
            this.contractTemplateName = contractTemplateName;
        }

        public List<String> getPaymentKindName4() {
            return paymentKindName4;
        }

        public void setPaymentKindName4(List<String> paymentKindName4) {
            this.paymentKindName4 = paymentKindName4;
        }

        /**
         * Declared after its own accessors. Java allows this for instance fields read inside
         * methods, so placement has no effect, and the field still starts null like the others.
         */
        private List<String> paymentKindName4;


        public List<String> getContractPeriod() {
            return contractPeriod;
        }

        public void setContractPeriod(List<String> contractPeriod) {
            this.contractPeriod = contractPeriod;
        }

        /**
         * Returns List<Integer>. Code that copies into newContractVersionSeq must convert each
         * element with String.valueOf or Integer.toString.
         */
        public List<Integer> getContractVersionSeq() {
            return contractVersionSeq;
        }

        /**
         * Replaces the reference only. Elements outside the int range cannot be in this list, so
         * values read from text must fit in an int before they are stored.
         */
        public void setContractVersionSeq(List<Integer> contractVersionSeq) {
            this.contractVersionSeq = contractVersionSeq;
        }

        public List<String> getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(List<String> supplierId) {
            this.supplierId = supplierId;
        }

        public List<String> getApproveStatusName() {
            return approveStatusName;
        }

        public void setApproveStatusName(List<String> approveStatusName) {
            this.approveStatusName = approveStatusName;
        }

        public List<Long> getCheckerDate() {
            return checkerDate;
        }

        public void setCheckerDate(List<Long> checkerDate) {
            this.checkerDate = checkerDate;
        }

        public List<String> getContractTemplateCode() {
            return contractTemplateCode;
        }

        public void setContractTemplateCode(List<String> contractTemplateCode) {
            this.contractTemplateCode = contractTemplateCode;
        }

        public List<String> getEndDate() {
            return endDate;
        }

        public void setEndDate(List<String> endDate) {
            this.endDate = endDate;
        }

        public List<String> getMarkerCode() {
            return markerCode;
        }

        public void setMarkerCode(List<String> markerCode) {
            this.markerCode = markerCode;
        }

        public List<String> getPaymentRate4() {
            return paymentRate4;
        }

        public void setPaymentRate4(List<String> paymentRate4) {
            this.paymentRate4 = paymentRate4;
        }

        public List<String> getPurchaseContractDetailVO() {
            return purchaseContractDetailVO;
        }

        /**
         * Stores the given list of strings as-is. No parsing or checking of its elements happens
         * here or anywhere else in this class.
         */
        public void setPurchaseContractDetailVO(List<String> purchaseContractDetailVO) {
            this.purchaseContractDetailVO = purchaseContractDetailVO;
        }

        public List<String> getPurchaseContractPaymentDetailVO() {
            return purchaseContractPaymentDetailVO;
        }

        public void setPurchaseContractPaymentDetailVO(List<String> purchaseContractPaymentDetailVO) {
            this.purchaseContractPaymentDetailVO = purchaseContractPaymentDetailVO;
        }

        public List<String> getRequestor() {
            return requestor;
        }

        public void setRequestor(List<String> requestor) {
            // Like every setter in MapBean, it stores the argument directly. A later add or clear
            // on the caller's list therefore changes what getRequestor returns, and passing null
            // resets the field to its initial state.
            this.requestor = requestor;
        }
    }
}

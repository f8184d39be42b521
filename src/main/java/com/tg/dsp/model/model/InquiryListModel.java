/*
 * Holds a three-level object graph: an outer object with an int status, an error string and one
 * middle object; a middle object with four int counters and a list; and row objects with many
 * String, int, long and boolean properties. Every member is a private field with a public getter
 * and setter that assigns or returns the value unchanged, so no validation, defaulting, copying or
 * derivation happens anywhere in the file. Both nested classes are non-static inner classes, so
 * every row is tied to a DataEntity, and every DataEntity to an InquiryListModel, through hidden
 * enclosing references. Fields that are never set keep Java defaults: null for objects, 0 for
 * numbers and false for booleans.
 */
package com.tg.dsp.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * Outer level of the graph with no logic of its own. Callers reach rows through
 * getData().getDatalist(), and either step can return null when its value was never set, so both
 * need checking before use.
 */
public class InquiryListModel implements Serializable {

    /**
     * Null until setData is called, because nothing here creates a DataEntity. Since DataEntity is
     * an inner class, building one needs an existing outer instance, as in model.new DataEntity().
     */
    private DataEntity data;
    /**
     * Plain int with no range check. A model on which setStatus was never called reports 0, which
     * cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * Null unless set. It is independent of status: no code clears it, requires it or fills it for
     * any particular status value.
     */
    private String errorMsg;

    /**
     * Stores the reference as given, including null. A DataEntity created from a different
     * InquiryListModel can be stored here, because its hidden enclosing reference is fixed when it
     * is constructed, not when it is assigned.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it are seen by every
     * holder of this model.
     */
    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Non-static inner class, so each instance carries a hidden reference to the InquiryListModel
     * that created it. Serializing a DataEntity on its own therefore also writes that enclosing
     * model and everything reachable from it.
     */
    public class DataEntity implements Serializable {

        /**
         * Stored as given. Nothing computes it from items and itemsPerPage, so keeping these
         * counters consistent is up to whoever fills them.
         */
        private int pageCount;
        /**
         * Null until set. The field is typed as the List interface, so the list object actually
         * passed in must itself be serializable, not only its DatalistEntity elements; otherwise
         * serializing the graph fails.
         */
        private List<DatalistEntity> datalist;
        /**
         * Not derived from datalist.size(). The two can disagree, for example items set to 45
         * while the list holds 20 rows, and nothing here reconciles them.
         */
        private int items;
        /**
         * No check for zero or negative values. It defaults to 0 when never set, so any code that
         * divides by it has to handle 0 itself.
         */
        private int itemsPerPage;
        /**
         * Not checked against pageCount, so a negative page or one larger than pageCount is stored
         * and returned unchanged.
         */
        private int page;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Keeps the caller's list reference rather than copying it. Later adds or removes on that
         * same list show up through getDatalist without another call here.
         */
        public void setDatalist(List<DatalistEntity> datalist) {
            this.datalist = datalist;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * Returns the live list or null. Nothing here substitutes an empty list for null, so
         * callers iterating it should check for null first.
         */
        public List<DatalistEntity> getDatalist() {
            return datalist;
        }

        public int getItems() {
            return items;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public int getPage() {
            return page;
        }

        /**
         * Row type, nested as a non-static inner class of DataEntity. Each row holds a hidden
         * reference to its DataEntity, which in turn holds one to its InquiryListModel. Creating a
         * row needs an existing middle object, as in dataEntity.new DatalistEntity(), and
         * serializing a single row writes the whole enclosing chain with it.
         */
        public class DatalistEntity implements Serializable {
            /**
             * Fields in this block are stored exactly as set. Most are String, including ones
             * named as dates, prices, sizes or flags, so no parsing or format checking happens
             * anywhere in this class.
             */
            private String                                                     transferFromDepartmentCode;
            private String                                                     customerMaterialBrand;
            private String                                                     attachFileUrl;
            private String                                                     requestSourceCode;
            /**
             * The only boolean in the row, defaulting to false. Its getter is named isNeedCount
             * rather than getNeedCount, which is the JavaBeans form for boolean properties;
             * renaming either accessor changes the property name that bean-based tools see.
             */
            private boolean                                                    needCount;
            private String                                                     materialClassName;
            /**
             * An int that defaults to 0, while offset below is a String. The two are never
             * combined or checked against each other here.
             */
            private int                                                        pageSize;
            private String                                                     exportCriteria;
            private String                                                     replyStatusName;
            /**
             * Kept separate from requestNumber, requestNo and customerRequestNumber. Each has its
             * own accessors, and no value is copied from one field to another.
             */
            private String                                                     inquiryNumber;
            private String                                                     requestTypeCode;
            /**
             * Kept as text, unlike createTime, updateTime and requiredTime, which are long. Any
             * conversion between the text and numeric forms is left to callers.
             */
            private String                                                     replyDatetime;
            private String                                                     salesDepartmentName;
            private String                                                     requestNumber;
            /**
             * Flag-like fields such as this one, exportFlag, replaceFlag and technicalServiceFlag
             * are Strings, not booleans. Which values count as set or unset is decided by whoever
             * fills them, not by this class.
             */
            private String                                                     emergentFlag;
            private String                                                     sourceDepartmentId;
            private String                                                     customerMaterialCode;
            private String                                                     unitCode;
            private String                                                     mallInquiryId;
            private String                                                     orderByClause;
            private String                                                     customerMemo;
            /**
             * A String, so no numeric precision or rounding is applied here. A value such as
             * "12.50" comes back exactly as stored, trailing zero included.
             */
            private String                                                     originalPurchasePrice;
            private String                                                     brandCode;
            private String                                                     customerBillNo;
            private String                                                     requestSourceName;
            private String                                                     brandName;
            private String                                                     unitName;
            /**
             * A String, unlike the int pageSize and currentPage. Neither the getter nor the setter
             * converts it, so callers needing a number must parse it themselves and handle null.
             */
            private String                                                     offset;
            private String                                                     sourceDepartmentCode;
            private String                                                     arriveDate;
            private String                                                     materialClassCode;
            /**
             * A String, whereas inquiryStatusCode further down is an int. Comparisons must use
             * equals here and == there, and the two are never kept in step.
             */
            private String                                                     replyStatusCode;
            private String                                                     materialId;
            private String                                                     customerName;
            private String                                                     transferFromPersonCode;
            private String                                                     materialName;
            private String                                                     exportFlag;
            /**
             * A String distinct from customerMaterialSize. The two are set independently, and
             * neither is filled from the other.
             */
            private String                                                     size;
            private String                                                     claimPersonCode;
            /**
             * Spelled as shown in both the field and its accessors, getTransterTime and
             * setTransterTime. Renaming it changes the accessor names and the serialized field
             * name, so data written under the old name would no longer map onto it.
             */
            private String                                                     transterTime;
            private String                                                     brandId;
            private String                                                     transferFromDepartmentId;
            private String                                                     assistQuoteApplyPersonId;
            private String                                                     ourMemo;
            private String                                                     inquiryPersonId;
            private String                                                     inquirySourceKindName;
            private String                                                     inquiryPersonCode;
            private String                                                     transferFromPersonId;
            private String                                                     transferFromPersonName;
            private String                                                     claimPersonName;
            private String                                                     purchaseDepartmentId;
            private String                                                     technicalServiceFlag;
            private String                                                     testSampleSupply;
            private String                                                     assistQuoteApplyPersonName;
            private String                                                     assistQuoteApplyDepartmentCode;
            private String                                                     customerRequestNumber;
            private String                                                     unitId;
            private String                                                     salesPersonName;
            /**
             * A second String beside transterTime. Both are kept, and neither is derived from the
             * other.
             */
            private String                                                     transterDatetime;
            private String                                                     replaceFlag;
            private String                                                     inquiryOriginKindName;
            private String                                                     customerBuyerDepartment;
            private String                                                     salesPersonId;
            private String                                                     replyPersonName;
            private String                                                     claimPersonId;
            /**
             * A long that defaults to 0 when never set, so an unset value looks the same as an
             * explicit 0. This class fixes no unit for it.
             */
            private long                                                       requiredTime;
            private String                                                     inquirySourceKindCode;
            private String                                                     customerMaterialId;
            private String                                                     materialPropertyFixed;
            private String                                                     inquiryPersonName;
            private String                                                     inquiryOriginKindCode;
            private String                                                     materialClassId;
            private String                                                     customerMaterialUnit;
            private String                                                     purchaseDepartmentName;
            private String                                                     transterReason;
            private String                                                     assistQuoteApplyDepartmentName;
            private String                                                     materialCode;
            /**
             * A long like createTime and requiredTime, defaulting to 0. No code here sets it
             * automatically when other fields change; it only changes through setUpdateTime.
             */
            private long                                                       updateTime;
            private String                                                     transferFromDepartmentName;
            private String                                                     requestNo;
            private String                                                     customerMaterialSize;
            private String                                                     salesDepartmentId;
            /**
             * Stored and returned as a plain String like the other fields. It is not marked
             * transient, so it is written out whenever the row is serialized.
             */
            private String                                                     token;
            private String                                                     assistQuoteApplyDepartmentId;
            private String                                                     customerBuyerPerson;
            /**
             * A long defaulting to 0. Nothing here compares it with updateTime, so a createTime
             * later than updateTime is stored without complaint.
             */
            private long                                                       createTime;
            private String                                                     purchaseDepartmentCode;
            private String                                                     assistQuoteApplyPersonCode;
            private String                                                     inquiryDetailId;
            private String                                                     customerMaterialName;
            private String                                                     sourceDepartmentName;
            /**
             * An int defaulting to 0. It is separate from the page field of the enclosing
             * DataEntity, and neither is updated when the other changes.
             */
            private int currentPage;
            private String                                                     customerMaterialModel;
            private String                                                     salesPersonCode;

            /**
             * Reads a field declared below its accessors. Where instance fields are declared does
             * not affect access from methods, so this order has no effect on behaviour.
             */
            public int getInquiryStatusCode() {
                return inquiryStatusCode;
            }

            public void setInquiryStatusCode(int inquiryStatusCode) {
                this.inquiryStatusCode = inquiryStatusCode;
            }

            /**
             * An int, unlike the String replyStatusCode, and it defaults to 0 for a row built
             * without a call to setInquiryStatusCode.
             */
            private int inquiryStatusCode;

            /**
             * The setters from here to setSalesPersonCode each assign their argument directly,
             * accepting null and empty strings alike, with no trimming or validation.
             */
            public void setTransferFromDepartmentCode(String transferFromDepartmentCode) {
                this.transferFromDepartmentCode = transferFromDepartmentCode;
            }

            public void setCustomerMaterialBrand(String customerMaterialBrand) {
                this.customerMaterialBrand = customerMaterialBrand;
            }

            public void setAttachFileUrl(String attachFileUrl) {
                this.attachFileUrl = attachFileUrl;
            }

            public void setRequestSourceCode(String requestSourceCode) {
                this.requestSourceCode = requestSourceCode;
            }

            /**
             * Accepts either value; a row that never calls this keeps false.
             */
            public void setNeedCount(boolean needCount) {
                this.needCount = needCount;
            }

            public void setMaterialClassName(String materialClassName) {
                this.materialClassName = materialClassName;
            }

            /**
             * Accepts any int, including 0 and negative values, since no bounds are checked.
             */
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setExportCriteria(String exportCriteria) {
                this.exportCriteria = exportCriteria;
            }

            public void setReplyStatusName(String replyStatusName) {
                this.replyStatusName = replyStatusName;
            }

            public void setInquiryNumber(String inquiryNumber) {
                this.inquiryNumber = inquiryNumber;
            }

            public void setRequestTypeCode(String requestTypeCode) {
                this.requestTypeCode = requestTypeCode;
            }

            public void setReplyDatetime(String replyDatetime) {
                this.replyDatetime = replyDatetime;
            }

            public void setSalesDepartmentName(String salesDepartmentName) {
                this.salesDepartmentName = salesDepartmentName;
            }

            public void setRequestNumber(String requestNumber) {
                this.requestNumber = requestNumber;
            }

            public void setEmergentFlag(String emergentFlag) {
                this.emergentFlag = emergentFlag;
            }

            public void setSourceDepartmentId(String sourceDepartmentId) {
                this.sourceDepartmentId = sourceDepartmentId;
            }

            public void setCustomerMaterialCode(String customerMaterialCode) {
                this.customerMaterialCode = customerMaterialCode;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setMallInquiryId(String mallInquiryId) {
                this.mallInquiryId = mallInquiryId;
            }

            public void setOrderByClause(String orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setCustomerMemo(String customerMemo) {
                this.customerMemo = customerMemo;
            }

            public void setOriginalPurchasePrice(String originalPurchasePrice) {
                this.originalPurchasePrice = originalPurchasePrice;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public void setCustomerBillNo(String customerBillNo) {
                this.customerBillNo = customerBillNo;
            }

            public void setRequestSourceName(String requestSourceName) {
                this.requestSourceName = requestSourceName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            /**
             * Takes a String, so a non-numeric value is stored as readily as a number.
             */
            public void setOffset(String offset) {
                this.offset = offset;
            }

            public void setSourceDepartmentCode(String sourceDepartmentCode) {
                this.sourceDepartmentCode = sourceDepartmentCode;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            public void setMaterialClassCode(String materialClassCode) {
                this.materialClassCode = materialClassCode;
            }

            public void setReplyStatusCode(String replyStatusCode) {
                this.replyStatusCode = replyStatusCode;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public void setTransferFromPersonCode(String transferFromPersonCode) {
                this.transferFromPersonCode = transferFromPersonCode;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setExportFlag(String exportFlag) {
                this.exportFlag = exportFlag;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setClaimPersonCode(String claimPersonCode) {
                this.claimPersonCode = claimPersonCode;
            }

            /**
             * The matching setter for the transterTime field, which keeps the same spelling.
             */
            public void setTransterTime(String transterTime) {
                this.transterTime = transterTime;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setTransferFromDepartmentId(String transferFromDepartmentId) {
                this.transferFromDepartmentId = transferFromDepartmentId;
            }

            public void setAssistQuoteApplyPersonId(String assistQuoteApplyPersonId) {
                this.assistQuoteApplyPersonId = assistQuoteApplyPersonId;
            }

            public void setOurMemo(String ourMemo) {
                this.ourMemo = ourMemo;
            }

            public void setInquiryPersonId(String inquiryPersonId) {
                this.inquiryPersonId = inquiryPersonId;
            }

            public void setInquirySourceKindName(String inquirySourceKindName) {
                this.inquirySourceKindName = inquirySourceKindName;
            }

            public void setInquiryPersonCode(String inquiryPersonCode) {
                this.inquiryPersonCode = inquiryPersonCode;
            }

            public void setTransferFromPersonId(String transferFromPersonId) {
                this.transferFromPersonId = transferFromPersonId;
            }

            public void setTransferFromPersonName(String transferFromPersonName) {
                this.transferFromPersonName = transferFromPersonName;
            }

            public void setClaimPersonName(String claimPersonName) {
                this.claimPersonName = claimPersonName;
            }

            public void setPurchaseDepartmentId(String purchaseDepartmentId) {
                this.purchaseDepartmentId = purchaseDepartmentId;
            }

            public void setTechnicalServiceFlag(String technicalServiceFlag) {
                this.technicalServiceFlag = technicalServiceFlag;
            }

            public void setTestSampleSupply(String testSampleSupply) {
                this.testSampleSupply = testSampleSupply;
            }

            public void setAssistQuoteApplyPersonName(String assistQuoteApplyPersonName) {
                this.assistQuoteApplyPersonName = assistQuoteApplyPersonName;
            }

            public void setAssistQuoteApplyDepartmentCode(String assistQuoteApplyDepartmentCode) {
                this.assistQuoteApplyDepartmentCode = assistQuoteApplyDepartmentCode;
            }

            public void setCustomerRequestNumber(String customerRequestNumber) {
                this.customerRequestNumber = customerRequestNumber;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public void setSalesPersonName(String salesPersonName) {
                this.salesPersonName = salesPersonName;
            }

            public void setTransterDatetime(String transterDatetime) {
                this.transterDatetime = transterDatetime;
            }

            public void setReplaceFlag(String replaceFlag) {
                this.replaceFlag = replaceFlag;
            }

            public void setInquiryOriginKindName(String inquiryOriginKindName) {
                this.inquiryOriginKindName = inquiryOriginKindName;
            }

            public void setCustomerBuyerDepartment(String customerBuyerDepartment) {
                this.customerBuyerDepartment = customerBuyerDepartment;
            }

            public void setSalesPersonId(String salesPersonId) {
                this.salesPersonId = salesPersonId;
            }

            public void setReplyPersonName(String replyPersonName) {
                this.replyPersonName = replyPersonName;
            }

            public void setClaimPersonId(String claimPersonId) {
                this.claimPersonId = claimPersonId;
            }

            /**
             * Any long is accepted, including negatives; a value of 0 is indistinguishable from
             * never having called this.
             */
            public void setRequiredTime(long requiredTime) {
                this.requiredTime = requiredTime;
            }

            public void setInquirySourceKindCode(String inquirySourceKindCode) {
                this.inquirySourceKindCode = inquirySourceKindCode;
            }

            public void setCustomerMaterialId(String customerMaterialId) {
                this.customerMaterialId = customerMaterialId;
            }

            public void setMaterialPropertyFixed(String materialPropertyFixed) {
                this.materialPropertyFixed = materialPropertyFixed;
            }

            public void setInquiryPersonName(String inquiryPersonName) {
                this.inquiryPersonName = inquiryPersonName;
            }

            public void setInquiryOriginKindCode(String inquiryOriginKindCode) {
                this.inquiryOriginKindCode = inquiryOriginKindCode;
            }

            public void setMaterialClassId(String materialClassId) {
                this.materialClassId = materialClassId;
            }

            public void setCustomerMaterialUnit(String customerMaterialUnit) {
                this.customerMaterialUnit = customerMaterialUnit;
            }

            public void setPurchaseDepartmentName(String purchaseDepartmentName) {
                this.purchaseDepartmentName = purchaseDepartmentName;
            }

            public void setTransterReason(String transterReason) {
                this.transterReason = transterReason;
            }

            public void setAssistQuoteApplyDepartmentName(String assistQuoteApplyDepartmentName) {
                this.assistQuoteApplyDepartmentName = assistQuoteApplyDepartmentName;
            }

            public void setMaterialCode(String materialCode) {
                this.materialCode = materialCode;
            }

            /**
             * Assigns the value as given; nothing here sets it to the current time automatically.
             */
            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setTransferFromDepartmentName(String transferFromDepartmentName) {
                this.transferFromDepartmentName = transferFromDepartmentName;
            }

            public void setRequestNo(String requestNo) {
                this.requestNo = requestNo;
            }

            public void setCustomerMaterialSize(String customerMaterialSize) {
                this.customerMaterialSize = customerMaterialSize;
            }

            public void setSalesDepartmentId(String salesDepartmentId) {
                this.salesDepartmentId = salesDepartmentId;
            }

            /**
             * Stores the reference directly; the value is kept until replaced and goes out with
             * the row whenever it is serialized.
             */
            public void setToken(String token) {
                this.token = token;
            }

            public void setAssistQuoteApplyDepartmentId(String assistQuoteApplyDepartmentId) {
                this.assistQuoteApplyDepartmentId = assistQuoteApplyDepartmentId;
            }

            public void setCustomerBuyerPerson(String customerBuyerPerson) {
                this.customerBuyerPerson = customerBuyerPerson;
            }

            /**
             * Assigns the value as given; nothing here stamps it at construction.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setPurchaseDepartmentCode(String purchaseDepartmentCode) {
                this.purchaseDepartmentCode = purchaseDepartmentCode;
            }

            public void setAssistQuoteApplyPersonCode(String assistQuoteApplyPersonCode) {
                this.assistQuoteApplyPersonCode = assistQuoteApplyPersonCode;
            }

            public void setInquiryDetailId(String inquiryDetailId) {
                this.inquiryDetailId = inquiryDetailId;
            }

            public void setCustomerMaterialName(String customerMaterialName) {
                this.customerMaterialName = customerMaterialName;
            }

            public void setSourceDepartmentName(String sourceDepartmentName) {
                this.sourceDepartmentName = sourceDepartmentName;
            }

            /**
             * Independent of DataEntity.setPage; calling one does not change the other.
             */
            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setCustomerMaterialModel(String customerMaterialModel) {
                this.customerMaterialModel = customerMaterialModel;
            }

            public void setSalesPersonCode(String salesPersonCode) {
                this.salesPersonCode = salesPersonCode;
            }

            /**
             * The getters from here to the end return each field as stored. String getters return
             * null for fields that were never set rather than an empty string.
             */
            public String getTransferFromDepartmentCode() {
                return transferFromDepartmentCode;
            }

            public String getCustomerMaterialBrand() {
                return customerMaterialBrand;
            }

            public String getAttachFileUrl() {
                return attachFileUrl;
            }

            public String getRequestSourceCode() {
                return requestSourceCode;
            }

            /**
             * Returns false both when the value was set to false and when it was never set.
             */
            public boolean isNeedCount() {
                return needCount;
            }

            public String getMaterialClassName() {
                return materialClassName;
            }

            public int getPageSize() {
                return pageSize;
            }

            public String getExportCriteria() {
                return exportCriteria;
            }

            public String getReplyStatusName() {
                return replyStatusName;
            }

            public String getInquiryNumber() {
                return inquiryNumber;
            }

            public String getRequestTypeCode() {
                return requestTypeCode;
            }

            public String getReplyDatetime() {
                return replyDatetime;
            }

            public String getSalesDepartmentName() {
                return salesDepartmentName;
            }

            public String getRequestNumber() {
                return requestNumber;
            }

            public String getEmergentFlag() {
                return emergentFlag;
            }

            public String getSourceDepartmentId() {
                return sourceDepartmentId;
            }

            public String getCustomerMaterialCode() {
                return customerMaterialCode;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getMallInquiryId() {
                return mallInquiryId;
            }

            public String getOrderByClause() {
                return orderByClause;
            }

            public String getCustomerMemo() {
                return customerMemo;
            }

            public String getOriginalPurchasePrice() {
                return originalPurchasePrice;
            }

            public String getBrandCode() {
                return brandCode;
            }

            public String getCustomerBillNo() {
                return customerBillNo;
            }

            public String getRequestSourceName() {
                return requestSourceName;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getUnitName() {
                return unitName;
            }

            /**
             * Returns the raw String, or null; callers that need a number must parse it and handle
             * both a null and a non-numeric value.
             */
            public String getOffset() {
                return offset;
            }

            public String getSourceDepartmentCode() {
                return sourceDepartmentCode;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public String getMaterialClassCode() {
                return materialClassCode;
            }

            /**
             * Returns a String; compare it with equals, not ==, since no interning happens here.
             */
            public String getReplyStatusCode() {
                return replyStatusCode;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getTransferFromPersonCode() {
                return transferFromPersonCode;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getExportFlag() {
                return exportFlag;
            }

            public String getSize() {
                return size;
            }

            public String getClaimPersonCode() {
                return claimPersonCode;
            }

            /**
             * Returns the transterTime text unchanged, or null if never set.
             */
            public String getTransterTime() {
                return transterTime;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getTransferFromDepartmentId() {
                return transferFromDepartmentId;
            }

            public String getAssistQuoteApplyPersonId() {
                return assistQuoteApplyPersonId;
            }

            public String getOurMemo() {
                return ourMemo;
            }

            public String getInquiryPersonId() {
                return inquiryPersonId;
            }

            public String getInquirySourceKindName() {
                return inquirySourceKindName;
            }

            public String getInquiryPersonCode() {
                return inquiryPersonCode;
            }

            public String getTransferFromPersonId() {
                return transferFromPersonId;
            }

            public String getTransferFromPersonName() {
                return transferFromPersonName;
            }

            public String getClaimPersonName() {
                return claimPersonName;
            }

            public String getPurchaseDepartmentId() {
                return purchaseDepartmentId;
            }

            public String getTechnicalServiceFlag() {
                return technicalServiceFlag;
            }

            public String getTestSampleSupply() {
                return testSampleSupply;
            }

            public String getAssistQuoteApplyPersonName() {
                return assistQuoteApplyPersonName;
            }

            public String getAssistQuoteApplyDepartmentCode() {
                return assistQuoteApplyDepartmentCode;
            }

            public String getCustomerRequestNumber() {
                return customerRequestNumber;
            }

            public String getUnitId() {
                return unitId;
            }

            public String getSalesPersonName() {
                return salesPersonName;
            }

            public String getTransterDatetime() {
                return transterDatetime;
            }

            public String getReplaceFlag() {
                return replaceFlag;
            }

            public String getInquiryOriginKindName() {
                return inquiryOriginKindName;
            }

            public String getCustomerBuyerDepartment() {
                return customerBuyerDepartment;
            }

            public String getSalesPersonId() {
                return salesPersonId;
            }

            public String getReplyPersonName() {
                return replyPersonName;
            }

            public String getClaimPersonId() {
                return claimPersonId;
            }

            /**
             * Returns 0 when never set, because long fields default to 0 rather than null.
             */
            public long getRequiredTime() {
                return requiredTime;
            }

            public String getInquirySourceKindCode() {
                return inquirySourceKindCode;
            }

            public String getCustomerMaterialId() {
                return customerMaterialId;
            }

            public String getMaterialPropertyFixed() {
                return materialPropertyFixed;
            }

            public String getInquiryPersonName() {
                return inquiryPersonName;
            }

            public String getInquiryOriginKindCode() {
                return inquiryOriginKindCode;
            }

            public String getMaterialClassId() {
                return materialClassId;
            }

            public String getCustomerMaterialUnit() {
                return customerMaterialUnit;
            }

            public String getPurchaseDepartmentName() {
                return purchaseDepartmentName;
            }

            public String getTransterReason() {
                return transterReason;
            }

            public String getAssistQuoteApplyDepartmentName() {
                return assistQuoteApplyDepartmentName;
            }

            public String getMaterialCode() {
                return materialCode;
            }

            /**
             * Returns 0 when never set, the same default as getCreateTime and getRequiredTime.
             */
            public long getUpdateTime() {
                return updateTime;
            }

            public String getTransferFromDepartmentName() {
                return transferFromDepartmentName;
            }

            public String getRequestNo() {
                return requestNo;
            }

            public String getCustomerMaterialSize() {
                return customerMaterialSize;
            }

            public String getSalesDepartmentId() {
                return salesDepartmentId;
            }

            public String getToken() {
                return token;
            }

            public String getAssistQuoteApplyDepartmentId() {
                return assistQuoteApplyDepartmentId;
            }

            public String getCustomerBuyerPerson() {
                return customerBuyerPerson;
            }

            /**
             * Returns 0 when never set; nothing here checks it against updateTime.
             */
            public long getCreateTime() {
                return createTime;
            }

            public String getPurchaseDepartmentCode() {
                return purchaseDepartmentCode;
            }

            public String getAssistQuoteApplyPersonCode() {
                return assistQuoteApplyPersonCode;
            }

            public String getInquiryDetailId() {
                return inquiryDetailId;
            }

            public String getCustomerMaterialName() {
                return customerMaterialName;
            }

            public String getSourceDepartmentName() {
                return sourceDepartmentName;
            }

            /**
             * Returns this row's own value, separate from DataEntity.getPage, with 0 when never
             * set.
             */
            public int getCurrentPage() {
                return currentPage;
            }

            /**
             * Returns the String as set, which may be null or empty, since the setter does not
             * check either case.
             */
            public String getCustomerMaterialModel() {
                return customerMaterialModel;
            }

            public String getSalesPersonCode() {
                return salesPersonCode;
            }
        }
    }
}

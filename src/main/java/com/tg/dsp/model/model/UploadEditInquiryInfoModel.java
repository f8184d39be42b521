/*
 * Holds the fields of one inquiry-detail edit as a plain mutable bean: a no-argument constructor,
 * a setter and getter per field, and a full constructor that fills most fields at once.
 * Per-supplier rows live in detailSonList as instances of the inner DetailSonListEntity class,
 * which can only be created through an existing outer instance. The full constructor also derives
 * replyStatusCode from materialCode and gives the property list and the two rejection fields empty
 * defaults, while token and updateTime stay null until their setters run. Nothing is validated,
 * and every setter stores exactly the reference it is given.
 */
package com.tg.dsp.model.model;

import java.util.ArrayList;
import java.util.List;

public class UploadEditInquiryInfoModel {
    private String token;
    private String inquiryDetailId;
    private String materialClassName;
    private String materialClassCode;
    private String materialName;
    private String materialPropertyFixed;
    private String materialClassId;
    private String materialCode;
    private String materialId;
    private String brandCode;
    private String brandName;
    private String brandId;
    private String unitId;
    private String unitCode;
    private String unitName;
    private String testSampleSupply;
    private String replyStatusCode;
    /**
     * Kept apart from submitState: the two ints are set and read independently, neither is derived
     * from the other, so callers must fill both.
     */
    private int isSubmit;
    /**
     * Wildcard element type, so any list can be stored here but elements read back only as Object;
     * the full constructor starts it as an empty ArrayList, while the no-argument constructor
     * leaves it null.
     */
    private List<?> inquirypPropertyForm;
    private String rejectReasonName;
    private String rejectReasonComment;
    private String replyComment;
    private String updateTime;

    public void setMaterialClassName(String materialClassName) {
        this.materialClassName = materialClassName;
    }

    public void setTestSampleSupply(String testSampleSupply) {
        this.testSampleSupply = testSampleSupply;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setMaterialPropertyFixed(String materialPropertyFixed) {
        this.materialPropertyFixed = materialPropertyFixed;
    }

    public void setMaterialClassId(String materialClassId) {
        this.materialClassId = materialClassId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setMaterialClassCode(String materialClassCode) {
        this.materialClassCode = materialClassCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setRejectReasonName(String rejectReasonName) {
        this.rejectReasonName = rejectReasonName;
    }

    public void setReplyStatusCode(String replyStatusCode) {
        this.replyStatusCode = replyStatusCode;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through the getter;
     * passing null replaces the empty list the full constructor made.
     */
    public void setInquirypPropertyForm(List<?> inquirypPropertyForm) {
        this.inquirypPropertyForm = inquirypPropertyForm;
    }

    /**
     * Neither constructor sets the token, so it is null until this setter is called.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Rows must be built as model.new DetailSonListEntity(...) because the entity is a non-static
     * inner class; the list is stored by reference, not copied.
     */
    public void setDetailSonList(List<DetailSonListEntity> detailSonList) {
        this.detailSonList = detailSonList;
    }

    public void setRejectReasonComment(String rejectReasonComment) {
        this.rejectReasonComment = rejectReasonComment;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setInquiryDetailId(String inquiryDetailId) {
        this.inquiryDetailId = inquiryDetailId;
    }


    public String getMaterialClassName() {
        return materialClassName;
    }

    public String getTestSampleSupply() {
        return testSampleSupply;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getSubmitState() {
        return submitState;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getMaterialPropertyFixed() {
        return materialPropertyFixed;
    }

    public String getMaterialClassId() {
        return materialClassId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getMaterialClassCode() {
        return materialClassCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getRejectReasonName() {
        return rejectReasonName;
    }

    public String getReplyStatusCode() {
        return replyStatusCode;
    }

    public List<?> getInquirypPropertyForm() {
        return inquirypPropertyForm;
    }

    public String getToken() {
        return token;
    }

    public String getMaterialName() {
        return materialName;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this model.
     */
    public List<DetailSonListEntity> getDetailSonList() {
        return detailSonList;
    }

    public String getRejectReasonComment() {
        return rejectReasonComment;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getInquiryDetailId() {
        return inquiryDetailId;
    }

    /**
     * Declared after the methods but initialised like any other field: null after the no-argument
     * constructor, or whatever list the full constructor received.
     */
    private List<DetailSonListEntity> detailSonList;

    /**
     * Zero after the no-argument constructor; only the full constructor or setSubmitState changes
     * it.
     */
    private int submitState;
    /**
     * Leaves every reference field null and both int flags at 0, so unlike the full constructor it
     * gives no empty list, no empty rejection strings and no replyStatusCode.
     */
    public UploadEditInquiryInfoModel() {

    }

    /**
     * Fills every field except token and updateTime, which stay null. submitState and isSubmit are
     * adjacent int parameters, so swapping them at a call site compiles without complaint and
     * silently stores each value in the other field.
     */
    public UploadEditInquiryInfoModel(String inquiryDetailId, String materialClassName, String materialClassCode, String materialName, String materialPropertyFixed, String materialClassId, String materialCode, String materialId, String brandCode, String brandName, String brandId, String unitId, String unitCode, String unitName, String testSampleSupply, List<DetailSonListEntity> detailSonList, int submitState, int isSubmit, String replyComment) {
        this.inquiryDetailId = inquiryDetailId;
        this.materialClassName = materialClassName;
        this.materialClassCode = materialClassCode;
        this.materialName = materialName;
        this.materialPropertyFixed = materialPropertyFixed;
        this.materialClassId = materialClassId;
        this.materialCode = materialCode;
        this.materialId = materialId;
        this.brandName = brandName;
        this.brandCode = brandCode;
        this.brandId = brandId;
        this.unitId = unitId;
        this.unitCode = unitCode;
        this.unitName = unitName;
        this.testSampleSupply = testSampleSupply;
        this.detailSonList = detailSonList;
        this.submitState = submitState;
        this.isSubmit = isSubmit;
        this.replyComment = replyComment;
        // A fresh empty list for each instance, so two models built this way never share this
        // list.
        this.inquirypPropertyForm = new ArrayList<>();
        // Empty strings rather than null, so readers of a freshly built model see "" for both
        // rejection fields.
        this.rejectReasonName="";
        this.rejectReasonComment="";
        // "21" when a material code is given, otherwise "20"
        if (materialCode == null || materialCode.isEmpty()) {
            // An empty string takes this branch just like null: materialCode "" gives "20", while
            // "M-1" would give "21". The status is computed only here; a later setMaterialCode
            // call does not recompute it.
            replyStatusCode = "20";
        } else {
            replyStatusCode = "21";
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * UploadEditInquiryInfoModel and can only be created through one. Its only constructor takes
     * seven arguments; there is no no-argument form.
     */
    public class DetailSonListEntity {
        private String supplierCode;
        private String purchaseAccount;
        private String supplierId;
        /**
         * Starts at "1" and no constructor argument sets it, so only setDefaultFlag changes it.
         */
        private String defaultFlag = "1";
        /**
         * This initial "1" is always overwritten by the sole constructor, even when that
         * constructor is passed null, so it is never observable.
         */
        private String supplierName = "1";
        /**
         * Empty string until setInquiryDetailSonId is called; the constructor does not take it.
         */
        private String inquiryDetailSonId = "";
        private String supplierRawName;
        private String purchasePrice;
        private String inquiryPricePeriod;
        private String purchaseLeadTime;
        /**
         * The only numeric field; purchasePrice and purchaseLeadTime are kept as strings, so no
         * arithmetic or format check is applied to them here.
         */
        private double salesPrice;

        /**
         * Parameter order differs from field order: supplierName comes first, and the double
         * salesPrice sits between the strings purchaseLeadTime and inquiryPricePeriod.
         * purchaseAccount and supplierRawName are set to empty strings instead of being taken from
         * arguments.
         */
        public DetailSonListEntity(String supplierName, String supplierCode, String supplierId, String purchasePrice, String purchaseLeadTime, double salesPrice, String inquiryPricePeriod) {
            this.inquiryPricePeriod = inquiryPricePeriod;
            this.purchaseAccount = "";
            this.purchaseLeadTime = purchaseLeadTime;
            this.purchasePrice = purchasePrice;
            this.salesPrice = salesPrice;
            this.supplierCode = supplierCode;
            this.supplierId = supplierId;
            this.supplierName = supplierName;
            this.supplierRawName = "";
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setDefaultFlag(String defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setInquiryPricePeriod(String inquiryPricePeriod) {
            this.inquiryPricePeriod = inquiryPricePeriod;
        }

        public void setInquiryDetailSonId(String inquiryDetailSonId) {
            this.inquiryDetailSonId = inquiryDetailSonId;
        }

        public void setSalesPrice(double salesPrice) {
            this.salesPrice = salesPrice;
        }

        public void setSupplierRawName(String supplierRawName) {
            this.supplierRawName = supplierRawName;
        }

        public void setPurchaseAccount(String purchaseAccount) {
            this.purchaseAccount = purchaseAccount;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public void setPurchaseLeadTime(String purchaseLeadTime) {
            this.purchaseLeadTime = purchaseLeadTime;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getInquiryPricePeriod() {
            return inquiryPricePeriod;
        }

        public String getInquiryDetailSonId() {
            return inquiryDetailSonId;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public String getSupplierRawName() {
            return supplierRawName;
        }

        public String getPurchaseAccount() {
            return purchaseAccount;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public String getPurchaseLeadTime() {
            return purchaseLeadTime;
        }
    }
}

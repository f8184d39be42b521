/*
 * Carries a transfer request in two parts: one AllocateApplyFormEntity naming the out and in
 * warehouses, purchasing department and person, kind code and memo, and a list of
 * AllocateDetailCusVOsEntity lines with material, brand, unit and line status data. All three
 * classes are mutable beans with setters and getters and no declared constructor, so each starts
 * with nulls and zeros until filled. Both entity types are non-static inner classes and must be
 * created through an instance of the outer body. Each class overrides toString to print its
 * fields, the outer one delegating to the list and form, so a whole request prints as one string.
 */
package com.tg.dsp.model.model;

import java.util.List;

public class UploadProductTransferInventoryRequestBody {

    /**
     * Null until setAllocateDetailCusVOs is called; the setter keeps the caller's list reference
     * rather than copying it.
     */
    private List<AllocateDetailCusVOsEntity> allocateDetailCusVOs;
    /**
     * One header shared by all the detail lines; null unless set.
     */
    private AllocateApplyFormEntity allocateApplyForm;
    @Override
    public String toString() {
        // String concatenation prints null fields as the word null, so an unfilled body gives
        // allocateDetailCusVOs=null, allocateApplyForm=null instead of throwing. Once set, the
        // list's own toString is used, which for java.util lists such as ArrayList calls each
        // line's toString in turn.
        return "UploadProductTransferInventoryRequestBody{" +
                "allocateDetailCusVOs=" + allocateDetailCusVOs +
                ", allocateApplyForm=" + allocateApplyForm +
                '}';
    }

    public void setAllocateDetailCusVOs(List<AllocateDetailCusVOsEntity> allocateDetailCusVOs) {
        this.allocateDetailCusVOs = allocateDetailCusVOs;
    }

    public void setAllocateApplyForm(AllocateApplyFormEntity allocateApplyForm) {
        this.allocateApplyForm = allocateApplyForm;
    }



    public List<AllocateDetailCusVOsEntity> getAllocateDetailCusVOs() {
        return allocateDetailCusVOs;
    }

    public AllocateApplyFormEntity getAllocateApplyForm() {
        return allocateApplyForm;
    }


    /**
     * Non-static inner class: build it as body.new AllocateApplyFormEntity(), fill it, then pass
     * it to setAllocateApplyForm. Every field is a String and starts null.
     */
    public class AllocateApplyFormEntity {

        /**
         * Each warehouse, the department and the person are described three ways (id, code, name);
         * nothing here keeps the three consistent, so callers set each one separately.
         */
        private String outWarehouseCode;
        private String inWarehouseCode;
        private String inWarehouseName;
        private String purchaseDepartmentName;
        private String outWarehouseName;
        private String purchasePersonCode;
        private String purchaseDepartmentId;
        private String purchasePersonId;
        private String allocateApplyKindCode;
        private String purchasePersonName;
        private String outWarehouseId;
        private String inWarehouseId;
        private String purchaseDepartmentCode;
        private String memo;

        @Override
        public String toString() {
            // Every value is wrapped in single quotes, so an unset field prints as 'null' and an
            // empty one as '', for example memo='null' when setMemo was never called.
            return "AllocateApplyFormEntity{" +
                    "outWarehouseCode='" + outWarehouseCode + '\'' +
                    ", inWarehouseCode='" + inWarehouseCode + '\'' +
                    ", inWarehouseName='" + inWarehouseName + '\'' +
                    ", purchaseDepartmentName='" + purchaseDepartmentName + '\'' +
                    ", outWarehouseName='" + outWarehouseName + '\'' +
                    ", purchasePersonCode='" + purchasePersonCode + '\'' +
                    ", purchaseDepartmentId='" + purchaseDepartmentId + '\'' +
                    ", purchasePersonId='" + purchasePersonId + '\'' +
                    ", allocateApplyKindCode='" + allocateApplyKindCode + '\'' +
                    ", purchasePersonName='" + purchasePersonName + '\'' +
                    ", outWarehouseId='" + outWarehouseId + '\'' +
                    ", inWarehouseId='" + inWarehouseId + '\'' +
                    ", purchaseDepartmentCode='" + purchaseDepartmentCode + '\'' +
                    ", memo='" + memo + '\'' +
                    '}';
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOutWarehouseCode(String outWarehouseCode) {
            this.outWarehouseCode = outWarehouseCode;
        }

        public void setInWarehouseCode(String inWarehouseCode) {
            this.inWarehouseCode = inWarehouseCode;
        }

        public void setInWarehouseName(String inWarehouseName) {
            this.inWarehouseName = inWarehouseName;
        }

        public void setPurchaseDepartmentName(String purchaseDepartmentName) {
            this.purchaseDepartmentName = purchaseDepartmentName;
        }

        public void setOutWarehouseName(String outWarehouseName) {
            this.outWarehouseName = outWarehouseName;
        }

        public void setPurchasePersonCode(String purchasePersonCode) {
            this.purchasePersonCode = purchasePersonCode;
        }

        public void setPurchaseDepartmentId(String purchaseDepartmentId) {
            this.purchaseDepartmentId = purchaseDepartmentId;
        }

        public void setPurchasePersonId(String purchasePersonId) {
            this.purchasePersonId = purchasePersonId;
        }

        public void setAllocateApplyKindCode(String allocateApplyKindCode) {
            this.allocateApplyKindCode = allocateApplyKindCode;
        }

        public void setPurchasePersonName(String purchasePersonName) {
            this.purchasePersonName = purchasePersonName;
        }

        public void setOutWarehouseId(String outWarehouseId) {
            this.outWarehouseId = outWarehouseId;
        }

        public void setInWarehouseId(String inWarehouseId) {
            this.inWarehouseId = inWarehouseId;
        }

        public void setPurchaseDepartmentCode(String purchaseDepartmentCode) {
            this.purchaseDepartmentCode = purchaseDepartmentCode;
        }

        public String getOutWarehouseCode() {
            return outWarehouseCode;
        }

        public String getInWarehouseCode() {
            return inWarehouseCode;
        }

        public String getInWarehouseName() {
            return inWarehouseName;
        }

        public String getPurchaseDepartmentName() {
            return purchaseDepartmentName;
        }

        public String getOutWarehouseName() {
            return outWarehouseName;
        }

        public String getPurchasePersonCode() {
            return purchasePersonCode;
        }

        public String getPurchaseDepartmentId() {
            return purchaseDepartmentId;
        }

        public String getPurchasePersonId() {
            return purchasePersonId;
        }

        public String getAllocateApplyKindCode() {
            return allocateApplyKindCode;
        }

        public String getPurchasePersonName() {
            return purchasePersonName;
        }

        public String getOutWarehouseId() {
            return outWarehouseId;
        }

        public String getInWarehouseId() {
            return inWarehouseId;
        }

        public String getPurchaseDepartmentCode() {
            return purchaseDepartmentCode;
        }
    }

    /**
     * Another non-static inner class, one instance per request line, created with body.new
     * AllocateDetailCusVOsEntity(). Its two int fields default to 0, so an unset id or line number
     * cannot be told apart from a real 0.
     */
    public class AllocateDetailCusVOsEntity {

        private int allocateApplyDetailId;
        private String brandName;
        private String materialPropertyFixed;
        private String unitName;
        private String materialCode;
        private int allocateApplyLine;
        private String materialId;
        private String materialName;
        private String allocateApplyNumber;

        @Override
        public String toString() {
            // Ints are printed bare and strings quoted, so an entity with only the id set to 7
            // begins allocateApplyDetailId=7, brandName='null'. The six fields declared after this
            // method are included as well, since a field's position in the class does not matter.
            return "AllocateDetailCusVOsEntity{" +
                    "allocateApplyDetailId=" + allocateApplyDetailId +
                    ", brandName='" + brandName + '\'' +
                    ", materialPropertyFixed='" + materialPropertyFixed + '\'' +
                    ", unitName='" + unitName + '\'' +
                    ", materialCode='" + materialCode + '\'' +
                    ", allocateApplyLine=" + allocateApplyLine +
                    ", materialId='" + materialId + '\'' +
                    ", materialName='" + materialName + '\'' +
                    ", allocateApplyNumber='" + allocateApplyNumber + '\'' +
                    ", allocateApplyLineStatusCode='" + allocateApplyLineStatusCode + '\'' +
                    ", brandId='" + brandId + '\'' +
                    ", unitCode='" + unitCode + '\'' +
                    ", unitId='" + unitId + '\'' +
                    ", allocateApplyLineStatusName='" + allocateApplyLineStatusName + '\'' +
                    ", brandCode='" + brandCode + '\'' +
                    '}';
        }

        /**
         * Ordinary instance fields despite being declared after toString; the line status is held
         * as a code and a name that are set separately and never derived from one another.
         */
        private String allocateApplyLineStatusCode;
        private String brandId;
        private String unitCode;
        private String unitId;
        private String allocateApplyLineStatusName;
        private String brandCode;

        public void setAllocateApplyDetailId(int allocateApplyDetailId) {
            this.allocateApplyDetailId = allocateApplyDetailId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setMaterialPropertyFixed(String materialPropertyFixed) {
            this.materialPropertyFixed = materialPropertyFixed;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public void setAllocateApplyLine(int allocateApplyLine) {
            this.allocateApplyLine = allocateApplyLine;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setAllocateApplyNumber(String allocateApplyNumber) {
            this.allocateApplyNumber = allocateApplyNumber;
        }

        public void setAllocateApplyLineStatusCode(String allocateApplyLineStatusCode) {
            this.allocateApplyLineStatusCode = allocateApplyLineStatusCode;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setAllocateApplyLineStatusName(String allocateApplyLineStatusName) {
            this.allocateApplyLineStatusName = allocateApplyLineStatusName;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public int getAllocateApplyDetailId() {
            return allocateApplyDetailId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getMaterialPropertyFixed() {
            return materialPropertyFixed;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public int getAllocateApplyLine() {
            return allocateApplyLine;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getAllocateApplyNumber() {
            return allocateApplyNumber;
        }

        public String getAllocateApplyLineStatusCode() {
            return allocateApplyLineStatusCode;
        }

        /**
         * brandId, brandCode and brandName are independent fields; setting one does not fill the
         * others, and each getter returns null if its own setter was never called.
         */
        public String getBrandId() {
            return brandId;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getAllocateApplyLineStatusName() {
            return allocateApplyLineStatusName;
        }

        /**
         * Last of the line getters; like unitCode and unitId above it, it returns exactly what the
         * matching setter stored.
         */
        public String getBrandCode() {
            return brandCode;
        }
    }
}

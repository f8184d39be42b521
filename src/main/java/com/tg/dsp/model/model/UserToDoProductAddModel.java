/*
 * Holds one field, productTemp, whose ProductTempBean lists a material's set code and name, class
 * code and name, material name, unit name, brand code and name, and two property strings. Every
 * value is text, and unset fields stay null.
 */
package com.tg.dsp.model.model;

/**
 * Snapshot of a product-add (material_apply) to-do.
 */
public class UserToDoProductAddModel {

    /**
     * Null until set, so readers must check it before reaching any material field.
     */
    private ProductTempBean productTemp;

    public ProductTempBean getProductTemp() {
        return productTemp;
    }

    public void setProductTemp(ProductTempBean productTemp) {
        this.productTemp = productTemp;
    }

    /**
     * Ten String fields held as is; nothing here checks a code against a name or trims any value.
     */
    public static class ProductTempBean {

        /**
         * Set and class each come as a code and name pair. The two halves of a pair are stored
         * independently, and nothing here ties one to the other.
         */
        private String materialSetCode;
        private String materialSetName;
        private String materialClassCode;
        private String materialClassName;
        private String materialName;
        private String unitName;
        /**
         * Brand comes as a code and a name, while unit has only a name, so this bean carries no
         * unit code.
         */
        private String brandCode;
        private String brandName;
        /**
         * The fixed and optional properties are kept as two raw strings and are not split into
         * parts here.
         */
        private String materialPropertyFixed;
        private String materialPropertyOption;

        public String getMaterialSetCode() {
            return materialSetCode;
        }

        public void setMaterialSetCode(String materialSetCode) {
            this.materialSetCode = materialSetCode;
        }

        public String getMaterialSetName() {
            return materialSetName;
        }

        public void setMaterialSetName(String materialSetName) {
            this.materialSetName = materialSetName;
        }

        public String getMaterialClassCode() {
            return materialClassCode;
        }

        public void setMaterialClassCode(String materialClassCode) {
            this.materialClassCode = materialClassCode;
        }

        public String getMaterialClassName() {
            return materialClassName;
        }

        public void setMaterialClassName(String materialClassName) {
            this.materialClassName = materialClassName;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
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

        public String getMaterialPropertyOption() {
            return materialPropertyOption;
        }

        public void setMaterialPropertyOption(String materialPropertyOption) {
            this.materialPropertyOption = materialPropertyOption;
        }
    }
}

/*
 * Holds one sales-order header together with a list of its order lines, as plain mutable objects
 * with no logic beyond storing and printing values. The outer class owns exactly two references: a
 * header bean and a list of detail beans. Data goes in through setters and comes out through
 * getters, with nothing validated, converted, copied or derived along the way. Every field starts
 * at the Java default (null for references, 0 for numbers) until a setter runs, so set fields in
 * any order. The three toString methods nest, so printing the outer object prints the header and
 * every detail line in one string.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Top-level container pairing a header bean with its detail lines. The public class declares no
 * constructor, so Java supplies a public no-argument one and both references start as null.
 */
public class UserToDoSalesGrossProfitModel {

    /**
     * Static nested header type, instantiable without an outer instance, e.g. new
     * UserToDoSalesGrossProfitModel.SalesOrderTempBean(). Every one of its 18 fields is a String,
     * including ones that carry amounts and times, so any arithmetic or date handling needs the
     * caller to parse them first.
     */
    public static class SalesOrderTempBean{
        /**
         * Order number and order id are separate text fields that nothing here ties together. A
         * caller can set one without the other, and either may stay null.
         */
        private String salesOrderNo;
        /**
         * The detail bean also has a salesOrderId field, but no code links the two. Matching a
         * header to its lines by id relies on whoever fills both.
         */
        private String salesOrderId;
        /**
         * Only a display name is kept here, with no matching code field, unlike the status pair on
         * the detail bean.
         */
        private String salesOrderKindName;
        private String customerName;
        private String customerBuyerName;
        private String deliveryName;
        private String salesContractNo;
        private String agreementName;
        private String salesDepartmentName;
        private String salesPersonName;
        /**
         * The total is text, not a number, so its ordering is lexical if two values are compared
         * as strings: "9".compareTo("10") is positive, so "9" sorts after "10". The detail bean's
         * field of the same name is an int, so moving a value between them needs an explicit
         * conversion.
         */
        private String amountTaxSum;
        private String salesOrderStatusName;
        private String shippingAddress;
        private String memo;
        /**
         * A String here, but a long on the detail bean. The two cannot be assigned to each other
         * directly.
         */
        private String createTime;
        private String createUsername;
        private String checkerName;
        /**
         * Checker date is also free text. No format is enforced, so any parsing must handle
         * whatever the source put in, null included.
         */
        private String checkerDate;

        /**
         * Overrides Object.toString only. equals and hashCode are not overridden, so two headers
         * with identical fields still compare unequal under equals.
         */
        @Override
        public String toString() {
            // Every field is printed inside single quotes, and a null field becomes the four
            // letters null through string concatenation. With memo null and salesOrderNo "A1", the
            // output contains salesOrderNo='A1' and memo='null'. An actual string "null" would
            // print the same way.
            return "SalesOrderTempBean{" +
                    "salesOrderNo='" + salesOrderNo + '\'' +
                    ", salesOrderId='" + salesOrderId + '\'' +
                    ", salesOrderKindName='" + salesOrderKindName + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", customerBuyerName='" + customerBuyerName + '\'' +
                    ", deliveryName='" + deliveryName + '\'' +
                    ", salesContractNo='" + salesContractNo + '\'' +
                    ", agreementName='" + agreementName + '\'' +
                    ", salesDepartmentName='" + salesDepartmentName + '\'' +
                    ", salesPersonName='" + salesPersonName + '\'' +
                    ", amountTaxSum='" + amountTaxSum + '\'' +
                    ", salesOrderStatusName='" + salesOrderStatusName + '\'' +
                    ", shippingAddress='" + shippingAddress + '\'' +
                    ", memo='" + memo + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createUsername='" + createUsername + '\'' +
                    ", checkerName='" + checkerName + '\'' +
                    ", checkerDate='" + checkerDate + '\'' +
                    '}';
        }

        /**
         * Returns the stored reference unchanged. Strings are immutable, so callers cannot alter
         * the bean through the returned value.
         */
        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        /**
         * Stores the argument as given: null, empty and whitespace-only strings are all accepted
         * and kept without trimming.
         */
        public void setSalesOrderNo(String salesOrderNo) {
            this.salesOrderNo = salesOrderNo;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public String getSalesOrderKindName() {
            return salesOrderKindName;
        }

        public void setSalesOrderKindName(String salesOrderKindName) {
            this.salesOrderKindName = salesOrderKindName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerBuyerName() {
            return customerBuyerName;
        }

        public void setCustomerBuyerName(String customerBuyerName) {
            this.customerBuyerName = customerBuyerName;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getSalesContractNo() {
            return salesContractNo;
        }

        public void setSalesContractNo(String salesContractNo) {
            this.salesContractNo = salesContractNo;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getSalesDepartmentName() {
            return salesDepartmentName;
        }

        public void setSalesDepartmentName(String salesDepartmentName) {
            this.salesDepartmentName = salesDepartmentName;
        }

        public String getSalesPersonName() {
            return salesPersonName;
        }

        public void setSalesPersonName(String salesPersonName) {
            this.salesPersonName = salesPersonName;
        }

        /**
         * Returns the raw text exactly as it was set. Callers that need a number must parse it and
         * handle null or malformed text themselves.
         */
        public String getAmountTaxSum() {
            return amountTaxSum;
        }

        /**
         * No numeric check happens here. Text such as "abc" is stored as readily as "12.50".
         */
        public void setAmountTaxSum(String amountTaxSum) {
            this.amountTaxSum = amountTaxSum;
        }

        public String getSalesOrderStatusName() {
            return salesOrderStatusName;
        }

        public void setSalesOrderStatusName(String salesOrderStatusName) {
            this.salesOrderStatusName = salesOrderStatusName;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Returns whatever text the setter received. No format is assumed by this class.
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * The header takes creation time as a String, while the detail bean's setter of the same
         * name takes a long. A value copied between them has to be converted.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUsername() {
            return createUsername;
        }

        public void setCreateUsername(String createUsername) {
            this.createUsername = createUsername;
        }

        public String getCheckerName() {
            return checkerName;
        }

        public void setCheckerName(String checkerName) {
            this.checkerName = checkerName;
        }

        /**
         * Returns the stored checker date text, possibly null if the setter never ran.
         */
        public String getCheckerDate() {
            return checkerDate;
        }

        /**
         * Last header setter. Like all the others, it overwrites the previous value with no
         * history kept.
         */
        public void setCheckerDate(String checkerDate) {
            this.checkerDate = checkerDate;
        }
    }

    /**
     * Static nested line type, one instance per order line in the outer list. Most of its fields
     * are Strings; five are int (available, purchaseNum, purchaseInstockNum, salesOrderLine,
     * amountTaxSum) and three are long (createTime, updateTime, markerDate). Primitive fields can
     * never be null, so an unset value cannot be told apart from a real 0.
     */
    public static class SalesOrderTempListDetailBean{
        /**
         * occupy is kept as a String, while the neighbouring available is an int. Both are stored
         * independently, and nothing keeps them consistent.
         */
        private String occupy;
        /**
         * An int defaulting to 0. The setter accepts negatives and any value up to
         * Integer.MAX_VALUE (2147483647).
         */
        private int available;
        /**
         * purchaseNum and purchaseInstockNum are ints, while purchaseApplyNumber and
         * purchaseInstockNumber further down are Strings. These are four separate fields; setting
         * one updates none of the others.
         */
        private int purchaseNum;
        private int purchaseInstockNum;
        private String customerId;
        private String requestNo;
        private String salesOrderDetailId;
        private String salesOrderId;
        /**
         * The line position is an int, so a line whose setter never ran reads as 0. Nothing here
         * checks that positions are unique or ordered across the list.
         */
        private int salesOrderLine;
        /**
         * Status code and status name are two free fields. Changing the code leaves the name
         * untouched, so a caller that updates one has to update the other to keep them matching.
         */
        private String salesOrderLineStatusCode;
        private String salesOrderLineStatusName;
        private String lineFullFlag;
        private String materialId;
        private String materialCode;
        private String materialName;
        private String brandName;
        private String materialPropertyFixed;
        private String unitId;
        private String unitName;
        private String packageUnitId;
        private String packageUnitName;
        /**
         * From here through amountTax, quantity-, price- and tax-like values are all Strings.
         * toString prints most of them without quotes, so packageNumber "5" appears as
         * packageNumber=5 even though it is text.
         */
        private String packageNumber;
        private String requestNumber;
        private String purchasePrice;
        /**
         * Among this numeric-looking group, taxRate is the one printed with quotes, e.g.
         * taxRate='0.13' for the text "0.13".
         */
        private String taxRate;
        private String taxAmount;
        private String priceNoTax;
        private String priceTax;
        private String amountNoTax;
        private String amountTax;
        /**
         * purchaseApplyNumber and purchaseInstockNumber print quoted. The three outstock and
         * return fields that follow print unquoted. All five are Strings either way.
         */
        private String purchaseApplyNumber;
        private String purchaseInstockNumber;
        private String outstockApplyNumber;
        private String outstockNumber;
        private String returnInstockNumber;
        private String preDeliveryDate;
        private String preArrivalDate;
        private String customerMaterialId;
        private String customerMaterialCode;
        private String customerMaterialName;
        private String customerMaterialSize;
        private String customerMaterialModel;
        private String customerMaterialBrand;
        private String customerRequestNumber;
        private String customerMaterialUnit;
        private String customerMemo;
        private String originalPurchasePrice;
        private String deliverDate;
        private String arriveDate;
        private String materialClassId;
        private String materialClassCode;
        private String materialClassName;
        private String purchaseDepartmentId;
        private String purchaseDepartmentName;
        private String ourMemo;
        /**
         * ncBillNo and ncLineNo are stored as given; no format or link to other fields is enforced
         * by this class.
         */
        private String ncBillNo;
        private String ncLineNo;
        private String requestDetailId;
        private String createUserid;
        private String createUsername;
        /**
         * A long, unlike the header's String createTime. It defaults to 0 when never set.
         */
        private long createTime;
        private String updateUserid;
        private String updateUsername;
        /**
         * Also a long defaulting to 0. Nothing updates it automatically when other setters run; it
         * changes only through its own setter.
         */
        private long updateTime;
        /**
         * Flags are plain Strings with no allowed set of values enforced. Any text, or null, can
         * be stored.
         */
        private String deleteFlag;
        private String enableFlag;
        private String memo;
        private String emergentFlag;
        private String customerBuyerPerson;
        private String customerBuyerDepartment;
        private String customerCostCenter;
        private String customerSalesNo;
        private String customerBillNo;
        private String customerLineNo;
        private String warehouseCode;
        private String warehouseId;
        private String warehouseLocationCode;
        private String warehouseLocationId;
        private String warehouseLocationName;
        private String warehouseName;
        private String unitCode;
        private String sourceDetailId;
        private String sourceOrderNo;
        private String stockBatchId;
        private String stockBatchNumber;
        private String purchaseDepartmentCode;
        private String attachFileUrl;
        private String brandCode;
        private String brandId;
        private String packageUnitCode;
        private String agreementId;
        private String agreementName;
        private String agreementNo;
        /**
         * From customerName on, several fields repeat ones on the header bean (customer, order
         * number, buyer, sales person, department, status, shipping address). Each line holds its
         * own copy, and no code keeps these copies equal to the header or to each other.
         */
        private String customerName;
        private String customerCode;
        private String salesOrderNo;
        private String materialSetId;
        private String materialSetName;
        private String materialSetImageUrl;
        private String materialSetImageUrlD;
        private String markerName;
        private String customerBuyerName;
        private String salesPersonName;
        private String salesDepartmentName;
        private String billFullFlag;
        /**
         * Here the total is an int, so it holds only whole values. A header value of "12.50"
         * cannot be stored in it without the caller choosing how to drop or round the fraction.
         */
        private int amountTaxSum;
        /**
         * A long defaulting to 0, printed by toString as a bare number.
         */
        private long markerDate;
        private String shippingAddress;
        private String attachFile;
        private String closeReasonCode;
        private String closeReasonName;
        private String giftFlag;
        private String salesOrderStatusCode;
        private String salesOrderStatusName;
        private String contractId;
        private String contractNo;
        /**
         * defStr1 and defStr3 are free-text slots with no checks or derived behaviour in this
         * class.
         */
        private String defStr1;
        private String sourceDepartmentId;
        private String sourceDepartmentCode;
        private String sourceDepartmentName;
        private String sourcePersonId;
        private String sourcePersonCode;
        private String sourcePersonName;
        private String exportFlag;
        private String exportCriteria;
        private String defStr3;
        /**
         * Last field of the detail bean; toString prints it last, quoted.
         */
        private String salesOrderLineProcessingName;

        /**
         * Overrides only toString. Equality stays identity-based from Object, so two lines with
         * identical values are not equal and would both remain in a HashSet.
         */
        @Override
        public String toString() {
            // Builds one long string in field order. String fields print quoted except the eleven
            // numeric-looking Strings noted above, and int and long fields print bare. For
            // example, available 0, packageNumber "3" and memo null appear as available=0,
            // packageNumber=3 and memo='null'.
            return "SalesOrderTempListDetailBean{" +
                    "occupy='" + occupy + '\'' +
                    ", available=" + available +
                    ", purchaseNum=" + purchaseNum +
                    ", purchaseInstockNum=" + purchaseInstockNum +
                    ", customerId='" + customerId + '\'' +
                    ", requestNo='" + requestNo + '\'' +
                    ", salesOrderDetailId='" + salesOrderDetailId + '\'' +
                    ", salesOrderId='" + salesOrderId + '\'' +
                    ", salesOrderLine=" + salesOrderLine +
                    ", salesOrderLineStatusCode='" + salesOrderLineStatusCode + '\'' +
                    ", salesOrderLineStatusName='" + salesOrderLineStatusName + '\'' +
                    ", lineFullFlag='" + lineFullFlag + '\'' +
                    ", materialId='" + materialId + '\'' +
                    ", materialCode='" + materialCode + '\'' +
                    ", materialName='" + materialName + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", materialPropertyFixed='" + materialPropertyFixed + '\'' +
                    ", unitId='" + unitId + '\'' +
                    ", unitName='" + unitName + '\'' +
                    ", packageUnitId='" + packageUnitId + '\'' +
                    ", packageUnitName='" + packageUnitName + '\'' +
                    ", packageNumber=" + packageNumber +
                    ", requestNumber=" + requestNumber +
                    ", purchasePrice=" + purchasePrice +
                    ", taxRate='" + taxRate + '\'' +
                    ", taxAmount=" + taxAmount +
                    ", priceNoTax=" + priceNoTax +
                    ", priceTax=" + priceTax +
                    ", amountNoTax=" + amountNoTax +
                    ", amountTax=" + amountTax +
                    ", purchaseApplyNumber='" + purchaseApplyNumber + '\'' +
                    ", purchaseInstockNumber='" + purchaseInstockNumber + '\'' +
                    ", outstockApplyNumber=" + outstockApplyNumber +
                    ", outstockNumber=" + outstockNumber +
                    ", returnInstockNumber=" + returnInstockNumber +
                    ", preDeliveryDate='" + preDeliveryDate + '\'' +
                    ", preArrivalDate='" + preArrivalDate + '\'' +
                    ", customerMaterialId='" + customerMaterialId + '\'' +
                    ", customerMaterialCode='" + customerMaterialCode + '\'' +
                    ", customerMaterialName='" + customerMaterialName + '\'' +
                    ", customerMaterialSize='" + customerMaterialSize + '\'' +
                    ", customerMaterialModel='" + customerMaterialModel + '\'' +
                    ", customerMaterialBrand='" + customerMaterialBrand + '\'' +
                    ", customerRequestNumber='" + customerRequestNumber + '\'' +
                    ", customerMaterialUnit='" + customerMaterialUnit + '\'' +
                    ", customerMemo='" + customerMemo + '\'' +
                    ", originalPurchasePrice='" + originalPurchasePrice + '\'' +
                    ", deliverDate='" + deliverDate + '\'' +
                    ", arriveDate='" + arriveDate + '\'' +
                    ", materialClassId='" + materialClassId + '\'' +
                    ", materialClassCode='" + materialClassCode + '\'' +
                    ", materialClassName='" + materialClassName + '\'' +
                    ", purchaseDepartmentId='" + purchaseDepartmentId + '\'' +
                    ", purchaseDepartmentName='" + purchaseDepartmentName + '\'' +
                    ", ourMemo='" + ourMemo + '\'' +
                    ", ncBillNo='" + ncBillNo + '\'' +
                    ", ncLineNo='" + ncLineNo + '\'' +
                    ", requestDetailId='" + requestDetailId + '\'' +
                    ", createUserid='" + createUserid + '\'' +
                    ", createUsername='" + createUsername + '\'' +
                    ", createTime=" + createTime +
                    ", updateUserid='" + updateUserid + '\'' +
                    ", updateUsername='" + updateUsername + '\'' +
                    ", updateTime=" + updateTime +
                    ", deleteFlag='" + deleteFlag + '\'' +
                    ", enableFlag='" + enableFlag + '\'' +
                    ", memo='" + memo + '\'' +
                    ", emergentFlag='" + emergentFlag + '\'' +
                    ", customerBuyerPerson='" + customerBuyerPerson + '\'' +
                    ", customerBuyerDepartment='" + customerBuyerDepartment + '\'' +
                    ", customerCostCenter='" + customerCostCenter + '\'' +
                    ", customerSalesNo='" + customerSalesNo + '\'' +
                    ", customerBillNo='" + customerBillNo + '\'' +
                    ", customerLineNo='" + customerLineNo + '\'' +
                    ", warehouseCode='" + warehouseCode + '\'' +
                    ", warehouseId='" + warehouseId + '\'' +
                    ", warehouseLocationCode='" + warehouseLocationCode + '\'' +
                    ", warehouseLocationId='" + warehouseLocationId + '\'' +
                    ", warehouseLocationName='" + warehouseLocationName + '\'' +
                    ", warehouseName='" + warehouseName + '\'' +
                    ", unitCode='" + unitCode + '\'' +
                    ", sourceDetailId='" + sourceDetailId + '\'' +
                    ", sourceOrderNo='" + sourceOrderNo + '\'' +
                    ", stockBatchId='" + stockBatchId + '\'' +
                    ", stockBatchNumber='" + stockBatchNumber + '\'' +
                    ", purchaseDepartmentCode='" + purchaseDepartmentCode + '\'' +
                    ", attachFileUrl='" + attachFileUrl + '\'' +
                    ", brandCode='" + brandCode + '\'' +
                    ", brandId='" + brandId + '\'' +
                    ", packageUnitCode='" + packageUnitCode + '\'' +
                    ", agreementId='" + agreementId + '\'' +
                    ", agreementName='" + agreementName + '\'' +
                    ", agreementNo='" + agreementNo + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", customerCode='" + customerCode + '\'' +
                    ", salesOrderNo='" + salesOrderNo + '\'' +
                    ", materialSetId='" + materialSetId + '\'' +
                    ", materialSetName='" + materialSetName + '\'' +
                    ", materialSetImageUrl='" + materialSetImageUrl + '\'' +
                    ", materialSetImageUrlD='" + materialSetImageUrlD + '\'' +
                    ", markerName='" + markerName + '\'' +
                    ", customerBuyerName='" + customerBuyerName + '\'' +
                    ", salesPersonName='" + salesPersonName + '\'' +
                    ", salesDepartmentName='" + salesDepartmentName + '\'' +
                    ", billFullFlag='" + billFullFlag + '\'' +
                    ", amountTaxSum=" + amountTaxSum +
                    ", markerDate=" + markerDate +
                    ", shippingAddress='" + shippingAddress + '\'' +
                    ", attachFile='" + attachFile + '\'' +
                    ", closeReasonCode='" + closeReasonCode + '\'' +
                    ", closeReasonName='" + closeReasonName + '\'' +
                    ", giftFlag='" + giftFlag + '\'' +
                    ", salesOrderStatusCode='" + salesOrderStatusCode + '\'' +
                    ", salesOrderStatusName='" + salesOrderStatusName + '\'' +
                    ", contractId='" + contractId + '\'' +
                    ", contractNo='" + contractNo + '\'' +
                    ", defStr1='" + defStr1 + '\'' +
                    ", sourceDepartmentId='" + sourceDepartmentId + '\'' +
                    ", sourceDepartmentCode='" + sourceDepartmentCode + '\'' +
                    ", sourceDepartmentName='" + sourceDepartmentName + '\'' +
                    ", sourcePersonId='" + sourcePersonId + '\'' +
                    ", sourcePersonCode='" + sourcePersonCode + '\'' +
                    ", sourcePersonName='" + sourcePersonName + '\'' +
                    ", exportFlag='" + exportFlag + '\'' +
                    ", exportCriteria='" + exportCriteria + '\'' +
                    ", defStr3='" + defStr3 + '\'' +
                    ", salesOrderLineProcessingName='" + salesOrderLineProcessingName + '\'' +
                    '}';
        }

        /**
         * Returns occupy as text; no conversion to a number happens here.
         */
        public String getOccupy() {
            return occupy;
        }

        public void setOccupy(String occupy) {
            this.occupy = occupy;
        }

        /**
         * Returns 0 both when the setter was never called and when 0 was explicitly set.
         */
        public int getAvailable() {
            return available;
        }

        /**
         * Accepts any int value, including negatives; no range check.
         */
        public void setAvailable(int available) {
            this.available = available;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        /**
         * Stores the value as given. Arithmetic on it elsewhere is plain int arithmetic, so adding
         * past 2147483647 wraps to a negative number.
         */
        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public int getPurchaseInstockNum() {
            return purchaseInstockNum;
        }

        /**
         * Independent of setPurchaseInstockNumber, which stores a separate String field.
         */
        public void setPurchaseInstockNum(int purchaseInstockNum) {
            this.purchaseInstockNum = purchaseInstockNum;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getRequestNo() {
            return requestNo;
        }

        public void setRequestNo(String requestNo) {
            this.requestNo = requestNo;
        }

        public String getSalesOrderDetailId() {
            return salesOrderDetailId;
        }

        public void setSalesOrderDetailId(String salesOrderDetailId) {
            this.salesOrderDetailId = salesOrderDetailId;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        /**
         * Returns the int line position, 0 if it was never set.
         */
        public int getSalesOrderLine() {
            return salesOrderLine;
        }

        /**
         * No uniqueness check. Two lines in the outer list may be given the same position.
         */
        public void setSalesOrderLine(int salesOrderLine) {
            this.salesOrderLine = salesOrderLine;
        }

        public String getSalesOrderLineStatusCode() {
            return salesOrderLineStatusCode;
        }

        public void setSalesOrderLineStatusCode(String salesOrderLineStatusCode) {
            this.salesOrderLineStatusCode = salesOrderLineStatusCode;
        }

        public String getSalesOrderLineStatusName() {
            return salesOrderLineStatusName;
        }

        public void setSalesOrderLineStatusName(String salesOrderLineStatusName) {
            this.salesOrderLineStatusName = salesOrderLineStatusName;
        }

        public String getLineFullFlag() {
            return lineFullFlag;
        }

        public void setLineFullFlag(String lineFullFlag) {
            this.lineFullFlag = lineFullFlag;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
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

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getPackageUnitId() {
            return packageUnitId;
        }

        public void setPackageUnitId(String packageUnitId) {
            this.packageUnitId = packageUnitId;
        }

        public String getPackageUnitName() {
            return packageUnitName;
        }

        public void setPackageUnitName(String packageUnitName) {
            this.packageUnitName = packageUnitName;
        }

        /**
         * Returns the stored text unchanged, even though toString prints it without quotes.
         */
        public String getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(String packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getRequestNumber() {
            return requestNumber;
        }

        public void setRequestNumber(String requestNumber) {
            this.requestNumber = requestNumber;
        }

        /**
         * Price is text. Parsing it, for example with new java.math.BigDecimal, throws
         * NumberFormatException on null-free non-numeric text and NullPointerException on null.
         */
        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        /**
         * Returns the tax rate as text. No relationship to priceNoTax, priceTax or taxAmount is
         * computed or checked here.
         */
        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        /**
         * No computation links this to priceTax or taxRate. Each value is whatever its own setter
         * last received.
         */
        public String getPriceNoTax() {
            return priceNoTax;
        }

        public void setPriceNoTax(String priceNoTax) {
            this.priceNoTax = priceNoTax;
        }

        public String getPriceTax() {
            return priceTax;
        }

        public void setPriceTax(String priceTax) {
            this.priceTax = priceTax;
        }

        public String getAmountNoTax() {
            return amountNoTax;
        }

        public void setAmountNoTax(String amountNoTax) {
            this.amountNoTax = amountNoTax;
        }

        /**
         * Returns the stored text. amountTax is never derived from the price and quantity fields
         * in this class.
         */
        public String getAmountTax() {
            return amountTax;
        }

        public void setAmountTax(String amountTax) {
            this.amountTax = amountTax;
        }

        public String getPurchaseApplyNumber() {
            return purchaseApplyNumber;
        }

        public void setPurchaseApplyNumber(String purchaseApplyNumber) {
            this.purchaseApplyNumber = purchaseApplyNumber;
        }

        /**
         * String companion to the int purchaseInstockNum. The two can disagree, because each is
         * set separately.
         */
        public String getPurchaseInstockNumber() {
            return purchaseInstockNumber;
        }

        public void setPurchaseInstockNumber(String purchaseInstockNumber) {
            this.purchaseInstockNumber = purchaseInstockNumber;
        }

        /**
         * Returns the text value, printed unquoted by toString.
         */
        public String getOutstockApplyNumber() {
            return outstockApplyNumber;
        }

        public void setOutstockApplyNumber(String outstockApplyNumber) {
            this.outstockApplyNumber = outstockApplyNumber;
        }

        public String getOutstockNumber() {
            return outstockNumber;
        }

        public void setOutstockNumber(String outstockNumber) {
            this.outstockNumber = outstockNumber;
        }

        public String getReturnInstockNumber() {
            return returnInstockNumber;
        }

        public void setReturnInstockNumber(String returnInstockNumber) {
            this.returnInstockNumber = returnInstockNumber;
        }

        public String getPreDeliveryDate() {
            return preDeliveryDate;
        }

        public void setPreDeliveryDate(String preDeliveryDate) {
            this.preDeliveryDate = preDeliveryDate;
        }

        public String getPreArrivalDate() {
            return preArrivalDate;
        }

        public void setPreArrivalDate(String preArrivalDate) {
            this.preArrivalDate = preArrivalDate;
        }

        public String getCustomerMaterialId() {
            return customerMaterialId;
        }

        public void setCustomerMaterialId(String customerMaterialId) {
            this.customerMaterialId = customerMaterialId;
        }

        public String getCustomerMaterialCode() {
            return customerMaterialCode;
        }

        public void setCustomerMaterialCode(String customerMaterialCode) {
            this.customerMaterialCode = customerMaterialCode;
        }

        public String getCustomerMaterialName() {
            return customerMaterialName;
        }

        public void setCustomerMaterialName(String customerMaterialName) {
            this.customerMaterialName = customerMaterialName;
        }

        public String getCustomerMaterialSize() {
            return customerMaterialSize;
        }

        public void setCustomerMaterialSize(String customerMaterialSize) {
            this.customerMaterialSize = customerMaterialSize;
        }

        public String getCustomerMaterialModel() {
            return customerMaterialModel;
        }

        public void setCustomerMaterialModel(String customerMaterialModel) {
            this.customerMaterialModel = customerMaterialModel;
        }

        public String getCustomerMaterialBrand() {
            return customerMaterialBrand;
        }

        public void setCustomerMaterialBrand(String customerMaterialBrand) {
            this.customerMaterialBrand = customerMaterialBrand;
        }

        public String getCustomerRequestNumber() {
            return customerRequestNumber;
        }

        public void setCustomerRequestNumber(String customerRequestNumber) {
            this.customerRequestNumber = customerRequestNumber;
        }

        public String getCustomerMaterialUnit() {
            return customerMaterialUnit;
        }

        public void setCustomerMaterialUnit(String customerMaterialUnit) {
            this.customerMaterialUnit = customerMaterialUnit;
        }

        public String getCustomerMemo() {
            return customerMemo;
        }

        public void setCustomerMemo(String customerMemo) {
            this.customerMemo = customerMemo;
        }

        public String getOriginalPurchasePrice() {
            return originalPurchasePrice;
        }

        public void setOriginalPurchasePrice(String originalPurchasePrice) {
            this.originalPurchasePrice = originalPurchasePrice;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getMaterialClassId() {
            return materialClassId;
        }

        public void setMaterialClassId(String materialClassId) {
            this.materialClassId = materialClassId;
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

        public String getPurchaseDepartmentId() {
            return purchaseDepartmentId;
        }

        public void setPurchaseDepartmentId(String purchaseDepartmentId) {
            this.purchaseDepartmentId = purchaseDepartmentId;
        }

        public String getPurchaseDepartmentName() {
            return purchaseDepartmentName;
        }

        public void setPurchaseDepartmentName(String purchaseDepartmentName) {
            this.purchaseDepartmentName = purchaseDepartmentName;
        }

        public String getOurMemo() {
            return ourMemo;
        }

        public void setOurMemo(String ourMemo) {
            this.ourMemo = ourMemo;
        }

        public String getNcBillNo() {
            return ncBillNo;
        }

        public void setNcBillNo(String ncBillNo) {
            this.ncBillNo = ncBillNo;
        }

        public String getNcLineNo() {
            return ncLineNo;
        }

        public void setNcLineNo(String ncLineNo) {
            this.ncLineNo = ncLineNo;
        }

        public String getRequestDetailId() {
            return requestDetailId;
        }

        public void setRequestDetailId(String requestDetailId) {
            this.requestDetailId = requestDetailId;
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
         * Returns the long creation time, 0 if never set.
         */
        public long getCreateTime() {
            return createTime;
        }

        /**
         * Takes a long, so a String from the header's getCreateTime needs parsing before it can be
         * passed here.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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
         * Returns the long update time, 0 if never set.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Stores the long as given. Nothing compares it with createTime.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the flag text exactly as stored, with no interpretation.
         */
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

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getEmergentFlag() {
            return emergentFlag;
        }

        public void setEmergentFlag(String emergentFlag) {
            this.emergentFlag = emergentFlag;
        }

        public String getCustomerBuyerPerson() {
            return customerBuyerPerson;
        }

        public void setCustomerBuyerPerson(String customerBuyerPerson) {
            this.customerBuyerPerson = customerBuyerPerson;
        }

        public String getCustomerBuyerDepartment() {
            return customerBuyerDepartment;
        }

        public void setCustomerBuyerDepartment(String customerBuyerDepartment) {
            this.customerBuyerDepartment = customerBuyerDepartment;
        }

        public String getCustomerCostCenter() {
            return customerCostCenter;
        }

        public void setCustomerCostCenter(String customerCostCenter) {
            this.customerCostCenter = customerCostCenter;
        }

        public String getCustomerSalesNo() {
            return customerSalesNo;
        }

        public void setCustomerSalesNo(String customerSalesNo) {
            this.customerSalesNo = customerSalesNo;
        }

        public String getCustomerBillNo() {
            return customerBillNo;
        }

        public void setCustomerBillNo(String customerBillNo) {
            this.customerBillNo = customerBillNo;
        }

        public String getCustomerLineNo() {
            return customerLineNo;
        }

        public void setCustomerLineNo(String customerLineNo) {
            this.customerLineNo = customerLineNo;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseLocationCode() {
            return warehouseLocationCode;
        }

        public void setWarehouseLocationCode(String warehouseLocationCode) {
            this.warehouseLocationCode = warehouseLocationCode;
        }

        public String getWarehouseLocationId() {
            return warehouseLocationId;
        }

        public void setWarehouseLocationId(String warehouseLocationId) {
            this.warehouseLocationId = warehouseLocationId;
        }

        public String getWarehouseLocationName() {
            return warehouseLocationName;
        }

        public void setWarehouseLocationName(String warehouseLocationName) {
            this.warehouseLocationName = warehouseLocationName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getSourceDetailId() {
            return sourceDetailId;
        }

        public void setSourceDetailId(String sourceDetailId) {
            this.sourceDetailId = sourceDetailId;
        }

        public String getSourceOrderNo() {
            return sourceOrderNo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            this.sourceOrderNo = sourceOrderNo;
        }

        public String getStockBatchId() {
            return stockBatchId;
        }

        public void setStockBatchId(String stockBatchId) {
            this.stockBatchId = stockBatchId;
        }

        public String getStockBatchNumber() {
            return stockBatchNumber;
        }

        public void setStockBatchNumber(String stockBatchNumber) {
            this.stockBatchNumber = stockBatchNumber;
        }

        public String getPurchaseDepartmentCode() {
            return purchaseDepartmentCode;
        }

        public void setPurchaseDepartmentCode(String purchaseDepartmentCode) {
            this.purchaseDepartmentCode = purchaseDepartmentCode;
        }

        public String getAttachFileUrl() {
            return attachFileUrl;
        }

        public void setAttachFileUrl(String attachFileUrl) {
            this.attachFileUrl = attachFileUrl;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getPackageUnitCode() {
            return packageUnitCode;
        }

        public void setPackageUnitCode(String packageUnitCode) {
            this.packageUnitCode = packageUnitCode;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getAgreementNo() {
            return agreementNo;
        }

        public void setAgreementNo(String agreementNo) {
            this.agreementNo = agreementNo;
        }

        /**
         * Per-line customer name, independent of the header's customerName.
         */
        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        /**
         * Per-line order number. Nothing checks that it matches the header's salesOrderNo.
         */
        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        public void setSalesOrderNo(String salesOrderNo) {
            this.salesOrderNo = salesOrderNo;
        }

        public String getMaterialSetId() {
            return materialSetId;
        }

        public void setMaterialSetId(String materialSetId) {
            this.materialSetId = materialSetId;
        }

        public String getMaterialSetName() {
            return materialSetName;
        }

        public void setMaterialSetName(String materialSetName) {
            this.materialSetName = materialSetName;
        }

        public String getMaterialSetImageUrl() {
            return materialSetImageUrl;
        }

        public void setMaterialSetImageUrl(String materialSetImageUrl) {
            this.materialSetImageUrl = materialSetImageUrl;
        }

        public String getMaterialSetImageUrlD() {
            return materialSetImageUrlD;
        }

        public void setMaterialSetImageUrlD(String materialSetImageUrlD) {
            this.materialSetImageUrlD = materialSetImageUrlD;
        }

        public String getMarkerName() {
            return markerName;
        }

        public void setMarkerName(String markerName) {
            this.markerName = markerName;
        }

        public String getCustomerBuyerName() {
            return customerBuyerName;
        }

        public void setCustomerBuyerName(String customerBuyerName) {
            this.customerBuyerName = customerBuyerName;
        }

        public String getSalesPersonName() {
            return salesPersonName;
        }

        public void setSalesPersonName(String salesPersonName) {
            this.salesPersonName = salesPersonName;
        }

        public String getSalesDepartmentName() {
            return salesDepartmentName;
        }

        public void setSalesDepartmentName(String salesDepartmentName) {
            this.salesDepartmentName = salesDepartmentName;
        }

        public String getBillFullFlag() {
            return billFullFlag;
        }

        public void setBillFullFlag(String billFullFlag) {
            this.billFullFlag = billFullFlag;
        }

        /**
         * Returns the int total, 0 if never set, unlike the header getter of the same name, which
         * returns a String.
         */
        public int getAmountTaxSum() {
            return amountTaxSum;
        }

        /**
         * Whole-number setter. Passing a long or decimal needs an explicit cast or conversion by
         * the caller.
         */
        public void setAmountTaxSum(int amountTaxSum) {
            this.amountTaxSum = amountTaxSum;
        }

        /**
         * Returns the long value, 0 if never set.
         */
        public long getMarkerDate() {
            return markerDate;
        }

        /**
         * Stores the long as given; no checks.
         */
        public void setMarkerDate(long markerDate) {
            this.markerDate = markerDate;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getAttachFile() {
            return attachFile;
        }

        public void setAttachFile(String attachFile) {
            this.attachFile = attachFile;
        }

        public String getCloseReasonCode() {
            return closeReasonCode;
        }

        public void setCloseReasonCode(String closeReasonCode) {
            this.closeReasonCode = closeReasonCode;
        }

        public String getCloseReasonName() {
            return closeReasonName;
        }

        public void setCloseReasonName(String closeReasonName) {
            this.closeReasonName = closeReasonName;
        }

        public String getGiftFlag() {
            return giftFlag;
        }

        public void setGiftFlag(String giftFlag) {
            this.giftFlag = giftFlag;
        }

        /**
         * Returns the order-level status code carried on this line, separate from the line-level
         * salesOrderLineStatusCode.
         */
        public String getSalesOrderStatusCode() {
            return salesOrderStatusCode;
        }

        public void setSalesOrderStatusCode(String salesOrderStatusCode) {
            this.salesOrderStatusCode = salesOrderStatusCode;
        }

        public String getSalesOrderStatusName() {
            return salesOrderStatusName;
        }

        /**
         * Setting the name does not touch salesOrderStatusCode. The two are kept only as far as
         * callers set both.
         */
        public void setSalesOrderStatusName(String salesOrderStatusName) {
            this.salesOrderStatusName = salesOrderStatusName;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getDefStr1() {
            return defStr1;
        }

        public void setDefStr1(String defStr1) {
            this.defStr1 = defStr1;
        }

        public String getSourceDepartmentId() {
            return sourceDepartmentId;
        }

        public void setSourceDepartmentId(String sourceDepartmentId) {
            this.sourceDepartmentId = sourceDepartmentId;
        }

        public String getSourceDepartmentCode() {
            return sourceDepartmentCode;
        }

        public void setSourceDepartmentCode(String sourceDepartmentCode) {
            this.sourceDepartmentCode = sourceDepartmentCode;
        }

        public String getSourceDepartmentName() {
            return sourceDepartmentName;
        }

        public void setSourceDepartmentName(String sourceDepartmentName) {
            this.sourceDepartmentName = sourceDepartmentName;
        }

        public String getSourcePersonId() {
            return sourcePersonId;
        }

        public void setSourcePersonId(String sourcePersonId) {
            this.sourcePersonId = sourcePersonId;
        }

        public String getSourcePersonCode() {
            return sourcePersonCode;
        }

        public void setSourcePersonCode(String sourcePersonCode) {
            this.sourcePersonCode = sourcePersonCode;
        }

        public String getSourcePersonName() {
            return sourcePersonName;
        }

        public void setSourcePersonName(String sourcePersonName) {
            this.sourcePersonName = sourcePersonName;
        }

        public String getExportFlag() {
            return exportFlag;
        }

        public void setExportFlag(String exportFlag) {
            this.exportFlag = exportFlag;
        }

        public String getExportCriteria() {
            return exportCriteria;
        }

        public void setExportCriteria(String exportCriteria) {
            this.exportCriteria = exportCriteria;
        }

        public String getDefStr3() {
            return defStr3;
        }

        public void setDefStr3(String defStr3) {
            this.defStr3 = defStr3;
        }

        /**
         * Returns the last field's text, possibly null.
         */
        public String getSalesOrderLineProcessingName() {
            return salesOrderLineProcessingName;
        }

        /**
         * Final detail setter; it overwrites the previous value like every other setter in this
         * bean.
         */
        public void setSalesOrderLineProcessingName(String salesOrderLineProcessingName) {
            this.salesOrderLineProcessingName = salesOrderLineProcessingName;
        }
    }

    /**
     * The single header for this model. It stays null until setSalesOrderTemp is called, and
     * printing the model then shows salesOrderTemp=null.
     */
    private SalesOrderTempBean salesOrderTemp;
    /**
     * The detail lines. The field is null by default, not an empty list, so code that loops over
     * getSalesOrderTempListDetail() without a null check throws NullPointerException on a fresh
     * model.
     */
    private List<SalesOrderTempListDetailBean> salesOrderTempListDetail;

    /**
     * Overrides only toString. Equality of two models is identity-based, since equals is not
     * overridden.
     */
    @Override
    public String toString() {
        // Concatenation calls toString on the header and on the list. For the standard java.util
        // lists, the list part comes out as a bracketed, comma-separated run of each line's
        // toString, e.g. [SalesOrderTempListDetailBean{...}, SalesOrderTempListDetailBean{...}]. A
        // null header or list prints as null, and an empty list prints as [].
        return "UserToDoSalesGrossProfitModel{" +
                "salesOrderTemp=" + salesOrderTemp +
                ", salesOrderTempListDetail=" + salesOrderTempListDetail +
                '}';
    }

    /**
     * Returns the same header object that was set, so changes made through it are visible in this
     * model.
     */
    public SalesOrderTempBean getSalesOrderTemp() {
        return salesOrderTemp;
    }

    /**
     * Stores the reference as given; null is accepted and replaces any existing header.
     */
    public void setSalesOrderTemp(SalesOrderTempBean salesOrderTemp) {
        this.salesOrderTemp = salesOrderTemp;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing lines through the returned
     * list changes this model, and the result is null if no list was ever set.
     */
    public List<SalesOrderTempListDetailBean> getSalesOrderTempListDetail() {
        return salesOrderTempListDetail;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here,
     * and whether add or remove works depends on the list implementation passed in.
     */
    public void setSalesOrderTempListDetail(List<SalesOrderTempListDetailBean> salesOrderTempListDetail) {
        this.salesOrderTempListDetail = salesOrderTempListDetail;
    }
}

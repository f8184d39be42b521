/*
 * Holds a paged result as three nested layers: the outer object carries a status number, an error
 * message and one DataEntity; DataEntity carries four paging counters and a list of DatalistEntity
 * rows; each row is a flat set of purchase, delivery, stock-in, material, tax and warehouse
 * fields. Every member is a private field with a setter that stores its argument and a getter that
 * returns it, with no validation, copying or derived values. Both nested classes are non-static
 * inner classes, so a DataEntity can only be built through an existing outer instance, and a
 * DatalistEntity only through an existing DataEntity. Fields that are never set keep Java
 * defaults: 0 or 0.0 for numbers, and null for strings, the list and the nested object.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Nothing here couples status, errorMsg and data, so each caller decides for itself which one to
 * read first; a status of 0 may be a real value or just the default of an unset field, and this
 * class cannot tell them apart.
 */
public class SalesUploadReceiptProductListModel {

    /**
     * Null until setData is called, so any walk from this object down to the rows has to start
     * with a null check here.
     */
    private DataEntity data;
    /**
     * A primitive int rather than Integer, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int status;
    /**
     * Stays null when no message was set; the getter returns it as stored, with no substitution.
     */
    private String errorMsg;

    /**
     * Accepts null, which clears the payload; the argument is kept by reference, so later changes
     * to that DataEntity show through getData.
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
     * Returns the same DataEntity reference that was stored, not a copy, and can return null;
     * chained calls such as getData().getDatalist() throw NullPointerException when the payload
     * was never set.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Returns 0 both when status was never set and when it was set to 0.
     */
    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * A non-static inner class: each instance keeps a hidden reference to its enclosing outer
     * object, so code outside this file must write outerInstance.new DataEntity() to create one.
     */
    public class DataEntity {

        /**
         * The four paging counters are independent ints that nothing here ties together; with
         * items 45 and itemsPerPage 20 the class still keeps whatever pageCount it is handed,
         * whether 3 or any other number, so any paging arithmetic belongs to the caller.
         */
        private int pageCount;
        private int page;
        private int itemsPerPage;
        /**
         * A count kept apart from datalist and never checked against datalist.size(), so the two
         * numbers can differ and neither one is derived from the other.
         */
        private int items;
        /**
         * Null until set; iterating the result of getDatalist without a null check throws
         * NullPointerException when no list was ever stored.
         */
        private List<DatalistEntity> datalist;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Accepts 0 or negative values without complaint; a caller that divides items by
         * itemsPerPage must guard against 0 itself.
         */
        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setItems(int items) {
            this.items = items;
        }

        /**
         * Keeps the caller's list object itself, so later adds or removes on that list change what
         * getDatalist returns.
         */
        public void setDatalist(List<DatalistEntity> datalist) {
            this.datalist = datalist;
        }

        /**
         * Returns 0 when never set, the same value as a real count of zero.
         */
        public int getPageCount() {
            return pageCount;
        }

        public int getPage() {
            return page;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public int getItems() {
            return items;
        }

        /**
         * Returns the stored list itself, not a copy; mutating it changes this DataEntity's
         * contents for every other holder of the reference.
         */
        public List<DatalistEntity> getDatalist() {
            return datalist;
        }

        /**
         * An inner class of DataEntity, so building one from outside needs a DataEntity instance,
         * as in data.new DatalistEntity(); each row then holds a hidden reference to that
         * DataEntity and, through it, to the outer model.
         */
        public class DatalistEntity {

            /**
             * Amounts are doubles, and the class never computes amountTax from amountNoTax,
             * taxAmount or taxRate, so the four values can disagree if set inconsistently.
             */
            private double amountNoTax;
            private double amountTax;
            /**
             * Date fields typed long keep 0 when unset, while orderMarkerDate and preDeliveryDate
             * are Strings that stay null, so the check for a missing date differs by field type.
             */
            private long arriveDate;
            private String attachFileUrl;
            private String brandCode;
            /**
             * Ids and codes here are Strings, so leading zeros and non-digit characters are kept
             * exactly as stored.
             */
            private String brandId;
            private String brandName;
            private String closeReasonCode;
            private String closeReasonName;
            private long createTime;
            private String createUserid;
            private String createUsername;
            private String customerMaterialBrand;
            private String customerMaterialCode;
            private String customerMaterialModel;
            private String customerMaterialName;
            private String customerMaterialSize;
            private String customerMaterialUnit;
            private String customerName;
            /**
             * Held as a double, so fractional values are kept and an unset value reads as 0.0.
             */
            private double customerRequestNumber;
            /**
             * Flags are Strings rather than booleans; the class neither parses nor limits their
             * values, so a comparison has to match the exact text that was stored.
             */
            private String defFlag1;
            private String deleteFlag;
            private long deliverDate;
            private String deliveryCode;
            private String deliveryCompany;
            private String deliveryContact;
            private String deliveryName;
            private String deliveryNumber;
            private String enableFlag;
            private String instockApplyDetailId;
            private String instockApplyId;
            /**
             * The only int among the row fields; unlike the String ids around it, it reads as 0
             * when never set.
             */
            private int instockApplyLine;
            private String instockApplyLineStatusCode;
            private String instockApplyLineStatusName;
            private String instockApplyNo;
            private double instockApplyNumber;
            private long instockMarkerDate;
            private double instockNumber;
            private long markerDate;
            private String markerName;
            private String materialCode;
            private String materialId;
            private String materialName;
            private String materialPropertyFixed;
            private String memo;
            /**
             * Both bill and line numbers are Strings, so a value like 007 survives with its
             * leading zeros instead of turning into 7.
             */
            private String ncBillNo;
            private String ncLineNo;
            /**
             * Unlike markerDate and instockMarkerDate, which are longs, this date is a String, so
             * ordering or comparing it needs parsing first.
             */
            private String orderMarkerDate;
            /**
             * packageNumber and deliveryNumber are Strings, while requestNumber, instockNumber and
             * purchaseOrderNumber are doubles, so only the doubles can be summed without parsing.
             */
            private String packageNumber;
            private String packageUnitCode;
            private String packageUnitId;
            private String packageUnitName;
            /**
             * A long sits next to a String, preDeliveryDate, for related dates, so check each
             * field's type before comparing the two.
             */
            private long preArrivalDate;
            private String preDeliveryDate;
            /**
             * Unit prices with and without tax are stored independently; no method multiplies them
             * by a quantity, so amountNoTax and amountTax come only from their own setters.
             */
            private double priceNoTax;
            private double priceTax;
            private String purchaseApplyDetailId;
            private String purchaseApplyMemo;
            private String purchaseDepartmentName;
            private String purchaseOrderCode;
            private String purchaseOrderDetailId;
            private String purchaseOrderKindCode;
            private String purchaseOrderKindName;
            private String purchaseOrderMemo;
            private double purchaseOrderNumber;
            private String purchasePersonName;
            private String requestDetailId;
            private double requestNumber;
            private String salesOrderDetailId;
            private String shippingAddress;
            private String stockBatchId;
            private String stockBatchNumber;
            private String supplierCode;
            private String supplierCreateFlag;
            private long supplierDeliveryTime;
            private String supplierName;
            private double taxAmount;
            /**
             * The class fixes no scale for this value; whether 13 or 0.13 is stored depends only
             * on the caller of setTaxRate, and nothing here converts one form to the other.
             */
            private double taxRate;
            private String unitCode;
            private String unitId;
            private String unitName;
            private long updateTime;
            private String updateUserid;
            private String updateUsername;
            private String warehouseAddress;
            private String warehouseCode;
            private String warehouseId;
            private String warehouseLocationCode;
            private String warehouseLocationId;
            private String warehouseLocationName;
            /**
             * The last of the row fields; the setters and getters below follow the same order as
             * the declarations above.
             */
            private String warehouseName;

            /**
             * Stores the value as given; negative, infinite or NaN amounts are accepted because
             * nothing checks the range.
             */
            public void setAmountNoTax(double amountNoTax) {
                this.amountNoTax = amountNoTax;
            }

            public void setAmountTax(double amountTax) {
                this.amountTax = amountTax;
            }

            /**
             * Accepts any long, including 0, which is also the value of an unset date.
             */
            public void setArriveDate(long arriveDate) {
                this.arriveDate = arriveDate;
            }

            /**
             * The text is stored untouched; it is not parsed, trimmed or checked as a URL here.
             */
            public void setAttachFileUrl(String attachFileUrl) {
                this.attachFileUrl = attachFileUrl;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCloseReasonCode(String closeReasonCode) {
                this.closeReasonCode = closeReasonCode;
            }

            public void setCloseReasonName(String closeReasonName) {
                this.closeReasonName = closeReasonName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setCustomerMaterialBrand(String customerMaterialBrand) {
                this.customerMaterialBrand = customerMaterialBrand;
            }

            public void setCustomerMaterialCode(String customerMaterialCode) {
                this.customerMaterialCode = customerMaterialCode;
            }

            public void setCustomerMaterialModel(String customerMaterialModel) {
                this.customerMaterialModel = customerMaterialModel;
            }

            public void setCustomerMaterialName(String customerMaterialName) {
                this.customerMaterialName = customerMaterialName;
            }

            public void setCustomerMaterialSize(String customerMaterialSize) {
                this.customerMaterialSize = customerMaterialSize;
            }

            public void setCustomerMaterialUnit(String customerMaterialUnit) {
                this.customerMaterialUnit = customerMaterialUnit;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * No check against requestNumber or any other quantity; each number is set on its own.
             */
            public void setCustomerRequestNumber(double customerRequestNumber) {
                this.customerRequestNumber = customerRequestNumber;
            }

            public void setDefFlag1(String defFlag1) {
                this.defFlag1 = defFlag1;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDeliverDate(long deliverDate) {
                this.deliverDate = deliverDate;
            }

            public void setDeliveryCode(String deliveryCode) {
                this.deliveryCode = deliveryCode;
            }

            public void setDeliveryCompany(String deliveryCompany) {
                this.deliveryCompany = deliveryCompany;
            }

            public void setDeliveryContact(String deliveryContact) {
                this.deliveryContact = deliveryContact;
            }

            public void setDeliveryName(String deliveryName) {
                this.deliveryName = deliveryName;
            }

            public void setDeliveryNumber(String deliveryNumber) {
                this.deliveryNumber = deliveryNumber;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setInstockApplyDetailId(String instockApplyDetailId) {
                this.instockApplyDetailId = instockApplyDetailId;
            }

            public void setInstockApplyId(String instockApplyId) {
                this.instockApplyId = instockApplyId;
            }

            /**
             * Takes an int, so a line value that arrives as text must be converted by the caller
             * before this setter is used.
             */
            public void setInstockApplyLine(int instockApplyLine) {
                this.instockApplyLine = instockApplyLine;
            }

            public void setInstockApplyLineStatusCode(String instockApplyLineStatusCode) {
                this.instockApplyLineStatusCode = instockApplyLineStatusCode;
            }

            public void setInstockApplyLineStatusName(String instockApplyLineStatusName) {
                this.instockApplyLineStatusName = instockApplyLineStatusName;
            }

            public void setInstockApplyNo(String instockApplyNo) {
                this.instockApplyNo = instockApplyNo;
            }

            public void setInstockApplyNumber(double instockApplyNumber) {
                this.instockApplyNumber = instockApplyNumber;
            }

            public void setInstockMarkerDate(long instockMarkerDate) {
                this.instockMarkerDate = instockMarkerDate;
            }

            public void setInstockNumber(double instockNumber) {
                this.instockNumber = instockNumber;
            }

            public void setMarkerDate(long markerDate) {
                this.markerDate = markerDate;
            }

            public void setMarkerName(String markerName) {
                this.markerName = markerName;
            }

            public void setMaterialCode(String materialCode) {
                this.materialCode = materialCode;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setMaterialPropertyFixed(String materialPropertyFixed) {
                this.materialPropertyFixed = materialPropertyFixed;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setNcBillNo(String ncBillNo) {
                this.ncBillNo = ncBillNo;
            }

            public void setNcLineNo(String ncLineNo) {
                this.ncLineNo = ncLineNo;
            }

            /**
             * No format check: any text, or null, is kept as passed.
             */
            public void setOrderMarkerDate(String orderMarkerDate) {
                this.orderMarkerDate = orderMarkerDate;
            }

            public void setPackageNumber(String packageNumber) {
                this.packageNumber = packageNumber;
            }

            public void setPackageUnitCode(String packageUnitCode) {
                this.packageUnitCode = packageUnitCode;
            }

            public void setPackageUnitId(String packageUnitId) {
                this.packageUnitId = packageUnitId;
            }

            public void setPackageUnitName(String packageUnitName) {
                this.packageUnitName = packageUnitName;
            }

            public void setPreArrivalDate(long preArrivalDate) {
                this.preArrivalDate = preArrivalDate;
            }

            /**
             * Like setOrderMarkerDate, this takes a String and does no date parsing, while
             * setPreArrivalDate takes a long.
             */
            public void setPreDeliveryDate(String preDeliveryDate) {
                this.preDeliveryDate = preDeliveryDate;
            }

            public void setPriceNoTax(double priceNoTax) {
                this.priceNoTax = priceNoTax;
            }

            public void setPriceTax(double priceTax) {
                this.priceTax = priceTax;
            }

            public void setPurchaseApplyDetailId(String purchaseApplyDetailId) {
                this.purchaseApplyDetailId = purchaseApplyDetailId;
            }

            public void setPurchaseApplyMemo(String purchaseApplyMemo) {
                this.purchaseApplyMemo = purchaseApplyMemo;
            }

            public void setPurchaseDepartmentName(String purchaseDepartmentName) {
                this.purchaseDepartmentName = purchaseDepartmentName;
            }

            public void setPurchaseOrderCode(String purchaseOrderCode) {
                this.purchaseOrderCode = purchaseOrderCode;
            }

            public void setPurchaseOrderDetailId(String purchaseOrderDetailId) {
                this.purchaseOrderDetailId = purchaseOrderDetailId;
            }

            public void setPurchaseOrderKindCode(String purchaseOrderKindCode) {
                this.purchaseOrderKindCode = purchaseOrderKindCode;
            }

            public void setPurchaseOrderKindName(String purchaseOrderKindName) {
                this.purchaseOrderKindName = purchaseOrderKindName;
            }

            public void setPurchaseOrderMemo(String purchaseOrderMemo) {
                this.purchaseOrderMemo = purchaseOrderMemo;
            }

            public void setPurchaseOrderNumber(double purchaseOrderNumber) {
                this.purchaseOrderNumber = purchaseOrderNumber;
            }

            public void setPurchasePersonName(String purchasePersonName) {
                this.purchasePersonName = purchasePersonName;
            }

            public void setRequestDetailId(String requestDetailId) {
                this.requestDetailId = requestDetailId;
            }

            public void setRequestNumber(double requestNumber) {
                this.requestNumber = requestNumber;
            }

            public void setSalesOrderDetailId(String salesOrderDetailId) {
                this.salesOrderDetailId = salesOrderDetailId;
            }

            public void setShippingAddress(String shippingAddress) {
                this.shippingAddress = shippingAddress;
            }

            public void setStockBatchId(String stockBatchId) {
                this.stockBatchId = stockBatchId;
            }

            public void setStockBatchNumber(String stockBatchNumber) {
                this.stockBatchNumber = stockBatchNumber;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public void setSupplierCreateFlag(String supplierCreateFlag) {
                this.supplierCreateFlag = supplierCreateFlag;
            }

            public void setSupplierDeliveryTime(long supplierDeliveryTime) {
                this.supplierDeliveryTime = supplierDeliveryTime;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public void setTaxAmount(double taxAmount) {
                this.taxAmount = taxAmount;
            }

            /**
             * Stored with no range or scale check, so 13 and 0.13 are both accepted as given.
             */
            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserid(String updateUserid) {
                this.updateUserid = updateUserid;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }

            public void setWarehouseAddress(String warehouseAddress) {
                this.warehouseAddress = warehouseAddress;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseLocationCode(String warehouseLocationCode) {
                this.warehouseLocationCode = warehouseLocationCode;
            }

            public void setWarehouseLocationId(String warehouseLocationId) {
                this.warehouseLocationId = warehouseLocationId;
            }

            public void setWarehouseLocationName(String warehouseLocationName) {
                this.warehouseLocationName = warehouseLocationName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            /**
             * Returns the raw double, with no rounding to a currency scale applied here.
             */
            public double getAmountNoTax() {
                return amountNoTax;
            }

            public double getAmountTax() {
                return amountTax;
            }

            /**
             * Returns 0 both for a date that was never set and for one explicitly set to 0.
             */
            public long getArriveDate() {
                return arriveDate;
            }

            public String getAttachFileUrl() {
                return attachFileUrl;
            }

            public String getBrandCode() {
                return brandCode;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getCloseReasonCode() {
                return closeReasonCode;
            }

            public String getCloseReasonName() {
                return closeReasonName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public String getCustomerMaterialBrand() {
                return customerMaterialBrand;
            }

            public String getCustomerMaterialCode() {
                return customerMaterialCode;
            }

            public String getCustomerMaterialModel() {
                return customerMaterialModel;
            }

            public String getCustomerMaterialName() {
                return customerMaterialName;
            }

            public String getCustomerMaterialSize() {
                return customerMaterialSize;
            }

            public String getCustomerMaterialUnit() {
                return customerMaterialUnit;
            }

            public String getCustomerName() {
                return customerName;
            }

            public double getCustomerRequestNumber() {
                return customerRequestNumber;
            }

            public String getDefFlag1() {
                return defFlag1;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public long getDeliverDate() {
                return deliverDate;
            }

            public String getDeliveryCode() {
                return deliveryCode;
            }

            public String getDeliveryCompany() {
                return deliveryCompany;
            }

            public String getDeliveryContact() {
                return deliveryContact;
            }

            public String getDeliveryName() {
                return deliveryName;
            }

            public String getDeliveryNumber() {
                return deliveryNumber;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getInstockApplyDetailId() {
                return instockApplyDetailId;
            }

            public String getInstockApplyId() {
                return instockApplyId;
            }

            /**
             * Returns 0 when the line was never set, which is also a legal int value, so 0 alone
             * does not show the field was missing.
             */
            public int getInstockApplyLine() {
                return instockApplyLine;
            }

            public String getInstockApplyLineStatusCode() {
                return instockApplyLineStatusCode;
            }

            public String getInstockApplyLineStatusName() {
                return instockApplyLineStatusName;
            }

            public String getInstockApplyNo() {
                return instockApplyNo;
            }

            /**
             * Returns 0.0 for an unset value, so a caller cannot tell a missing quantity from a
             * zero one.
             */
            public double getInstockApplyNumber() {
                return instockApplyNumber;
            }

            public long getInstockMarkerDate() {
                return instockMarkerDate;
            }

            public double getInstockNumber() {
                return instockNumber;
            }

            public long getMarkerDate() {
                return markerDate;
            }

            public String getMarkerName() {
                return markerName;
            }

            public String getMaterialCode() {
                return materialCode;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getMaterialPropertyFixed() {
                return materialPropertyFixed;
            }

            public String getMemo() {
                return memo;
            }

            public String getNcBillNo() {
                return ncBillNo;
            }

            public String getNcLineNo() {
                return ncLineNo;
            }

            /**
             * Returns the stored String or null; there is no conversion to a number or a date.
             */
            public String getOrderMarkerDate() {
                return orderMarkerDate;
            }

            public String getPackageNumber() {
                return packageNumber;
            }

            public String getPackageUnitCode() {
                return packageUnitCode;
            }

            public String getPackageUnitId() {
                return packageUnitId;
            }

            public String getPackageUnitName() {
                return packageUnitName;
            }

            public long getPreArrivalDate() {
                return preArrivalDate;
            }

            public String getPreDeliveryDate() {
                return preDeliveryDate;
            }

            public double getPriceNoTax() {
                return priceNoTax;
            }

            /**
             * Returned as stored; no relation to priceNoTax or taxRate is enforced or computed
             * here.
             */
            public double getPriceTax() {
                return priceTax;
            }

            public String getPurchaseApplyDetailId() {
                return purchaseApplyDetailId;
            }

            public String getPurchaseApplyMemo() {
                return purchaseApplyMemo;
            }

            public String getPurchaseDepartmentName() {
                return purchaseDepartmentName;
            }

            public String getPurchaseOrderCode() {
                return purchaseOrderCode;
            }

            public String getPurchaseOrderDetailId() {
                return purchaseOrderDetailId;
            }

            public String getPurchaseOrderKindCode() {
                return purchaseOrderKindCode;
            }

            public String getPurchaseOrderKindName() {
                return purchaseOrderKindName;
            }

            public String getPurchaseOrderMemo() {
                return purchaseOrderMemo;
            }

            public double getPurchaseOrderNumber() {
                return purchaseOrderNumber;
            }

            public String getPurchasePersonName() {
                return purchasePersonName;
            }

            public String getRequestDetailId() {
                return requestDetailId;
            }

            public double getRequestNumber() {
                return requestNumber;
            }

            public String getSalesOrderDetailId() {
                return salesOrderDetailId;
            }

            public String getShippingAddress() {
                return shippingAddress;
            }

            public String getStockBatchId() {
                return stockBatchId;
            }

            public String getStockBatchNumber() {
                return stockBatchNumber;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public String getSupplierCreateFlag() {
                return supplierCreateFlag;
            }

            public long getSupplierDeliveryTime() {
                return supplierDeliveryTime;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public double getTaxAmount() {
                return taxAmount;
            }

            /**
             * Returns whatever scale the caller stored, so code that applies the rate must know
             * that scale in advance.
             */
            public double getTaxRate() {
                return taxRate;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getUnitId() {
                return unitId;
            }

            public String getUnitName() {
                return unitName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUserid() {
                return updateUserid;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public String getWarehouseAddress() {
                return warehouseAddress;
            }

            public String getWarehouseCode() {
                return warehouseCode;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public String getWarehouseLocationCode() {
                return warehouseLocationCode;
            }

            public String getWarehouseLocationId() {
                return warehouseLocationId;
            }

            public String getWarehouseLocationName() {
                return warehouseLocationName;
            }

            /**
             * Null when the warehouse name was never set, like every other String getter in this
             * row class.
             */
            public String getWarehouseName() {
                return warehouseName;
            }
        }
    }
}

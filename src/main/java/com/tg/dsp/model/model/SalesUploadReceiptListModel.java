/*
 * Holds one paged result of records, each with order, supplier, warehouse, approval and audit
 * fields, as plain serializable beans that do no computation or validation. The top-level object
 * carries an integer status and a DataEntity; the DataEntity carries paging counters and a list of
 * DatalistEntity records. Both nested classes are non-static inner classes, so a DataEntity can
 * only be created through an instance of the outer model, and a DatalistEntity only through a
 * DataEntity. No field is initialised explicitly, so numbers start at zero and references at null
 * until a setter runs.
 */
package com.tg.dsp.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization uses the default mechanism because no custom read or write methods or
 * serialVersionUID are declared. The computed default identifier therefore depends on the class
 * shape, so adding, removing or retyping a field can stop older serialized copies from being read
 * back.
 */
public class SalesUploadReceiptListModel implements Serializable {

    /**
     * Stays null until setData is called, and getData then returns null, so callers should check
     * it before reading paging values or the record list.
     */
    private DataEntity data;
    /**
     * Defaults to 0 when never set. The class only stores the number, so any meaning given to a
     * status value is decided by the code that reads it.
     */
    private int status;

    /**
     * Stores the given reference as is, including null. The DataEntity passed in may belong to a
     * different outer instance, because the inner object keeps its own enclosing reference from
     * when it was created.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Being a non-static inner class, it is built with an expression such as model.new
     * DataEntity() and holds a hidden reference to that model. Serializing a DataEntity on its own
     * therefore also writes its enclosing model, which works because the outer class is
     * Serializable too.
     */
    public class DataEntity implements Serializable {

        /**
         * The four paging counters are independent ints that default to 0. Nothing here keeps them
         * consistent with each other or with the size of datalist.
         */
        private int pageCount;
        /**
         * Null until setDatalist runs. A null list means the list was never supplied, which
         * callers must tell apart from an empty list.
         */
        private List<DatalistEntity> datalist;
        private int itemsPerPage;
        private int page;
        private int items;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Keeps the caller's list object instead of a copy, so later additions or removals made
         * through that list also show up through getDatalist.
         */
        public void setDatalist(List<DatalistEntity> datalist) {
            this.datalist = datalist;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * Returns the same list object that was stored, so changes made through the result modify
         * the data held here, and null comes back if nothing was set.
         */
        public List<DatalistEntity> getDatalist() {
            return datalist;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public int getPage() {
            return page;
        }

        public int getItems() {
            return items;
        }

        /**
         * Nested two levels deep, so a record is created with an expression such as dataEntity.new
         * DatalistEntity(). Each record holds a hidden reference to its DataEntity, which in turn
         * holds the top model, so serializing a single record writes that whole enclosing chain.
         */
        public class DatalistEntity implements Serializable {

            /**
             * String fields start as null, and the setters accept null or empty values without any
             * check.
             */
            private String purchasePersonName;
            private String attachFile;
            private String salesOrderNo;
            private String customerName;
            private String salesDepartmentName;
            private String salesPersonName;
            private String supplierId;
            /**
             * The long timestamp fields default to 0, so a value of 0 can mean either never set or
             * explicitly set to zero. The class applies no time unit or time zone to these
             * numbers.
             */
            private long supplierDeliveryTime;
            private String updateUserid;
            private String instockApplyId;
            private String contactPerson;
            private String supplierCode;
            private String instockApplyStatusName;
            private String markerId;
            private String warehouseName;
            private String warehouseCode;
            /**
             * Stored as a binary double, so decimal amounts may not be exact; for example 0.1 plus
             * 0.2 gives 0.30000000000000004. Rounding is left to whatever code formats or sums
             * this value.
             */
            private double amountTaxSum;
            /**
             * Flag fields such as this one and enableFlag are kept as raw strings and are not
             * parsed, so comparisons against them are plain string comparisons done by callers.
             */
            private String deleteFlag;
            private String purchaseOrderCode;
            private String checkerCode;
            private String createUsername;
            private long checkerDate;
            private String contactAddress;
            private String enableFlag;
            private String markerName;
            private String instockApplyKindCode;
            private String deliveryCode;
            private String supplierName;
            private String createUserid;
            private String contactTelephone;
            private long updateTime;
            private String instockApplyNo;
            private String instockApplyStatusCode;
            private String markerCode;
            private long createTime;
            private String warehouseId;
            private String purchaseOrderId;
            private String updateUsername;
            private String checkerId;
            private String instockApplyKindName;
            private String checkerName;
            private long markerDate;
            private String deliveryName;

            /**
             * Every getter and setter on this record reads or writes one field of the same name
             * directly. None of them validates, trims or converts the value.
             */
            public String getPurchasePersonName() {
                return purchasePersonName;
            }

            public void setPurchasePersonName(String purchasePersonName) {
                this.purchasePersonName = purchasePersonName;
            }

            public String getAttachFile() {
                return attachFile;
            }

            public void setAttachFile(String attachFile) {
                this.attachFile = attachFile;
            }

            public String getSalesOrderNo() {
                return salesOrderNo;
            }

            public void setSalesOrderNo(String salesOrderNo) {
                this.salesOrderNo = salesOrderNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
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
             * Setters and getters are grouped separately in this class but still pair one-to-one
             * by field name. A new field needs both methods added to keep the bean complete.
             */
            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public void setSupplierDeliveryTime(long supplierDeliveryTime) {
                this.supplierDeliveryTime = supplierDeliveryTime;
            }

            public void setUpdateUserid(String updateUserid) {
                this.updateUserid = updateUserid;
            }

            public void setInstockApplyId(String instockApplyId) {
                this.instockApplyId = instockApplyId;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public void setInstockApplyStatusName(String instockApplyStatusName) {
                this.instockApplyStatusName = instockApplyStatusName;
            }

            public void setMarkerId(String markerId) {
                this.markerId = markerId;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            /**
             * Accepts any double, including negative, NaN or infinite values, and stores it
             * unchanged.
             */
            public void setAmountTaxSum(double amountTaxSum) {
                this.amountTaxSum = amountTaxSum;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setPurchaseOrderCode(String purchaseOrderCode) {
                this.purchaseOrderCode = purchaseOrderCode;
            }

            public void setCheckerCode(String checkerCode) {
                this.checkerCode = checkerCode;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setCheckerDate(long checkerDate) {
                this.checkerDate = checkerDate;
            }

            public void setContactAddress(String contactAddress) {
                this.contactAddress = contactAddress;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setMarkerName(String markerName) {
                this.markerName = markerName;
            }

            public void setInstockApplyKindCode(String instockApplyKindCode) {
                this.instockApplyKindCode = instockApplyKindCode;
            }

            public void setDeliveryCode(String deliveryCode) {
                this.deliveryCode = deliveryCode;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public void setContactTelephone(String contactTelephone) {
                this.contactTelephone = contactTelephone;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setInstockApplyNo(String instockApplyNo) {
                this.instockApplyNo = instockApplyNo;
            }

            public void setInstockApplyStatusCode(String instockApplyStatusCode) {
                this.instockApplyStatusCode = instockApplyStatusCode;
            }

            public void setMarkerCode(String markerCode) {
                this.markerCode = markerCode;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setPurchaseOrderId(String purchaseOrderId) {
                this.purchaseOrderId = purchaseOrderId;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }

            public void setCheckerId(String checkerId) {
                this.checkerId = checkerId;
            }

            public void setInstockApplyKindName(String instockApplyKindName) {
                this.instockApplyKindName = instockApplyKindName;
            }

            public void setCheckerName(String checkerName) {
                this.checkerName = checkerName;
            }

            public void setMarkerDate(long markerDate) {
                this.markerDate = markerDate;
            }

            public void setDeliveryName(String deliveryName) {
                this.deliveryName = deliveryName;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public long getSupplierDeliveryTime() {
                return supplierDeliveryTime;
            }

            public String getUpdateUserid() {
                return updateUserid;
            }

            public String getInstockApplyId() {
                return instockApplyId;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public String getInstockApplyStatusName() {
                return instockApplyStatusName;
            }

            public String getMarkerId() {
                return markerId;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public String getWarehouseCode() {
                return warehouseCode;
            }

            /**
             * Returns 0.0 when the amount was never set, which cannot be told apart from a real
             * zero amount.
             */
            public double getAmountTaxSum() {
                return amountTaxSum;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public String getPurchaseOrderCode() {
                return purchaseOrderCode;
            }

            public String getCheckerCode() {
                return checkerCode;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public long getCheckerDate() {
                return checkerDate;
            }

            public String getContactAddress() {
                return contactAddress;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getMarkerName() {
                return markerName;
            }

            public String getInstockApplyKindCode() {
                return instockApplyKindCode;
            }

            public String getDeliveryCode() {
                return deliveryCode;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public String getContactTelephone() {
                return contactTelephone;
            }

            /**
             * Like the other time getters, it returns the raw long with no conversion, so callers
             * choose how to interpret and format it.
             */
            public long getUpdateTime() {
                return updateTime;
            }

            public String getInstockApplyNo() {
                return instockApplyNo;
            }

            public String getInstockApplyStatusCode() {
                return instockApplyStatusCode;
            }

            public String getMarkerCode() {
                return markerCode;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public String getPurchaseOrderId() {
                return purchaseOrderId;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public String getCheckerId() {
                return checkerId;
            }

            public String getInstockApplyKindName() {
                return instockApplyKindName;
            }

            public String getCheckerName() {
                return checkerName;
            }

            public long getMarkerDate() {
                return markerDate;
            }

            /**
             * Returns null when setDeliveryName was never called, in the same way as the other
             * string getters on this record.
             */
            public String getDeliveryName() {
                return deliveryName;
            }
        }
    }
}

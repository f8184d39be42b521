/*
 * Holds one outstock order as a status number and a DataBean. The DataBean pairs the order's
 * header, an OutstockBean, with its product lines, a list of OutstockDetailListBean. The header
 * gives the order's id, kind code, number, customer name and receiver address. Each line gives its
 * own id, an int quantity, a material name and materialPropertyFixed. A reader walks getData, then
 * getOutstock for the header and getOutstockDetailList for the lines; each may be null if it was
 * never set.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * One outstock order: its header and its product lines.
 */
public class OutStockDetailInfoModel {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One header per order. It is null until set, so code that reads its fields must check it
         * first.
         */
        private OutstockBean outstock;
        /**
         * Returns the stored list as is, keeping the order of the list it was given. An empty list
         * (an order with no lines) is distinct from null.
         */
        private List<OutstockDetailListBean> outstockDetailList;

        public OutstockBean getOutstock() {
            return outstock;
        }

        public void setOutstock(OutstockBean outstock) {
            this.outstock = outstock;
        }

        public List<OutstockDetailListBean> getOutstockDetailList() {
            return outstockDetailList;
        }

        public void setOutstockDetailList(List<OutstockDetailListBean> outstockDetailList) {
            this.outstockDetailList = outstockDetailList;
        }

        public static class OutstockBean {

            private String outstockId;
            private String outstockKindCode;
            private String outstockNo;
            private String customerName;
            private String receiverAddress;

            public String getOutstockId() {
                return outstockId;
            }

            public void setOutstockId(String outstockId) {
                this.outstockId = outstockId;
            }

            /**
             * The kind code is held as text; this class does not map it to any kind.
             */
            public String getOutstockKindCode() {
                return outstockKindCode;
            }

            public void setOutstockKindCode(String outstockKindCode) {
                this.outstockKindCode = outstockKindCode;
            }

            public String getOutstockNo() {
                return outstockNo;
            }

            public void setOutstockNo(String outstockNo) {
                this.outstockNo = outstockNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }
        }

        public static class OutstockDetailListBean {

            private String outstockDetailId;
            /**
             * An int, so quantities are whole numbers and a fractional value cannot be held. A
             * line never given a quantity reads as 0.
             */
            private int outstockNumber;
            private String materialName;
            private String materialPropertyFixed;

            public String getOutstockDetailId() {
                return outstockDetailId;
            }

            public void setOutstockDetailId(String outstockDetailId) {
                this.outstockDetailId = outstockDetailId;
            }

            public int getOutstockNumber() {
                return outstockNumber;
            }

            public void setOutstockNumber(int outstockNumber) {
                this.outstockNumber = outstockNumber;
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
        }
    }
}

/*
 * Same paging layout as the other list replies: the envelope status, then data with the counts and
 * a datalist of rows. Each row keeps only the customer name, and fastjson skips any other row
 * fields in the JSON.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged customer list reply.
 */
public class CustomerInfoModel {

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
         * Each paging count reads 0 when the reply omits it.
         */
        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
        /**
         * Null when the reply omits datalist, so code iterating it must allow for that.
         */
        private List<DatalistBean> datalist;

        public int getItems() {
            return items;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public static class DatalistBean {

            /**
             * The only field a customer row keeps.
             */
            private String customerName;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }
        }
    }
}

/*
 * Holds one page of product details: a status number, then a DataBean with four paging counters
 * and the page's rows. Each row describes one material by its code, name, brand name, unit name,
 * two property strings and a list of image URL strings. A reader goes through getData and
 * getDatalist to the rows, checking each for null, since unset references stay null.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged product detail reply.
 */
public class ProductDetailModel {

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

    /**
     * The paging wrapper. It has the same four counters and datalist shape as the other paged
     * replies in this package, but its rows are this file's DatalistBean.
     */
    public static class DataBean {

        /**
         * Stored as received and not derived from one another or from datalist's size. For
         * example, items 45 with itemsPerPage 20 is not turned into pageCount 3 here.
         */
        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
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
             * A row can carry several image strings or none. The getter returns the stored list,
             * which is null when never set, and callers must tell that apart from an empty list.
             */
            private List<String> imageUrlList;
            private String materialCode;
            private String materialName;
            private String brandName;
            /**
             * The fixed and optional property strings are kept apart and are never joined or
             * parsed here; each arrives as one string.
             */
            private String materialPropertyFixed;
            private String materialPropertyOption;
            private String unitName;

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public void setImageUrlList(List<String> imageUrlList) {
                this.imageUrlList = imageUrlList;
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

            public String getMaterialPropertyOption() {
                return materialPropertyOption;
            }

            public void setMaterialPropertyOption(String materialPropertyOption) {
                this.materialPropertyOption = materialPropertyOption;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }
    }
}

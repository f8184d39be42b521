/*
 * Holds one page of users: a status code, a page block with counts and position, and the user
 * rows. Each row pairs a user's id, code and name with three view-state fields that the reply need
 * not fill. Those start at 0 and false until a caller sets them, and they can be changed freely
 * without touching the user data.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Paged user list reply; index, show and checked are set by the user picker.
 */
public class DspUserInfoModel {

    private int status;
    /**
     * Stays null until set, so check it before reading counts or rows.
     */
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

        private int items;
        private int itemsPerPage;
        private int page;
        private int pageCount;
        /**
         * Stays null if never set, which differs from an empty list.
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

            private String userId;
            private String userCode;
            private String userName;
            /**
             * Starts at 0 on every row until set, so two rows that were never set share the same
             * index.
             */
            private int index;
            /**
             * Starts false on every row; isShow and setShow are the only ways to reach it.
             */
            private boolean show;
            // Public as well: callers write both .checked and .isChecked.
            public boolean checked;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            /**
             * Reads the same field that callers may also write directly, so a change made either
             * way is seen by both.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

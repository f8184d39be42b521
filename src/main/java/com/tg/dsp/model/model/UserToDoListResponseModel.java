/*
 * Holds one page of to-do items: a status number, then a DataBean with four paging counters and
 * the rows. Each row gives a to-do's title, an entity code, a runtime id, a bill id and a bill
 * number. It also gives update and create times, the updating user's name and the submitting
 * department's name. Only the row class is Serializable, so rows can go into an Intent as
 * Serializable extras but the page and reply objects cannot.
 */
package com.tg.dsp.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged to-do list reply. Rows are passed through Intents.
 */
public class UserToDoListResponseModel {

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
         * Stored as given and not computed from one another or from datalist's size.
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

        /**
         * Every field is a String or a long, both serializable, so writing a row into an Intent
         * extra succeeds. A new field of a type that is not Serializable would make that write
         * throw NotSerializableException unless it is marked transient. No serialVersionUID is
         * declared, so the JVM computes one from the class shape, and adding or removing fields
         * changes it.
         */
        public static class DatalistBean implements Serializable {

            private String todoTitle;
            private String entityCode;
            /**
             * There are three separate runtime strings: the runtime id, the bill id and the bill
             * number. None is derived from another here.
             */
            private String runtimeId;
            private String runtimeBillId;
            private String runtimeBillNo;
            /**
             * Both times are longs that read 0 when never set; this class does not fix their unit.
             */
            private long updateTime;
            private long createTime;
            private String updateUsername;
            private String submitDepartmentName;

            public String getTodoTitle() {
                return todoTitle;
            }

            public void setTodoTitle(String todoTitle) {
                this.todoTitle = todoTitle;
            }

            public String getEntityCode() {
                return entityCode;
            }

            public void setEntityCode(String entityCode) {
                this.entityCode = entityCode;
            }

            public String getRuntimeId() {
                return runtimeId;
            }

            public void setRuntimeId(String runtimeId) {
                this.runtimeId = runtimeId;
            }

            public String getRuntimeBillId() {
                return runtimeBillId;
            }

            public void setRuntimeBillId(String runtimeBillId) {
                this.runtimeBillId = runtimeBillId;
            }

            public String getRuntimeBillNo() {
                return runtimeBillNo;
            }

            public void setRuntimeBillNo(String runtimeBillNo) {
                this.runtimeBillNo = runtimeBillNo;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUpdateUsername() {
                return updateUsername;
            }

            public void setUpdateUsername(String updateUsername) {
                this.updateUsername = updateUsername;
            }

            public String getSubmitDepartmentName() {
                return submitDepartmentName;
            }

            public void setSubmitDepartmentName(String submitDepartmentName) {
                this.submitDepartmentName = submitDepartmentName;
            }
        }
    }
}

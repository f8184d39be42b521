/*
 * Holds a login reply: a status code and a data block with a flag, a token and the user record.
 * The user record gives id, code, name, position and department, plus a list of warehouses, each
 * with its code, id and name. Nothing here validates or converts values. Getters return exactly
 * what was set, so unset strings and lists read as null and the flag as false.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Login reply: the success flag, the token and the logged-in user (stored in Hawk).
 */
public class LoginModel {

    private int status;
    /**
     * Stays null until set, so check it before reading the flag, token or user.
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

        /**
         * Defaults to false, so a reply that leaves it out reads as unsuccessful even when status
         * and data are present.
         */
        private boolean flag;
        /**
         * Stays null until set; callers that store or send it must check for null first.
         */
        private String token;
        /**
         * Stays null until set, so check it before reading any user field.
         */
        private UserBean user;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The user record; ids and codes are strings, so compare them with equals rather than ==.
         */
        public static class UserBean {

            private String userId;
            private String userCode;
            private String userName;
            private String userPositionName;
            private String departmentCode;
            private String departmentId;
            private String departmentName;
            /**
             * Holds null unless a list was set, which differs from an empty list, so check before
             * iterating.
             */
            private List<WarehouseListEntity> warehouseList;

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

            public String getUserPositionName() {
                return userPositionName;
            }

            public void setUserPositionName(String userPositionName) {
                this.userPositionName = userPositionName;
            }

            public String getDepartmentCode() {
                return departmentCode;
            }

            public void setDepartmentCode(String departmentCode) {
                this.departmentCode = departmentCode;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public List<WarehouseListEntity> getWarehouseList() {
                return warehouseList;
            }

            public void setWarehouseList(List<WarehouseListEntity> warehouseList) {
                this.warehouseList = warehouseList;
            }

            /**
             * One warehouse the user is linked to; its code, id and name are set separately, and
             * nothing keeps them in step.
             */
            public static class WarehouseListEntity {

                private String warehouseCode;
                private String warehouseId;
                private String warehouseName;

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

                public String getWarehouseName() {
                    return warehouseName;
                }

                public void setWarehouseName(String warehouseName) {
                    this.warehouseName = warehouseName;
                }
            }
        }
    }
}

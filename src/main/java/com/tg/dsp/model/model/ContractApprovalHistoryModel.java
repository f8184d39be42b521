/*
 * Plain data holder for an approval history reply: a numeric status, an error message and a list
 * of DataBean entries, each naming a flow, its action type, the next flow id, a running marker and
 * the approvers involved. Each approver carries an id, a name, an auto-approve flag with its hours
 * and a to-do flag. There is no logic; getters hand back the stored objects themselves, so
 * returned lists are shared with the caller, and unset fields stay null, 0 or false.
 */
package com.tg.dsp.model.model;

import java.util.List;

public class ContractApprovalHistoryModel {

    private int status;
    private String errorMsg;
    /**
     * Null, not an empty list, when no entries were set.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields except approverList are strings, including isRunning, so callers compare its text
     * instead of testing a boolean.
     */
    public static class DataBean {

        private String flowName;
        private String actionType;
        private String nextFlowId;
        private String isRunning;
        private List<ApproverListBean> approverList;
        /**
         * runtimeFlowId and runtimeId are kept alongside flowName and nextFlowId; nothing here
         * links them to each other.
         */
        private String runtimeFlowId;
        private String runtimeId;

        public String getRuntimeFlowId() {
            return runtimeFlowId;
        }

        public void setRuntimeFlowId(String runtimeFlowId) {
            this.runtimeFlowId = runtimeFlowId;
        }

        public String getRuntimeId() {
            return runtimeId;
        }

        public void setRuntimeId(String runtimeId) {
            this.runtimeId = runtimeId;
        }

        public String getFlowName() {
            return flowName;
        }

        public void setFlowName(String flowName) {
            this.flowName = flowName;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getNextFlowId() {
            return nextFlowId;
        }

        public void setNextFlowId(String nextFlowId) {
            this.nextFlowId = nextFlowId;
        }

        public String getIsRunning() {
            return isRunning;
        }

        public void setIsRunning(String isRunning) {
            this.isRunning = isRunning;
        }

        public List<ApproverListBean> getApproverList() {
            return approverList;
        }

        public void setApproverList(List<ApproverListBean> approverList) {
            this.approverList = approverList;
        }

        /**
         * autoApproveHours is text rather than a number, so any arithmetic on it needs parsing by
         * the caller, and parsing fails on an empty or missing value.
         */
        public static class ApproverListBean {

            private String userId;
            private String userName;
            /**
             * Primitive flags default to false when never set, so an absent value cannot be told
             * apart from an explicit false.
             */
            private boolean autoApproveFlag;
            private String autoApproveHours;
            private boolean todoFlag;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public boolean isAutoApproveFlag() {
                return autoApproveFlag;
            }

            public void setAutoApproveFlag(boolean autoApproveFlag) {
                this.autoApproveFlag = autoApproveFlag;
            }

            public String getAutoApproveHours() {
                return autoApproveHours;
            }

            public void setAutoApproveHours(String autoApproveHours) {
                this.autoApproveHours = autoApproveHours;
            }

            public boolean isTodoFlag() {
                return todoFlag;
            }

            public void setTodoFlag(boolean todoFlag) {
                this.todoFlag = todoFlag;
            }
        }
    }
}

/*
 * Holds a status number and a DataBean whose only field is snapshotEntity, a string that is not
 * parsed here.
 */
package com.tg.dsp.model.model;

/**
 * A to-do's document: snapshotEntity is the document's JSON.
 */
public class UserToDoDetailInfoModel {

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
         * Callers must parse it themselves. It is null when never set, so they must check it
         * before parsing.
         */
        private String snapshotEntity;

        public String getSnapshotEntity() {
            return snapshotEntity;
        }

        public void setSnapshotEntity(String snapshotEntity) {
            this.snapshotEntity = snapshotEntity;
        }
    }
}

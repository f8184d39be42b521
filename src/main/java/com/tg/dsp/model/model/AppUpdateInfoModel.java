/*
 * fastjson fills it from the whole reply through the setters: status from the envelope and data
 * with the update fields. The getters return the values unchanged.
 */
package com.tg.dsp.model.model;

/**
 * App update info: version code (text), name, release note and download URL.
 */
public class AppUpdateInfoModel {

    /**
     * Parsed through RetrofitManager, any status but 1 has already become an error, so this reads
     * 1 here.
     */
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
         * Kept as text, so comparing it with an installed version code needs a numeric parse
         * first.
         */
        private String versionCode;
        private String versionName;
        private String releaseNote;
        private String downloadURL;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getReleaseNote() {
            return releaseNote;
        }

        public void setReleaseNote(String releaseNote) {
            this.releaseNote = releaseNote;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }
    }
}

/*
 * fastjson fills it from the full reply: the status plus a list of entries, each holding one
 * contract file path.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Contract file reply: the files' paths under /file/.
 */
public class ContractFileInfoModel {

    private int status;
    /**
     * Null when the reply has no data field; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String contractFileUrl;

        public String getContractFileUrl() {
            return contractFileUrl;
        }

        public void setContractFileUrl(String contractFileUrl) {
            this.contractFileUrl = contractFileUrl;
        }
    }
}

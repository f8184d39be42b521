/*
 * Holds a reply made of a status number and a list of DataBean entries, each with a code, an id
 * and a name. Its methods only store and return references, so nothing is checked or derived here.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * Magnifier (warehouse or location) list reply.
 */
public class MagnifierInfoModel {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model. It is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String code;
        private String id;
        private String name;

        public DataBean() {
        }

        public DataBean(String code, String id, String name) {
            this.code = code;
            this.id = id;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

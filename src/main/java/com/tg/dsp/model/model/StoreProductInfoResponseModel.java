package com.tg.dsp.model.model;

import com.tg.dsp.httputil.http.HttpResponse;

import java.util.List;

/**
 * Store lookup reply: the shop product ids of a material code.
 */
public class StoreProductInfoResponseModel extends HttpResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

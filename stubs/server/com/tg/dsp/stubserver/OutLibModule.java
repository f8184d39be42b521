package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

/**
 * Large-customer outstock (seed/outlib.json: outLibSigns, status "10" not shipped, "20" signed,
 * "30" awaiting signature, attachFile set once receipts are saved; outLibSignDetails by
 * outstockSignId) and the VMI customers (account.json customers with defStr3 "1").
 */
public class OutLibModule implements Module {

    @Override
    public void register(StubServer server) {
        server.route("/dms/customerInfo/doQueryVMIMainWithPage.json", r -> StubServer.page(server.table("customers").stream()
                .filter(c -> r.obj().get("defStr3") == null || r.obj().getString("defStr3").equals(c.getString("defStr3")))
                .filter(c -> r.obj().get("enableFlag") == null || r.obj().getString("enableFlag").equals(c.getString("enableFlag")))
                .collect(Collectors.toList()), r.obj()));
        server.route("/wms/outstockSign/doQueryOutstockSignWithPage2.json",
                r -> StubServer.page(StubServer.filter(server.table("outLibSigns"), r.obj()), r.obj()));
        server.route("/wms/outstockSign/doQueryOutstockSignDetail.json", r -> {
            String id = sign(server, r.obj().getString("id")).getString("outstockSignId");
            return server.table("outLibSignDetails").stream().filter(d -> id.equals(d.getString("outstockSignId")))
                    .collect(Collectors.toList());
        });
        server.route("/scm/doUploadFileOutstockSign.json", r -> {
            sign(server, r.query.get("outstockSignId"));
            return r.filesJson();
        });
        server.route("/wms/outstockSign/doUpdate.json", r -> {
            JSONObject sign = sign(server, r.obj().getString("outstockSignId"));
            sign.put("attachFile", r.obj().getString("attachFile"));
            sign.put("updateTime", System.currentTimeMillis());
            return sign.getString("outstockSignId");
        });
        server.route("/wms/outstockSign/doCheck.json", r -> {
            JSONObject sign = sign(server, r.obj().getString("id"));
            String status = sign.getString("outstockSignStatusCode");
            if (status.equals("10") || status.equals("20")) {
                throw new StubServer.Fail(status.equals("10") ? "该签收单尚未出库" : "该签收单已签收");
            }
            if (sign.getString("attachFile") == null || sign.getString("attachFile").equals("[]")) {
                throw new StubServer.Fail("请先上传签收单");
            }
            sign.put("outstockSignStatusCode", "20");
            sign.put("signUserName", r.user.getString("userName"));
            sign.put("updateTime", System.currentTimeMillis());
            server.table("outLibSignDetails").stream().filter(d -> d.getString("outstockSignId").equals(sign.getString("outstockSignId")))
                    .forEach(d -> d.put("signNumber", d.get("packageNumber")));
            return sign.getString("outstockSignId");
        });
    }

    private static JSONObject sign(StubServer server, String id) {
        return server.require("outLibSigns", "outstockSignId", id, "签收单不存在");
    }
}

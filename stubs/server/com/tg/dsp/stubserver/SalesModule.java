package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.stream.Collectors;

/**
 * Sales receipt upload (seed/sales.json: tables instockApplies, whose attachFile is a JSON array
 * of image paths, and instockApplyDetails, their product lines). The server holds its seeded
 * images (StubServer.holdImages).
 */
public class SalesModule implements Module {

    @Override
    public void register(StubServer server) {
        server.holdImages("instockApplies");
        server.route("/oms/instockApply/doQueryInstockApplyWithPageBySelectConditionForApp.json", r -> {
            String search = r.obj().getString("searchStr");
            return StubServer.page(server.table("instockApplies").stream()
                    .filter(a -> search == null || search.isEmpty() || matches(server, a, search))
                    .collect(Collectors.toList()), r.obj());
        });
        server.route("/oms/instockApplyDetail/doQueryInstockApplyDetailWithPage.json", r -> StubServer.page(
                server.table("instockApplyDetails").stream()
                        .filter(d -> d.getString("instockApplyId").equals(r.obj().getString("instockApplyId")))
                        .collect(Collectors.toList()), r.obj()));
        // The new files join the application's images; the answer is all of them.
        server.route("/scm/doUploadFileInstockApply.json", r -> {
            JSONObject apply = apply(server, r.query.get("instockApplyId"));
            JSONArray files = StubServer.images(apply);
            files.addAll(r.files);
            apply.put("attachFile", files.toJSONString());
            return files.toJSONString();
        });
        // Saves the images left after an upload or a delete.
        server.route("/oms/instockApply/doUpdate.json", r -> {
            JSONObject apply = apply(server, r.obj().getString("instockApplyId"));
            apply.put("attachFile", JSON.parseArray(r.obj().getString("attachFile")).toJSONString());
            apply.put("updateTime", System.currentTimeMillis());
            return apply.getString("instockApplyId");
        });
    }

    /** Customer, customer PO, requester, or a product line's code. */
    private static boolean matches(StubServer server, JSONObject apply, String search) {
        return apply.getString("customerName").contains(search) || apply.getString("purchaseOrderCode").contains(search)
                || apply.getString("purchasePersonName").contains(search)
                || server.table("instockApplyDetails").stream().anyMatch(d -> d.getString("instockApplyId").equals(apply.getString("instockApplyId"))
                && (d.getString("customerMaterialCode").contains(search) || d.getString("materialCode").contains(search)));
    }

    private static JSONObject apply(StubServer server, String id) {
        return server.require("instockApplies", "instockApplyId", id, "入库申请单不存在");
    }
}

package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Delivery signing (seed/delivery.json: outstocks with their outstockDetails; salesDeliveries claimed
 * from an outstock, in delivery until signed (outstockSignDetailId) or failed (salesDeliveryFeedbackId,
 * feedbackReason); deliverySigns, made when a delivery is signed, keep the uploaded photos).
 */
public class DeliveryModule implements Module {

    @Override
    public void register(StubServer server) {
        // The delivery lists; the search screen's outstock query lists the outstocks that have a
        // delivery, as deliveries.
        StubServer.Handler list = r -> StubServer.page(newestFirst(StubServer.filter(deliveries(server), r.obj())), r.obj());
        server.route("/wms/salesDelivery/doQuerySalesDeliveryListWithPage.json", list);
        server.route("/wms/outstock/doQueryOutstockWithPageBySelectCondition.json", list);
        server.route("/wms/outstock/doGetOutstock.json", r -> {
            JSONObject outstock = outstock(server, r.obj().getString("id"));
            JSONObject answer = new JSONObject();
            answer.put("outstock", outstock);
            answer.put("outstockDetailList", details(server, outstock.getString("outstockId")));
            return answer;
        });
        server.route("/wms/outstock/doQueryOutstockAndDetailWithPageBySelectCondition.json", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject outstock : server.table("outstocks")) {
                for (JSONObject detail : details(server, outstock.getString("outstockId"))) {
                    rows.add(merge(outstock, detail));
                }
            }
            return StubServer.page(StubServer.filter(rows, r.obj()), r.obj());
        });
        server.route("/wms/salesDelivery/doSaveSalesDeliveryList.json", r -> {
            List<String> ids = new ArrayList<>();
            for (Object item : r.data instanceof JSONArray ? (JSONArray) r.data : List.of(r.data)) {
                JSONObject claim = (JSONObject) item;
                String outstockId = outstock(server, claim.getString("outstockId")).getString("outstockId");
                if (server.find("salesDeliveries", "outstockId", outstockId) != null) {
                    throw new StubServer.Fail("该出库单已被领取");
                }
                int n = server.table("salesDeliveries").size() + 1;
                JSONObject delivery = StubServer.pick(claim, "outstockId", "deliverymanId", "deliverymanCode",
                        "deliverymanName", "expressCost", "memo");
                delivery.put("salesDeliveryId", "SD" + (5000 + n));
                delivery.put("salesDeliveryNo", "PS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", n));
                delivery.put("createUsername", r.user.getString("userName"));
                delivery.put("updateTime", System.currentTimeMillis());
                server.table("salesDeliveries").add(delivery);
                ids.add(delivery.getString("salesDeliveryId"));
            }
            return String.join(",", ids);
        });
        server.route("/wms/outstockSign/doSaveOutstockSignForApp.json", r -> {
            JSONObject data = r.obj();
            String signId = "SG" + (6000 + server.table("deliverySigns").size() + 1);
            JSONObject sign = new JSONObject();
            sign.put("outstockSignId", signId);
            sign.put("outstockId", outstock(server, data.getString("outstockId")).getString("outstockId"));
            sign.put("details", data.getJSONArray("outstockDetailId").stream().map(id -> {
                JSONObject detail = new JSONObject();
                detail.put("outstockSignDetailId", signId + "-" + id);
                detail.put("outstockDetailId", id);
                return detail;
            }).collect(Collectors.toList()));
            sign.put("createUsername", r.user.getString("userName"));
            sign.put("createTime", System.currentTimeMillis());
            server.table("deliverySigns").add(sign);
            return signId;
        });
        server.route("/scm/doUploadFileOutstockSignForApp.json", r -> {
            lastSign(server, r.query.get("outstockId")).put("attachFile", r.filesJson());
            return r.filesJson();
        });
        // defStr2 "1": signed, linking the delivery to its sign; "0": failed, memo the reason.
        server.route("/wms/salesDelivery/doDeliverySignForApp.json", r -> {
            JSONObject data = r.obj();
            JSONObject delivery = server.require("salesDeliveries", "salesDeliveryId", data.getString("salesDeliveryId"), "配送单不存在");
            JSONObject sign = lastSign(server, delivery.getString("outstockId"));
            boolean signed = "1".equals(data.getString("defStr2"));
            sign.put("signStatus", data.getString("defStr2"));
            sign.put("memo", data.getString("memo"));
            delivery.put("outstockSignDetailId", signed ? sign.getJSONArray("details").getJSONObject(0).getString("outstockSignDetailId") : null);
            delivery.put("salesDeliveryFeedbackId", signed ? null : "FB" + sign.getString("outstockSignId"));
            delivery.put("feedbackReason", signed ? null : data.getString("memo"));
            delivery.put("updateTime", System.currentTimeMillis());
            return delivery.getString("salesDeliveryId");
        });
    }

    private static JSONObject outstock(StubServer server, String outstockId) {
        return server.require("outstocks", "outstockId", outstockId, "出库单不存在");
    }

    private static List<JSONObject> details(StubServer server, String outstockId) {
        return server.table("outstockDetails").stream().filter(d -> d.getString("outstockId").equals(outstockId))
                .collect(Collectors.toList());
    }

    /** Each delivery with its outstock's fields. */
    private static List<JSONObject> deliveries(StubServer server) {
        return server.table("salesDeliveries").stream()
                .map(d -> merge(server.find("outstocks", "outstockId", d.getString("outstockId")), d))
                .collect(Collectors.toList());
    }

    private static JSONObject lastSign(StubServer server, String outstockId) {
        List<JSONObject> signs = server.table("deliverySigns");
        for (int i = signs.size() - 1; i >= 0; i--) {
            if (signs.get(i).getString("outstockId").equals(outstockId)) {
                return signs.get(i);
            }
        }
        throw new StubServer.Fail("签收单不存在");
    }

    private static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject row = new JSONObject();
        row.putAll(first);
        row.putAll(second);
        return row;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list) {
        list.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("updateTime")).reversed());
        return list;
    }
}

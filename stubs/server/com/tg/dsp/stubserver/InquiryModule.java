package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Inquiry feedback (seed/inquiry.json: inquiries, replyStatusCode 20/21 unprocessed new/old
 * product, 31/32 replied, 33 not for sale; their submitted inquiryQuotes; the pickers' materials,
 * suppliers, brands, units; supplyPrices per material).
 */
public class InquiryModule implements Module {

    private static final String[] FEEDBACK_FIELDS = {"materialId", "materialCode", "materialName", "materialPropertyFixed",
            "materialClassId", "materialClassCode", "materialClassName", "brandId", "brandCode", "brandName",
            "unitId", "unitCode", "unitName", "testSampleSupply", "replyComment"};

    @Override
    public void register(StubServer server) {
        server.route("/oms/inquiryDetail/doQueryLnquiryDetail2.json", r -> StubServer.page(inquiries(server, r.obj()), r.obj()));
        server.route("/oms/inquiryDetail/doUpdateClaim.json", r -> {
            JSONObject inquiry = inquiry(server, r);
            String owner = inquiry.getString("claimPersonName");
            if (owner != null && !owner.isEmpty()) {
                throw new StubServer.Fail("该询价单已被" + owner + "领取");
            }
            inquiry.put("claimPersonId", r.user.getString("userId"));
            inquiry.put("claimPersonCode", r.user.getString("userCode"));
            inquiry.put("claimPersonName", r.user.getString("userName"));
            inquiry.put("updateTime", System.currentTimeMillis());
            return "";
        });
        server.route("/oms/inquiryDetail/doUpdateReplyStatusForApp.json", r -> {
            JSONObject inquiry = pending(server, r);
            inquiry.put("nosalesReason", r.obj().getString("nosalesReason"));
            inquiry.put("managerMemo", r.obj().getString("managerMemo"));
            reply(inquiry, r, "33", "无法提供");
            return "";
        });
        server.route("/oms/inquiryDetailSon/doModifyInquery.json", r -> {
            JSONObject data = r.obj();
            JSONObject inquiry = pending(server, r);
            JSONArray rows = data.getJSONArray("detailSonList");
            if (rows == null || rows.isEmpty()) {
                throw new StubServer.Fail("请添加供应商报价");
            }
            String id = inquiry.getString("inquiryDetailId");
            server.table("inquiryQuotes").removeIf(q -> id.equals(q.getString("inquiryDetailId")));
            for (Object o : rows) {
                JSONObject row = (JSONObject) o;
                JSONObject quote = StubServer.pick(row, "supplierId", "supplierCode", "supplierName", "salesPrice",
                        "purchaseAccount", "supplierRawName");
                quote.put("inquiryDetailSonId", UUID.randomUUID().toString());
                quote.put("inquiryDetailId", id);
                quote.put("purchasePrice", row.getDoubleValue("purchasePrice"));
                quote.put("purchaseLeadTime", row.getIntValue("purchaseLeadTime"));
                quote.put("inquiryPricePeriod", Instant.parse(row.getString("inquiryPricePeriod")).toEpochMilli());
                quote.put("replyComment", data.getString("replyComment"));
                server.table("inquiryQuotes").add(quote);
            }
            for (String field : FEEDBACK_FIELDS) {
                inquiry.put(field, data.get(field));
            }
            boolean oldProduct = "21".equals(data.getString("replyStatusCode"));
            reply(inquiry, r, oldProduct ? "32" : "31", oldProduct ? "已回复(老商品)" : "已回复(新商品)");
            return "";
        });
        server.route("/oms/inquiryDetailSon/doQueryAllFindIdea.json", r -> server.table("inquiryQuotes").stream()
                .filter(q -> q.getString("inquiryDetailId").equals(r.obj().getString("inquiryDetailId")))
                .collect(Collectors.toList()));
        server.route("/dms/materialInfo/doPopupQueryByMaterialCode.json", r -> StubServer.page(
                search(server.table("materials"), r.obj().getString("materialCode"), "materialCode", "materialName"), r.obj()));
        // Classification picker: materials outside the service classes 31 and 32.
        server.route("/dms/materialInfo/doPopupQueryExcept3132ByMaterialCode.json", r -> StubServer.page(
                search(server.table("materials"), r.obj().getString("materialCode"), "materialCode", "materialName", "materialClassName")
                        .stream().filter(m -> !m.getString("materialClassCode").matches("3[12].*")).collect(Collectors.toList()), r.obj()));
        server.route("/dms/supplyMenu/doQuerySupplyByMaterialId.json", r -> server.table("supplyPrices").stream()
                .filter(p -> p.getString("materialId").equals(r.obj().getString("id"))).collect(Collectors.toList()));
        server.route("/dms/supplierInfo/doQueryPopWithPage.json", r -> StubServer.page(
                search(server.table("suppliers"), r.obj().getString("supplierName"), "supplierCode", "supplierName"), r.obj()));
        server.route("/dms/brand/doQueryByConditionWithPage.json", r -> StubServer.page(
                search(server.table("brands"), r.obj().getString("condition"), "brandCode", "brandName"), r.obj()));
        server.route("/dms/unit/doQueryByConditionWithPage.json", r -> StubServer.page(
                search(server.table("units"), r.obj().getString("condition"), "unitCode", "unitName"), r.obj()));
    }

    /**
     * The inquiries whose replyStatusCode is one of data.defStr1 and that meet the conditions; a
     * "03" condition with comma-separated values holds when the field contains any of them.
     */
    private static List<JSONObject> inquiries(StubServer server, JSONObject data) {
        JSONObject plain = new JSONObject();
        JSONArray conditions = new JSONArray();
        List<JSONObject> anyOf = new ArrayList<>();
        for (Object o : data.getJSONArray("detailFormList")) {
            JSONObject c = (JSONObject) o;
            if ("03".equals(c.getString("formulaCode")) && String.valueOf(c.getString("itemValue")).contains(",")) {
                anyOf.add(c);
            } else {
                conditions.add(c);
            }
        }
        plain.put("detailFormList", conditions);
        List<String> codes = Arrays.asList(data.getString("defStr1").split(","));
        return StubServer.filter(server.table("inquiries"), plain).stream()
                .filter(i -> codes.contains(i.getString("replyStatusCode")))
                .filter(i -> anyOf.stream().allMatch(c -> Arrays.stream(c.getString("itemValue").split(","))
                        .anyMatch(v -> String.valueOf(i.get(StubServer.camelCase(c.getString("itemCode")))).contains(v))))
                .collect(Collectors.toList());
    }

    private static List<JSONObject> search(List<JSONObject> table, String text, String... fields) {
        String want = text == null ? "" : text.toUpperCase();
        return table.stream().filter(t -> Arrays.stream(fields).anyMatch(f -> String.valueOf(t.get(f)).toUpperCase().contains(want)))
                .collect(Collectors.toList());
    }

    private static JSONObject inquiry(StubServer server, StubServer.Request r) {
        return server.require("inquiries", "inquiryDetailId", r.obj().getString("inquiryDetailId"), "询价单不存在");
    }

    /** The inquiry, when the user has claimed it and it has no reply yet. */
    private static JSONObject pending(StubServer server, StubServer.Request r) {
        JSONObject inquiry = inquiry(server, r);
        if (!r.user.getString("userId").equals(inquiry.getString("claimPersonId"))) {
            throw new StubServer.Fail("请先领取该询价单");
        }
        if (inquiry.getString("replyStatusCode").startsWith("3")) {
            throw new StubServer.Fail("该询价单已回复");
        }
        return inquiry;
    }

    private static void reply(JSONObject inquiry, StubServer.Request r, String code, String name) {
        inquiry.put("replyStatusCode", code);
        inquiry.put("replyStatusName", name);
        inquiry.put("replyPersonName", r.user.getString("userName"));
        inquiry.put("updateTime", System.currentTimeMillis());
    }
}

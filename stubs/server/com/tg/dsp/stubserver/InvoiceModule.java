package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Invoice signing (seed/invoice.json: tables salesInvoices, with receiveStatusCode 00 not received,
 * 10 held by recipientId, 20 signed; salesInvoiceDetails, its lines).
 */
public class InvoiceModule implements Module {

    @Override
    public void register(StubServer server) {
        server.route("/fbs/salesInvoiceCus/doQueryAlreadyWithPage.json", r -> {
            JSONObject data = r.obj();
            JSONArray conditions = data.getJSONArray("detailFormList");
            // The recipient condition means the asking user's own invoices.
            boolean mine = conditions != null && conditions.removeIf(c -> "recipient_code".equals(((JSONObject) c).getString("itemCode")));
            return StubServer.page(StubServer.filter(server.table("salesInvoices"), data).stream()
                    .filter(i -> !mine || r.user.getString("userId").equals(i.getString("recipientId")))
                    .collect(Collectors.toList()), data);
        });
        server.route("/fbs/salesInvoiceCus/doQueryDetail.json", r -> {
            String id = invoice(server, r.obj().getString("id")).getString("salesInvoiceId");
            return server.table("salesInvoiceDetails").stream().filter(d -> id.equals(d.getString("salesInvoiceId")))
                    .collect(Collectors.toList());
        });
        server.route("/fbs/salesInvoiceCus/doGoGet.json", r -> {
            JSONObject invoice = invoice(server, r.obj().getString("salesInvoiceId"));
            if (!"00".equals(invoice.getString("receiveStatusCode"))) {
                throw new StubServer.Fail("该发票已被领取");
            }
            return hand(invoice, "10", r.user.getString("userId"), r.user.getString("userCode"), r.user.getString("userName"));
        });
        server.route("/fbs/salesInvoiceCus/doDeliver.json", r -> {
            JSONObject invoice = invoice(server, r.obj().getString("salesInvoiceId"));
            if (!held(invoice, r.user)) {
                throw new StubServer.Fail("只能流转自己持有的发票");
            }
            server.require("users", "userId", r.obj().getString("recipientId"), "接收人员不存在");
            return hand(invoice, "10", r.obj().getString("recipientId"), r.obj().getString("recipientCode"), r.obj().getString("recipientName"));
        });
        // Answers the number of invoices sent back: 0 when the invoice is not the user's to send back.
        server.route("/fbs/salesInvoiceCus/sendBack.json", r -> {
            JSONObject invoice = invoice(server, r.obj().getString("salesInvoiceId"));
            if (!held(invoice, r.user)) {
                return 0;
            }
            hand(invoice, "00", null, null, null);
            return 1;
        });
        server.route("/fbs/salesInvoiceCus/doQueryRankingList.json", r -> {
            Map<String, JSONObject> ranking = new LinkedHashMap<>();
            for (JSONObject invoice : server.table("salesInvoices")) {
                if (invoice.getString("recipientId") == null) {
                    continue;
                }
                JSONObject row = ranking.computeIfAbsent(invoice.getString("recipientId"), id -> StubServer.pick(invoice, "recipientId", "recipientName"));
                row.put("recipientNum", row.getIntValue("recipientNum") + 1);
                row.put("signNum", row.getIntValue("signNum") + ("20".equals(invoice.getString("receiveStatusCode")) ? 1 : 0));
                row.put("signRate", String.format("%.2f%%", 100.0 * row.getIntValue("signNum") / row.getIntValue("recipientNum")));
            }
            List<JSONObject> rows = new ArrayList<>(ranking.values());
            rows.sort((a, b) -> b.getIntValue("recipientNum") - a.getIntValue("recipientNum"));
            return rows;
        });
        // The photos of a held invoice with the expected booking date (defStr3) sign it.
        server.route("/scm/doUploadFileSalesInvoiceForApp.json", r -> {
            JSONObject invoice = invoice(server, r.query.get("salesInvoiceId"));
            if (!"10".equals(invoice.getString("receiveStatusCode")) || r.files.isEmpty()) {
                throw new StubServer.Fail("发票不可签收");
            }
            invoice.put("attachFile", r.filesJson());
            invoice.put("defStr3", r.query.get("defStr3"));
            invoice.put("receiveStatusCode", "20");
            invoice.put("updateTime", System.currentTimeMillis());
            return r.filesJson();
        });
    }

    private static JSONObject invoice(StubServer server, String id) {
        return server.require("salesInvoices", "salesInvoiceId", id, "发票不存在");
    }

    private static boolean held(JSONObject invoice, JSONObject user) {
        return "10".equals(invoice.getString("receiveStatusCode")) && user.getString("userId").equals(invoice.getString("recipientId"));
    }

    private static JSONObject hand(JSONObject invoice, String status, String id, String code, String name) {
        invoice.put("receiveStatusCode", status);
        invoice.put("recipientId", id);
        invoice.put("recipientCode", code);
        invoice.put("recipientName", name);
        invoice.put("updateTime", System.currentTimeMillis());
        return invoice;
    }
}
